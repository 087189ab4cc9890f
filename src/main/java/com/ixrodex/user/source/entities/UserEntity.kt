/*
 * Holds a user's account record on top of BasicUserEntity and lets Android pass it between
 * components as a Parcelable. The Parcel constructor reads the base fields first, then this
 * class's fields, in exactly the order writeToParcel writes them. toDataUser copies the profile
 * and notification settings into an immutable DataUser value. Two nullable-receiver extension
 * properties read the global config and user from GlobalHelper.
 */
package com.ixrodex.user.source.entities

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.basic.BasicUserEntity
import com.ixrodex.main.source.config.entities.isSSOAccount
import com.ixrodex.utils.GlobalHelper
import com.google.gson.annotations.Expose

open class UserEntity : BasicUserEntity, Parcelable {
    var userId: String = ""
    var attendeeId: String = ""
    var useremail: String = ""
        get() : String {
            if (field.isEmpty() && !email.isNullOrEmpty()) {
                return email
            }
            return field
        }

    var result: String = ""
    var error: String = ""
    var token: String = ""
    var countryFileName: String = ""
    var create_date: String = ""

    var resume: String = ""

    var imageData: String = ""

    @Expose(deserialize = false, serialize = false)
    var beaconMsgToggle: Boolean? = null

    @Expose(deserialize = false, serialize = false)
    var socialMappingToggle: Boolean? = null

    var isAppAdmin: Boolean? = null
    var isStudent: Boolean = false
    var notes: Boolean = false
    var isExempt: Boolean = false

    constructor() : super()

    /**
     * Every read must match writeToParcel in order and type, or later fields shift. attendeeId,
     * useremail and error are not in the Parcel, so they come back empty.
     */
    constructor(parcel: Parcel) : super(parcel) {
        userId = parcel.readString() ?: ""
        // Turns the written byte back into a non-null Boolean, so a toggle that was null before
        // parceling arrives as false.
        beaconMsgToggle = parcel.readByte() != 0.toByte()
        socialMappingToggle = parcel.readByte() != 0.toByte()
        result = parcel.readString() ?: ""
        token = parcel.readString() ?: ""
        countryFileName = parcel.readString() ?: ""
        isAppAdmin = parcel.readByte() != 0.toByte()
        create_date = parcel.readString() ?: ""
        isStudent = parcel.readByte() != 0.toByte()
        resume = parcel.readString() ?: ""
        notes = parcel.readByte() != 0.toByte()
        imageData = parcel.readString() ?: ""
        isExempt = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(userId)
        // Both null and false are written as 0.
        parcel.writeByte(if (beaconMsgToggle == true) 1 else 0)
        parcel.writeByte(if (socialMappingToggle == true) 1 else 0)
        parcel.writeString(result)
        parcel.writeString(token)
        parcel.writeString(countryFileName)
        parcel.writeByte(if (isAppAdmin == true) 1 else 0)
        parcel.writeString(create_date)
        parcel.writeByte(if (isStudent) 1 else 0)
        parcel.writeString(resume)
        parcel.writeByte(if (notes) 1 else 0)
        parcel.writeString(imageData)
        parcel.writeByte(if (isExempt) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity = UserEntity(parcel)

        override fun newArray(size: Int): Array<UserEntity?> = arrayOfNulls(size)
    }

    /**
     * Reads useremail through its getter, so the email fallback carries into DataUser.
     */
    fun toDataUser(): DataUser {
        return DataUser(
            this.imageData,
            this.firstName,
            this.lastName,
            this.title,
            this.location,
            this.company,
            this.phoneNumber,
            this.useremail,
            this.bio,
            this.isPhoneShown,
            this.allowEmail,
            this.receiveNotifications,
            this.notifySurveys,
            this.notifyComments,
            this.notifyLikes,
            this.notifyFollowingComments,
            this.notifyFollowingLikes,
            this.shareMeridianLocation,
            this.isLinkedInShown
        )
    }

    data class DataUser(
        val imageData: String,
        val firstName: String,
        val lastName: String,
        val title: String,
        val location: String,
        val company: String,
        val phoneNumber: String,
        val useremail: String,
        val bio: String,
        val isPhoneShown: Boolean,
        val allowEmail: Boolean,
        val receiveNotifications: Boolean? = null,
        val notifySurveys: Boolean,
        val notifyComments: Boolean,
        val notifyLikes: Boolean,
        val notifyFollowingComments: Boolean,
        val notifyFollowingLikes: Boolean,
        val shareMeridianLocation: Boolean,
        val isLinkedInShown: Boolean
    )
}

/**
 * Gives false when there is no global config, or when the config check returns null. A null
 * receiver passes a null email to the config check.
 */
val UserEntity?.isSSOAccount: Boolean
    get() = GlobalHelper.config?.isSSOAccount(this?.email) ?: false


val UserEntity?.isLinkedinAvailable: Boolean
    get() {
        // Reads GlobalHelper.user, not the receiver. It is true only if that user shows LinkedIn
        // and has a non-null, non-empty linkedInURL.
        return if (GlobalHelper.user?.isLinkedInShown == true) {
            val linkedInURL: String? = GlobalHelper.user?.linkedInURL
            linkedInURL != null && linkedInURL.isNotEmpty()
        } else {
            false
        }
    }
