/*
 * Downloads an SVG from a remote URL into the downloads directory and passes the saved file to
 * SVGMapFileDecorator for rendering. Callers set the address with load and then call render.
 * render registers the file-rendering step as a completion listener and starts the download. start
 * runs on the main dispatcher and fires the pending listeners. It then suspends in doDownload on
 * the IO dispatcher, and afterwards dispatches the end and completion callbacks on the main
 * thread. The listener lists are cleared after each dispatch, so each registration fires for one
 * download only.
 */
package com.melvetix.svgmap.fragment

import com.melvetix.common.ext.getMD5
import com.melvetix.download.OKDownload
import com.melvetix.filebase.storage.Storage
import com.melvetix.http.RemoteHelper
import com.liulishuo.okdownload.core.cause.EndCause
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo
import kotlin.io.use
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *
 * 下载远程SVG文件并渲染
 *
 */
class SVGMapURLDecorator(val svgMap: ISVGMap) : SVGDecorator(svgMap) {

    private val onDownloadPendingListeners = kotlin.collections.ArrayList<(svgMapUrlDecorator: SVGMapURLDecorator, download: OKDownload) -> Unit>()
    private val onDownloadEndListeners = kotlin.collections.ArrayList<(svgMapUrlDecorator: SVGMapURLDecorator, download: OKDownload, cause: EndCause, realCause: Throwable?) -> Unit>()
    private val onDownloadCompletedListeners = kotlin.collections.ArrayList<(svgMapUrlDecorator: SVGMapURLDecorator, download: OKDownload, file: File) -> Unit>()
    private val onDownloadProgressListeners = kotlin.collections.ArrayList<(svgMapUrlDecorator: SVGMapURLDecorator, download: OKDownload, currentOffset: Long, totalLength: Long) -> Unit>()

    /**
     * Uses Dispatchers.Main with its own Job, so every listener callback runs on the main thread.
     */
    val uiScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Returns this so that registrations can be chained before render.
     */
    fun addOnDownloadPendingListener(listener: (svgMapUrlDecorator: SVGMapURLDecorator, download: OKDownload) -> Unit): SVGMapURLDecorator {
        this.onDownloadPendingListeners.add(listener)
        return this
    }

    fun addOnDownloadEndListener(listener: (svgMapUrlDecorator: SVGMapURLDecorator, download: OKDownload, cause: EndCause, realCause: Throwable?) -> Unit): SVGMapURLDecorator {
        this.onDownloadEndListeners.add(listener)
        return this
    }

    fun addOnDownloadCompletedListener(listener: (svgMapUrlDecorator: SVGMapURLDecorator, download: OKDownload, file: File) -> Unit): SVGMapURLDecorator {
        this.onDownloadCompletedListeners.add(listener)
        return this
    }

    fun addOnDownloadProgressListener(listener: (svgMapUrlDecorator: SVGMapURLDecorator, download: OKDownload, currentOffset: Long, totalLength: Long) -> Unit): SVGMapURLDecorator {
        this.onDownloadProgressListeners.add(listener)
        return this
    }


    /**
     * start reads this for the request and the file name, so load must come before render.
     */
    var url: String = "";

    /**
     * 需要写入地址URL
     */
    fun load(url: String, isCache: Boolean = true): SVGMapURLDecorator {
        this.url = url;
        val mapCacheDir = Storage.downloadsDir?.absolutePath ?: Storage.downloadsDir?.absolutePath
        return this;
    }

    override fun render() {

        // A new listener is added on each render call, but start clears the list after either
        // outcome, so it only sees this run's file.
        addOnDownloadCompletedListener { svgMapUrlDecorator, _, file ->
            SVGMapFileDecorator(svgMapUrlDecorator.svgMap)
                    .setFile(file)
                    .render()
        }

        start()
    }

    fun start() {
        uiScope.launch {
            onDownloadPendingListeners.forEach {
                it(this@SVGMapURLDecorator, OKDownload())
            }
            onDownloadPendingListeners.clear()

            // The file name is the MD5 of url, so repeated loads of one URL write over the same
            // file.
            val file = doDownload(
                    url,
                    File(Storage.downloadsDir!!.absolutePath, url.getMD5())
            )

            // A null result and a zero-length file both take the error path. For example, a
            // response with no body leaves an empty file.
            if (file != null && file.length() > 0L) {

                onDownloadEndListeners.forEach {
                    it(this@SVGMapURLDecorator, OKDownload(), EndCause.COMPLETED, null)
                }

                // 下载完成后回调
                onDownloadCompletedListeners.forEach {
                    it(this@SVGMapURLDecorator, OKDownload(), file)
                }

                // Clearing after dispatch keeps these callbacks one-shot, so a later start does
                // not run them again.
                onDownloadCompletedListeners.clear()
                onDownloadEndListeners.clear()

            } else {

                onDownloadEndListeners.forEach {
                    it(this@SVGMapURLDecorator, OKDownload(), EndCause.ERROR, null)
                }

                onDownloadCompletedListeners.clear()
                onDownloadEndListeners.clear()
            }
        }
    }

    /**
     * 从服务器下载文件
     */
    suspend fun doDownload(url: String, file: File): File? {
        return withContext(Dispatchers.IO) {
            try {
                // execute() blocks the calling thread, which is why this runs under
                // Dispatchers.IO.
                val responseBody = RemoteHelper.commonApi().callDownLoadUrl(url).execute().body()
                val inputStream = responseBody?.byteStream()
                // If inputStream is null, the file is still created but left empty.
                FileOutputStream(file).use { out -> inputStream?.copyTo(out) }
                return@withContext file
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Any exception becomes null, which start treats like an empty download.
                return@withContext null
            }
        }
    }
}
