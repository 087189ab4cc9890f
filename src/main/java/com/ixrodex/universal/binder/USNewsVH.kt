/*
 * Fills the image, title, subtitle and time views from a news search result, and makes the row
 * clickable only when the view's context is a BasicActivity. A click records a metrics event with
 * the title and the item's type name. It then reads newsId from the item's action and starts the
 * news-details route with that id.
 */
package com.ixrodex.universal.binder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter.Companion.analysisUri
import com.ixrodex.redirect.SimpleRouter.P_NEWS_DETAILS
import com.ixrodex.universal.source.entities.UniversalSearchItem
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.inflate

class USNewsVH(val view: View) : USBasicVH(view) {
    companion object {
        fun create(parent: ViewGroup): USNewsVH {
            val view = parent.inflate(R.layout.universal_search_news_item, false)
            return USNewsVH(view)
        }
    }

    override fun onBind(item: UniversalSearchData) {
        val data = item.entity as? UniversalSearchItem ?: return
        view.findViewById<ImageView>(R.id.universal_search_news_image).universalImage(data.image)
        view.findViewById<ImageView>(R.id.universal_search_news_image).contentDescription = data.title
        view.findViewById<TextView>(R.id.universal_search_news_title).text = data.title
        view.findViewById<TextView>(R.id.universal_search_news_subtitle).text = data.subtitle
        view.findViewById<TextView>(R.id.universal_search_news_time).text = data.dateTime
        (view.context as? BasicActivity)?.let { activity ->
            view.setOnClickListener {
                //新闻点击
                CxMetrics.tracking(12, data.title, item.type.name)
                // The lookup can give null or an empty value, for example when the action carries
                // no newsId.
                val newsId = analysisUri(data.action)["newsId"]
                val p: Bundle = Bundle()
                if (!newsId.isNullOrEmpty()) {
                    // The id is stored under the route's own path string, not under "newsId"; with
                    // no id the route starts with an empty bundle.
                    p.putString(P_NEWS_DETAILS.path, newsId)
                }
                P_NEWS_DETAILS.start(activity, bundle = p)
            }
        }
    }
}
