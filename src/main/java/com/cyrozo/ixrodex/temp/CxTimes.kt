package com.cyrozo.ixrodex.temp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CxTimes {
    companion object {
        const val DEFAULT_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss"
        const val DEFAULT_OUTPUT_FORMAT = "MMMM d, yyyy HH:mm a"
        const val 日期 = "dd"
        const val 月份 = "MMMM"
        const val 星期 = "EEEE"
        const val 月份简称 = "MMM"
        const val 星期简称 = "EEE"
        const val MMMM_d_yyyy = "MMMM d, yyyy"//March 23, 2022
        const val h_mm_a = "h:mm a"//9:50 AM
        const val H_mm = "H:mm"//9:50
        const val h_mm_aa = "h:mm aa"//9:50 AM

        /**
         * 将UTC 时间戳字符串转换时间
         * @param timeGMT String 时间戳 GMT时间
         * @param outputFormat String 输出格式  （通常用到 yyyy/MM/dd   MMMM dd, yyyy）
         * @param inputFormat String 输入时间格式 默认格式 yyyy-MM-dd HH:mm:ss
         * @param timeZone TimeZone 需要转换的时区 默认为系统当前时区
         * @return String
         */
        fun covertCustom(
            timeGMT: String, outputFormat: String = DEFAULT_OUTPUT_FORMAT,
            inputFormat: String = DEFAULT_INPUT_FORMAT, timeZone: TimeZone = TimeZone.getDefault(),
        ): String {
            return try {
                val inFormatter = SimpleDateFormat(inputFormat, Locale.getDefault())
                // Input is always parsed as GMT regardless of the timeZone argument, which only
                // affects output.
                inFormatter.timeZone = TimeZone.getTimeZone("GMT")
                val date = inFormatter.parse(timeGMT)
                val outFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())
                // For example "2022-03-23 01:50:00" with the defaults in a GMT+8 zone gives "March
                // 23, 2022 09:50 AM".
                outFormatter.timeZone = timeZone ?: TimeZone.getDefault()

                val outFinal = outFormatter.format(date)
                outFinal
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * 是否是今天
         * @param mmmm_d_yyyy String 日期字符串 （格式为 MMMM d, yyyy）
         * @param timeZone TimeZone 要计算的时区
         * @return Boolean
         */
        fun isToday(mmmm_d_yyyy: String, timeZone: TimeZone=TimeZone.getDefault()): Boolean {
            // Compares the formatted current date as text, so the input must match exactly,
            // including locale month names and no leading zero on the day.
            val outFormatter = SimpleDateFormat(MMMM_d_yyyy, Locale.getDefault())
            outFormatter.timeZone = timeZone
            val date = Date()
            val outFinal2 = outFormatter.format(date)
            return outFinal2 == mmmm_d_yyyy
        }
    }
}
