/*
 * Helpers for podcast files kept in the storage podcasts directory, each named by the MD5 of its
 * URL. Completion is checked through OkDownload's StatusUtil, and getLocalPath turns a completed
 * download into a file Uri.
 */
package com.ixrodex.podcast.download

import android.net.Uri
import com.melvetix.common.ext.getMD5
import com.melvetix.filebase.storage.Storage
import com.liulishuo.okdownload.StatusUtil
import java.io.File

fun PODCAST_DOWNLOAD_PATH() :String{
    // Empty when storage has no podcasts directory.
    return Storage.podcastsDir?.absolutePath ?: ""
}

fun isDownloaded(url: String, filename : String) : Boolean{
    return StatusUtil.isCompleted(url,PODCAST_DOWNLOAD_PATH(),filename)
}

fun deleteLocalPodcastFile(url: String): Boolean {
    return try {
        val filename = getMD5(url)
        val podcastFile = File(PODCAST_DOWNLOAD_PATH(), filename)
        // A file that is not there counts as deleted; any exception returns false.
        return if (podcastFile.exists()) podcastFile.delete() else true
    }catch (e: Exception){
        e.printStackTrace()
        false
    }
}

fun deleteTargetFile(filepath: String): Boolean {
    val targetFile = File(filepath)
    if (!targetFile.exists()) return false

    // Recurses into directories and deletes only files, so directories remain; returns false only
    // when the path does not exist.
    if (targetFile.isDirectory) {
        val files = targetFile.listFiles()
        for (f in files) {
            deleteTargetFile(f.absolutePath);
        }
    } else {
        targetFile.delete();
    }
    return true;
}

fun getLocalPath(url: String) : Uri?{
    return if(isDownloaded(url,getMD5(url)))
        Uri.fromFile(File(PODCAST_DOWNLOAD_PATH(), getMD5(url))) else null
}
