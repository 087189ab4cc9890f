/*
 * Carries an SSO token and email as a UserEntity that can be passed in a Parcel.
 */
package com.ixrodex.sso

import android.os.Parcel
import android.os.Parcelable

import com.ixrodex.user.source.entities.UserEntity

class SSOUserEntity(var mSSOToken: String = "", var mSSOEmail: String = "") : UserEntity() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mSSOToken)
        parcel.writeString(mSSOEmail)
    }

    class Creator : Parcelable.Creator<SSOUserEntity> {

        override fun createFromParcel(parcel: Parcel): SSOUserEntity {
            // The token is read before the email, matching the write order. The !! throws if
            // either slot holds null.
            return SSOUserEntity(mSSOToken = parcel.readString()!!, mSSOEmail = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SSOUserEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SSOUserEntity> = Creator()
    }
}
