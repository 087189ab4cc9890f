/*
 * Holds paging fields as nullable strings together with a list of OrgStructureEntity, and
 * @Parcelize generates its Parcel code from the constructor properties.
 */
package com.ixrodex.attendees.source.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrgStructureData1(val type: String? = null,
                             val page: String? = null,
                             val size: String? = null,
                             val total: String? = null,
                             val list: ArrayList<OrgStructureEntity>? = arrayListOf()) : Parcelable
