/*
 * Wraps one OKDownload record in an okdownload DownloadTask that is built on first use, and passes
 * the library's callbacks on to lambda lists for each event and to registered OKDownloadListener
 * objects. start checks url and parentPath, notifies pending listeners, adds listeners that save
 * the record, then enqueues the task with the shared mDownloadListener. pause, delete and status
 * all act on that same cached task. Each callback first compares the task's tag with mTag, so
 * events whose tag differs are ignored. Records are saved through InfDatabase's oKDownloadsDao,
 * with isFinish set to false on start and true on completion.
 */
package com.melvetix.download

import com.melvetix.common.ext.deletes
import com.melvetix.common.ext.getMD5
import com.melvetix.db.InfDatabase
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import java.io.File

/**
 * 下载任务
 */
@Suppress("MemberVisibilityCanBePrivate")
class OKDownloadTask internal constructor(val mDownload: OKDownload) {

    /**
     * Stored on the built task under the key mDownload.id and checked in every callback; it joins
     * the URL's MD5 with the id, so two records with the same URL but different ids get different
     * tags.
     */
    val mTag = mDownload.url.getMD5() + mDownload.id
    /**
     * Built by getDownloadTask and then reused, so pause, delete and status act on the task that
     * start enqueued.
     */
    private var mDownloadTask: DownloadTask? = null

    /**
     * Each list is called with forEach in the order it was added to; the add methods append
     * without checking for duplicates, so a lambda added twice runs twice.
     */
    private val onDownloadPendingListeners =
        ArrayList<(download: OKDownloadTask, bean: OKDownload) -> Unit>()
    private val onDownloadStartListeners =
        ArrayList<(download: OKDownloadTask, bean: OKDownload) -> Unit>()
    private val onDownloadEndListeners =
        ArrayList<(download: OKDownloadTask, bean: OKDownload, cause: EndCause, throwable: Throwable?) -> Unit>()
    private val onDownloadCompletedListeners =
        ArrayList<(download: OKDownloadTask, bean: OKDownload, file: File) -> Unit>()
    private val onDownloadProgressListeners =
        ArrayList<(download: OKDownloadTask, bean: OKDownload, increase: Long, total: Long) -> Unit>()
    private val onDownloadConnectedListeners =
        ArrayList<(download: OKDownloadTask, bean: OKDownload) -> Unit>()
    private val onDownloadRetryListeners =
        ArrayList<(download: OKDownloadTask, bean: OKDownload, cause: ResumeFailedCause) -> Unit>()
    private val onDownloadPauseListeners =
        ArrayList<(download: OKDownloadTask, bean: OKDownload, cause: EndCause) -> Unit>()
    private val onDownloadDeleteListeners =
        ArrayList<(download: OKDownloadTask, bean: OKDownload) -> Unit>()
    /**
     * These receive the library's own arguments and are called after the lambda lists for the same
     * event.
     */
    private val onDownloadListenerListeners = ArrayList<OKDownloadListener>()

    /**
     * The one listener passed to enqueue; it turns DownloadListener1 callbacks into calls on the
     * lists above.
     */
    private val mDownloadListener = object : DownloadListener1() {
        override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
            // A task whose tag under mDownload.id is not mTag returns here before any listener
            // runs; every callback below starts with the same guard.
            val mData = task.getTag(mDownload.id)
            if (mData != mTag) return

            onDownloadStartListeners.forEach { it.invoke(this@OKDownloadTask, mDownload) }
            onDownloadListenerListeners.forEach { it.taskStart(task, model) }
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
            val mData = task.getTag(mDownload.id)
            if (mData != mTag) return

            // End listeners run for every cause, so a finished download reaches both these and the
            // completed listeners below.
            onDownloadEndListeners.forEach {
                it.invoke(this@OKDownloadTask, mDownload, cause, realCause)
            }

            // Completed listeners need both the COMPLETED cause and a file that exists on disk.
            if (cause == EndCause.COMPLETED && task.file?.exists() == true) {
                onDownloadCompletedListeners.forEach {
                    it.invoke(this@OKDownloadTask, mDownload, task.file!!)
                }
            }

            // A cancel() from pause, delete or the existing-file check in connected shows up here
            // with CANCELED, so it is reported to pause listeners.
            if (cause == EndCause.CANCELED) {
                onDownloadPauseListeners.forEach { it.invoke(this@OKDownloadTask, mDownload, cause) }
            }

            onDownloadListenerListeners.forEach { it.taskEnd(task, cause, realCause, model) }
        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            val mData = task.getTag(mDownload.id)
            if (mData != mTag) return

            // The value passed as the increase parameter is the library's currentOffset, the
            // running byte count, not the size of one step.
            onDownloadProgressListeners.forEach {
                it.invoke(this@OKDownloadTask, mDownload, currentOffset, totalLength)
            }

            onDownloadListenerListeners.forEach { it.progress(task, currentOffset, totalLength) }
        }

        override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
            val mData = task.getTag(mDownload.id)
            if (mData != mTag) return

            // When the target file already exists and the record supplies onCancelIfFileExisted,
            // that callback runs and the task is cancelled. Connected listeners are still notified
            // afterwards. Without the callback, the download goes on.
            if (task.file?.exists() == true) {
                if (mDownload.onCancelIfFileExisted != null) {
                    mDownload.onCancelIfFileExisted?.invoke()
                    task.cancel()
                }
            }

            onDownloadConnectedListeners.forEach { it.invoke(this@OKDownloadTask, mDownload) }

