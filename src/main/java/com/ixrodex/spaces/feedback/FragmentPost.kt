/*
 * View.post queues the action on the UI thread's message queue.
 */
package com.ixrodex.spaces.feedback

import androidx.fragment.app.Fragment

/** Runs the action after the current event, on the fragment's view; nothing when it has no view. */
internal fun Fragment.post(action: () -> Unit) {
    view?.post(action)
}
