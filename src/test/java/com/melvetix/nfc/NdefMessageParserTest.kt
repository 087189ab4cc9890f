/*
 * Builds NDEF messages in memory and checks that NdefMessageParser turns each record into its
 * parsed form, in message order. A text record becomes TextRecordParsed, a URI becomes
 * UriRecordParsed, a smart poster becomes SmartPosterRecordParsed with its nested title, link and
 * action, and a MIME record becomes UnknownRecordParsed carrying its payload as text. The second
 * test builds a text payload by hand to reach the UTF-16 path, and shows that TextRecordParser
 * rejects a record of another type with IllegalArgumentException.
 */
package com.melvetix.nfc

import android.app.Application
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import com.melvetix.nfc.parser.TextRecordParser
import com.melvetix.nfc.record.RecommendedAction
import com.melvetix.nfc.record.SmartPosterRecordParsed
import com.melvetix.nfc.record.TextRecordParsed
import com.melvetix.nfc.record.UnknownRecordParsed
import com.melvetix.nfc.record.UriRecordParsed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An NFC tag's message read record by record: text, link, smart poster, and a record of no known kind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NdefMessageParserTest {

    @Test
    fun eachRecordParsedByItsKindInOrder() {
        // A smart poster carries a whole NDEF message as its payload. Its nested record of type
        // act holds a one-byte payload, which the parser maps to RecommendedAction.SAVE_FOR_LATER.
        val poster = NdefRecord(
            NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_SMART_POSTER, ByteArray(0),
            NdefMessage(
                NdefRecord.createTextRecord("en", "Hall A"),
                NdefRecord.createUri("https://example.com/hall-a"),
                NdefRecord(NdefRecord.TNF_WELL_KNOWN, "act".toByteArray(), ByteArray(0), byteArrayOf(1))
            ).toByteArray()
        )
        val message = NdefMessage(
            NdefRecord.createTextRecord("de", "Willkommen"),
            NdefRecord.createUri("ixrodex-hpecampus://p_news"),
            poster,
            NdefRecord.createMime("application/x-badge", "badge-42".toByteArray())
        )

        val parsed = NdefMessageParser.parse(message)

        assertEquals(TextRecordParsed("de", "Willkommen"), parsed[0])
        assertEquals(UriRecordParsed(Uri.parse("ixrodex-hpecampus://p_news")), parsed[1])
        val smart = parsed[2] as SmartPosterRecordParsed
        assertEquals(listOf(TextRecordParsed("en", "Hall A")), smart.mTitleRecord)
        assertEquals(listOf(UriRecordParsed(Uri.parse("https://example.com/hall-a"))), smart.mUriRecord)
        assertEquals(RecommendedAction.SAVE_FOR_LATER, smart.mAction)
        assertEquals(UnknownRecordParsed("badge-42"), parsed[3])
    }

    @Test
    fun utf16TextAndAWrongKindOfRecord() {
        val text = "Café"
        val lang = "fr".toByteArray(Charsets.US_ASCII)
        val body = text.toByteArray(Charsets.UTF_16)
        // The text record's status byte sets its high bit for UTF-16 and keeps the length of the
        // language code in its low bits: for fr, 0x80 or 2 gives 0x82. The two language bytes and
        // the UTF-16 body follow it.
        val payload = byteArrayOf((0x80 or lang.size).toByte()) + lang + body
        val record = NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, ByteArray(0), payload)
        assertEquals(TextRecordParsed("fr", text), TextRecordParser.parse(record))

        val notText = NdefRecord.createUri("https://example.com")
        val error = runCatching { TextRecordParser.parse(notText) }.exceptionOrNull()
        assertEquals(IllegalArgumentException::class.java, error?.javaClass)
    }
}
