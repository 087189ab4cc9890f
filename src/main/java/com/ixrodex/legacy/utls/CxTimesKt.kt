/*
 * Turns a count of seconds into words such as "1 hr 2 min 5 sec", leaving out zero parts.
 */
package com.ixrodex.legacy.utls

import android.text.format.DateUtils

/**
 * 格式化多媒体的时间，返回开发通过的分秒格式
 * @param duration  秒数
 */
fun getMediaTimeformatDuration(duration: Long): String {
    // formatElapsedTime gives "MM:SS" or "H:MM:SS", so the part count selects the units. 3725
    // becomes "1:02:05" and then "1 hr 2 min 5 sec", while 0 yields an empty string.
    val mediaTime = DateUtils.formatElapsedTime(duration)
    val split = mediaTime.split(":")
    val get = { index: Int ->
        split[index].toInt()
    }
    val needAdd = { index: Int -> get(index) != 0 }

    return if (split.size == 2) {
        buildString {
            if (needAdd(0)) append("${get(0)} min ")
            if (needAdd(1)) append("${get(1)} sec")
        }
    } else {
        buildString {
            if (needAdd(0)) append("${get(0)} hr ")
            if (needAdd(1)) append("${get(1)} min ")
            if (needAdd(2)) append("${get(2)} sec")
        }
    }


}
