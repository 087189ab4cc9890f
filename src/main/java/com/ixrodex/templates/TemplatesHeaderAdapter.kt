/*
 * Fills a template header's background, icon, title and description from plain strings, and hides
 * each part that has nothing to show.
 */
package com.ixrodex.templates

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.ixrodex.R
import com.ixrodex.utils.ext.setTextOrGone
import com.ixrodex.widget.ImageLoader
import com.melvetix.common.ext.gone
import com.melvetix.ext.load

/**
 * Each bind looks up the four children by id again, so the given view must contain all of them.
 */
class TemplatesHeaderAdapter constructor(val view: View) {

    /**
     * Title doubles as the accessibility description of both images; a null or empty picture, title
     * or desc hides that view.
     */
    fun bind(background: String?, icon: String?, title: String?, desc: String?) {
        // The load call runs even for a null or empty address, and the view is hidden afterwards
        // in that case.
        view.findViewById<ImageLoader>(R.id.templates_default_header_background).load(background)
        view.findViewById<ImageLoader>(R.id.templates_default_header_background).contentDescription = title
        view.findViewById<ImageLoader>(R.id.templates_default_header_background).gone(background.isNullOrEmpty())
        view.findViewById<ImageView>(R.id.templates_default_header_icon).load(icon)
        view.findViewById<ImageView>(R.id.templates_default_header_icon).contentDescription = title
        view.findViewById<ImageView>(R.id.templates_default_header_icon).gone(icon.isNullOrEmpty())
        view.findViewById<TextView>(R.id.templates_default_header_title).setTextOrGone(title)
        // The description view is fetched as an AppCompatTextView, so the layout must use that
        // type for this id.
        view.findViewById<AppCompatTextView>(R.id.templates_default_header_desc).setTextOrGone(desc)
    }
}
