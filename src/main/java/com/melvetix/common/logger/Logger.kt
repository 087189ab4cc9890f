/*
 * Logcat helpers, seen from Java as LoggerKt. Logger wraps android.util.Log with a default tag.
 * The print functions turn any value, null included, into a string, log it and return it, so a
 * call can sit inside an expression.
 */
@file:JvmName("LoggerKt")

package com.melvetix.common.logger

import android.util.Log

private const val DEFAULT_TAG = "Infrastructure"

/**
 * Logcat output of the infrastructure modules.
 */
object Logger {
    fun i(msg: String, tag: String = DEFAULT_TAG) {
        Log.i(tag, msg)
    }

    fun d(msg: String, tag: String = DEFAULT_TAG) {
        Log.d(tag, msg)
    }

    fun e(msg: String, tag: String = DEFAULT_TAG) {
        Log.e(tag, msg)
    }
}

/** Logs [data] at info level and returns the text logged. */
@JvmOverloads
fun printInfo(data: Any?, tag: String = DEFAULT_TAG): String {
    val msg = data.toString()
    Logger.i(msg, tag)
    return msg
}

/** Logs [data] at debug level and returns the text logged. */
@JvmOverloads
fun printDebug(data: Any?, tag: String = DEFAULT_TAG): String {
    val msg = data.toString()
    Logger.d(msg, tag)
    return msg
}

/** Logs [data] at error level and returns the text logged. */
@JvmOverloads
fun printError(data: Any?, tag: String = DEFAULT_TAG): String {
    val msg = data.toString()
    Logger.e(msg, tag)
    return msg
}

/** Logs this value at info level. */
@JvmName("printInfoOf")
fun Any?.printInfo(tag: String = DEFAULT_TAG): String = printInfo(this, tag)

/**
 * Both receiver forms compile to the same static signature as the two-argument print functions, so
 * each needs its own JVM name.
 */
@JvmName("printDebugOf")
fun Any?.printDebug(tag: String = DEFAULT_TAG): String = printDebug(this, tag)
