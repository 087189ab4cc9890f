/*
 * Wraps a single string as a parsed record so it can pass through a Parcel.
 */
package com.melvetix.nfc.record

import android.os.Parcel
import android.os.Parcelable

data class UnknownRecordParsed(val text: String) : INdefRecordParsed, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<UnknownRecordParsed> {
        override fun createFromParcel(parcel: Parcel): UnknownRecordParsed {
            // !! throws NullPointerException if the next value in the parcel is a null string
            // rather than text.
            return UnknownRecordParsed(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UnknownRecordParsed?> {
            return arrayOfNulls(size)
        }
    }

}
