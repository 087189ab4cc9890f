/*
 * Ties an AlertDialog's visibility to a LifecycleOwner through annotated lifecycle callbacks.
 */
package com.melvetix.common

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/** Shows the dialog only while the owner is not destroyed and hides it while the owner is stopped. */
internal class SafeShow(val mSource: LifecycleOwner, val mDialog: AlertDialog) :
    LifecycleObserver {
    init {
        // Registering in the constructor means the observer is active before safeShow is called.
        mSource.lifecycle.addObserver(this)
    }

    /**
     * True only while the dialog was hidden by onStop, so onStart reshows just that dialog and not
     * one the user closed.
     */
    private var isHide = false

    fun safeShow(): AlertDialog =
        mDialog.also { if (mSource.lifecycle.currentState != Lifecycle.State.DESTROYED) it.show() }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (mDialog.isShowing) {
            mDialog.hide()
            isHide = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (isHide) {
            mDialog.show()
            isHide = false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyed() {
        // A dialog hidden at stop is not showing here, so it gets cancelled.
        if (!mDialog.isShowing) mDialog.cancel()
    }
}
