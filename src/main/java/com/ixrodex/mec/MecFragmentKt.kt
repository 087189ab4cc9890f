/*
 * Dims the screen behind a shown PopupWindow by changing the window params on its root view.
 */
@file:JvmName("MecFragmentKt")

package com.ixrodex.mec

import android.content.Context
import android.view.WindowManager
import android.widget.PopupWindow

fun PopupWindow.setDimAmount(amount: Float = 0.3f) {
    contentView.let {
        val rootView = it.rootView
        val wm = it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Call this after the popup is shown, because the cast depends on the root view carrying
        // window layout params.
        val lp = rootView.layoutParams as WindowManager.LayoutParams
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.dimAmount = amount
        wm.updateViewLayout(rootView, lp)
    }
}
