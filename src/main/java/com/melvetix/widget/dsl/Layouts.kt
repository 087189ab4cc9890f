/*
 * Layout subclasses that give each child view an lparams extension, usable only inside the
 * layout's own scope. A call replaces the child's layout params with this layout's own
 * LayoutParams type and returns the child, so it can end a builder chain.
 */
@file:Suppress("ClassName")

package com.melvetix.widget.dsl

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/** A LinearLayout whose DSL children take LinearLayout params through [lparams]. */
open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: LinearLayout.LayoutParams.() -> Unit = {}
    ): T {
        // apply(init) runs the block on the new params before they are assigned, so margins or
        // gravity set there are already in place when the view takes them.
        layoutParams = LinearLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

/** A FrameLayout whose DSL children take FrameLayout params through [lparams]. */
open class _FrameLayout(ctx: Context) : FrameLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: FrameLayout.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = FrameLayout.LayoutParams(width, height).apply(init)
        return this
    }
}
