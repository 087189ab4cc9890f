package com.cyrozo.ixrodex.temp.sponsors

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One group of the meeting's sponsors (a sponsorship level, or the innovation zone), with its
 * sponsors in the order shown.
 */
@Parcelize
data class SponsorsEntity(
        var id: String = "",
        var name: String = "",
        var sponsors: ArrayList<SponsorItemEntity> = arrayListOf()
) : Parcelable
