/*
 * Turns a ProgressButton into a download control for one podcast URL, using OkDownload with files
 * in the podcasts directory named by the URL's MD5 hash. setUrl must come first: it sets the URL,
 * file name and tag, then maps the stored download status onto the button state. start enqueues a
 * task whose listener moves the button through LOADING, PROGRESSING and DONE or PAUSE. pause and
 * delete build a task for the same URL, directory and file name and cancel it. onDraw hides the
 * background once the download is DONE and restores it otherwise.
 */
package com.v6.ui.podcast.ui.download

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import torrito.lib.d

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.v6.ui.podcast.ui.download.weight.ProgressButton
import com.v6.utils.FileUtils
import com.v6.utils.extFun.getMD5

import java.io.File

class DownloaderButton : ProgressButton {

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Stays empty until setUrl runs. The MD5 name matches the one used by isDownloaded and
     * getLocalPath.
     */
    private var mFilename = ""
    private var mUrl = ""
    /**
     * Read once at construction; it is an empty string if the podcasts directory is unavailable.
     */
    private val mParentPath = PODCAST_DOWNLOAD_PATH()
    /**
     * Tag stored on the task under the view id, so the listener can ignore callbacks for tasks
     * that do not carry this URL's hash.
     */
    private var mTag = ""

    fun setUrl(mUrl: String): DownloaderButton {
        this.mUrl = mUrl
        mFilename = getMD5(mUrl)
        mTag = getMD5(mUrl)
        // Statuses not listed leave the button state unchanged.
        when (getDownloadStatus()) {
            StatusUtil.Status.UNKNOWN -> setStatus(ButtonStatus.NONE)
            StatusUtil.Status.PENDING -> setStatus(ButtonStatus.LOADING)
            StatusUtil.Status.RUNNING -> setStatus(ButtonStatus.PROGRESSING)
            StatusUtil.Status.IDLE -> setStatus(ButtonStatus.PAUSE)
            StatusUtil.Status.COMPLETED -> setStatus(ButtonStatus.DONE)
            else -> {
                // do nothing
            }
        }
        return this
    }

    fun pause() {
        // Builds a task with the same URL, directory and file name as start and cancels it.
        createTask(mUrl, mFilename, mParentPath).cancel()
        setStatus(ButtonStatus.PAUSE)
    }

    fun delete() {
        createTask(mUrl, mFilename, mParentPath).cancel()
        // This joined path is the same file that createTask writes to.
        FileUtils.deleteTargetFile(mParentPath + File.separator + mFilename)
        setStatus(ButtonStatus.NONE)
    }

    fun start() {
        // Does nothing if setUrl has not supplied a URL.
        if (mUrl.isEmpty()) return
        createTask(mUrl, mFilename, mParentPath)
            .addTag(id, mTag)
            .enqueue(mDownloadListener)
        // WAITING is shown at once; taskStart later moves the button to LOADING.
        setStatus(ButtonStatus.WAITING)
    }

    private fun createTask(url: String, filename: String, parentPath: String): DownloadTask {
        val builder = DownloadTask
            .Builder(url, File(parentPath))
        builder.setFilename(filename)
        // Progress callbacks arrive at most every 30 ms.
        builder.setMinIntervalMillisCallbackProcess(30)
        // An already completed file ends the task as COMPLETED without downloading again, so the
        // button goes straight to DONE.
        builder.setPassIfAlreadyCompleted(true)
        return builder.build()
    }

    fun getDownloadStatus(): StatusUtil.Status {
        // Reads the stored status from URL, directory and file name, without needing a running
        // task.
        val status = StatusUtil.getStatus(mUrl, mParentPath, mFilename)
        return status
    }

    // Callbacks are ignored unless the task carries this button's tag
    private val mDownloadListener: DownloadListener1 = object : DownloadListener1() {
        override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
            if (task.getTag(id) != mTag) return
            d(
                "====================== " + task.filename + " Download task is start ======================"
            )
            d(
                "Download path: [" + task.parentFile.absolutePath + "]"
            )
            d("File name: [" + task.filename + "], remote address: [" + task.url + "]")
            d("pending...")
            setStatus(ButtonStatus.LOADING)
        }

        override fun taskEnd(
            task: DownloadTask,
            cause: EndCause,
            realCause: Exception?,
            model: Listener1Assist.Listener1Model
        ) {
            if (task.getTag(id) != mTag) return
            d(task.url + " ==> " + task.filename + " ===> " + EndCause.COMPLETED.name)
            d(
                "====================== " + task.filename + " Download task is end ======================"
            )
            // Only COMPLETED gives DONE; a cancel or any error leaves the button in PAUSE.
            if (cause == EndCause.COMPLETED) setStatus(ButtonStatus.DONE)
            else if (cause == EndCause.CANCELED) setStatus(ButtonStatus.PAUSE)
            else setStatus(ButtonStatus.PAUSE)
        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            if (task.getTag(id) != mTag) return
            // For example, 512 of 2048 bytes gives 512 / 2048 * 100 = 25.0.
            val percent = currentOffset.toFloat() / totalLength * 100
            d(task.url + " ==> " + task.filename + " ===> " + "Progressing: " + percent + " %")
            // The state is set only on the first tick, not on every progress callback.
            if (status != ButtonStatus.PROGRESSING) setStatus(ButtonStatus.PROGRESSING)
            setCurrentProgress(percent)
        }

        override fun connected(
            task: DownloadTask,
            blockCount: Int,
            currentOffset: Long,
            totalLength: Long
        ) {
            if (task.getTag(id) != mTag) return
            d(task.url + " ==> " + task.filename + " ===> connected")
            setStatus(ButtonStatus.PROGRESSING)
        }

        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
            if (task.getTag(id) != mTag) return
            d(task.filename + " ==> retrying...")
        }
    }

    /**
     * Keeps the last non-null background so that onDraw can put it back after clearing it.
     */
    private var mBackground: Drawable? = background

    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(background)
        // Null is not stored, so the background cleared in onDraw does not overwrite the saved
        // drawable.
        if (background != null) mBackground = background
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is restored only when it is currently null, so redraws do not keep
        // resetting it.
        if (status == ButtonStatus.DONE) background = null
        else {
            if (getBackground() == null) background = mBackground
        }
    }

}
