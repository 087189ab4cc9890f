package com.ixrodex.templates.infos.entities

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.infos.source.entities.info.ItemDetailEntity

data class InfosItemEntity(
        val action: String?,
        val color: String?,
        val desc: String?,
        val detail: ItemDetailEntity?,
        val fontColor: String?,
        val icon: String?,
        val title: String?
) : Parcelable {

    /**
     * Writes are positional; Creator must read in the same order, including the detail flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(action)
            writeString(color)
            writeString(desc)
            // presence flag, followed by the detail itself when set
            writeInt((if (detail != null) 1 else 0))
            // Detail is written inline, with no own CREATOR marker, so it is read back only
            // through ItemDetailEntity.CREATOR.
            detail?.writeToParcel(this, 0)
            writeString(fontColor)
            writeString(icon)
            writeString(title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InfosItemEntity> {
        /**
         * A zero flag means no detail bytes follow and detail stays null; any other value reads
         * one ItemDetailEntity.
         */
        override fun createFromParcel(source: Parcel): InfosItemEntity = InfosItemEntity(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().takeIf { it != 0 }?.let { ItemDetailEntity.CREATOR.createFromParcel(source) },
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<InfosItemEntity?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfosItemEntity> = InfosItemEntity.Creator()
    }
}
