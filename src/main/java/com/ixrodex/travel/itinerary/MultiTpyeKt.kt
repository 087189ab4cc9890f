/*
 * Sets a TextView's text, or hides the view when the value is null or empty, and toggles its
 * parent as well.
 */
@file:JvmName("MultiTpyeKt")

package com.ixrodex.travel.itinerary

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

// Write-only in practice: reading always yields null.
private var TextView.textOrGone: String?
    get() = null
    set(value) {
        val viewGroup = parent
        if (value.isNullOrEmpty()) {
            visibility = View.GONE
            // Only a horizontal LinearLayout parent is hidden, which collapses that row, while
            // showing re-shows any parent.
            if (viewGroup is LinearLayout && viewGroup.orientation == LinearLayout.HORIZONTAL) {
                viewGroup.visibility = View.GONE
            }
        } else {
            visibility = View.VISIBLE
            if (viewGroup is View) viewGroup.visibility = View.VISIBLE
            text = value
        }
    }
