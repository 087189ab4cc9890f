package com.ixrodex.econtent.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * A simple data class that holds the details of eContent creation
 */
data class EContentEntity(

    /**
     * Parameter (restrictAccess) - Whether to restrict access for eContents. Default is false
     */
    var restrictAccess: Boolean = false,

    /**
     * Parameter (restrictAccessEmail) -  Email to use for access sharing.
     */
    var restrictAccessEmail: String = "",

    /**
     * Parameter (description) - Descriptive text about eContent.
     */
    var description: String = "",

    /**
     * Parameter (title) - eContent Title.
     */
    var title: String = "",

    /**
     * Parameter (fileType) - File type of the eContent.
     */
    var fileType: String = "",

    /**
     * Parameter (tags) - Tags of the eContent. Default is an empty list.
     */
    var tags: List<TagEntity>? = emptyList(),

    /**
     * Parameter (share) - Whether to share eContent. Default is false.
     */
    var share: Boolean = false,

    /**
     * Parameter (source) - Source type for the eContent.
     */
    var source: String = "",

    /**
     * Parameter (link) - URL pointer for the eContent creation.
     */
    var link: String = "",

    /**
     * Parameter (type) - Type of the eContent.
     */
    var type: String = "",

    /**
     * Parameter (id) - Identifier of the eContent.
     */
    var id: String = "",

    /**
     * Parameter (is_briefcase) - Briefcase flag of the eContent. Default is null
     */
    var isBriefcase: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (restrictAccess) 1 else 0)
        parcel.writeString(restrictAccessEmail)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(fileType)

        //First write whether the list exists, then only write data
        val tags = tags
        if (tags != null) {
            parcel.writeInt(1)
            //write no of objects in the list, this information is required while parsing
            parcel.writeInt(tags.size)
            //For loop to write all the objects of the list
            for (obj in tags) {
                // Tags are written inline without a null marker or class name, so the reader must
                // call TagEntity.CREATOR directly for each one.
                obj.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
        parcel.writeInt(if (share) 1 else 0)
        parcel.writeString(source)
        parcel.writeString(link)
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(isBriefcase)

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one method must
     * be mirrored in the other, or later fields are read from the wrong bytes.
     */
    class Creator : Parcelable.Creator<EContentEntity> {
        override fun createFromParcel(parcel: Parcel): EContentEntity {
            val restrictAccess = parcel.readInt() != 0
            // Non-null strings are asserted with !!; a parcel from a writer that put null here
            // throws a NullPointerException.
            val restrictAccessEmail = parcel.readString()!!
            val description = parcel.readString()!!
            val title = parcel.readString()!!
            val fileType = parcel.readString()!!

            // A leading 0 restores tags as null rather than an empty list, so a null list survives
            // the round trip as null.
            val tags: ArrayList<TagEntity>? = if (parcel.readInt() != 0) {
                val listSize = parcel.readInt()
                // Presizes the list to the written count, e.g. 3 tags allocate capacity 3.
                val list = ArrayList<TagEntity>(listSize)
                for (i in 0 until listSize) {
                    list.add(TagEntity.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            val share = parcel.readInt() != 0
            val source = parcel.readString()!!
            val link = parcel.readString()!!
            val type = parcel.readString()!!
            val id = parcel.readString()!!
            // Only isBriefcase may come back null, matching its nullable type.
            val isBriefcase = parcel.readString()
            return EContentEntity(
                restrictAccess, restrictAccessEmail, description, title, fileType, tags, share,
                source, link, type, id, isBriefcase
            )
        }

        override fun newArray(size: Int): Array<EContentEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcel locates by reflection when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EContentEntity> = Creator()
    }

}
