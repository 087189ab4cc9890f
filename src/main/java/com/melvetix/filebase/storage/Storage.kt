/*
 * Each getter calls dir again, so the directory is checked, and made if missing, on every access.
 */
package com.melvetix.filebase.storage

import com.melvetix.filebase.Filebase
import java.io.File

/**
 * The app's directories on the device: under the app's external files directory (internal files when there is no
 * external storage), created on first use; null when one cannot be created.
 */
object Storage {
    private const val DOWNLOADS = "downloads"
    private const val PODCASTS = "podcasts"
    private const val PICTURES = "pictures"

    val downloadsDir: File?
        get() = dir(DOWNLOADS)

    /**
     * The getter gets a different JVM name because getPodcastsDir below would otherwise clash with
     * the generated getter.
     */
    val podcastsDir: File?
        @JvmName("podcastsDirectory") get() = dir(PODCASTS)

    fun getPodcastsDir(): File? = podcastsDir

    fun getPicturesDir(): File? = dir(PICTURES)

    private fun dir(name: String): File? {
        val app = Filebase.application
        val root = app.getExternalFilesDir(null) ?: app.filesDir
        val dir = File(root, name)
        // A plain file of the same name, or a failed mkdirs, gives null.
        return if (dir.isDirectory || dir.mkdirs()) dir else null
    }
}
