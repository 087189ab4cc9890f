/*
 * Converts every record of an NdefMessage into an INdefRecordParsed. Each record goes through the
 * URI, text and smart-poster parsers in that order. A record none of them accepts is wrapped as an
 * unknown record holding its raw payload as a string.
 */
package com.melvetix.nfc

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import com.melvetix.nfc.parser.SmartPosterRecordParser
import com.melvetix.nfc.parser.TextRecordParser
import com.melvetix.nfc.parser.UriRecordParser
import com.melvetix.nfc.record.INdefRecordParsed
import com.melvetix.nfc.record.UnknownRecordParsed

object NdefMessageParser {

    /**
     * Parse an NdefMessage
     *
     * @param message the message
     * @return the parsed records
     */
    fun parse(message: NdefMessage): List<INdefRecordParsed> {
        return getRecords(message.records)
    }

    /**
     * The first matching check wins, so a record accepted by several checks is parsed by the
     * earliest one. The result has one entry per record, in record order.
     */
    private fun getRecords(records: Array<NdefRecord>): List<INdefRecordParsed> {
        val elements = arrayListOf<INdefRecordParsed>()
        // In the fallback branch, String(record.payload) decodes the bytes with the platform
        // default charset.
        for (record in records) {
            if (UriRecordParser.isUri(record))
                elements.add(UriRecordParser.parse(record))
            else if (TextRecordParser.isText(record))
                elements.add(TextRecordParser.parse(record))
            else if (SmartPosterRecordParser.isPoster(record))
                elements.add(SmartPosterRecordParser.parse(record))
            else elements.add(UnknownRecordParsed(String(record.payload)))
        }
        return elements
    }
}
