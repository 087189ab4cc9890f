/*
 * Defines a prioritized unit of work run by an ExecutorService, which is also the Context given to
 * every hook. enqueue posts the task through EnqueueFragment. prepare must come before run, cancel
 * or runOnUiThread, since they all read the lateinit service. run gives subclasses a callback that
 * pushes follow-up tasks onto the same service, and any throwable it raises goes to onThrowable.
 */
package com.melvetix.common.services.enqueue

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.melvetix.common.concurrent.priority.IPriorityRunnable
import com.melvetix.common.concurrent.priority.Priority
import java.io.IOException

abstract class IEnqueue : IPriorityRunnable {
    /**
     * 优先级
     */
    private var mPriority: Priority = Priority.DEFAULT

    /**
     * Set only by prepare; reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mService: ExecutorService

    /**
     * Returns this so the priority can be chained while building a task.
     */
    override fun setPriority(priority: Priority): IEnqueue {
        mPriority = priority
        return this
    }

    override fun getPriority(): Priority {
        return mPriority
    }

    internal fun prepare(service: ExecutorService) {
        mService = service
        onPrepare(service)
    }

    /**
     * 准备
     */
    protected abstract fun onPrepare(context: Context)

    /**
     * 执行
     */
    @Throws(IOException::class, InterruptedException::class)
    protected abstract fun run(context: Context, next: (IEnqueue) -> Unit)

    override fun cancel() {
        this.onCancel(mService)
    }

    /**
     * 取消
     */
    protected abstract fun onCancel(context: Context)

    /**
     * 添加至服务队列
     */
    fun enqueue(activity: FragmentActivity) {
        EnqueueFragment.instance(
            activity
        ) {
            it.post(this)
        }
    }

    override fun run() {
        try {
            // Each call of next pushes the given task onto the service this one was prepared with.
            this.run(mService) {
                mService.push(it)
            }
        } catch (e: Exception) {
            this.onThrowable(mService, e)
        } catch (e: Throwable) {
            this.onThrowable(mService, e)
        }
    }

    /**
     * 运行过程中捕获异常
     */
    protected abstract fun onThrowable(context: Context, e: Throwable)

    /**
     * 放在提交至线程池程序执行完成后触发
     */
    override fun afterExecute() {
        super.afterExecute()
    }

    /**
     * 在开始执行前触发
     */
    override fun beforeExecute() {
        super.beforeExecute()
    }

    /**
     * 运行在UI线程
     */
    fun runOnUiThread(method: () -> Unit) {
        mService.runOnUiThread { method() }
    }

    override fun compareTo(other: IPriorityRunnable): Int {
        return super.compareTo(other)
    }
}
