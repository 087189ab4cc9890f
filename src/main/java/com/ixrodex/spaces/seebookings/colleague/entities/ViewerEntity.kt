/*
 * Holds a person's profile, company and location-sharing details as an immutable value that
 * Android can pass between components through a Parcel.
 */
package com.ixrodex.spaces.seebookings.colleague.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ViewerEntity(
    val lastName: String? = null,
    val locationShareStatus: String? = null,
    val city: String? = null,
    val locationSharing: Boolean? = null,
    val companySize: String? = null,
    val title: String? = null,
    val skills: String? = null,
    val firstName: String? = null,
    val phoneNumber: String? = null,
    val name: String? = null,
    val company: String? = null,
    val location: String? = null,
    val state: String? = null,
    val id: String? = null,
    val email: String? = null,
    val companyIndustry: String? = null
) : Parcelable
