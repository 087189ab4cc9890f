/*
 * Process-wide crash reporter. init installs this object as the default uncaught-exception
 * handler. On a crash it turns the throwable, its cause chain and the device details into an
 * ErrorInfo. It starts a thread that posts that data to the crashLog endpoint. It then passes the
 * exception to the previous default handler and kills the process.
 */
package com.cyrozo.ixrodex.temp

import android.app.Application
import android.os.Build
import android.os.Process

import com.ixrodex.AppConfig
import com.ixrodex.api.BasicApi

import java.io.PrintWriter
import java.io.StringWriter

import kotlin.concurrent.thread

object CrashHander2 : BasicApi<CrashApi>(CrashApi::class.java), Thread.UncaughtExceptionHandler {
    /**
     * This is read when the object is first initialized, which happens before init replaces the
     * default handler. So it holds the handler that was installed before this one.
     */
    private val mDefaultHandler: Thread.UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

    data class ErrorInfo(val stackInfo: String, val name: String, val code: Int, val build: String)

    fun init(app: Application) {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread?, ex: Throwable?) {
        val info = readCrashToInfo(ex)
        if (ex != null) {
            ex.printStackTrace()
        }

        if (info != null) {
            // The upload runs on its own thread, and nothing waits for it before the process is
            // killed below.
            thread {
                try {
                    val call = api.crashLog(
                        AppConfig.END_POINT + "/crashLog",
                        "sampleclient", meeting().name, info.build,
                        "v7.2.205:950736", info.stackInfo
                    )
                    val response = call.execute()
                    if (response.isSuccessful) {
                        val o = response.body()
                        print(o)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

        // Delegating keeps the platform's normal crash handling before the process is ended.
        mDefaultHandler.uncaughtException(thread, ex)

        Process.killProcess(Process.myPid())
        System.exit(1)
    }

    private fun readCrashToInfo(ex: Throwable?): ErrorInfo? {
        if (ex == null) return null
        val writer = StringWriter()
        val pw = PrintWriter(writer)
        ex.printStackTrace(pw)

        // Each nested cause adds its own trace, so the text holds the whole chain.
        var cause = ex.cause
        while (cause != null) {
            cause.printStackTrace(pw)
            cause = cause.cause
        }

        pw.close()
        val stack = writer.toString()
        val listOf = listOf(
            Build.DEVICE, Build.BRAND, Build.MODEL, Build.VERSION.RELEASE,
            Build.VERSION.BASE_OS, Build.VERSION.SDK_INT
        )
        // Device, brand, model, release, base OS and SDK level are joined by single spaces to form
        // the build field.
        val build = listOf.joinToString(" ")
        return ErrorInfo(stack, "v7.2.205", 950736, build)
    }
}
