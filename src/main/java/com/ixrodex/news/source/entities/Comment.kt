/*
 * Carries one comment's text, author name, image, creation date and email as non-null strings and
 * moves them through an Android Parcel; the secondary constructor reads exactly the sequence that
 * writeToParcel writes.
 */
package com.ixrodex.news.source.entities

import android.os.Parcel
import android.os.Parcelable

class Comment() : Parcelable {
    var comment = ""
    var firstName = ""
    var lastName = ""
    var image = ""
    var dateCreated = ""
    var email = ""

    constructor(parcel: Parcel) : this() {
        // Reads follow writeToParcel's order field by field; a null read becomes an empty string,
        // so these fields never hold null.
        comment = parcel.readString() ?: ""
        firstName = parcel.readString() ?: ""
        lastName = parcel.readString() ?: ""
        image = parcel.readString() ?: ""
        dateCreated = parcel.readString() ?: ""
        email = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(image)
        parcel.writeString(dateCreated)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
