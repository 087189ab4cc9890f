/*
 * Holds four optional strings describing a detail and makes them Parcelable so Android can pass
 * the object between components.
 */
package com.ixrodex.templates.infos.entities

import android.os.Parcel
import android.os.Parcelable

data class DetailEntity(
        val bg: String?,
        val desc: String?,
        val icon: String?,
        val title: String?
) : Parcelable {

    /**
     * Values go into the Parcel by position only, so this order must match the readString calls in
     * Creator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(bg)
            writeString(desc)
            writeString(icon)
            writeString(title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DetailEntity> {
        override fun createFromParcel(source: Parcel): DetailEntity = DetailEntity(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<DetailEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailEntity> = DetailEntity.Creator()
    }
}
