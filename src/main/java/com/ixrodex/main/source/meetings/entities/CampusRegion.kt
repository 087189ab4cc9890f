/*
 * Parcelable id-and-name pair for a campus region, with both fields nullable and defaulting to
 * null.
 */
package com.ixrodex.main.source.meetings.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CampusRegion(
        val id: String? = null,
        val name: String? = null
) : Parcelable
