package com.ixrodex.agenda

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Agenda Area of interest item
 */
@Parcelize
data class AreaItem(
    val areaOfInterest: String = "",

    val id: String = "",

    val order: Int = 0,

    var selected: Boolean = false
) : Parcelable {
    /** The label the filter lists sort by. */
    val name: String
        get() = areaOfInterest
}
