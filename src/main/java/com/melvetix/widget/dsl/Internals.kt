/*
 * Supports the DSL's attaching of views: a child goes to its parent ViewManager, and a root view
 * is attached only as an activity's content view.
 */
package com.melvetix.widget.dsl

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

/** Attaches views built by the DSL to their parent. */
object Internals {
    /**
     * Only a ViewGroup carries a context; any other ViewManager throws.
     */
    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        else -> throw IllegalArgumentException("$manager is not a ViewGroup")
    }

    fun <T : View> addView(manager: ViewManager, view: T) {
        when (manager) {
            is ViewGroup -> manager.addView(view)
            else -> manager.addView(view, null)
        }
    }

    /** A root view: an activity's content view when [isActivity], else the caller attaches it. */
    fun <T : View> addView(ctx: Context, view: T, isActivity: Boolean) {
        // With isActivity false, or a context that is not an Activity, nothing happens.
        if (isActivity && ctx is Activity) ctx.setContentView(view)
    }
}
