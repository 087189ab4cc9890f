/*
 * Wraps a ThreadPoolExecutor whose work queue is a PriorityBlockingQueue, so waiting tasks leave
 * in IPriorityRunnable.compareTo order. The executor's before, after and terminated hooks are
 * passed on to the task and to the listeners registered through onAfterExecute and onTerminated.
 */
package com.melvetix.common.concurrent.priority

import java.util.concurrent.BlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A thread pool whose waiting tasks run in priority order; it tells its listeners after each task and when it has
 * terminated.
 */
class PriorityThreadPool(corePoolSize: Int, maximumPoolSize: Int, keepAliveTime: Long, unit: TimeUnit) {
    private val afterExecuteListeners = ArrayList<(Runnable) -> Unit>()
    private val terminatedListeners = ArrayList<() -> Unit>()

    /**
     * The queue has no bound, so the executor starts threads up to corePoolSize and then queues
     * every task; tasks of equal priority have no fixed order among themselves.
     */
    private val executor = object : ThreadPoolExecutor(
        corePoolSize, maximumPoolSize, keepAliveTime, unit, PriorityBlockingQueue<Runnable>()
    ) {
        override fun beforeExecute(t: Thread?, r: Runnable?) {
            super.beforeExecute(t, r)
            (r as? IPriorityRunnable)?.beforeExecute()
        }

        override fun afterExecute(r: Runnable?, t: Throwable?) {
            super.afterExecute(r, t)
            (r as? IPriorityRunnable)?.afterExecute()
            // Runs on the worker thread after the task, also when run threw; the task's own
            // afterExecute hook comes first.
            if (r != null) afterExecuteListeners.forEach { it(r) }
        }

        override fun terminated() {
            super.terminated()
            // Called once, after shutdown, when every queued task has finished.
            terminatedListeners.forEach { it() }
        }
    }

    /** The tasks waiting to run. */
    val queue: BlockingQueue<Runnable>
        get() = executor.queue

    fun pool(): ThreadPoolExecutor = executor

    fun execute(task: IPriorityRunnable) {
        executor.execute(task)
    }

    fun shutdown() {
        executor.shutdown()
    }

    fun onAfterExecute(method: (Runnable) -> Unit) {
        afterExecuteListeners.add(method)
    }

    fun onTerminated(method: () -> Unit) {
        terminatedListeners.add(method)
    }
}
