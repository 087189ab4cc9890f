/*
 * getItemOffsets leaves the gaps and onDraw paints them; both use size and the grid's span count.
 */
package com.ixrodex.legacy.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Thin divider lines between the cells of a grid list: below every cell and right of every cell
 * but the last in its row.
 */
class MDGridRvDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * About one dp in pixels, rounded, and never below 1. For example, density 2.75 gives 2.75 +
     * 0.5 → 3.
     */
    private val size = Math.max(1, (context.resources.displayMetrics.density + 0.5f).toInt())
    private val paint = Paint().apply { color = 0x1F000000 }

    /**
     * Any other layout manager counts as one column, so every cell is last in its row.
     */
    private fun spanCount(parent: RecyclerView) = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 3 spans, positions 2, 5 and 8 end their rows.
        val lastInRow = (position + 1) % spanCount(parent) == 0
        outRect.set(0, 0, if (lastInRow) 0 else size, size)
    }

    /**
     * Paints into the gap under each child and into the strip to its right, using the one
     * translucent paint.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), (child.right + size).toFloat(), (child.bottom + size).toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
