package com.ixrodex.spaces.entities.old

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A desk area of the older desk search: its name, where it is, and its desks. */
@Parcelize
class SeatsAvailableEntity(
    var name: String? = null,
    var location: String? = null,
    var seats: List<SeatsAvailableItemEntity> = emptyList()
) : Parcelable

/** One desk of a desk area; assigned is "true" when it is booked. */
@Parcelize
class SeatsAvailableItemEntity(
    var seat_id: String = "",
    var name: String = "",
    var assigned: String? = null
) : Parcelable
