/*
 * Parcelable delegate user record; all five fields are nullable and must be passed explicitly.
 */
package com.ixrodex.spaces.delegate.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DelegateUserEntity(
    val company: String?,
    val id: String?,
    val name: String?,
    val photo: String?,
    val title: String?
) : Parcelable
