/*
 * Parcels a participant's busy flag and list of busy intervals. Each nullable field gets a leading
 * 1/0 presence marker so that null survives the round trip. createFromParcel reads the markers and
 * values in the order writeToParcel emits them.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

data class ParticipantsStatusEntity(
        val busy: Boolean? = null,
        val busy_time: List<ParticipantsFreeBusyEntity>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ParticipantsStatusEntity> {
        override fun createFromParcel(parcel: Parcel): ParticipantsStatusEntity {
            val firstFlag = parcel.readInt()
            var boleanBusy: Boolean? = null

            // The nullable Boolean is encoded so that null writes 0, true writes 1,1 and false
            // writes 1,0; a second int is read only when the marker is set.
            if (firstFlag != 0) {
                boleanBusy = parcel.readInt() != 0
            }
            val busy = boleanBusy

            var tmpBusy_time: ArrayList<ParticipantsFreeBusyEntity>? = null
            if (parcel.readInt() != 0) {
                val listSize = parcel.readInt()
                tmpBusy_time = ArrayList(listSize)
                var i = 0
                while (i < listSize) {
                    // Intervals were written inline with writeToParcel rather than as tagged
                    // parcelables, so they are read back through the CREATOR directly, listSize
                    // times.
                    tmpBusy_time.add(ParticipantsFreeBusyEntity.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val busy_time = tmpBusy_time

            return ParticipantsStatusEntity(
                    busy,
                    busy_time
            )
        }

        override fun newArray(size: Int): Array<ParticipantsStatusEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (busy != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (busy) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (busy_time != null) {
            parcel.writeInt(1)
            val listSize = busy_time.size
            parcel.writeInt(listSize)
            for (i in busy_time.indices) {
                busy_time[i].writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }


}
