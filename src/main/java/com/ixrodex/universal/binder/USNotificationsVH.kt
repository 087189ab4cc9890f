/*
 * Shows a notification search result as an image and a title. A click records a metrics event and
 * then routes to the screen named by the item's action URI. The router is chosen by the URI path,
 * and every query parameter is passed to it as a string extra.
 */
package com.ixrodex.universal.binder

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.universal.source.entities.UniversalSearchItem
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.onClick

class USNotificationsVH(val view: View) : USBasicVH(view) {

    companion object {
        fun create(parent: ViewGroup): USNotificationsVH {
            val view = parent.inflate(R.layout.universal_search_notifications_item, false)
            return USNotificationsVH(view)
        }
    }

    override fun onBind(item: UniversalSearchData) {
        val data = item.entity as? UniversalSearchItem ?: return
        view.findViewById<ImageView>(R.id.universal_search_notifications_image).universalImage(data.image)
        view.findViewById<ImageView>(R.id.universal_search_notifications_image).contentDescription = data.title
        view.findViewById<TextView>(R.id.universal_search_notifications_title).text = data.title
        view.onClick {
            //小铃铛点击
            CxMetrics.tracking(15, data.title, item.type.name)
            val uri = Uri.parse(data.action)
            // A URI with no path is looked up under the empty string.
            val router = SimpleRouter[uri.path ?: ""]
            // This cast is unchecked, so the click throws if the context is not a BasicActivity.
            val activity = view.context as BasicActivity
            val bundle = Bundle()
            uri.queryParameterNames.forEach {
                val value = uri.getQueryParameter(it) ?: ""
                // For an action ending in ?id=7&tab=info, the bundle gets id "7" and tab "info".
                bundle.putString(it, value)
            }
            router.start(activity, bundle = bundle)
        }
    }
}
