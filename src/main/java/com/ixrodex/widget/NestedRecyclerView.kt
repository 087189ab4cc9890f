package com.ixrodex.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView placed inside a scrolling parent: it lays out all its rows and leaves the
 * scrolling to the parent. With no such parent (e.g. in a refresh layout) it scrolls its rows itself.
 */
class NestedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    init {
        isNestedScrollingEnabled = false
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val scrolled = generateSequence(parent) { it.parent }.any { it is ScrollView || it is NestedScrollView }
        val expanded = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, if (scrolled) expanded else heightSpec)
    }
}
