/*
 * A foreground service runs queued tasks on a PriorityThreadPool and stops itself once the pool
 * drains. Bound clients get a ServiceBinder whose push prepares each task and submits it, building
 * a fresh pool if the last one has shut down. Creating a pool posts a start message that puts the
 * service in the foreground with one ongoing notification. After each task the pool shuts down if
 * its queue is empty. Its termination posts a stop message that removes the notification and stops
 * the service. EnqueueHelper needs a small icon set before start or bind.
 */
package com.melvetix.common.services.enqueue

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message

import androidx.core.app.NotificationCompat

import com.melvetix.R
import com.melvetix.common.concurrent.priority.IPriorityRunnable
import com.melvetix.common.concurrent.priority.PriorityThreadPool
import com.melvetix.common.ext.getBitmap
import com.melvetix.common.ext.string

class ExecutorService : Service() {

    companion object {
        fun start(activity: Activity) {
            // A value of -1 marks the small icon as not yet set.
            if (EnqueueHelper.mSmallIcon == -1) {
                throw Exception("Please init the EnqueueHelper before you use ExecutorService")
            }
            val intent = Intent(activity, ExecutorService::class.java)
            // On O and later, startForegroundService obliges the service to call startForeground
            // soon, which onCreate does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.startForegroundService(intent)
            } else {
                activity.startService(intent)
            }
        }
    }


    /**
     * These message codes are read by InnerHandler to choose between entering the foreground and
     * stopping.
     */
    private var MESSAGE_START = 0
    private val MESSAGE_STOP = 1

    /**
     * The handler uses the main looper, so foreground changes and runOnUiThread bodies run on the
     * main thread even when pool threads trigger them.
     */
    private val mHandler: InnerHandler by lazy {
        InnerHandler()
    }

    private val mNotificationManager: NotificationManager? by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    }

    /**
     * The notification is built once and reused by every startForeground call. O and later need a
     * channel, and the large icon is set only when it is not -1.
     */
    private val notification: Notification by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationCompat.Builder(this, mNotificationChannel())
        else
            NotificationCompat.Builder(this)
                )
            .setSmallIcon(EnqueueHelper.mSmallIcon)
            .setLargeIcon(if (EnqueueHelper.mLargeIcon != -1)
                getBitmap(this, EnqueueHelper.mLargeIcon) else null
            )
            .setShowWhen(false)
            .setOngoing(true)
            .build()
    }

    /**
     * The channel id is the class name, so every call targets the same channel.
     */
    private fun mNotificationChannel(): String {
        val channel =
            NotificationChannel(javaClass.name, string(this, R.string.inf_Low), NotificationManager.IMPORTANCE_LOW)
        channel.setBypassDnd(false)
        channel.enableLights(false)
        channel.enableVibration(false)
        channel.setShowBadge(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        mNotificationManager?.createNotificationChannel(channel)
        return channel.id

    }

    /**
     * One fixed id makes notify and both startForeground calls address the same notification.
     */
    private val mNotificationId = Int.MAX_VALUE - 1
    /**
     * The field is Volatile because pool threads read it in the callbacks while push may replace
     * it.
     */
    @Volatile
    private var mThreadPoolExecutor: PriorityThreadPool =
        createThreadPool()

    private fun createThreadPool(): PriorityThreadPool {
        // This runs during construction, so the start message is handled later on the main thread.
        mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_START))
        val pool = PriorityThreadPool(
            EnqueueHelper.corePoolSize,
            EnqueueHelper.maximumPoolSize,
            EnqueueHelper.keepAliveTime, EnqueueHelper.mTimeUnit
        )
        pool.onAfterExecute {
            synchronized(this@ExecutorService) {
                // Locking on the service matches the synchronized push. A task finishing with an
                // empty queue shuts the pool down, and the next push then sees isShutdown and
                // builds a new pool.
                if (mThreadPoolExecutor.queue.isEmpty()) {
                    mThreadPoolExecutor.shutdown()
                }
            }
        }
        pool.onTerminated {
            // The identity check ignores the termination of a pool that has already been replaced,
            // so an old pool finishing cannot stop the service while a newer pool has work.
            if (mThreadPoolExecutor == pool) {
                mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_STOP))
            }
        }
        return pool
    }

    override fun onCreate() {
        mNotificationManager?.notify(mNotificationId, notification)
        startForeground(mNotificationId, notification)
    }

    override fun onBind(intent: Intent?): IBinder? {
        if (EnqueueHelper.mSmallIcon == -1) {
            throw Exception("Please init the EnqueueHelper before you use ExecutorService")
        }
        return ServiceBinder()
    }

    @Synchronized
    internal fun push(task: IEnqueue) {
        if (mThreadPoolExecutor.pool().isShutdown) {
            mThreadPoolExecutor = createThreadPool()
        }
        // Each task receives the service before it is submitted. The cast requires every IEnqueue
        // to also be an IPriorityRunnable.
        task.prepare(this)
        mThreadPoolExecutor.execute(task as IPriorityRunnable)
    }

    fun runOnUiThread(method: () -> Unit) {
        // The block is posted to the main-looper handler, so it runs on the main thread.
        mHandler.post { method() }
    }


    /**
     * Bound clients call push through this binder, which forwards to the service's synchronized
     * push.
     */
    inner class ServiceBinder : Binder() {
        fun push(task: IEnqueue) {
            this@ExecutorService.push(task)
        }
    }

    private inner class InnerHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MESSAGE_START) {
                startForeground(mNotificationId, notification)
            } else if (msg.what == MESSAGE_STOP) {
                // Passing true removes the notification, then stopSelf ends the started state of
                // the service.
                stopForeground(true)
                stopSelf()
            }
        }
    }


}
