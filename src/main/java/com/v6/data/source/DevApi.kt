/*
 * Sends remote log entries through apiServices.remoteLog while enable is set, and queues them on
 * cacheStack when the network is unavailable. Each successful send triggers uploadCache, which
 * drains the queue one request at a time. Callbacks run on the Android main thread, and errors are
 * only printed.
 */
package com.v6.data.source

import com.google.gson.JsonObject
import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Stack

object DevApi : BaseApi() {
    /**
     * Gate for log: while false, log builds nothing and returns null.
     */
    var enable = false
    // Log entries kept while offline, sent after the next successful upload
    val cacheStack = Stack<JsonObject>()

    fun log(tag: String, key1: String, key2: String = "", key3: String = ""): Disposable? {
        if (!enable) {
            return null
        }
        val disposable : Disposable?
        val params = JsonObject()
        params.addProperty("tag", tag)
        params.addProperty("key1", key1)
        params.addProperty("key2", key2)
        params.addProperty("key3", key3)
        params.addProperty("useremail", useremail)
        params.addProperty("meetingId", meetingId)

        // Offline entries are queued without any request, so the caller gets null just as when
        // logging is disabled.
        if(!isNetworkAvailable()){
            cacheStack.push(params)
            return null
        }

        disposable = apiServices.remoteLog(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    uploadCache()
                },{
                    it.printStackTrace()
                })
        return disposable
    }

    private fun uploadCache() {
        if (DevApi.cacheStack.isEmpty()) {
            return
        }
        // Stack is last-in first-out, so queued entries go out newest first; the recursion in the
        // success callback stops once the stack is empty.
        val next = cacheStack.pop()
        apiServices.remoteLog(next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    uploadCache()
                },{
                    it.printStackTrace()
                })
    }

    /**
     * Writes the trace of ex, then the trace of each cause in turn, into one string.
     */
    fun stackTraceString(ex: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        ex.printStackTrace(pw)
        var cause: Throwable? = ex.cause

        while (cause != null) {
            cause.printStackTrace(pw)
            cause = cause.cause
        }
        pw.close()
        return sw.toString()
    }
}
