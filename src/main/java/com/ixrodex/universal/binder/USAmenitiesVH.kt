/*
 * Binds one amenity search result: it shows the item's image and title and, on click, records a
 * metrics event and routes by the item's action URI. onBind parses the action once, and the click
 * listener later picks a target by checking the scheme, then the URI path, in a fixed order. The
 * companion factory inflates the amenities row layout that the bound views come from.
 */
package com.ixrodex.universal.binder

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.infos.campus.InfosFragment
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.universal.source.entities.UniversalSearchItem
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.openBrowser
import com.melvetix.common.ext.sendMail
import kotlinx.android.synthetic.main.universal_search_amenities_item.view.*
import me.yokeyword.fragmentation.ISupportFragment

class USAmenitiesVH(val view: View) :
        USBasicVH(view) {

    /**
     * Binds only when the entity is a UniversalSearchItem; any other entity leaves the views
     * untouched and sets no click listener.
     */
    override fun onBind(item: UniversalSearchData) {
        (item.entity as? UniversalSearchItem)?.let { searchItem ->
            universalImage(view.universal_search_amenities_image, searchItem.image)
            view.universal_search_amenities_image.contentDescription = searchItem.title
            view.universal_search_amenities_title.text = searchItem.title
            // Parsed once at bind time and captured by the click listener, so every click routes
            // on the same URI.
            val uri = Uri.parse(searchItem.action)
            (view.context as? BasicActivity)?.let { activity ->
                view.setOnClickListener {
                    CxMetrics.tracking(13, searchItem.title)
                    // Opaque URIs such as "mailto:x@y" have no path, so this falls back to "" and
                    // none of the path checks below match.
                    val urlPath = uri.path ?: ""
                    // Scheme checks run on the full string before any path check, so a mail or web
                    // link never reaches the router branches.
                    if (uri.toString().startsWith("mailto")) {
                        activity.sendMail(uri.toString().replace("mailto:", ""), "", "")
                    } else if (uri.toString().startsWith("http")) {
                        // The "http" prefix also matches "https" links.
                        BrowserActivity.start(activity, uri.toString())
                    } else if (urlPath.startsWith("p_file")) {
                        // A missing url query parameter opens the browser with "".
                        activity.openBrowser(uri.getQueryParameter("url") ?: "")
                    } else if (urlPath == "p_iframe" || urlPath == "p_external") {
                        // Passes the url query parameter to the routed screen under the key "url",
                        // or null when the parameter is absent.
                        SimpleRouter.get(urlPath).start(activity, 0, Bundle().apply {
                            putString("url", uri.getQueryParameter("url"))
                        })
                    } else if (urlPath == SimpleRouter.P_PERKS.path) {
                        // The perks screen gets its name from the parsed action, or "" when the
                        // name is missing.
                        val name = SimpleRouter.analysisUri(searchItem.action)["name"]
                        activity.start(InfosFragment.instance("perks", name ?: "") as ISupportFragment)
                    } else {
                        SimpleRouter.get(urlPath).start(activity, 0)
                    }
                }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): USAmenitiesVH {
            val view = parent.inflate(R.layout.universal_search_amenities_item, false)
            return USAmenitiesVH(view)
        }
    }
}
