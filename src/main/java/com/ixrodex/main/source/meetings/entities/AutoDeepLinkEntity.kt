/*
 * Parcelable holder for a deep-link action and a duration, which default to null and 0.
 */
package com.ixrodex.main.source.meetings.entities

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AutoDeepLinkEntity(
        val action: String? = null,
        val dutation: Long = 0
) : Parcelable
