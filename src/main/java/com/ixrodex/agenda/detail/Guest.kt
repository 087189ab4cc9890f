/*
 * Holds the guest details of a session registration and lets them travel between components as a
 * Parcelable.
 */
package com.ixrodex.agenda.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * The guest a user brings to a session (AgendaDetailVo.guest): empty until one was added.
 */
data class Guest(
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var company: String = "",
    var title: String = ""
) : Parcelable {

    /** Whether a guest was added: a guest always has an e-mail address. */
    fun isAdded(): Boolean = email.isNotEmpty()

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so a new field must be added to both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(company)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Guest> {
        /**
         * A null string read back becomes empty, so every field stays non-null.
         */
        override fun createFromParcel(parcel: Parcel) = Guest(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<Guest?> = arrayOfNulls(size)
    }
}
