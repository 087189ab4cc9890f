/*
 * Turns a duration in seconds into readable text. DateUtils.formatElapsedTime splits it into
 * fields, and any field equal to zero is dropped.
 */
@file:JvmName("CxTimesKt")

package com.cyrozo.ixrodex.temp

import android.text.format.DateUtils

fun getMediaTimeformatDuration(duration: Long): String {
    val formatElapsedTime = DateUtils.formatElapsedTime(duration)
    val split = formatElapsedTime.split(":")
    fun getTimeValue(int: Int) = split[int].toInt()
    fun getTimeAppend(int: Int) = getTimeValue(int) != 0
    val appendStr: String
    // For example, 65 becomes "1:05", giving "1 min 5 sec". 3605 becomes "1:00:05", giving "1 hr 5
    // sec". 0 gives an empty string.
    if (split.size == 2) {//MM:SS, no hour part
        appendStr = StringBuilder().apply {
            if (getTimeAppend(0)) append("${getTimeValue(0)} min ")
            if (getTimeAppend(1)) append("${getTimeValue(1)} sec")
        }.toString()
    } else {
        appendStr = StringBuilder().apply {
            if (getTimeAppend(0)) append("${getTimeValue(0)} hr ")
            if (getTimeAppend(1)) append("${getTimeValue(1)} min ")
            if (getTimeAppend(2)) append("${getTimeValue(2)} sec")
        }.toString()
    }
    return appendStr
}