            onDownloadListenerListeners.forEach {
                it.connected(task, blockCount, currentOffset, totalLength)
            }
        }

        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
            val mData = task.getTag(mDownload.id)
            if (mData != mTag) return

            onDownloadRetryListeners.forEach { it.invoke(this@OKDownloadTask, mDownload, cause) }
            onDownloadListenerListeners.forEach { it.retry(task, cause) }
        }
    }

    fun start() {
        when {
            // url is checked before parentPath; in both cases end listeners get ERROR with a
            // Throwable, pending listeners are not called and nothing is enqueued.
            mDownload.url.isEmpty() -> {
                onDownloadEndListeners.forEach {
                    it.invoke(
                        this,
                        mDownload,
                        EndCause.ERROR,
                        Throwable("No URL found when you downloading...")
                    )
                }
            }
            mDownload.parentPath.isEmpty() -> {
                onDownloadEndListeners.forEach {
                    it.invoke(
                        this,
                        mDownload,
                        EndCause.ERROR,
                        Throwable("No parent directory found when you downloading...")
                    )
                }
            }
            else -> {
                onDownloadPendingListeners.forEach { it.invoke(this, mDownload) }

                // 开始下载记录状态为未完成
                addOnDownloadStartListener { d, _ ->
                    d.mDownload.isFinish = false
                    // Runs when the library reports the start, so the record is saved as
                    // unfinished before any progress arrives.
                    InfDatabase.getInstance().oKDownloadsDao.insertOrUpdate(d.mDownload)
                }

                // 下载完成状态为完成
                addOnDownloadCompletedListener { d, bean, _ ->
                    bean.isFinish = true
                    // Callbacks pass the same mDownload as both d.mDownload and bean, so setting
                    // bean.isFinish changes the record that is saved here.
                    InfDatabase.getInstance().oKDownloadsDao.insertOrUpdate(d.mDownload)
                }

                // The two listeners above are added after any that callers registered before
                // start, so the callers' start and completed listeners run before these database
                // writes.
                getDownloadTask().enqueue(mDownloadListener)
            }
        }
    }

    /**
     * Only the cached task is cancelled; the database record keeps the isFinish value it last had.
     */
    fun pause() {
        getDownloadTask().cancel()
    }

    /**
     * The order is cancel, remove the file, remove the database row, then notify delete listeners.
     */
    fun delete() {
        getDownloadTask().cancel()
        getDownloadTask().file?.deletes()
        InfDatabase.getInstance().oKDownloadsDao.delete(mDownload)
        onDownloadDeleteListeners.forEach { it.invoke(this, mDownload) }
    }

    private fun getDownloadTask(): DownloadTask {
        // Returns the cached task, so header, priority and other settings are read from mDownload
        // only once.
        mDownloadTask?.run { return this }

        val okDownload = DownloadTask.Builder(
            mDownload.url,
            mDownload.parentPath,
            mDownload.filename
        )

        // With an empty filename, the name is taken from the server response.
        if (mDownload.filename.isEmpty()) {
            okDownload.setFilenameFromResponse(true)
        }

        if (mDownload.header.isNotEmpty()) {
            okDownload.setHeaderMapFields(mDownload.header)
        }

        // Progress callbacks come at most about every 30 ms. addTag returns the task, so the chain
        // ends with the tagged task assigned to mDownloadTask.
        mDownloadTask = okDownload
            .setPassIfAlreadyCompleted(mDownload.isPassIfAlreadyCompleted)
            .setMinIntervalMillisCallbackProcess(30)
            .setWifiRequired(mDownload.isWifiRequires)
            .setPriority(mDownload.priority)
            .build()
            .addTag(mDownload.id, mTag)

        return mDownloadTask!!
    }

    /**
     * Calling this before start still builds and caches the task.
     */
    fun status(): StatusUtil.Status {
        return StatusUtil.getStatus(getDownloadTask())
    }

    /**
     * Each add method returns this task through apply, so registrations can be chained before
     * start.
     */
    fun addOnDownloadPendingListener(method: (download: OKDownloadTask, bean: OKDownload) -> Unit) = apply {
        onDownloadPendingListeners += method
    }

    fun addOnDownloadStartListener(method: (download: OKDownloadTask, bean: OKDownload) -> Unit) = apply {
        onDownloadStartListeners += method
    }

    fun addOnDownloadEndListener(method: (download: OKDownloadTask, bean: OKDownload, cause: EndCause, throwable: Throwable?) -> Unit) = apply {
        onDownloadEndListeners += method
    }

    fun addOnDownloadCompletedListener(method: (download: OKDownloadTask, bean: OKDownload, file: File) -> Unit) = apply {
        onDownloadCompletedListeners += method
    }

    fun addOnDownloadProgressListener(method: (download: OKDownloadTask, bean: OKDownload, increase: Long, total: Long) -> Unit) = apply {
        onDownloadProgressListeners += method
    }

    fun addOnDownloadConnectedListener(method: (download: OKDownloadTask, bean: OKDownload) -> Unit) = apply {
        onDownloadConnectedListeners += method
    }

    fun addOnDownloadRetryListener(method: (download: OKDownloadTask, bean: OKDownload, cause: ResumeFailedCause) -> Unit) = apply {
        onDownloadRetryListeners += method
    }

    fun addOnDownloadPauseListener(method: (download: OKDownloadTask, bean: OKDownload, cause: EndCause) -> Unit) = apply {
        onDownloadPauseListeners += method
    }

    fun addOnDownloadDeleteListener(method: (download: OKDownloadTask, bean: OKDownload) -> Unit) = apply {
        onDownloadDeleteListeners += method
    }

    fun addDownloadListener(listener: OKDownloadListener) = apply {
        onDownloadListenerListeners += listener
    }
}
