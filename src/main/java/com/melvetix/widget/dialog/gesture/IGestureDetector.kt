/*
 * An implementation that never calls superMethod fully replaces the dialog's own handling; calling
 * it and returning its result keeps the default handling.
 */
package com.melvetix.widget.dialog.gesture

import android.view.MotionEvent

/**
 * Takes over a dialog's touch handling: each call gets the event and the dialog's default handling ([superMethod]),
 * which it may run or skip, and returns whether the event was consumed.
 */
interface IGestureDetector {
    fun onTouchEvent(event: MotionEvent, superMethod: () -> Boolean): Boolean

    fun dispatchTouchEvent(event: MotionEvent, superMethod: () -> Boolean): Boolean
}
