/*
 * Holds the settings of one download and builds an OKDownloadTask from them; TABLE_NAME names the
 * table its records use.
 */
package com.melvetix.download

import com.melvetix.filebase.storage.Storage
import java.util.Date

class OKDownload {
    var id = 0
    var priority = 0
    var url = ""
    var filename = ""
    /**
     * Falls back to an empty path when Storage has no downloads directory.
     */
    var parentPath = Storage.downloadsDir?.absolutePath ?: ""
    var header: HashMap<String, List<String>> = HashMap()
    var additional = ""
    var isWifiRequires = false
    var isPassIfAlreadyCompleted = true
    var onCancelIfFileExisted: (() -> Unit)? = null
    var created: Date = Date()
    var isFinish: Boolean = false
    fun create(): OKDownloadTask {
        return OKDownloadTask(this)
    }

    companion object {
        const val TABLE_NAME = "business_downloads"
    }
}
