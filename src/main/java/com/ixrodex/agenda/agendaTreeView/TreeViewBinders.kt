/*
 * Draws an item's tag colors as equal-weight stripes inside a LinearLayout.
 */
package com.ixrodex.agenda.agendaTreeView

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ixrodex.R
import com.ixrodex.agenda.TagItemListItem
import com.melvetix.common.ext.color
import com.liulishuo.okdownload.OkDownloadProvider

internal fun createColorTag(layout: LinearLayout, list: List<TagItemListItem>?) {
    // Runs after pending layout. Clearing first makes repeated binds replace the stripes rather
    // than append to them. A null list leaves the layout empty.
    layout.post {
        layout.removeAllViews()
        // Zero height with weight 1 splits the space evenly; three tags each take a third. All
        // stripes share this one params object.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        params.weight = 1f
        try {
            list?.forEach { item ->
                val parseColor = try {
                    Color.parseColor(item.color)
                } catch (e: Exception) {
                    // An unparseable color falls back to the default tag background instead of
                    // aborting the loop.
                    color(OkDownloadProvider.context, R.color.agenda_tag_selected_bg)
                }
                val view = View(layout.context)
                view.setBackgroundColor(parseColor)
                layout.addView(view, params)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
