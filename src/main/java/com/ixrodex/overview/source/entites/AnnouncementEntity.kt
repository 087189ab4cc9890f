/*
 * Holds announcement items and news entries as two separate lists.
 */
package com.ixrodex.overview.source.entites

import com.ixrodex.news.source.entities.NewsEntity

data class AnnouncementEntity (
    var announcement_data: ArrayList<AnnouncementData>,
    var news_data: ArrayList<NewsEntity>
)
