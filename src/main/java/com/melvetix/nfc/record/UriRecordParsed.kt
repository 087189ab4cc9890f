/*
 * Wraps an Android Uri as a parsed record, delegating its parcelling to Uri's own Parcelable
 * support.
 */
package com.melvetix.nfc.record

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class UriRecordParsed(val uri: Uri) : INdefRecordParsed, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
    }

    companion object CREATOR : Parcelable.Creator<UriRecordParsed> {
        override fun createFromParcel(parcel: Parcel): UriRecordParsed {
            // This class's loader is passed to resolve the Uri's creator; !! throws
            // NullPointerException if null was read back.
            return UriRecordParsed(parcel.readParcelable<Uri>(UriRecordParsed::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<UriRecordParsed?> {
            return arrayOfNulls(size)
        }
    }

}
