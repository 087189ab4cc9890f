/*
 * Fills a LinearLayout with one inflated row per ResourceExtraEntity, all from the init block.
 * Each row shows its title at once and its loading indicator until a delayed callback reveals the
 * value and possibly one symbol view.
 */
package com.ixrodex.spaces.widget

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.spaces.entities.ResourceExtraEntity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.visible

class AvailablePopupExtraAdapter(val parent: LinearLayout, val entities: List<ResourceExtraEntity>) {

    init {
        // Clears existing rows so that building a second adapter on the same parent replaces its
        // rows rather than appending to them.
        parent.removeAllViews()

        entities.forEach {
            val item = (parent as ViewGroup).inflate(R.layout.spaces_book_dialog_extra_item, false)
            val title = item.findViewById<TextView>(R.id.spaces_book_dialog_extra_title)
            title.text = it.title

            // The loading indicator is swapped for the value after a random delay
            val loadDelay = (300L..3000L).random()
            // The callback captures this entity, so each row fills in independently.
            item.postDelayed({
                val loading = item.findViewById<ProgressBar>(R.id.spaces_book_dialog_extra_loading)
                loading.gone()
                val value = item.findViewById<TextView>(R.id.spaces_book_dialog_extra_value)
                value.visible()
                val valueText = item.findViewById<TextView>(R.id.spaces_book_dialog_extra_value)
                valueText.text = it.value
                val symbolH = item.findViewById<TextView>(R.id.spaces_book_dialog_extra_symbol_h)
                // Align "h" with a non-empty symbol shows only the horizontal view, and "v" only
                // the vertical one. Any other align value, or a null or empty symbol, shows
                // neither.
                symbolH.visible(it.align == "h" && !it.symbol.isNullOrEmpty())
                val symbolV = item.findViewById<TextView>(R.id.spaces_book_dialog_extra_symbol_v)
                symbolV.visible(it.align == "v" && !it.symbol.isNullOrEmpty())
                val symbolHText = item.findViewById<TextView>(R.id.spaces_book_dialog_extra_symbol_h)
                symbolHText.text = it.symbol
                val symbolVText = item.findViewById<TextView>(R.id.spaces_book_dialog_extra_symbol_v)
                symbolVText.text = it.symbol
            }, loadDelay)

            // The row is attached before its callback fires, so it first appears still loading.
            parent.addView(item)
        }
    }

}
