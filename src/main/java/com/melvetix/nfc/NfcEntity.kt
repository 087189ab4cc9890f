/*
 * Holds the tag id, the Tag and the NDEF messages taken from an NFC intent, and can be passed
 * between components as a Parcelable. resolveFromIntent is the entry point: it accepts only the
 * three NFC discovery actions and reads the id, tag and message extras. When the tag carries no
 * NDEF messages, it substitutes a single unknown record whose payload is a text dump of the tag.
 * The other members format the id four ways, list tech names and parse or stringify the messages.
 */
package com.melvetix.nfc

import android.annotation.SuppressLint
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NdefRecord.TNF_UNKNOWN
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.os.Parcel
import android.os.Parcelable
import com.melvetix.common.ext.toDec
import com.melvetix.common.ext.toHex
import com.melvetix.common.ext.toMifareClassicFixed
import com.melvetix.common.ext.toReversedDec
import com.melvetix.common.ext.toReversedHex

class NfcEntity private constructor() : Parcelable {
    var id: ByteArray? = null
    var tag: Tag? = null
    var ndefMessages: List<NdefMessage>? = null

    constructor(id: ByteArray?, tag: Tag?, ndefMessages: List<NdefMessage>?) : this() {
        this.id = id
        this.tag = tag
        this.ndefMessages = ndefMessages
    }

    /**
     * Must read the same fields in the same order that writeToParcel writes them: the byte array,
     * then the Tag, then the typed list. A null written for any field is read back as null.
     */
    private constructor(parcel: Parcel) : this() {
        id = parcel.createByteArray()
        tag = parcel.readParcelable(Tag::class.java.classLoader)
        ndefMessages = parcel.createTypedArrayList(NdefMessage.CREATOR)
    }

    fun id2Hex() = id.toHex()

    fun id2ReversedHex() = id.toReversedHex()

    fun id2Dec() = id.toDec()

    fun id2ReversedDec() = id.toReversedDec()

    /**
     * Strips the package prefix, so "android.nfc.tech.NfcA" becomes "NfcA". The result is null
     * when there is no tag.
     */
    fun getTechs() = tag?.techList?.map { it.substring("android.nfc.tech.".length) }

    /**
     * Produces one list of parsed records per message.
     */
    fun parseNdefMessages() = ndefMessages?.map { NdefMessageParser.parse(it) }

    /**
     * Flattens the records of all messages and decodes each payload with the default charset,
     * without any record typing. For a synthesized message, this yields the tag dump text.
     */
    fun parseNdefMessages2Strings() = ndefMessages?.flatMap { it.records.asList() }
            ?.map { String(it.payload) }


    /**
     * Messages are printed as parsed lists, or as "Empty Message" when the list is null or empty.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append("id(Hex): ").append(id2Hex()).appendln()
            append("id(ReversedHex): ").append(id2ReversedHex()).appendln()
            append("id(Dec): ").append(id2Dec()).appendln()
            append("Technologies: ").append(getTechs()).appendln()
            append("id(ReversedDec): ").append(id2ReversedDec()).appendln()
            append("Message: ")
                    .append(if (ndefMessages.isNullOrEmpty()) "Empty Message" else parseNdefMessages())
                    .appendln()
        }.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(id)
        parcel.writeParcelable(tag, flags)
        parcel.writeTypedList(ndefMessages)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the JVM class gets the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<NfcEntity> {
        override fun createFromParcel(parcel: Parcel): NfcEntity = NfcEntity(parcel)

        override fun newArray(size: Int): Array<NfcEntity?> {
            return arrayOfNulls(size)
        }

        @SuppressLint("NewApi")
        fun resolveFromIntent(intent: Intent?): NfcEntity? {
            // A null intent gives a null action, which fails all three comparisons and returns
            // null. After this check, intent is treated as non-null.
            if (intent?.action != NfcAdapter.ACTION_TAG_DISCOVERED &&
                    intent?.action != NfcAdapter.ACTION_TECH_DISCOVERED &&
                    intent?.action != NfcAdapter.ACTION_NDEF_DISCOVERED)
                return null

            val id: ByteArray? = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)
            val tag: Tag? = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
            var messages: List<NdefMessage>? =
                    intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)?.let {
                        ArrayList<NdefMessage>().apply {
                            for (i in it.indices) {
                                val m = it[i] as NdefMessage?
                                m?.let { add(it) }
                            }
                        }
                    }

            if (messages.isNullOrEmpty()) {
                // Builds a TNF_UNKNOWN record with an empty type, the intent's id as the record id
                // and the dump text as the payload.
                messages = listOf(NdefMessage(arrayOf(NdefRecord(TNF_UNKNOWN, byteArrayOf(), id, dumpTagData(tag).toByteArray()))))
            }
            return NfcEntity(id, tag, messages)
        }

        private fun dumpTagData(tag: Tag?): String {
            // A missing tag gives an empty dump.
            if (tag == null) return ""
            val sb = StringBuilder()
            val id = tag.id

            sb.append("ID (hex): ").append(id.toHex()).append('\n')
            sb.append("ID (reversed hex): ").append(id.toReversedHex()).append('\n')
            sb.append("ID (dec): ").append(id.toDec()).append('\n')
            sb.append("ID (reversed dec): ").append(id.toReversedDec()).append('\n')

            val prefix = "android.nfc.tech."
            sb.append("Technologies: ")
            for (tech in tag.techList) {
                sb.append(tech.substring(prefix.length))
                sb.append(", ")
            }
            // Removes the ", " after the last tech name, so NfcA and MifareClassic read "NfcA,
            // MifareClassic".
            sb.delete(sb.length - 2, sb.length)

            // This second pass adds a detail section for each Mifare tech the tag reports.
            for (tech in tag.techList) {
                if (tech == MifareClassic::class.java.name) {
                    sb.append('\n')
                    // Any exception while reading Mifare Classic details is written into the dump
                    // as text instead of being thrown to the caller.
                    try {
                        val temp = tag.toMifareClassicFixed()
                        val type = temp.type
                        val typeS: String = when (type) {
                            MifareClassic.TYPE_CLASSIC -> "Classic"
                            MifareClassic.TYPE_PLUS -> "Plus"
                            MifareClassic.TYPE_PRO -> "Pro"
                            else -> "Unknown"
                        }
                        sb.append("Mifare Classic type: ")
                        sb.append(typeS)
                        sb.append('\n')

                        sb.append("Mifare size: ")
                        sb.append(temp.size.toString() + " bytes")
                        sb.append('\n')

                        sb.append("Mifare sectors: ")
                        sb.append(temp.sectorCount)
                        sb.append('\n')

                        sb.append("Mifare blocks: ")
                        sb.append(temp.blockCount)
                    } catch (e: Exception) {
                        sb.append("Mifare classic error: " + e.message)
                    }

                }

                if (tech == MifareUltralight::class.java.name) {
                    sb.append('\n')
                    // Unlike the Classic branch, this block has no try.
                    val ultralight = MifareUltralight.get(tag)
                    val type = ultralight.type
                    val typeS: String = when (type) {
                        MifareUltralight.TYPE_ULTRALIGHT -> "Ultralight"
                        MifareUltralight.TYPE_ULTRALIGHT_C -> "Ultralight C"
                        else -> "Unknown"
                    }
                    sb.append("Mifare Ultralight type: ")
                    sb.append(typeS)
                }
            }
            return sb.toString()
        }
    }
}
