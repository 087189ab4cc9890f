/*
 * Holds one page of attendees together with its page index, total count and page size, and carries
 * them through a Parcel. The constructor reads the three ints in the same order writeToParcel
 * writes them, then the typed list.
 */
package com.ixrodex.attendees.source.entities

import android.os.Parcel
import android.os.Parcelable

class AttendeesVo() : Parcelable {

    // 页面索引
    var index: Int = 0

    // 数据总条数
    var total: Int = 0

    // 每页数据条数
    var pageSize: Int = 0

    // 参会者列表
    var attendees: ArrayList<AttendeeEntity> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        index = parcel.readInt()
        total = parcel.readInt()
        pageSize = parcel.readInt()
        // Each element is rebuilt through AttendeeEntity.CREATOR, and a null list falls back to an
        // empty one.
        attendees = parcel.createTypedArrayList(AttendeeEntity.CREATOR) ?: arrayListOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(total)
        parcel.writeInt(pageSize)
        // Writes the element count followed by each attendee's own writeToParcel output.
        parcel.writeTypedList(attendees)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttendeesVo> {
        override fun createFromParcel(parcel: Parcel): AttendeesVo {
            return AttendeesVo(parcel)
        }

        override fun newArray(size: Int): Array<AttendeesVo?> {
            return arrayOfNulls(size)
        }
    }
}
