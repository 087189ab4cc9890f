/*
 * Task contract whose compareTo orders PriorityThreadPool's queue and whose hooks the pool's
 * executor calls around each run.
 */
package com.melvetix.common.concurrent.priority

/**
 * A task of a [PriorityThreadPool]: ordered by [getPriority] (higher first), with hooks around its run and a way to
 * cancel it.
 */
interface IPriorityRunnable : Runnable, Comparable<IPriorityRunnable> {
    fun setPriority(priority: Priority): IPriorityRunnable

    fun getPriority(): Priority

    fun cancel()

    /** Called on the pool's thread right before [run]. */
    fun beforeExecute() {}

    /** Called on the pool's thread right after [run]. */
    fun afterExecute() {}

    /**
     * Reversed subtraction: a HIGH task against a LOW one gives 0 - 2 = -2, so the HIGH task sorts
     * first and leaves the queue first.
     */
    override fun compareTo(other: IPriorityRunnable): Int = other.getPriority().value - getPriority().value
}
