/*
 * Parcelable wrapper for a location id that defaults to "5766" when omitted.
 */
package com.ixrodex.main.source.meetings.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Envoy(
        val locationId: String? = "5766"
): Parcelable
