/*
 * Wraps one partner growth summit string as a parcelable tag list entry displaying it.
 */
package com.ixrodex.agenda

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PartnerItem(val partnerGrowthSummit: String = "") : TagItemListItem(), Parcelable {
    override fun text(): String = partnerGrowthSummit
}
