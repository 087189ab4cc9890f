/*
 * Helpers that find downloaded podcast files in the podcasts directory by the MD5 of their URL,
 * the same naming that DownloaderButton uses.
 */
package com.v6.ui.podcast.ui.download

import android.net.Uri

import com.melvetix.filebase.storage.Storage
import com.liulishuo.okdownload.StatusUtil
import com.v6.utils.extFun.getMD5

import java.io.File

/**
 * Looked up on every call; it gives an empty string if the directory is unavailable.
 */
fun PODCAST_DOWNLOAD_PATH() =
    Storage.getPodcastsDir()?.absolutePath ?: ""

fun isDownloaded(url: String, filename: String): Boolean {
    return StatusUtil.isCompleted(
        url,
        PODCAST_DOWNLOAD_PATH(),
        filename
    )
}

/**
 * A missing file counts as deleted and gives true. False comes only from a failed delete or an
 * exception.
 */
fun deleteLocalPodcastFile(url: String): Boolean {
    try {
        val file = File(PODCAST_DOWNLOAD_PATH(), getMD5(url))
        return if (file.exists()) {
            file.delete()
        } else {
            true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Gives a file Uri only when OkDownload reports the download complete, otherwise null.
 */
fun getLocalPath(url: String) = if (isDownloaded(url, getMD5(url))) Uri.fromFile(File(PODCAST_DOWNLOAD_PATH(), getMD5(url))) else null
