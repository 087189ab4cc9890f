/*
 * Holds a smart poster's title texts, URIs, type string and recommended action, and flattens them
 * into a Parcel and back. Each nullable list is written as a 1 or 0 presence flag, then its size,
 * then each element through its own writeToParcel. The action follows the same flag scheme,
 * carrying its enum name. createFromParcel must read the fields in exactly the order writeToParcel
 * writes them, or every later value is misread.
 */
package com.melvetix.nfc.record

import android.os.Parcel
import android.os.Parcelable

data class SmartPosterRecordParsed(
    var mTitleRecord: List<TextRecordParsed>?,
    var mUriRecord: List<UriRecordParsed>?,
    var mType: String?,
    var mAction: RecommendedAction?
) : INdefRecordParsed, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mTitleRecord != null) {
            parcel.writeInt(1)
            mTitleRecord!!.let {
                parcel.writeInt(it.size)
                // map is used only to loop over the list; each element appends its own fields in
                // turn, so a list of 2 titles writes 1, 2, then four strings.
                it.map { it.writeToParcel(parcel, 0) }
            }
        } else {
            parcel.writeInt(0)
        }
        if (mUriRecord != null) {
            parcel.writeInt(1)
            mUriRecord!!.let {
                parcel.writeInt(it.size)
                it.map { it.writeToParcel(parcel, 0) }
            }
        } else {
            parcel.writeInt(0)
        }
        // The type string needs no flag because writeString can store null and readString returns
        // it.
        parcel.writeString(mType)
        if (mAction != null) {
            parcel.writeInt(1)
            // The constant is stored by name, so renaming an enum constant makes valueOf fail on
            // reading.
            parcel.writeString(mAction!!.name)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SmartPosterRecordParsed> {
        override fun createFromParcel(parcel: Parcel): SmartPosterRecordParsed {
            var recordParsed: ArrayList<TextRecordParsed>? = null
            // A 0 flag means the list was null and no size follows, so reading a size here would
            // shift every later field.
            if (parcel.readInt() != 0) {
                val recordParsedSize = parcel.readInt()
                recordParsed = arrayListOf()
                for (i in 0 until recordParsedSize) {
                    recordParsed.add(TextRecordParsed.createFromParcel(parcel))
                }
            }
            var uriRecordParsed: ArrayList<UriRecordParsed>? = null
            if (parcel.readInt() != 0) {
                val uriRecordParsedSize = parcel.readInt()
                uriRecordParsed = arrayListOf()
                for (i in 0 until uriRecordParsedSize) {
                    uriRecordParsed.add(UriRecordParsed.createFromParcel(parcel))
                }
            }
            val type = parcel.readString()
            var recommendedAction: RecommendedAction? = null
            if (parcel.readInt() != 0) {
                // valueOf throws IllegalArgumentException if the stored name matches no
                // RecommendedAction constant.
                recommendedAction = RecommendedAction.valueOf(parcel.readString()!!)
            }
            return SmartPosterRecordParsed(recordParsed, uriRecordParsed, type, recommendedAction)
        }

        override fun newArray(size: Int): Array<SmartPosterRecordParsed?> {
            return arrayOfNulls(size)
        }
    }
}
