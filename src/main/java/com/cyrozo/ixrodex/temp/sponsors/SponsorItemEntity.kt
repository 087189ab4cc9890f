/*
 * Holds one sponsor's fields, each a String defaulting to empty, as a Parcelable data class;
 * @Parcelize generates the parceling code used when it is put into a Bundle.
 */
package com.cyrozo.ixrodex.temp.sponsors

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SponsorItemEntity(
        var description: String = "",
        var lastModified: String = "",
        var logoImage: String = "",
        var dateCreated: String = "",
        var logoLink: String = "",

        var roomId: String = "",

        var id: String = "",
        var action: String = "",
        var actionName: String = ""
) : Parcelable
