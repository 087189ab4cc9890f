/*
 * Turns server time strings and epoch values into display text, elapsed-time labels and
 * media-length labels. String input goes through timestamp, which parses it with a pattern in a
 * given zone into epoch milliseconds, and the Long overload of format then writes those
 * milliseconds in the output zone with the output pattern. A parse failure does not throw:
 * timestamp gives 0 and format_ISO8601 gives an empty string. The object holds no mutable state,
 * and conversions that use the system default zone read that zone on each call.
 */
package com.ixrodex.utils

import android.text.format.DateUtils
import com.melvetix.common.ext.ZoneIds
import com.melvetix.common.ext.toZonedDateTime
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit

object AppTime {

    const val DEFAULT_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val DEFAULT_OUTPUT_FORMAT = "MMMM d, yyyy HH:mm"

    const val EEEE_MMM_d_yyyy = "EEEE, MMMM d,yyyy"
    const val MMMM_d_yyyy = "MMMM d, yyyy"

    val DEFAULT_INPUT_ZONE: ZoneId = ZoneIds.UTC
    val DEFAULT_OUTPUT_ZONE: ZoneId = ZoneIds.DEFAULT

    /**
     * Reads the wall clock as system-default-zone time and returns the UTC wall clock for the same
     * instant; e.g. 10:00 in a zone at UTC+2 gives 08:00.
     */
    fun convertToUtc(time: LocalDateTime): LocalDateTime {
        return time.atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
    }

    /**
     * Inverse of convertToUtc: 08:00 UTC in a zone at UTC+2 gives 10:00.
     */
    fun convertUtcToLocal(utcTime: LocalDateTime): LocalDateTime {
        return utcTime.atZone(ZoneOffset.UTC)
            .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    }

