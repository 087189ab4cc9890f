/*
 * Carries a language code and its text, parcelled as two strings that are written and read in the
 * same order.
 */
package com.melvetix.nfc.record

import android.os.Parcel
import android.os.Parcelable

data class TextRecordParsed(val languageCode: String, val text: String) : INdefRecordParsed, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageCode)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<TextRecordParsed> {
        override fun createFromParcel(parcel: Parcel): TextRecordParsed {
            // Arguments are evaluated left to right, so the first read fills languageCode; !!
            // throws NullPointerException if a null string comes back.
            return TextRecordParsed(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TextRecordParsed?> {
            return arrayOfNulls(size)
        }
    }
}
