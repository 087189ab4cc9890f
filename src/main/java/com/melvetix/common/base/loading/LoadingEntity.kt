/*
 * Describes one loading request (key, text, whether a tap may dismiss it) and carries it through a
 * Parcel as two strings and an int.
 */
package com.melvetix.common.base.loading

import android.os.Parcel
import android.os.Parcelable

data class LoadingEntity(val key:String,val desc:String,val cancelable:Boolean):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(desc)
        parcel.writeInt(if(cancelable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LoadingEntity> {
        override fun createFromParcel(parcel: Parcel): LoadingEntity {
            // Reads fields in the order writeToParcel wrote them; a null string in the parcel
            // throws here.
            return LoadingEntity(parcel.readString()!!,parcel.readString()!!,parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<LoadingEntity?> {
            return arrayOfNulls(size)
        }
    }

}
