/*
 * Carries the person fields that UserEntity and AttendeeEntity share and parcels them for both.
 * The parcel constructor and writeToParcel must walk the same fields in the same order with the
 * same encodings, since a Parcel holds no field names. Strings are nullable in the parcel, so the
 * non-null ones fall back to "" when read. Booleans travel as single bytes, and the three-state
 * receiveNotifications uses a third value. fullname builds a display name from the two name parts,
 * and IUserPatch is the contract of the profile blocks that show these fields.
 */
package com.ixrodex.basic

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.ixrodex.attendees.source.entities.OrgStructureData

/**
 * The person fields that a signed-in user (UserEntity) and an attendee (AttendeeEntity) share,
 * as the server sends them.
 */
abstract class BasicUserEntity : Parcelable {
    var firstName: String = ""
    var lastName: String = ""
    var title: String = ""
    var company: String = ""
    var location: String = ""
    var phoneNumber: String = ""
    var email: String = ""
    var bio: String = ""
    var image: String = ""
    var linkedInURL: String? = null

    var isPhoneShown: Boolean = false
    var allowEmail: Boolean = false
    var isLinkedInShown: Boolean = false
    var receiveNotifications: Boolean? = null
    var notifySurveys: Boolean = false
    var notifyComments: Boolean = false
    var notifyLikes: Boolean = false
    var notifyFollowingComments: Boolean = false
    var notifyFollowingLikes: Boolean = false
    var shareMeridianLocation: Boolean = false

    var department: String? = null
    var unit: String? = null
    var building: String? = null
    var cubical: String? = null
    var timezone: String? = null
    var neighborhood: String? = null
    var region: String? = null
    var role: String? = null
    var employeeGroupId: String? = null

    /** Additional information */
    var costCenter: String? = null
    var hireDate: String? = null
    var level: String? = null
    var workerType: String? = null

    /**
     * Neither written nor read by the parcel methods, so an entity rebuilt from a parcel has it
     * null.
     */
    var orgStructure: OrgStructureData? = null

    constructor()

    /**
     * Reads the fields in the order writeToParcel writes them; subclasses read theirs after.
     */
    constructor(parcel: Parcel) {
        // A null string in the parcel becomes "" for the non-null fields; the nullable fields keep
        // null.
        firstName = parcel.readString() ?: ""
        lastName = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        company = parcel.readString() ?: ""
        location = parcel.readString() ?: ""
        phoneNumber = parcel.readString() ?: ""
        email = parcel.readString() ?: ""
        bio = parcel.readString() ?: ""
        image = parcel.readString() ?: ""
        linkedInURL = parcel.readString()
        // Any non-zero byte reads as true; writeToParcel only writes 0 or 1.
        isPhoneShown = parcel.readByte() != 0.toByte()
        allowEmail = parcel.readByte() != 0.toByte()
        isLinkedInShown = parcel.readByte() != 0.toByte()
        // Decodes the three-state byte: 1 is true and 2 is false; 0, or any other value, reads as
        // null.
        receiveNotifications = when (parcel.readByte().toInt()) {
            1 -> true
            2 -> false
            else -> null
        }
        notifySurveys = parcel.readByte() != 0.toByte()
        notifyComments = parcel.readByte() != 0.toByte()
        notifyLikes = parcel.readByte() != 0.toByte()
        notifyFollowingComments = parcel.readByte() != 0.toByte()
        notifyFollowingLikes = parcel.readByte() != 0.toByte()
        shareMeridianLocation = parcel.readByte() != 0.toByte()
        department = parcel.readString()
        unit = parcel.readString()
        building = parcel.readString()
        cubical = parcel.readString()
        timezone = parcel.readString()
        neighborhood = parcel.readString()
        region = parcel.readString()
        role = parcel.readString()
        employeeGroupId = parcel.readString()
        costCenter = parcel.readString()
        hireDate = parcel.readString()
        level = parcel.readString()
        workerType = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(title)
        parcel.writeString(company)
        parcel.writeString(location)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(bio)
        parcel.writeString(image)
        parcel.writeString(linkedInURL)
        parcel.writeByte(if (isPhoneShown) 1 else 0)
        parcel.writeByte(if (allowEmail) 1 else 0)
        parcel.writeByte(if (isLinkedInShown) 1 else 0)
        // 0 keeps the "not set" state of a null flag apart from false.
        parcel.writeByte(
            when (receiveNotifications) {
                true -> 1
                false -> 2
                null -> 0
            }
        )
        parcel.writeByte(if (notifySurveys) 1 else 0)
        parcel.writeByte(if (notifyComments) 1 else 0)
        parcel.writeByte(if (notifyLikes) 1 else 0)
        parcel.writeByte(if (notifyFollowingComments) 1 else 0)
        parcel.writeByte(if (notifyFollowingLikes) 1 else 0)
        parcel.writeByte(if (shareMeridianLocation) 1 else 0)
        parcel.writeString(department)
        parcel.writeString(unit)
        parcel.writeString(building)
        parcel.writeString(cubical)
        parcel.writeString(timezone)
        parcel.writeString(neighborhood)
        parcel.writeString(region)
        parcel.writeString(role)
        parcel.writeString(employeeGroupId)
        parcel.writeString(costCenter)
        parcel.writeString(hireDate)
        parcel.writeString(level)
        parcel.writeString(workerType)
    }

    override fun describeContents(): Int = 0
}

/**
 * "First Last", without a stray space when one part is empty; empty for no user.
 */
fun BasicUserEntity?.fullname(): String {
    if (this == null) return ""
    // Blank parts are dropped and the rest trimmed before joining: " Ann " with "" gives "Ann",
    // and "Ann" with "Lee" gives "Ann Lee".
    return listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ") { it.trim() }
}

/**
 * A block of the profile screen that shows part of a user.
 */
interface IUserPatch {
    /**
     * Called with the block's root view and the person; the implementations shown decide for
     * themselves whether the block is visible.
     */
    fun bind(view: View, entity: BasicUserEntity)
}
