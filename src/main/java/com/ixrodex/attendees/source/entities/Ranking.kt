/*
 * A Parcelable with no fields: writeToParcel writes nothing and the parcel constructor reads
 * nothing, so every Ranking that CREATOR rebuilds is a fresh empty instance, and newArray only
 * sizes an array of nulls.
 */
package com.ixrodex.attendees.source.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * An attendee's ranking as the server sends it with the attendee; no part of it is read on the
 * device.
 */
class Ranking() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Ranking> {
        override fun createFromParcel(parcel: Parcel): Ranking = Ranking(parcel)
        override fun newArray(size: Int): Array<Ranking?> = arrayOfNulls(size)
    }
}
