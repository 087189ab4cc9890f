/*
 * Kotlin extensions that build java.time amounts from Int values and apply them to the current
 * clock. Units below a day give a Duration and days or larger give a Period; their ago and fromNow
 * properties subtract from or add to the current LocalDateTime or LocalDate. The function
 * overloads that take a fromNow or ago argument use its type only to choose the direction, so
 * 5.minutes(ago) and 5.minutes.ago reach the same kind of result. The current time is read again
 * on each call, in the system default zone.
 */
package com.ixrodex.utils

import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Period

val Int.nanoseconds: Duration get() = Duration.ofNanos(toLong())
/**
 * The multiply is done in Long, so Int.MAX_VALUE microseconds does not overflow before reaching
 * ofNanos.
 */
val Int.microseconds: Duration get() = Duration.ofNanos(this * 1000L)
val Int.milliseconds: Duration get() = Duration.ofMillis(toLong())
val Int.seconds: Duration get() = Duration.ofSeconds(toLong())
val Int.minutes: Duration get() = Duration.ofMinutes(toLong())
val Int.hours: Duration get() = Duration.ofHours(toLong())


val Int.days: Period get() = Period.ofDays(this)
val Int.weeks: Period get() = Period.ofWeeks(this)
val Int.months: Period get() = Period.ofMonths(this)
val Int.years: Period get() = Period.ofYears(this)

/**
 * Results carry no zone; they are wall-clock times from the system default zone.
 */
val Duration.ago: LocalDateTime get() =  baseTime() - this
val Duration.fromNow: LocalDateTime get() = baseTime() + this

/**
 * Period arithmetic clamps to month length: a 31st minus one month lands on the 30th when the
 * previous month has 30 days.
 */
val Period.ago: LocalDate get() = baseDate() - this
val Period.fromNow: LocalDate get() = baseDate() + this

fun Int.nanoseconds(fromNow: fromNow): LocalDateTime = baseTime().plusNanos(toLong())
fun Int.nanoseconds(ago: ago): LocalDateTime = baseTime().minusNanos(toLong())

fun Int.microseconds(fromNow: fromNow): LocalDateTime = baseTime().plusNanos(this * 1000L)
fun Int.microseconds(ago: ago): LocalDateTime = baseTime().minusNanos(this * 1000L)

/**
 * Milliseconds are added as nanoseconds, with the multiply in Long to avoid Int overflow.
 */
fun Int.milliseconds(fromNow: fromNow): LocalDateTime = baseTime().plusNanos(this * 1_000_000L)
fun Int.milliseconds(ago: ago): LocalDateTime = baseTime().minusNanos(this * 1_000_000L)

fun Int.seconds(fromNow: fromNow): LocalDateTime = baseTime().plusSeconds(toLong())
fun Int.seconds(ago: ago): LocalDateTime = baseTime().minusSeconds(toLong())

fun Int.minutes(fromNow: fromNow): LocalDateTime = baseTime().plusMinutes(toLong())
fun Int.minutes(ago: ago): LocalDateTime = baseTime().minusMinutes(toLong())

fun Int.hours(fromNow: fromNow): LocalDateTime = baseTime().plusHours(toLong())
fun Int.hours(ago: ago): LocalDateTime = baseTime().minusHours(toLong())

fun Int.days(fromNow: fromNow): LocalDate = baseDate().plusDays(toLong())
fun Int.days(ago: ago): LocalDate = baseDate().minusDays(toLong())

fun Int.weeks(fromNow: fromNow): LocalDate = baseDate().plusWeeks(toLong())
fun Int.weeks(ago: ago): LocalDate = baseDate().minusWeeks(toLong())

fun Int.months(fromNow: fromNow): LocalDate = baseDate().plusMonths(toLong())
fun Int.months(ago: ago): LocalDate = baseDate().minusMonths(toLong())

fun Int.years(fromNow: fromNow): LocalDate = baseDate().plusYears(toLong())
fun Int.years(ago: ago): LocalDate = baseDate().minusYears(toLong())

/**
 * now() is read on each call, so two results computed one after the other can differ slightly.
 */
private fun baseDate(): LocalDate = LocalDate.now()
private fun baseTime(): LocalDateTime = LocalDateTime.now()
