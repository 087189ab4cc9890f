/*
 * Holds one seat reservation as nullable text fields and turns its start and end strings into
 * epoch milliseconds, using 0 to mean failure. The Parcelable part writes the thirteen strings,
 * then a flag and value for checkIn and for the nested reminder entity, and the secondary
 * constructor reads them back in that order.
 */
package com.ixrodex.spaces.entity

import android.os.Parcel
import android.os.Parcelable
import com.melvetix.common.ext.isNumeric
import com.melvetix.common.ext.toEpochMilli
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class SeatsBookEntity(

    var roomImage: String? = null,

    var seat_name: String? = null,

    var campusName: String? = null,

    var buildingName: String? = null,

    var resourceId: String? = null,

    var start: String? = null,

    var externalId: String? = null,

    var end: String? = null,

    var seat_id: String? = null,

    var reservation_id: String? = null,

    var buildingId: String? = null,

    var floorName: String? = null,

    var buildingExternalId: String? = null,

    var checkIn: Boolean? = false,

    //当前预定座椅的签到提醒设置
    var checkInReminderMinutes: CheckInReminderMinutesEntity? = null
) : Parcelable {
    /**
     * Returns start as epoch millis. A purely numeric string is taken as millis already, so
     * "1700000000000" returns 1700000000000L. A null start yields 0.
     */
    fun start2ZonedDateTime(): Long {
        this.start?.let {
            if (it.isNumeric()) {
                return it.toLong()
            }
        }
        // A 0 from the offset pattern means parsing failed, or the time really is the epoch. The
        // offset-less pattern is then tried and read as UTC, and if it also fails the result stays
        // 0.
        return if (this.start?.let { toEpochMilli(it, "yyyy-MM-dd'T'HH:mm:ssZ") } == 0L) {
            this.start?.let { toEpochMilli(it, "yyyy-MM-dd HH:mm:ss") } ?: 0L
        } else {
            this.start?.let { toEpochMilli(it, "yyyy-MM-dd'T'HH:mm:ssZ") } ?: 0L
        }
    }

    /**
     * Same rules as start2ZonedDateTime, applied to end.
     */
    fun end2ZonedDateTime(): Long {
        this.end?.let {
            if (it.isNumeric()) {
                return it.toLong()
            }
        }
        return if (this.end?.let { toEpochMilli(it, "yyyy-MM-dd'T'HH:mm:ssZ") } == 0L) {
            this.end?.let { toEpochMilli(it, "yyyy-MM-dd HH:mm:ss") } ?: 0L
        } else {
            this.end?.let { toEpochMilli(it, "yyyy-MM-dd'T'HH:mm:ssZ") } ?: 0L
        }
    }

    /**
     * Attaching UTC lets a pattern without a zone still produce a ZonedDateTime. Any pattern or
     * parse error is printed and becomes 0, which both callers treat as failure.
     */
    fun toEpochMilli(itemStr: String, pattern: String): Long {
        try {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            // Convert the string to ZonedDateTime using the given ZoneId
            val zonedDateTime = ZonedDateTime.parse(
                itemStr,
                formatter.withZone(ZoneId.of("UTC"))
            )

            // Convert ZonedDateTime to milliseconds since epoch
            return zonedDateTime.toEpochMilli()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }


    /**
     * Reads in writeToParcel's order. For checkIn and checkInReminderMinutes, a leading int of 0
     * means null, and nothing more is read for that field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) CheckInReminderMinutesEntity.CREATOR.createFromParcel(parcel) else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomImage)
        parcel.writeString(seat_name)
        parcel.writeString(campusName)
        parcel.writeString(buildingName)
        parcel.writeString(resourceId)
        parcel.writeString(start)
        parcel.writeString(externalId)
        parcel.writeString(end)
        parcel.writeString(seat_id)
        parcel.writeString(reservation_id)
        parcel.writeString(buildingId)
        parcel.writeString(floorName)
        parcel.writeString(buildingExternalId)
        // Writing a flag and then the value keeps null apart from false. Null writes only 0, while
        // false writes 1 and then 0.
        parcel.writeInt(checkIn?.let { 1 } ?: 0)
        checkIn?.let { parcel.writeInt(if (it) 1 else 0) }
        // The nested entity's data follows only when this flag is 1, matching the CREATOR call in
        // the constructor.
        parcel.writeInt(checkInReminderMinutes?.let { 1 } ?: 0)
        checkInReminderMinutes?.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SeatsBookEntity> {
        override fun createFromParcel(parcel: Parcel): SeatsBookEntity {
            return SeatsBookEntity(parcel)
        }

        override fun newArray(size: Int): Array<SeatsBookEntity?> {
            return arrayOfNulls(size)
        }
    }
}
