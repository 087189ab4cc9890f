/*
 * Parcelable holder for four nullable strings: requestApi, type, redirectUri and auth. CREATOR is
 * the static field Android looks up to rebuild instances from a parcel, and it delegates to the
 * nested Creator.
 */
package com.ixrodex.api.exception

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class UnauthorizedEntity(
    var requestApi: String? = null,
    var type: String? = null,
    var redirectUri: String? = null,
    var auth: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel is read back by position, so these four writes must stay in the same order as
        // the four reads in createFromParcel.
        parcel.writeString(requestApi)
        parcel.writeString(type)
        parcel.writeString(redirectUri)
        parcel.writeString(auth)
    }

    class Creator : Parcelable.Creator<UnauthorizedEntity> {
        override fun createFromParcel(parcel: Parcel): UnauthorizedEntity {
            return UnauthorizedEntity(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString()
            )
        }

        /**
         * Every slot starts as null and is filled by the caller.
         */
        override fun newArray(size: Int): Array<UnauthorizedEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        @Keep
        val CREATOR: Parcelable.Creator<UnauthorizedEntity> = Creator()
    }
}
