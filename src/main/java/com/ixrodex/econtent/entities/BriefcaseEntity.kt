/*
 * Briefcase item that can be passed between Android components as a Parcelable. writeToParcel
 * writes the 15 string fields, then share as an int. Creator.createFromParcel reads them back in
 * exactly that order, so adding, removing or reordering a field means changing both methods the
 * same way. Otherwise values land in the wrong fields, or reading fails.
 */
package com.ixrodex.econtent.entities

import android.os.Parcel
import android.os.Parcelable

data class BriefcaseEntity(
    val _id: String,
    val agendaId: String,
    val briefCaseName: String,
    val contentId: String,
    val dateCreated: String,
    val description: String,
    val fileType: String,
    val fileUrl: String,
    val lastModified: String,
    val link: String,
    val meetingId: String,
    val source: String,
    val title: String,
    val type: String,
    val userId: String,
    val share: Boolean
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BriefcaseEntity> = Creator()
    }

    class Creator : Parcelable.Creator<BriefcaseEntity> {
        /**
         * Reads values positionally in the same order writeToParcel writes them. Each !! throws if
         * a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = BriefcaseEntity(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0)

        /**
         * Lets the framework allocate typed arrays when unparcelling lists of briefcases.
         */
        override fun newArray(size: Int) = arrayOfNulls<BriefcaseEntity>(size)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(agendaId)
        parcel.writeString(briefCaseName)
        parcel.writeString(contentId)
        parcel.writeString(dateCreated)
        parcel.writeString(description)
        parcel.writeString(fileType)
        parcel.writeString(fileUrl)
        parcel.writeString(lastModified)
        parcel.writeString(link)
        parcel.writeString(meetingId)
        parcel.writeString(source)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(userId)
        // Encodes the Boolean as 1 or 0; on reading, any non-zero int becomes true.
        parcel.writeInt(if (share) 1 else 0)
    }
}
