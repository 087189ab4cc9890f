/*
 * A NumberPicker whose values are indexes 0..n-1 shown as the given texts, with value changes
 * forwarded to one listener as the new index.
 */
package com.melvetix.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of texts to pick one from: the platform's number picker showing the texts given.
 * The listener hears every change of the selected index.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    private var items: List<String> = emptyList()
    private var listener: ((Int) -> Unit)? = null

    init {
        // Stops the picker's inner text field from taking focus, so the texts cannot be typed
        // over.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        // The wheel stops at the first and last text instead of looping round.
        wrapSelectorWheel = false
        setOnValueChangedListener { _, _, newVal -> listener?.invoke(newVal) }
    }

    /** Shows these texts; the selection goes to selected (or the first one). */
    fun setItems(texts: List<String>, selected: Int = 0) {
        items = texts
        // Cleared first so the old texts are never paired with a range they do not cover while min
        // and max change.
        displayedValues = null
        minValue = 0
        maxValue = if (texts.isEmpty()) 0 else texts.size - 1
        // An empty list still needs one text for the range 0..0, so a single blank entry is shown.
        displayedValues = if (texts.isEmpty()) arrayOf("") else texts.toTypedArray()
        // An out-of-range selection falls back to 0. A value set in code does not fire the change
        // listener.
        value = if (selected in texts.indices) selected else 0
    }

    fun getItems(): List<String> = items

    /** The index picked; -1 when there is nothing to pick. */
    var selectedIndex: Int
        get() = if (items.isEmpty()) -1 else value
        set(index) {
            if (index in items.indices) value = index
        }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
