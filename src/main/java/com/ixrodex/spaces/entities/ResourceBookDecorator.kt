/*
 * Booking-specific state layered on a ResourceEntity: a time window (after, before), text fields,
 * participants and flags, written to a Parcel after the parent's fields. The timed constructor
 * copies resource data in through decorateTo. The Parcel constructor and CREATOR rebuild an
 * instance field by field, in the same order writeToParcel uses.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.utils.ObjectUtils

open class ResourceBookDecorator : ResourceDecorator {
    var after: Long = 0L
    var before: Long = 0L
    var summary: String? = null
    var description: String? = null
    var reservationId: String? = null
    var error = false
    var participants: ArrayList<ParticipantsEntity>? = null
    var checkIn: Boolean? = null

    /**
     * Not written by writeToParcel, so an instance rebuilt from a Parcel has it null.
     */
    var organizer: ParticipantsEntity? = null

    private var isOnlineMeeting: String? = "false"

    constructor(after: Long, before: Long, decorator: ResourceEntity) {
        this.after = after
        this.before = before
        decorateTo(decorator)
    }

    constructor() {

    }

    constructor(source: Parcel) : super(source) {
        // Reads must follow the exact order of writeToParcel; swapping any two lines shifts every
        // later field to the wrong value.
        after = source.readValue(Long::class.java.classLoader) as Long
        before = source.readValue(Long::class.java.classLoader) as Long
        summary = source.readString()
        description = source.readString()
        reservationId = source.readString()
        error = source.readByte() != 0.toByte()
        participants = source.createTypedArrayList(ParticipantsEntity.CREATOR)
        // A null checkIn was written as 0, so it comes back as false, not null.
        checkIn = source.readByte() != 0.toByte()
        isOnlineMeeting = source.readString()
    }

    fun isOnlineMeeting(): String? {
        return isOnlineMeeting
    }

    fun setOnlineMeeting(onlineMeeting: String?) {
        this.isOnlineMeeting = onlineMeeting
    }

    override fun clone(): ResourceBookDecorator {
        val decorator = ResourceBookDecorator()
        // Starts from an empty instance and passes it, together with this, to
        // ObjectUtils.coverSameField; each subclass overrides clone() to build its own type the
        // same way.
        ObjectUtils.coverSameField(decorator, this)
        return decorator
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeValue(after)
        dest.writeValue(before)
        dest.writeString(summary)
        dest.writeString(description)
        dest.writeString(reservationId)
        dest.writeByte((if (error) 1 else 0).toByte())
        dest.writeTypedList(participants)
        dest.writeByte((if (checkIn == true) 1 else 0).toByte())
        dest.writeString(isOnlineMeeting)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceBookDecorator> {
        override fun createFromParcel(parcel: Parcel): ResourceBookDecorator {
            return ResourceBookDecorator(parcel)
        }

        override fun newArray(size: Int): Array<ResourceBookDecorator?> {
            return arrayOfNulls(size)
        }
    }
}
