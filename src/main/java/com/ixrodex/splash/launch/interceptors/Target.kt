/*
 * Callback interface given to InterceptorChain, called after its last step.
 */
package com.ixrodex.splash.launch.interceptors

/**
 * Where the launch chain ends: proceed runs once every interceptor has let the start go on.
 */
interface Target {
    fun proceed()
}
