package com.ixrodex.spaces.find.home

import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.ViewPager
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.inflate

/**
 * A row of buttons, one per item (its label from [display]), of which one at most is selected: the
 * selected button is reversed, the bound pager shows the item's page and the listener hears it.
 */
class SelectorAdapter<T>(private val layout: LinearLayout, @LayoutRes private val itemLayout: Int) {

    private val items = arrayListOf<T>()
    private var selected: T? = null
    private var display: (T) -> String = { it.toString() }
    private var pager: ViewPager? = null
    private var onSelected: (T) -> Unit = {}

    fun setData(data: List<T>) = apply {
        items.clear()
        items.addAll(data)
    }

    fun selected(item: T?) = apply { selected = item }

    fun display(label: (T) -> String) = apply { display = label }

    fun bindViewPager(viewPager: ViewPager) = apply { pager = viewPager }

    fun onSelected(listener: (T) -> Unit) = apply { onSelected = listener }

    /** The item selected, or null. */
    fun selectedItem(): T? = selected

    /** Builds the buttons again from the items; the item selected (if any) is selected again. */
    fun notifyDataChanged() {
        layout.removeAllViews()
        items.forEach { item ->
            val view = layout.inflate(itemLayout, false)
            val button = view.findViewById<CButton>(R.id.spaces_selector_item)
            button.text = display(item)
            button.isReversal = item == selected
            button.setOnClickListener { select(item) }
            layout.addView(view, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        selected?.let { select(it) }
    }

    fun select(item: T) {
        selected = item
        refreshSelection()
        // the listener may give the pager its pages first
        onSelected(item)
        pager?.currentItem = items.indexOf(item)
    }

    /** Nothing selected any more. */
    fun clear() {
        selected = null
        refreshSelection()
    }

    private fun refreshSelection() {
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).findViewById<CButton>(R.id.spaces_selector_item)?.isReversal = items.getOrNull(i) == selected && selected != null
        }
    }
}
