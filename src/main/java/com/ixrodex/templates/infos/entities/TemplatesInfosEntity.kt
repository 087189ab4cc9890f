/*
 * Holds a page template (backgrounds, texts, icon and item list) and makes it Parcelable.
 * writeToParcel writes the fields by position. The nullable list is encoded as a presence flag,
 * then a count, then each item inline. Creator reads back the same sequence, so the two methods
 * must change together.
 */
package com.ixrodex.templates.infos.entities

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class TemplatesInfosEntity(
        val bg: String?,
        val bg_bottom: String?,
        val desc: String?,
        val icon: String?,
        val list: List<InfosItemEntity>?,
        val title: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(bg)
            writeString(bg_bottom)
            writeString(desc)
            writeString(icon)
            // presence flag, then item count and items when the list is set
            writeInt(if (list != null) 1 else 0)
            list?.let {
                writeInt(it.size)
                // Items are written inline without class markers, so they can only be read back
                // through InfosItemEntity.CREATOR.
                it.forEach { item ->
                    item.writeToParcel(this, 0)
                }
            }
            writeString(title)
        }
    }

    class Creator : Parcelable.Creator<TemplatesInfosEntity> {
        /**
         * If list is null, only a 0 flag is written, and the reader returns null without reading a
         * count. An empty list writes 1 then 0 and reads back as an empty list, not null. Two
         * items write 1, then 2, then the bytes of both items.
         */
        override fun createFromParcel(source: Parcel): TemplatesInfosEntity = TemplatesInfosEntity(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().takeIf { it != 0 }?.let {
                    val size = source.readInt()
                    // The capacity is set from the stored count, and repeat then reads exactly
                    // that many items before title.
                    val list = ArrayList<InfosItemEntity>(size)
                    repeat(size) { list.add(InfosItemEntity.CREATOR.createFromParcel(source)) }
                    list
                },
                source.readString()
        )

        override fun newArray(size: Int): Array<TemplatesInfosEntity?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplatesInfosEntity> = TemplatesInfosEntity.Creator()
    }
}
