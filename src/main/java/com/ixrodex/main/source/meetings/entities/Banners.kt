/*
 * Parcelable banner record: action has no default and may be null, while every other field
 * defaults to an empty string.
 */
package com.ixrodex.main.source.meetings.entities

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Banners(
        var action: String?,
        var image2: String = "",
        var image: String = "",
        var name: String= "",
        var link: String = "",
        var id: String = "",
        var type: String = ""
) : Parcelable
