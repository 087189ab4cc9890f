/*
 * Rebuilds the detail screen's related-content row with one button per related entry of the given
 * news item. The button's click handler logs a tracking event, then picks one of three ways to
 * open the entry's link. The view and context are force-unwrapped, so this must run while the
 * fragment has a view and is attached.
 */
package com.ixrodex.news.ui.detail

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.ixrodex.AppConfig
import com.ixrodex.CxTrackingFirebase
import com.ixrodex.R
import com.ixrodex.news.source.entities.NewsEntity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.openBrowser
import com.melvetix.widget.dsl.dimen

fun NewsDetailFragment.applyRelateContent(newsEntity: NewsEntity) {
    // Cleared on every call so reapplying replaces earlier buttons instead of appending; an empty
    // list leaves the row empty but keeps its previous visibility.
    view!!.findViewById<LinearLayout>(R.id.new_econtent_layout).removeAllViews()
    if (newsEntity.relatedEContents.isNotEmpty()) {
        for (econtent in newsEntity.relatedEContents) {
            // The row only becomes visible once at least one entry exists.
            if (view!!.findViewById<LinearLayout>(R.id.new_econtent_layout).visibility == View.GONE) {
                view!!.findViewById<LinearLayout>(R.id.new_econtent_layout).visibility = View.VISIBLE
            }
            val button =
                CButton(context!!, null)
            // Fixed width from dp_180, with height -2 (wrap content).
            val params = LinearLayout.LayoutParams(
                view!!.findViewById<LinearLayout>(R.id.new_econtent_layout).context.dimen(R.dimen.dp_180),
                -2
            )
            val padding = resources.getDimensionPixelSize(R.dimen.dp_8)
            params.gravity = Gravity.CENTER
            button.layoutParams = params
            button.minimumHeight = resources.getDimensionPixelSize(R.dimen.dp_35)
            // Every button shows the item-wide label, not text from its own entry.
            button.text = newsEntity.econtentLabel
            button.setPadding(padding, 0, padding, 0)
            button.setOnClickListener {
                CxTrackingFirebase.cxTracking("newsFeed_click_action")
                    .name(newsEntity.title)
                    .addition1("relateContent")
                    .submit()
                // Download links go to the browser; relative links are resolved against the file server
                if (econtent.link.contains("files.events.example/download/")) {
                    basicActivity.openBrowser(econtent.link)
                } else {
                    // Checked after the download case, so links with the app scheme or starting
                    // with http are routed unchanged.
                    if (econtent.link.startsWith("ixrodex-hpecampus") || econtent.link.startsWith("http")) {
                        SimpleRouter.analysisUrl(basicActivity, econtent.link)
                    } else {
                        // Any other value is treated as a relative path and expanded by
                        // AppConfig.getFileUrl before routing.
                        SimpleRouter.analysisUrl(basicActivity, AppConfig.getFileUrl(econtent.link))
                    }
                }
            }
            view!!.findViewById<LinearLayout>(R.id.new_econtent_layout).addView(button)
        }
    }
}
