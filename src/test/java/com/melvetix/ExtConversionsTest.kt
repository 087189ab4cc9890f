/*
 * Plain JUnit with no Robolectric runner, because these conversions are pure functions over
 * strings, numbers, byte arrays and threetenbp dates. Each test compares results directly. The
 * cases cover edges as well as normal input: null receivers, blank or malformed text, an index
 * pair past the end of a string, and the boundary between one day and the next.
 */
package com.melvetix

import com.melvetix.common.ext.fullMax
import com.melvetix.common.ext.getMD5
import com.melvetix.common.ext.isEmail
import com.melvetix.common.ext.isNullOrZone
import com.melvetix.common.ext.isNumeric
import com.melvetix.common.ext.isSameDay
import com.melvetix.common.ext.max
import com.melvetix.common.ext.toDec
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.toHex
import com.melvetix.common.ext.toNumber
import com.melvetix.common.ext.toNumberOrNull
import com.melvetix.common.ext.toReversedDec
import com.melvetix.common.ext.toReversedHex
import com.melvetix.common.ext.toUpperCase
import com.melvetix.common.ext.toZonedDateTime
import com.melvetix.common.ext.truncate2Years
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/** The infrastructure's text, number, byte and date conversions. */
class ExtConversionsTest {

    @Test
    fun numbersFromText() {
        assertEquals(42, "42".toNumber())
        // toNumber gives 0 both for text that is not a whole number and for null.
        assertEquals(0, "4a".toNumber())
        assertEquals(0, (null as String?).toNumber())
        assertNull("".toNumberOrNull())
        // toNumberOrNull trims surrounding spaces before parsing, but returns null for empty text.
        assertEquals(7, " 7 ".toNumberOrNull())
        assertTrue("-12.5".isNumeric())
        // A comma is not accepted as the decimal separator.
        assertFalse("12,5".isNumeric())
        assertFalse((null as String?).isNumeric())
        // isNullOrZone is true for null and for zero, whether Int or Float.
        assertTrue((null as Int?).isNullOrZone())
        assertTrue(0f.isNullOrZone())
        assertFalse(3.isNullOrZone())
    }

    @Test
    fun textRules() {
        assertTrue("ann.lee@example.com".isEmail())
        assertFalse("ann.lee@example".isEmail())
        // The digest is written as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", "abc".getMD5())
        assertEquals("London", "london".toUpperCase(0, 1))
        // Indices past the end leave the string unchanged instead of throwing.
        assertEquals("ab", "ab".toUpperCase(5, 9))
    }

    @Test
    fun tagIdsAsHexAndDecimal() {
        // Three bytes, one of them above 0x7F, showing that bytes are read as unsigned values.
        val id = byteArrayOf(0x04, 0xA2.toByte(), 0x0F)
        // toHex lists the bytes last to first, and toReversedHex lists them in stored order.
        assertEquals("0f a2 04", id.toHex())
        assertEquals("04 a2 0f", id.toReversedHex())
        // toDec takes the last byte as the most significant: 0x0F, 0xA2, 0x04 give 0x0FA204, which
        // is 1024516.
        assertEquals(0x0FA204L, id.toDec())
        assertEquals(0x04A20FL, id.toReversedDec())
        // A null array gives an empty string.
        assertEquals("", (null as ByteArray?).toHex())
    }

    @Test
    fun dayAndYearBounds() {
        val zone = ZoneId.of("Europe/Paris")
        val time = ZonedDateTime.of(2021, 3, 10, 15, 42, 7, 0, zone)
        // max is the last whole second of the day, fullMax is midnight starting the next day, and
        // truncate2Years is midnight on 1 January of the same year.
        assertEquals(ZonedDateTime.of(2021, 3, 10, 23, 59, 59, 0, zone), time.max())
        assertEquals(ZonedDateTime.of(2021, 3, 11, 0, 0, 0, 0, zone), time.fullMax())
        assertEquals(ZonedDateTime.of(2021, 1, 1, 0, 0, 0, 0, zone), time.truncate2Years())
        // The time has no nanoseconds, so the round trip through epoch milliseconds loses nothing
        // and returns an equal value in the same zone.
        val millis = time.toEpochMilli()
        assertEquals(time, millis.toZonedDateTime(zone))
        assertTrue(time.isSameDay(time.max()))
        // fullMax already falls on the next day, so isSameDay is false.
        assertFalse(time.isSameDay(time.fullMax()))
    }
}
