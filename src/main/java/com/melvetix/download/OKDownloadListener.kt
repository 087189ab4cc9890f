/*
 * Adds one accessor to okdownload's Listener1Callback, so an implementation supplies both the
 * callbacks and the Listener1Assist behind them.
 */
package com.melvetix.download

import com.liulishuo.okdownload.core.listener.assist.Listener1Assist

/**
 * Listens to an [OKDownloadTask] with okdownload's listener-1 callbacks (start, connected, progress, retry, end);
 * [getListener1Assist] is the assist whose model the listener keeps.
 */
interface OKDownloadListener : Listener1Assist.Listener1Callback {
    fun getListener1Assist(): Listener1Assist
}
