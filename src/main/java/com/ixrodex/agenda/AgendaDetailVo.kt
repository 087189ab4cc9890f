/*
 * Holds the detail record of one agenda entry, filled from JSON through Gson field names and
 * passed between Android components as a Parcelable. writeToParcel flattens every field into a
 * Parcel in a fixed order, and the CREATOR companion rebuilds an instance by reading the same
 * values back in that same order, so the two lists must stay aligned field for field. Nullable
 * Booleans, the two lists and chat are each prefixed by a presence int, while guest is always
 * written without one. Only completed and guest can be changed after construction.
 */
package com.ixrodex.agenda

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.agenda.detail.Guest
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.econtent.entities.EContentEntity
import com.google.gson.annotations.SerializedName

/**
 * describe :  日程详细信息
 */

data class AgendaDetailVo(
    val virtualLinkPass: String? = "",
    val date: String = "",
    val day: String? = "",
    val attendeesVisible: Boolean = false,
    val isOneToOneMeeting: Boolean? = false,
    val zipCode: String = "",
    val country: String = "",
    val googleMapURL: String = "",
    val city: String = "",
    val virtualLink: String = "",
    val description: String = "",
    val leaders: List<AttendeeEntity>? = null,
    val surveylink: String = "",
    val isMyAgenda: Boolean = false,
    val roomId: String = "",
    val result: String = "",
    val startTime: String = "",
    val tag: String = "",
    val id: String = "",
    val mapName: String = "",
    val virtualLinkUseIFrame: Boolean = false,
    val address: String = "",
    val isNotify: Boolean = false,
    val stateProvince: String = "",
    var completed: Boolean = false,
    val endDateTime: String = "",
    val room: String = "",
    val virtualTurnOn: Boolean = false,
    val startDateTime: String = "",
    val contents: List<EContentEntity>? = null,
    val phone: String = "",
    val name: String = "",
    val staticMapImage: String = "",
    val speakerNotes: String = "",
    @SerializedName("sessionId") private val _sessionId: String? = "",
    @SerializedName("duration") private val _duration: String? = "",
    val showSpeakerNotes: Boolean = false,
    val location: String = "",
    val isFull: Boolean = false,
    val endTime: String = "",
    val enableGuest: Boolean = false,
    var guest: Guest = Guest(),
    val conversationLink: String? = null,
    val demoLink: String? = null,
    val timeBracketing: Boolean? = null,
    val chat: Chat? = null
) : Parcelable {
    // Exposes the JSON "sessionId" value as a non-null string, turning null into an empty string;
    // the raw nullable backing value is still what gets parcelled.
    val sessionId: String
        get() {
            return _sessionId ?: ""
        }


    // The field order here is the wire format. Adding, removing or reordering a write without the
    // matching read in createFromParcel shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(virtualLinkPass)
            writeString(date)
            writeString(day)
            // Booleans go out as ints, 1 for true and 0 for false. The reader treats any nonzero
            // int as true.
            writeInt(if (attendeesVisible) 1 else 0)
            // A nullable Boolean uses two ints: a presence flag, then the value. For example,
            // false writes 1 then 0, and null writes only 0, so the reader must check the flag
            // before reading a second int.
            if (isOneToOneMeeting != null) {
                writeInt(1)
                writeInt(if (isOneToOneMeeting) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(zipCode)
            writeString(country)
            writeString(googleMapURL)
            writeString(city)
            writeString(virtualLink)
            writeString(description)
            // A null list writes a single 0. A list of two leaders writes 1, then 2, then two
            // parcelables. writeParcelable also records each element's class, which is why the
            // reader passes a class loader.
            leaders?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    writeParcelable(it, flags)
                }
            } ?: writeInt(0)
            writeString(surveylink)
            writeInt(if (isMyAgenda) 1 else 0)
            writeString(roomId)
            writeString(result)
            writeString(startTime)
            writeString(tag)
            writeString(id)
            writeString(mapName)
            writeInt(if (virtualLinkUseIFrame) 1 else 0)
            writeString(address)
            writeInt(if (isNotify) 1 else 0)
            writeString(stateProvince)
            writeInt(if (completed) 1 else 0)
            writeString(endDateTime)
            writeString(room)
            writeInt(if (virtualTurnOn) 1 else 0)
            writeString(startDateTime)
            // Unlike leaders, each content writes its fields directly with no class name, so the
            // reader must use EContentEntity.CREATOR rather than readParcelable. Flags are passed
            // as 0 here instead of the caller's flags.
            contents?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } ?: writeInt(0)
            writeString(phone)
            writeString(name)
            writeString(staticMapImage)
            writeString(speakerNotes)
            // The backing fields are written, so a null session id or duration survives the round
            // trip instead of becoming the empty string the getter shows.
            writeString(_sessionId)
            writeString(_duration)
            writeInt(if (showSpeakerNotes) 1 else 0)
            writeString(location)
            writeInt(if (isFull) 1 else 0)
            writeString(endTime)
            writeInt(if (enableGuest) 1 else 0)
            // guest is non-null and is written with no presence flag, so the reader calls
            // Guest.CREATOR unconditionally at this position.
            guest.writeToParcel(parcel, 0)
            writeString(conversationLink)
            writeString(demoLink)
            if (timeBracketing != null) {
                writeInt(1)
                writeInt(if (timeBracketing) 1 else 0)
            } else {
                writeInt(0)
            }
            // chat gets a presence int and then its own fields. The reader skips creating a Chat
            // when it reads 0.
            if (chat != null) {
                writeInt(1)
                chat.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
        }
    }

    // Returns 0, declaring no file descriptors in the flattened content.
    override fun describeContents() = 0

    // It is named CREATOR so the Android framework finds it as the class's Parcelable creator.
    companion object CREATOR : Parcelable.Creator<AgendaDetailVo> {
        /**
         * Reads each value in exactly the order writeToParcel wrote it. If the two drift apart, a
         * read for one field consumes data meant for the next.
         */
        override fun createFromParcel(parcel: Parcel) =
            AgendaDetailVo(
                virtualLinkPass = parcel.readString(),
                date = parcel.readString(),
                day = parcel.readString(),
                attendeesVisible = parcel.readInt() != 0,
                isOneToOneMeeting = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                zipCode = parcel.readString(),
                country = parcel.readString(),
                googleMapURL = parcel.readString(),
                city = parcel.readString(),
                virtualLink = parcel.readString(),
                description = parcel.readString(),
                leaders = if (parcel.readInt() != 0) {
                    // This runs only when the presence flag was nonzero. The size read here sets
                    // how many parcelables follow.
                    val size = parcel.readInt()
                    ArrayList<AttendeeEntity>(size).apply {
                        for (i in 0 until size) {
                            // The class loader of AgendaDetailVo resolves the class name that
                            // writeParcelable stored before each element.
                            add(parcel.readParcelable<AttendeeEntity>(AgendaDetailVo::class.java.classLoader))
                        }
                    }
                } else null,
                surveylink = parcel.readString(),
                isMyAgenda = parcel.readInt() != 0,
                roomId = parcel.readString(),
                result = parcel.readString(),
                startTime = parcel.readString(),
                tag = parcel.readString(),
                id = parcel.readString(),
                mapName = parcel.readString(),
                virtualLinkUseIFrame = parcel.readInt() != 0,
                address = parcel.readString(),
                isNotify = parcel.readInt() != 0,
                stateProvince = parcel.readString(),
                completed = parcel.readInt() != 0,
                endDateTime = parcel.readString(),
                room = parcel.readString(),
                virtualTurnOn = parcel.readInt() != 0,
                startDateTime = parcel.readString(),
                contents = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<EContentEntity>(size).apply {
                        for (i in 0 until size) {
                            // Reads each element inline through its creator, matching the direct
                            // writeToParcel call on the write side.
                            add(EContentEntity.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                phone = parcel.readString(),
                name = parcel.readString(),
                staticMapImage = parcel.readString(),
                speakerNotes = parcel.readString(),
                _sessionId = parcel.readString(),
                _duration = parcel.readString(),
                showSpeakerNotes = parcel.readInt() != 0,
                location = parcel.readString(),
                isFull = parcel.readInt() != 0,
                endTime = parcel.readString(),
                enableGuest = parcel.readInt() != 0,
                guest = Guest.CREATOR.createFromParcel(parcel),
                conversationLink = parcel.readString(),
                demoLink = parcel.readString(),
                timeBracketing = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                chat = if (parcel.readInt() != 0) parcelCreator<Chat>().createFromParcel(parcel) else null
            )

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<AgendaDetailVo?> {
            return arrayOfNulls(size)
        }

    }


}
