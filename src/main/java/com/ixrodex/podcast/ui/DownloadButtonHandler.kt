/*
 * Turns a tap on a download button into an action chosen by the button's status. NONE and PAUSE
 * start the download at once, while PROGRESSING and DONE first ask the user to confirm a pause or
 * a delete. When offline, a network warning is shown first, and the status handling still runs
 * after it.
 */
package com.ixrodex.podcast.ui

import com.ixrodex.R
import com.ixrodex.podcast.download.DownloaderButton
import com.ixrodex.podcast.download.weight.ProgressButton.ButtonStatus
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.isNetworkAvailable

/*
* 处理btnDownload的各种状态
* */
fun BasicActivity.handlerDownloadBtn(btnDownload: DownloaderButton) {
    if (!isNetworkAvailable()) {
        dialog {
            message(R.string.network_connectivity_issues)
            onOK { dismiss() }
            show()
        }
    }
    // Any other status falls through to the empty else branch and does nothing.
    when (btnDownload.status) {
        ButtonStatus.NONE -> {
            btnDownload.start()
        }
        ButtonStatus.PROGRESSING -> {
            dialog {
                message(R.string.pod_pause_confirm)
                onOK {
                    btnDownload.pause()
                    dismiss()
                }
                onCancel {
                    dismiss()
                }
                show()
            }
        }
        ButtonStatus.PAUSE -> {
            btnDownload.start()
        }
        // A finished download is deleted only after the user confirms, and cancelling leaves it
        // untouched.
        ButtonStatus.DONE -> {
            dialog {
                message(R.string.pod_delete_confirm)
                onOK {
                    btnDownload.delete()
                    dismiss()
                }
                onCancel {
                    dismiss()
                }
                show()
            }
        }
        else -> {
        }
    }
}
