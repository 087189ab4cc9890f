/*
 * Holds an ordered list of steps and an index into it. proceed both advances the index and calls
 * the next step, so a step may call it at once or later from a callback, and each step is expected
 * to call it once.
 */
package com.ixrodex.splash.launch.interceptors

import com.ixrodex.splash.launch.LaunchActivity

/**
 * Runs the launch interceptors one after another in the order they were added; each one hands on
 * with proceed(), and after the last one the target runs.
 */
class InterceptorChain(val activity: LaunchActivity, private val target: Target) {

    private val mInterceptors = ArrayList<Interceptor>()
    private var mIndex = 0

    val interceptors: List<Interceptor>
        get() = mInterceptors

    fun addInterceptor(interceptor: Interceptor) {
        mInterceptors.add(interceptor)
    }

    /** Runs the next interceptor, or the target when none is left. */
    fun proceed() {
        if (mIndex < mInterceptors.size) {
            // The index moves before intercept runs, so a step that calls proceed from inside
            // intercept reaches the next step rather than itself.
            mInterceptors[mIndex++].intercept(this)
        } else {
            mIndex++
            target.proceed()
        }
    }
}
