/*
 * Survey record that can be passed between Android components through a Parcel. Its fields are
 * mutable, and NotificationsApi sets meetingId and isRead after download; the companion also holds
 * the database table name.
 */
package com.ixrodex.notifications.source.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * 问卷实体类
 */
data class SurveyEntity(
        var id: String = "",
        var surveylink: String = "",
        var completed: String = "",
        var name: String = "",
        var isRead: Boolean = false,
        var meetingId: String = "") : Parcelable {

    /**
     * Named CREATOR so Kotlin emits the static CREATOR field that Parcelable unmarshalling looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<SurveyEntity> {
        const val TABLE_NAME = "business_surveys"

        override fun createFromParcel(parcel: Parcel): SurveyEntity =
                SurveyEntity(parcel)

        override fun newArray(size: Int): Array<SurveyEntity?> =
                arrayOfNulls(size)
    }

    /**
     * Write order must match the Parcel constructor below: five strings, with the Boolean as a
     * byte (1 or 0) between name and meetingId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(surveylink)
            writeString(completed)
            writeString(name)
            writeByte(if (isRead) 1 else 0)
            writeString(meetingId)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Null strings from the Parcel become empty, and any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.readString() ?: "")
}
