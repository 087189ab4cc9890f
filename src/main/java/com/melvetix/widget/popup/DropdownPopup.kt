/*
 * Wraps one PopupWindow, made at construction and configured through chained setters.
 * strategySelector puts the list in a new RecyclerView as the content, which must happen before
 * showAsDropDown. dismiss closes it, and the same object can be shown again.
 */
package com.melvetix.widget.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A drop-down under (or beside) an anchor view that shows a list; set its size and list, then show it.
 */
class DropdownPopup(private val context: Context) {
    /**
     * Focusable plus outside-touchable lets a tap outside the popup, or the back key, close it.
     */
    private val popup = PopupWindow(context).apply {
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun setWidth(width: Int): DropdownPopup {
        popup.width = width
        return this
    }

    fun setHeight(height: Int): DropdownPopup {
        popup.height = height
        return this
    }

    /** Shows [adapter]'s list as the popup's content. */
    fun strategySelector(adapter: RecyclerView.Adapter<*>): DropdownPopup {
        // Each call builds a new RecyclerView and replaces any earlier content.
        popup.contentView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        return this
    }

    /**
     * Gravity picks which edge of the anchor the popup lines up with. Width and height set after
     * showing take effect only on a later show or update.
     */
    fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        popup.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    fun dismiss() {
        popup.dismiss()
    }
}
