/*
 * Keeps one queue of tasks per lifecycle point and drains that queue when the point arrives.
 * ON_CREATE comes from a lifecycle observer, view creation from viewLifecycleOwnerLiveData, and
 * attach and visibility from calls made by BasicFragment. Each runOn method checks the current
 * state first and runs the task at once if the point has already been reached. Attach, create,
 * view and visible tasks run once; forever tasks stay registered and run on every visible.
 */
package com.melvetix.common.base

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer

/**
 * Runs work at the fragment's lifecycle points: a task asked for before its point waits and runs once the fragment
 * reaches it; asked for later, it runs at once. Attach and detach have no lifecycle event, so the fragment forwards
 * onAttach/onDetach; visibility comes from onSupportVisible/onSupportInvisible forwarded by [BasicFragment].
 */
class FragmentLifecycleListener(private val fragment: Fragment) {
    private var mAttachedContext: Context? = null
    /**
     * Changed only by the two forwarded visibility calls, so it stays false until the first
     * onSupportVisible.
     */
    private var isSupportVisible = false

    private val onAttachedTasks = ArrayList<(Context) -> Unit>()
    private val onCreatedTasks = ArrayList<() -> Unit>()
    private val onViewCreatedTasks = ArrayList<(View) -> Unit>()
    private val onVisibleTasks = ArrayList<() -> Unit>()
    private val onVisibleForeverTasks = ArrayList<() -> Unit>()

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) runAll(onCreatedTasks)
        })
        fragment.viewLifecycleOwnerLiveData.observeForever(object : Observer<Any?> {
            override fun onChanged(owner: Any?) {
                // A null owner means the view was destroyed; queued tasks wait for the next view.
                if (owner == null) return
                val view = fragment.view ?: return
                val tasks = ArrayList(onViewCreatedTasks)
                onViewCreatedTasks.clear()
                tasks.forEach { it(view) }
            }
        })
    }

    fun onAttach(context: Context) {
        mAttachedContext = context
        val tasks = ArrayList(onAttachedTasks)
        onAttachedTasks.clear()
        tasks.forEach { it(context) }
    }

    fun onDetach() {
        // Later runOnAttached calls queue until the next attach.
        mAttachedContext = null
    }

    fun onSupportVisible() {
        isSupportVisible = true
        runAll(onVisibleTasks)
        // Iterates a copy, so a task that calls runOnVisibleForever can add to the list; that new
        // task runs at once inside the call and not again in this pass.
        ArrayList(onVisibleForeverTasks).forEach { it() }
    }

    fun onSupportInvisible() {
        isSupportVisible = false
    }

    /** Runs with the context once the fragment is attached. */
    fun runOnAttached(method: (Context) -> Unit) {
        val context = mAttachedContext
        if (context != null) method(context) else onAttachedTasks.add(method)
    }

    /** Runs once onCreate has run. */
    fun runOnCreated(method: () -> Unit) {
        // CREATED or any later state counts; for example, a call made from onViewCreated runs the
        // task immediately.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) method() else onCreatedTasks.add(method)
    }

    /** Runs with the fragment's view once it is created. */
    fun runOnViewCreated(method: (View) -> Unit) {
        val view = fragment.view
        if (view != null) method(view) else onViewCreatedTasks.add(method)
    }

    /** Runs once, the next time (or now, if already) the fragment is visible. */
    fun runOnVisible(method: () -> Unit) {
        if (isSupportVisible) method() else onVisibleTasks.add(method)
    }

    /** Runs now if visible and again every time the fragment becomes visible. */
    fun runOnVisibleForever(method: () -> Unit) {
        onVisibleForeverTasks.add(method)
        if (isSupportVisible) method()
    }

    private fun runAll(tasks: MutableList<() -> Unit>) {
        // Copy, then clear, then run: a task that registers more work finds an empty queue, and
        // the list being walked never changes.
        val copy = ArrayList(tasks)
        tasks.clear()
        copy.forEach { it() }
    }
}
