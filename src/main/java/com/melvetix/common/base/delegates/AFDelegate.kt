/*
 * Base for app-wide lifecycle watchers. Constructing a subclass registers it in a shared list.
 * BasicFragment reads a snapshot of that list in each onCreate and adds every delegate as an
 * observer. onStateChanged then turns each lifecycle event into the matching open callback.
 */
package com.melvetix.common.base.delegates

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.melvetix.common.base.BasicFragment

/**
 * Watches every screen: each delegate, once created, follows the lifecycle of every BasicActivity and BasicFragment
 * created after it (the open callbacks below), and hears when a BasicFragment's view is created.
 */
abstract class AFDelegate : LifecycleEventObserver {
    companion object {
        /**
         * Only ever grows: a delegate stays registered once constructed, and both init and
         * delegates() lock on this list.
         */
        private val delegates = ArrayList<AFDelegate>()

        /** The delegates created so far. */
        @JvmStatic
        fun delegates(): List<AFDelegate> = synchronized(delegates) { ArrayList(delegates) }
    }

    init {
        synchronized(delegates) { delegates.add(this) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_ANY, the only other event, falls into the else branch and is ignored.
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_START -> onStart(source)
            Lifecycle.Event.ON_RESUME -> onResume(source)
            Lifecycle.Event.ON_PAUSE -> onPause(source)
            Lifecycle.Event.ON_STOP -> onStop(source)
            Lifecycle.Event.ON_DESTROY -> onDestroy(source)
            else -> {}
        }
    }

    open fun onCreate(owner: LifecycleOwner) {}
    open fun onStart(owner: LifecycleOwner) {}
    open fun onResume(owner: LifecycleOwner) {}
    open fun onPause(owner: LifecycleOwner) {}
    open fun onStop(owner: LifecycleOwner) {}
    open fun onDestroy(owner: LifecycleOwner) {}

    /** A BasicFragment's view was created. */
    open fun onFragmentCreatedView(owner: BasicFragment) {}
}
