/*
 * Binds a search result that has an image, a title and a date. Clicking it records a metrics event
 * that includes the result's type name, then passes the raw action string to SimpleRouter.
 */
package com.ixrodex.universal.binder

import android.view.View
import android.view.ViewGroup
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.universal.source.entities.UniversalSearchItem
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.onClick
import kotlinx.android.synthetic.main.universal_search_coveo_item.view.*

class USCoveoVH(val view: View) :
        USBasicVH(view) {

    // Binds only UniversalSearchItem entities, and sets the click handler only when the view's
    // context is a BasicActivity.
    override fun onBind(item: UniversalSearchData) {
        (item.entity as? UniversalSearchItem)?.let { searchItem ->
            universalImage(view.universal_search_coveo_image, searchItem.image)
            view.universal_search_coveo_image.contentDescription = searchItem.title
            view.universal_search_coveo_title.text = searchItem.title
            view.universal_search_coveo_time.text = searchItem.dateTime
            (view.context as? BasicActivity)?.let { activity ->
                view.onClick {
                    CxMetrics.tracking(14, searchItem.title, item.type.name)
                    // All routing decisions for this row are made inside SimpleRouter.analysisUrl,
                    // which receives the unparsed action string.
                    SimpleRouter.analysisUrl(activity, searchItem.action)
                }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): USCoveoVH {
            val view = parent.inflate(R.layout.universal_search_coveo_item, false)
            return USCoveoVH(view)
        }
    }
}
