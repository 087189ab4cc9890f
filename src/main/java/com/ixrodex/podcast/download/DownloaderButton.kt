/*
 * A progress button that runs one OkDownload task for a single URL and shows its state. setUrl
 * must come first: it builds the task in the podcast directory, attaches the listener and sets the
 * starting status from the stored task state. After that, start, pause and delete act on that
 * task. The listener moves the status through LOADING, PROGRESSING, DONE or PAUSE and feeds the
 * percentage, and onDraw hides the background once the status is DONE.
 */
package com.ixrodex.podcast.download

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.ixrodex.podcast.download.weight.ProgressButton
import com.melvetix.common.logger.printDebug
import com.melvetix.download.OKDownload
import com.melvetix.download.OKDownloadListener
import com.melvetix.download.OKDownloadTask
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist

class DownloaderButton : ProgressButton {

    private var mUrl: String = ""
    private var mBackground: Drawable? = null
    /**
     * Outside edit mode this resolves the podcast directory; in the layout editor it stays empty,
     * so storage is not touched.
     */
    private val mPodcastRootPath = if (!isInEditMode) PODCAST_DOWNLOAD_PATH() else ""

    private val mDownloadListener = object : OKDownloadListener {

        // Set only when a COMPLETED end arrives and cleared on each start; the stall check in
        // progress reads it to decide whether to restart.
        private var hasGotEnd = false

        // The assist gets this listener as its callback, so the Listener1 events reach the
        // overrides below.
        val assist: Listener1Assist = Listener1Assist().also { it.setCallback(this) }

        override fun getListener1Assist(): Listener1Assist {
            return assist
        }

        override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
            printDebug(this, "====================== ${task.filename} Download task is start ======================")
            printDebug(this, "Download path: [${task.parentFile.absolutePath}]")
            printDebug(this, "File name: [${task.filename}], remote address: [${task.url}]")
            printDebug(this, "pending...")
            this@DownloaderButton.setStatus(ProgressButton.ButtonStatus.LOADING)
            hasGotEnd = false
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
            printDebug(this, "${task.url} ==> ${task.filename} ===> ${cause.name}")
            printDebug(this, "====================== ${task.filename} Download task is end ======================")
            if (cause == EndCause.COMPLETED) {
                this@DownloaderButton.setStatus(ProgressButton.ButtonStatus.DONE)
                hasGotEnd = true
            } else if (cause == EndCause.CANCELED) {
                this@DownloaderButton.setStatus(ProgressButton.ButtonStatus.PAUSE)
            } else {
                // Any end cause other than COMPLETED or CANCELED leaves the download paused,
                // so it can be started again by the user.
                this@DownloaderButton.setStatus(ProgressButton.ButtonStatus.PAUSE)
            }
        }

        override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
            printDebug(this, "${task.url} ==> ${task.filename} ===> connected")
            this@DownloaderButton.setStatus(ProgressButton.ButtonStatus.PROGRESSING)
        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            val url = task.url
            val filename = task.filename
            // Percent of bytes received; for example, 512 of 2048 gives 512 / 2048 * 100 = 25.
            val p = currentOffset.toFloat() / totalLength.toFloat() * 100f
            printDebug(this, "$url ==> $filename ===> Progressing: $p %")
            // Progress can arrive while the status is still LOADING or another state, so the
            // status is moved to PROGRESSING before the value is set.
            if (this@DownloaderButton.status != ProgressButton.ButtonStatus.PROGRESSING) {
                this@DownloaderButton.setStatus(ProgressButton.ButtonStatus.PROGRESSING)
            }
            this@DownloaderButton.setCurrentProgress(p)
            if (currentOffset == totalLength) {
                // All bytes arrived but no end reported yet: restart the task to let it finish
                this@DownloaderButton.postDelayed({
                    // If no COMPLETED end has come after 1800 ms, the task is paused and then
                    // started again; the nested post keeps start queued behind pause.
                    if (!hasGotEnd) {
                        this@DownloaderButton.post {
                            this@DownloaderButton.pause()
                            this@DownloaderButton.post { this@DownloaderButton.start() }
                        }
                    }
                }, 1800)
            }
        }

        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
            printDebug(this, "${task.filename} ==> retrying...")
        }
    }

    /**
     * Created by setUrl; until then start, pause and delete only change the status.
     */
    private var mDownloadTask: OKDownloadTask? = null

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Builds a new task for the URL in the podcast directory, marked to pass if already completed,
     * and maps its stored status: a finished file shows DONE and an idle one shows PAUSE. Returns
     * this so calls can be chained.
     */
    fun setUrl(mUrl: String): DownloaderButton {
        this.mUrl = mUrl
        OKDownload().apply {
            this.url = mUrl
            this.isPassIfAlreadyCompleted = true
            this.parentPath = mPodcastRootPath
            mDownloadTask = this.create().addDownloadListener(mDownloadListener)
            when (mDownloadTask!!.status()) {
                StatusUtil.Status.COMPLETED -> setStatus(ButtonStatus.DONE)
                StatusUtil.Status.IDLE -> setStatus(ButtonStatus.PAUSE)
                StatusUtil.Status.PENDING -> setStatus(ButtonStatus.LOADING)
                StatusUtil.Status.RUNNING -> setStatus(ButtonStatus.PROGRESSING)
                StatusUtil.Status.UNKNOWN -> setStatus(ButtonStatus.NONE)
            }
        }
        return this
    }

    fun pause() {
        mDownloadTask?.pause()
        setStatus(ButtonStatus.PAUSE)
    }

    fun delete(){
        mDownloadTask?.delete()
        setStatus(ButtonStatus.NONE)
    }

    fun start() {
        // Without a URL nothing is started and the status stays as it is.
        if (mUrl .isEmpty()) return
        mDownloadTask?.start()
        // WAITING lasts until the listener's taskStart moves the status to LOADING.
        setStatus(ButtonStatus.WAITING)
    }

    /**
     * Saves each non-null background so onDraw can restore it after clearing it;
     * setBackground(null) passes through here without erasing the saved one.
     */
    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(background)
        if (background != null) {
            mBackground = background
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A finished download is drawn with no background; any other status brings back the saved
        // background if it was cleared.
        if (status == ButtonStatus.DONE) {
            setBackground(null)
        } else if (this.background == null) {
            setBackground(mBackground)
        }
    }
}
