/*
 * Parcelable value for one booking made on another user's behalf: the actual user's id and name,
 * booking type, and optional desk and room bookings.
 */
package com.ixrodex.spaces.delegate.entities

import android.os.Parcelable

import com.ixrodex.spaces.entities.RoomBookEntity
import com.ixrodex.spaces.entity.SeatsBookEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DelegateBookEntity(
    val actualUserId: String? = "",
    val actualUserName: String? = "",
    val bookingType: String? = "",
    val desk: SeatsBookEntity? = null,
    val room: RoomBookEntity? = null
) : Parcelable
