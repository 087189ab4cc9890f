/*
 * Parcelable holder for two optional campus text labels, serialized by @Parcelize.
 */
package com.ixrodex.main.source.config.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Campus(
    var mecGroupLabel: String? = null,
    var overviewTitle: String? = null
) : Parcelable
