package com.ixrodex.news.ui.search

import android.view.View
import com.ixrodex.news.source.entities.NewsEntity
import com.ixrodex.news.ui.detail.NewsDetailFragment
import com.melvetix.common.base.BasicActivity

/** A search result opens the news item's detail page. */
fun createItemClickListener(activity: BasicActivity, entity: NewsEntity): View.() -> Unit = {
    activity.start(NewsDetailFragment.instance(entity))
}
