/*
 * Runs on AsyncTask's background executor and returns nothing to the main thread. The two
 * clean-ups have separate try blocks, so a database failure still lets the HTTP cache be cleared.
 */
package com.v6.utils

import android.os.AsyncTask
import com.ixrodex.api.BasicApi
import com.cyrozo.ixrodex.OldIxroDex

/**
 * The part of signing out that touches storage, run off the main thread: the messages and
 * notifications kept on the device for the signed-out user and the cached server replies.
 */
class LogoutAsyncTask : AsyncTask<Void, Void, Unit>() {

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?) {
        try {
            // A missing application or session skips the database step without a message.
            OldIxroDex.getApplication()?.DBSession()?.let { session ->
                session.chatItemDao.deleteAll()
                session.inboxItemDao.deleteAll()
                session.noticationDao.deleteAll()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Evicts every response in the HTTP client's cache, when it has one, so later requests
            // cannot be answered from replies cached for the signed-out user.
            BasicApi.client().cache?.evictAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