    fun timestamp(
        inputTime: String?,
        inputFormat: String = DEFAULT_INPUT_FORMAT,
        zoneId: ZoneId = DEFAULT_INPUT_ZONE
    ): Long {
        // 0 is the result for null or empty input and for a string that fails to parse with
        // inputFormat.
        var ret: Long = 0
        if (inputTime.isNullOrEmpty()) return ret
        try {
            val inputDateFormat = DateTimeFormatter.ofPattern(inputFormat)
            // LocalDateTime.parse needs the pattern to supply both date and time, so a date-only
            // pattern ends in the catch below.
            val localDateTime = LocalDateTime.parse(inputTime, inputDateFormat)
            val zonedDateTime = localDateTime.atZone(zoneId)
            ret = zonedDateTime.toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * Empty input returns "" at once; any other string becomes epoch millis through timestamp in
     * inputTimeZone and is then written by the Long overload, so "… 23:30:00" read as UTC shows as
     * 01:30 the next day in a UTC+2 output zone.
     */
    fun format(
        inputTime: String,
        inputFormat: String = DEFAULT_INPUT_FORMAT,
        inputTimeZone: ZoneId = ZoneId.of("UTC"),
        outputFormat: String = DEFAULT_OUTPUT_FORMAT,
        outputTimeZone: ZoneId = DEFAULT_OUTPUT_ZONE
    ): String =
        if (inputTime.isEmpty()) ""
        else format(timestamp(inputTime, inputFormat, inputTimeZone), outputFormat, outputTimeZone)


    /**
     * Treats inputTime as epoch milliseconds; month names from MMMM follow the default locale that
     * ofPattern uses.
     */
    fun format(
        inputTime: Long,
        outputFormat: String = DEFAULT_OUTPUT_FORMAT,
        outputTimeZone: ZoneId = DEFAULT_OUTPUT_ZONE
    ): String = inputTime
        .let {
            Instant.ofEpochMilli(it)
                .atZone(outputTimeZone)
                .format(DateTimeFormatter.ofPattern(outputFormat))
        }

    /** A server time (DEFAULT_INPUT_FORMAT, UTC) written with the pattern in the zone given. */
    fun format(inputTime: String, pattern: String, zoneId: ZoneId): String =
        format(inputTime, outputFormat = pattern, outputTimeZone = zoneId)

    /**
     * Parses an ISO-8601 instant string and writes it in outputTimeZone; the broad catch also
     * turns a bad output pattern into "".
     */
    fun format_ISO8601(
        isoTime: String,
        outputFormat: String = DEFAULT_OUTPUT_FORMAT,
        outputTimeZone: ZoneId = DEFAULT_OUTPUT_ZONE
    ): String {
        return try {

            Instant.parse(isoTime)
                .atZone(outputTimeZone)
                .format(DateTimeFormatter.ofPattern(outputFormat))

        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun formatZoneDateTime(
        zonedDateTime: ZonedDateTime,
        outputFormat: String = DEFAULT_OUTPUT_FORMAT
    ): String {
        return zonedDateTime.format(DateTimeFormatter.ofPattern(outputFormat))
    }

    /**
     * Same as the Long format overload, but inputTime counts seconds, not milliseconds.
     */
    fun formatSeconds(
        inputTime: Long,
        outputFormat: String = DEFAULT_OUTPUT_FORMAT,
        outputTimeZone: ZoneId = DEFAULT_OUTPUT_ZONE
    ): String = Instant.ofEpochSecond(inputTime)
        .atZone(outputTimeZone)
        .format(DateTimeFormatter.ofPattern(outputFormat))

    fun isSameDate(time1: Long, time2: Long): Boolean =
        isSameDate(Date(time1), Date(time2))

    fun isSameDate(date1: Date, date2: Date): Boolean {
        // Same calendar day in the default time zone.
        val cal1 = Calendar.getInstance()
        cal1.time = date1

        val cal2 = Calendar.getInstance()
        cal2.time = date2

        // Compares fields of the default-zone calendar, so 23:59 and 00:01 the next day are two
        // minutes apart yet give false.
        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.MONTH] == cal2[Calendar.MONTH] &&
                cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH]
    }

    /**
     * Labels the gap between two epoch-millisecond times; abs makes the order of start and end
     * irrelevant. Each unit is tried from smallest to largest, e.g. 90 minutes is not in 1..59, so
     * hours gives 1 and the result is "1h".
     */
    fun toDuration(start: Long, end: Long = System.currentTimeMillis()): String {
        val startTime = start.toZonedDateTime(ZoneIds.UTC)
        val endTime = end.toZonedDateTime(ZoneIds.UTC)

        run {
            var value = abs(ChronoUnit.MINUTES.between(startTime, endTime))
            if (value <= 0)
                return "now"
            if (value in 1..59)
                return "${value}m"
            value = abs(ChronoUnit.HOURS.between(startTime, endTime))
            if (value in 1..24)
                return "${value}h"
            // Days are used only when the span is under one whole month: 72 hours fails the hour
            // check, months is 0, days is 3, giving "3d".
            value = abs(ChronoUnit.MONTHS.between(startTime, endTime))
            if (value == 0L) {
                val days = abs(ChronoUnit.DAYS.between(startTime, endTime))
                if (days in 1..31)
                    return "${days}d"
            }
            if (value in 1..11)
                return "${value}mo"
            // Twelve or more whole months fall through to whole years, e.g. 14 months gives "1y".
            value = abs(ChronoUnit.YEARS.between(startTime, endTime))
            return "${value}y"

        }
    }

    /**
     * DateUtils.formatElapsedTime takes seconds and returns "MM:SS" under an hour or "H:MM:SS"
     * above, so the part count picks the labels and zero parts are dropped; e.g. 3725 gives
     * "1:02:05" and then "1 hr 2 min 5 sec", while 60 gives "1 min ".
     */
    fun getMediaTimeformatDuration(duration: Long): String {
        val formatTime = DateUtils.formatElapsedTime(duration)
        val split = formatTime.split(":")
        fun hashTimes(index: Int) = split[index].toInt()
        fun isIgnore(index: Int): Boolean = !(hashTimes(index) == 0)
        return if (split.size == 2) {
            buildString {
                if (isIgnore(0)) append("${hashTimes(0)} min ")
                if (isIgnore(1)) append("${hashTimes(1)} sec")
            }
        } else {
            buildString {
                if (isIgnore(0)) append("${hashTimes(0)} hr ")
                if (isIgnore(1)) append("${hashTimes(1)} min ")
                if (isIgnore(2)) append("${hashTimes(2)} sec")
            }

        }
    }

    fun LocalDateTime.endOfDay(): LocalDateTime {
        // LocalTime.MAX is 23:59:59.999999999, the last representable moment of the date.
        return toLocalDate().atTime(LocalTime.MAX)
    }

    fun Instant.endOfDay(): Instant {
        // End of the instant's day as counted in UTC, not in the device zone.
        return LocalDateTime.ofInstant(this, ZoneOffset.UTC).endOfDay().toInstant(ZoneOffset.UTC)
    }
}
