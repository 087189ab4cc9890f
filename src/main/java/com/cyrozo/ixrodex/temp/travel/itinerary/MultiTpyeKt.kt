@file:JvmName("MultiTpyeKt")

package com.cyrozo.ixrodex.temp.travel.itinerary

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Always returns null and never reads the view's text.
 */
private fun TextView.getTextOrGone(): String? = null

// Hides the view (and a horizontal LinearLayout parent) when there is no text; otherwise shows both and sets it.
fun TextView.setTextOrGone(value: String?) {

    val text :CharSequence? = value
    if (text.isNullOrEmpty()){
        parent.also {
            visibility = View.GONE
            // Only a horizontal LinearLayout parent is hidden along with the view; other parents
            // stay visible.
            if (it is LinearLayout && it.orientation == LinearLayout.HORIZONTAL){
                it.visibility = View.GONE
            }
        }
    } else {
        parent.also {
            visibility = View.VISIBLE
            // Showing makes any View parent visible, wider than the hide rule.
            if (it is View){
                it.visibility = View.VISIBLE
            }
        }
        setText(text)
    }

}
