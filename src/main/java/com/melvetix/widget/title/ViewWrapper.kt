/*
 * Gives ObjectAnimator a height setter that writes the height into the view's layout params, which
 * are cached on first use, and then reapplies them.
 */
package com.melvetix.widget.title

import android.view.View
import android.view.ViewGroup

class ViewWrapper(val view: View?) {
    val lp: ViewGroup.LayoutParams? by lazy {  view?.layoutParams }
    fun setHeight(h: Int) {
        lp?.height = h
        view?.layoutParams = lp
    }
}
