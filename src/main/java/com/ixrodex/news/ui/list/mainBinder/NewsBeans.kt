package com.ixrodex.news.ui.list.mainBinder

import com.ixrodex.news.source.entities.NewsEntity

/** A content item of the feed (news, video, podcast, ...). */
data class DefaultPostBean(val data: NewsEntity)

/** A post an attendee sent to the community. */
data class MemberBean(val data: NewsEntity)

/** The header of one week of the feed; time is the week's start in milliseconds. */
data class WeekBean(val time: Long)
