package com.ixrodex.mec.searchList

import com.ixrodex.main.source.meetings.entities.Meeting

/**
 * 搜索详情
 */
data class SearchResultItemBean(
    val meeting: Meeting
)
