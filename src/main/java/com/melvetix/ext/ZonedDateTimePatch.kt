/*
 * Inclusive time comparisons for ZonedDateTime.
 */
package com.melvetix.ext

import org.threeten.bp.ZonedDateTime

fun ZonedDateTime.isAfterOrSame(target: ZonedDateTime): Boolean {
    // Equality compares date-time, offset and zone, while isAfter compares instants.
    return isAfter(target) || this == target
}

fun ZonedDateTime.isBeforeOrSame(target: ZonedDateTime): Boolean {
    return isBefore(target) || this == target
}
