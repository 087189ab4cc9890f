/*
 * Binds a section header, showing the header string in upper case.
 */
package com.ixrodex.universal.binder

import android.view.ViewGroup
import android.widget.TextView
import com.ixrodex.R
import com.melvetix.common.ext.inflate

class USHeaderVH(val view: TextView) :
        USBasicVH(view) {

    override fun onBind(item: UniversalSearchData) {
        (item.entity as? String)?.let {
            // Calls toUpperCase() with no arguments, so the result follows the device's default
            // locale.
            view.text = it.toUpperCase()
        }
    }

    companion object {
        fun create(parent: ViewGroup): USHeaderVH {
            // The cast means the header layout's root view must be a TextView.
            val view = parent.inflate(R.layout.universal_search_header, false) as TextView
            return USHeaderVH(view)
        }
    }
}
