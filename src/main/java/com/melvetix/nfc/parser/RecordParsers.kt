/*
 * Three stateless parsers turn android.nfc records into parsed record types. Each parser has a
 * check that tests the TNF and the type bytes. The smart poster parser reads its payload as a
 * nested NDEF message and reuses the text and URI parsers on the records inside.
 */
package com.melvetix.nfc.parser

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import com.melvetix.nfc.record.RecommendedAction
import com.melvetix.nfc.record.SmartPosterRecordParsed
import com.melvetix.nfc.record.TextRecordParsed
import com.melvetix.nfc.record.UriRecordParsed
import java.nio.charset.Charset

/** URI records: well-known "U" records and absolute-URI records. */
object UriRecordParser {
    fun isUri(record: NdefRecord): Boolean =
        record.tnf == NdefRecord.TNF_ABSOLUTE_URI ||
                (record.tnf == NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(NdefRecord.RTD_URI))

    fun parse(record: NdefRecord): UriRecordParsed {
        // toUri returns null for a record it cannot read as a URI, and that null becomes an
        // IllegalArgumentException.
        val uri = record.toUri() ?: throw IllegalArgumentException("Not a URI record")
        return UriRecordParsed(uri)
    }
}

/** Well-known "T" text records: status byte (bit 7 UTF-16, bits 0-5 language code length), language, text. */
object TextRecordParser {
    fun isText(record: NdefRecord): Boolean =
        record.tnf == NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(NdefRecord.RTD_TEXT)

    fun parse(record: NdefRecord): TextRecordParsed {
        require(isText(record)) { "Not a text record" }
        val payload = record.payload
        // toInt sign-extends, so a UTF-16 status byte is negative, but the masks keep only the low
        // bits: 0x82 gives -126, which still has bit 7 set and a language length of 2.
        val status = payload[0].toInt()
        val encoding = if (status and 0x80 == 0) Charsets.UTF_8 else Charsets.UTF_16
        val languageLength = status and 0x3F
        val languageCode = String(payload, 1, languageLength, Charset.forName("US-ASCII"))
        // For the payload 0x02 'e' 'n' 'H' 'i', the language is "en", and the text starts at 3
        // with length 5 - 2 - 1 = 2, giving "Hi"; an empty payload throws at payload[0].
        val text = String(payload, languageLength + 1, payload.size - languageLength - 1, encoding)
        return TextRecordParsed(languageCode, text)
    }
}

/** Well-known "Sp" smart poster records: a nested message of title, URI, type and action records. */
object SmartPosterRecordParser {
    private val ACTION_RECORD_TYPE = byteArrayOf('a'.code.toByte(), 'c'.code.toByte(), 't'.code.toByte())
    private val TYPE_TYPE = byteArrayOf('t'.code.toByte())

    fun isPoster(record: NdefRecord): Boolean =
        record.tnf == NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(NdefRecord.RTD_SMART_POSTER)

    fun parse(record: NdefRecord): SmartPosterRecordParsed {
        require(isPoster(record)) { "Not a smart poster record" }
        // The payload must itself be a valid NDEF message, or the constructor throws
        // FormatException; every text record inside becomes a title.
        val records = NdefMessage(record.payload).records
        val titles = records.filter { TextRecordParser.isText(it) }.map { TextRecordParser.parse(it) }
        val uris = records.filter { UriRecordParser.isUri(it) }.map { UriRecordParser.parse(it) }
        val type = records.firstOrNull { it.tnf == NdefRecord.TNF_WELL_KNOWN && it.type.contentEquals(TYPE_TYPE) }
            ?.let { String(it.payload, Charsets.UTF_8) }
        val action = records.firstOrNull { it.tnf == NdefRecord.TNF_WELL_KNOWN && it.type.contentEquals(ACTION_RECORD_TYPE) }
            ?.payload?.firstOrNull()?.let { RecommendedAction.of(it) }
        return SmartPosterRecordParsed(titles, uris, type, action)
    }
}
