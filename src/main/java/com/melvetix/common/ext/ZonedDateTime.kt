/*
 * Extends ThreeTenBP zoned date-times with epoch-milli and string conversion, day and year
 * boundaries, Int-argument shifts, localized short names and day comparisons. Boundary and
 * comparison helpers truncate to midnight in the value's own zone, so their results follow that
 * zone.
 */
package com.melvetix.common.ext

import java.util.Locale

import kotlin.math.abs

import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.Month
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit

fun ZonedDateTime.toEpochMilli() = this.toInstant().toEpochMilli()

/**
 * Reads the millis as an instant, then shows it in the given zone.
 */
fun Long.toZonedDateTime(id: ZoneId): ZonedDateTime =
    ZonedDateTime.ofInstant(Instant.ofEpochMilli(this), id)

/**
 * The pattern must yield a zone or offset for ZonedDateTime.parse to succeed; any exception is
 * printed and the result is 0.
 */
fun String.toEpochMilli(format: String): Long =
    try {
        ZonedDateTime
            .parse(this, DateTimeFormatter.ofPattern(format))
            .toEpochMilli()
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

/**
 * 返回这一天最大的时间
 */
fun ZonedDateTime.max(): ZonedDateTime =
    this
        .truncate2Day()
        .plusDays(1)
        .minusSeconds(1)

fun ZonedDateTime.min(): ZonedDateTime =
    this.truncate2Day()

/**
 * Gives the next midnight as an exclusive end: 10:30 on 5 March gives 6 March 00:00, while max
 * gives 5 March 23:59:59.
 */
fun ZonedDateTime.fullMax(): ZonedDateTime =
    this
        .truncate2Day()
        .plusDays(1)

fun ZonedDateTime.truncate2Sec(): ZonedDateTime = this.truncatedTo(ChronoUnit.SECONDS)

fun ZonedDateTime.truncate2Min(): ZonedDateTime = this.truncatedTo(ChronoUnit.MINUTES)

fun ZonedDateTime.truncate2Hours(): ZonedDateTime = this.truncatedTo(ChronoUnit.HOURS)

fun ZonedDateTime.truncate2Day(): ZonedDateTime = this.truncatedTo(ChronoUnit.DAYS)

/**
 * Steps back dayOfYear - 1 days from midnight: 14 February is day 45, so it goes back 44 days to 1
 * January 00:00.
 */
fun ZonedDateTime.truncate2Years(): ZonedDateTime = truncate2Day().minusDays(dayOfYear.toLong() - 1)

/**
 * 向未来
 */
fun ZonedDateTime.plusYears(years: Int): ZonedDateTime = this.plusYears(years.toLong())

/**
 * Like its siblings, widens an Int to Long for the library call; the member overloads take Long,
 * so only Int arguments resolve here.
 */
fun ZonedDateTime.plusMonths(months: Int): ZonedDateTime = this.plusMonths(months.toLong())

fun ZonedDateTime.plusDays(days: Int): ZonedDateTime = this.plusDays(days.toLong())

fun ZonedDateTime.plusHours(hours: Int): ZonedDateTime = this.plusHours(hours.toLong())

fun ZonedDateTime.plusMinutes(minute: Int): ZonedDateTime = this.plusMinutes(minute.toLong())

/**
 * 向过去
 */
fun ZonedDateTime.minusYears(years: Int): ZonedDateTime = this.minusYears(years.toLong())

fun ZonedDateTime.minusMonths(months: Int): ZonedDateTime = this.minusMonths(months.toLong())

fun ZonedDateTime.minusDays(days: Int): ZonedDateTime = this.minusDays(days.toLong())

fun ZonedDateTime.minusHours(hours: Int): ZonedDateTime = this.minusHours(hours.toLong())

fun ZonedDateTime.minusMinutes(minute: Int): ZonedDateTime = this.minusMinutes(minute.toLong())

/**
 * Uses the default locale at call time.
 */
fun DayOfWeek.shortName(): String {
    return getDisplayName(TextStyle.SHORT, Locale.getDefault())
}

fun Month.shortName(): String {
    return getDisplayName(TextStyle.SHORT, Locale.getDefault())
}

/**
 * isEqual compares instants, so values in different zones match only when their local midnights
 * are the same moment.
 */
fun ZonedDateTime.isSameDay(time: ZonedDateTime): Boolean {
    val truncatedThis = this.truncatedTo(ChronoUnit.DAYS)
    val truncatedArgument = time.truncatedTo(ChronoUnit.DAYS)
    return truncatedThis.isEqual(truncatedArgument)
}

/**
 * Splits days at UTC midnight, not local midnight: 23:30 and 00:30 UTC count as different days.
 */
fun Long.isSameDay(other: Long): Boolean {
    val datetime = this.toZonedDateTime(ZoneIds.UTC)
    val datetimeOther = other.toZonedDateTime(ZoneIds.UTC)
    return datetime.isSameDay(datetimeOther)
}

fun ZonedDateTime.intervalDays(other: ZonedDateTime): Long {
    // Counts whole days between the start of this day and the start of the other day, in either
    // direction. For the same day this gives 0; for the next or previous day, 1.
    return abs(ChronoUnit.DAYS.between(truncate2Day(), other.truncate2Day()))
}

/**
 * An invalid pattern makes ofPattern throw, and unlike String.toEpochMilli nothing is caught here.
 */
fun ZonedDateTime.format(format: String): String {
    return this.format(DateTimeFormatter.ofPattern(format))
}
