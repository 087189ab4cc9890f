package com.ixrodex.agenda

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Agenda Show chat button item
 */
@Parcelize
data class Chat(
    val action: String = "",

    val name: String = "",

    val icon: String = ""
) : Parcelable
