/*
 * Carries a meeting-room booking between Android components as a Parcelable, with nested organizer
 * and room types that each write and read their own fields. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructors read them back in exactly that order. Nullable objects,
 * lists and the Boolean are each preceded by a 1/0 presence int. Start and end times stay as
 * strings and are turned into epoch milliseconds only when asked for. The CREATOR companions are
 * what the Parcelable framework calls to rebuild each type.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.melvetix.common.ext.isNumeric
import com.melvetix.common.ext.toEpochMilli
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class RoomBookEntity(
    var eventId: String? = null,
    var description: String? = null,
    var summary: String? = null,
    var startTime: String? = null,
    var organizer: OrganizerBean? = null,
    var endTime: String? = null,
    var attendees: List<ParticipantsEntity>?=null,
    var rooms: List<RoomsBean>?=null,
    var checkIn:Boolean? = false,
    var isOnlineMeeting:String? = "false"

) : Parcelable {


    /**
     * Reads in the same order writeToParcel writes. Each optional value first reads its presence
     * int. For checkIn, true is written as 1,1 and read back as true, while null is written as a
     * single 0 and read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) OrganizerBean.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The size comes right after the presence flag, matching the writeInt(size) in
            // writeToParcel.
            val size = parcel.readInt()
            val list = ArrayList<ParticipantsEntity>(size)
            for (i in 0 until size) {
                // Attendees go through writeParcelable, which also stores the class name, so the
                // class loader passed here must be able to resolve ParticipantsEntity.
                list.add(parcel.readParcelable<ParticipantsEntity>(RoomBookEntity::class.java.classLoader) as ParticipantsEntity)
            }
            list
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<RoomsBean>(size)
            for (i in 0 until size) {
                // Rooms are written inline with no class name, so they must be read with
                // createFromParcel directly; using readParcelable here would misalign every later
                // read.
                list.add(RoomsBean.createFromParcel(parcel))
            }
            list
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    ) {
    }



    /**
     * A numeric string is returned unchanged through toLong, so "12345" gives 12345. Any other
     * string is parsed as a date, and a null startTime returns 0.
     */
    fun start2ZonedDateTime():Long{
        //yyyy-MM-dd'T'HH:mm:ssZ
        startTime?.apply {
            if (this.isNumeric()) return this.toLong()
            else {
                var zonedDateTime = 0L

                // The first pattern expects an offset after the seconds, in the form 'T' then the
                // time.
                zonedDateTime = this.toEpochMilli("yyyy-MM-dd'T'HH:mm:ssZ")
                // A result of 0 marks a failed parse, so the space-separated pattern is tried
                // next. A time that really is epoch 0 also takes this path.
                if(zonedDateTime==0L){
                    zonedDateTime = this.toEpochMilli("yyyy-MM-dd HH:mm:ss")

                }
                return zonedDateTime
            }
        }
        return 0
    }


    /**
     * Follows the same steps as start2ZonedDateTime, applied to endTime. The result is 0 when
     * endTime is null or cannot be parsed by either pattern.
     */
    fun end2ZonedDateTime():Long{

        endTime?.apply {
            if (this.isNumeric()) return this.toLong()
            else {
                var zonedDateTime = 0L

                zonedDateTime = this.toEpochMilli("yyyy-MM-dd'T'HH:mm:ssZ")
                if(zonedDateTime==0L){
                    zonedDateTime = this.toEpochMilli("yyyy-MM-dd HH:mm:ss")
                }
                return zonedDateTime
            }
        }
        return 0

    }

    /**
     * Parses with the given pattern. UTC supplies the zone when the text has none, as with the
     * space-separated pattern. Any parse error is printed and turned into 0, which the callers
     * treat as failure.
     */
    fun String.toEpochMilli(format:String):Long{
        return try {
            var s = DateTimeFormatter.ofPattern(format)
        val zonedDateTime =
            ZonedDateTime.parse(this, s.withZone(ZoneId.of("UTC")))
        zonedDateTime.toEpochMilli()
        }catch (e:Exception){
            e.printStackTrace()
            0
        }
    }
    /**
     * The write order here is a contract with the Parcel constructor, so any added field must go
     * in the same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeString(description)
        parcel.writeString(summary)
        parcel.writeString(startTime)
        // A present organizer is written as a 1 followed by its own fields inline. A null
        // organizer is written as a single 0.
        if (organizer!= null) {
            parcel.writeInt(1)
            organizer?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(endTime)
        if (attendees != null) {
            parcel.writeInt(1)
            // The list length must come before the items so the reader knows how many to read.
            parcel.writeInt(attendees!!.size)
            for (v in attendees!!) {
                parcel.writeParcelable(v, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (rooms != null) {
            parcel.writeInt(1)
            parcel.writeInt(rooms!!.size)
            for (v in rooms!!) {
                v.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The Boolean needs two ints: presence, then value.
        if(checkIn!=null){
            parcel.writeInt(1)
            parcel.writeInt(if (checkIn!!) 1 else 0)
        }else {
            parcel.writeInt(0)
        }
        parcel.writeString(isOnlineMeeting)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * isSelf is not nullable, so it is stored as a single 1/0 int without a presence flag.
     */
    class OrganizerBean(  var photo: String? = null,
                          var isSelf: Boolean = false,
                          var attendeeId: String? = null,
                          var email: String? = null,
                          var name: String? = null):Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(photo)
            parcel.writeInt(if (isSelf) 1 else 0)
            parcel.writeString(attendeeId)
            parcel.writeString(email)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrganizerBean> {
            override fun createFromParcel(parcel: Parcel): OrganizerBean {
                return OrganizerBean(parcel)
            }

            override fun newArray(size: Int): Array<OrganizerBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    class RoomsBean(  var roomImage: String? = null,
                      var placeMarkId: String? = null,
                      var campusName: String? = null,
                      var capacity: String? = null,
                      var buildingName: String? = null,
                      var resourceId: String? = null,
                      var resourceEmail: String? = null,
                      var buildingExternalId: String? = null,
                      var resourceName: String? = null,
                      var externalId: String? = null,
                      var buildingId: String? = null,
                      var floorName: String? = null,
                      var featureInstances: JsonElement? = null,
                      var floorId: String?):Parcelable{
        /**
         * featureInstances arrives as JSON text and is parsed back into a JsonElement. A null
         * string stays null.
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
            parcel.readString()?.let { JsonParser().parse(it) },
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(roomImage)
            parcel.writeString(placeMarkId)
            parcel.writeString(campusName)
            parcel.writeString(capacity)
            parcel.writeString(buildingName)
            parcel.writeString(resourceId)
            parcel.writeString(resourceEmail)
            parcel.writeString(buildingExternalId)
            parcel.writeString(resourceName)
            parcel.writeString(externalId)
            parcel.writeString(buildingId)
            parcel.writeString(floorName)
            // The JSON is written as its text form, so the matching read must be readString
            // followed by a parse.
            parcel.writeString(featureInstances?.toString())
            parcel.writeString(floorId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RoomsBean> {
            override fun createFromParcel(parcel: Parcel): RoomsBean {
                return RoomsBean(parcel)
            }

            override fun newArray(size: Int): Array<RoomsBean?> {
                return arrayOfNulls(size)
            }
        }
    }





    /**
     * The framework finds this companion by the name CREATOR when it unparcels a RoomBookEntity.
     */
    companion object CREATOR : Parcelable.Creator<RoomBookEntity> {
        override fun createFromParcel(parcel: Parcel): RoomBookEntity {
            return RoomBookEntity(parcel)
        }

        override fun newArray(size: Int): Array<RoomBookEntity?> {
            return arrayOfNulls(size)
        }
    }
}
