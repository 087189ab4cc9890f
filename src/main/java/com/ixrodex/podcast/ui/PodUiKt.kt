/*
 * Small helpers the podcast pages share: typed click handling, and wiring a download button
 * through the activity.
 */
package com.ixrodex.podcast.ui

import android.view.View
import com.ixrodex.podcast.download.DownloaderButton
import com.melvetix.common.base.BasicActivity

/**
 * Runs [method] with [view] when it is clicked (replaces any listener it had).
 */
internal fun <T : View> onClick(view: T, method: (T) -> Unit) {
    // The lambda gets the view as its own type T, so callers need no cast.
    view.setOnClickListener { method(view) }
}

/**
 * [handlerDownloadBtn] for a page that names its activity.
 */
internal fun handlerDownloadBtn(activity: BasicActivity, btnDownload: DownloaderButton) {
    activity.handlerDownloadBtn(btnDownload)
}
