/*
 * Base type for the launch steps run by InterceptorChain; each subclass implements only intercept.
 */
package com.ixrodex.splash.launch.interceptors

/**
 * One step of the launch chain. An interceptor does its work (a prompt, a request) and calls
 * chain.proceed() when the start may go on; one that never calls it stops the start there.
 */
abstract class Interceptor {
    abstract fun intercept(chain: InterceptorChain)
}
