/*
 * Holds SimpleDateFormat pattern constants, converts GMT timestamp strings into another pattern
 * and time zone, and checks whether a formatted date is the current day. Both methods use the
 * device locale, so month and weekday names follow it.
 */
package com.ixrodex.legacy.utls

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CxTimes {
    companion object {
        //"yyyy-MM-dd HH:mm:ss"
        const val DEFAULT_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss"
        const val 月份 = "MMMM"
        const val 月份简称 = "MMM"
        const val 日期 = "dd"
        const val 星期 = "EEEE"
        const val 星期简称 = "EEE"
        /**
         * Both "aa" and "a" print the AM/PM marker in SimpleDateFormat.
         */
        const val h_mm_aa = "h:mm aa"
        const val H_mm = "H:mm"
        const val h_mm_a = "h:mm a"  //8:04 AM
        const val MMMM_d_yyyy = "MMMM d, yyyy"
        const val DEFAULT_OUTPUT_FORMAT = "MMMM d, yyyy HH:mm a"

        /**
         * timeGMT : GMT 时间字符串
         * inputFormat : 需要转换的时间格式
         * outputFormat : 将要转换的时间格式
         * timeZone : 输出时间的时区
         */
        fun covertCustom(
            timeGMT: String,
            outputFormat: String = DEFAULT_OUTPUT_FORMAT,
            inputFormat: String = DEFAULT_INPUT_FORMAT,
            timeZone: TimeZone = TimeZone.getDefault()
        ): String {
            try {
                val mFormat = SimpleDateFormat(inputFormat, Locale.getDefault())
                // Input is always read as GMT, whatever timeZone is. Only the output is shifted:
                // 14:04:00 GMT shown with h_mm_a in a GMT+8 zone gives "10:04 PM".
                mFormat.timeZone = TimeZone.getTimeZone("GMT")
                val mDate: Date? = mFormat.parse(timeGMT)

                val format2 = SimpleDateFormat(outputFormat, Locale.getDefault())
                format2.timeZone = timeZone

                return format2.format(mDate)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }


        /**
         * Uses plain string equality, so the argument must match today's MMMM_d_yyyy text exactly,
         * including the locale's month name and an unpadded day.
         */
        fun isToday(mmmm_d_yyyy: String, timeZone: TimeZone = TimeZone.getDefault()): Boolean {
            val format = SimpleDateFormat(MMMM_d_yyyy, Locale.getDefault())
            format.timeZone = timeZone
            val formatToday = format.format(Date())
            return formatToday == mmmm_d_yyyy
        }

    }
}
