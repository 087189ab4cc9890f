/*
 * A span lookup asks isHeader for each position. isHeader reads the node from the adapter that the
 * RecyclerView reported through attach or adapter change. Only an ExpandAdapter can produce
 * headers; with any other adapter every item is one cell.
 */
package com.melvetix.widget.recycleView.stickyheaders.jay

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.widget.recycleView.ExpandAdapter
import com.melvetix.widget.recycleView.stickyheaders.exposed.StickyHeader

/**
 * A grid whose section headers (items that are [StickyHeader]s) take the whole row; the rows between them fill
 * [spanCount] columns.
 */
class StickyHeadersGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    private var mAdapter: RecyclerView.Adapter<*>? = null

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            // With spanCount 3, a header takes all 3 spans and fills its row, while other items
            // take 1, so three sit side by side.
            override fun getSpanSize(position: Int): Int = if (isHeader(position)) this@StickyHeadersGridLayoutManager.spanCount else 1
        }
    }

    private fun isHeader(position: Int): Boolean {
        val adapter = mAdapter as? ExpandAdapter ?: return false
        // Out-of-range positions count as plain cells instead of failing in getNode.
        if (position < 0 || position >= adapter.itemCount) return false
        return adapter.getNode(position).raw is StickyHeader
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Picks up an adapter set before this manager was attached, which onAdapterChanged does
        // not report.
        mAdapter = view.adapter
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        mAdapter = newAdapter
    }
}
