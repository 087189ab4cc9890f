/*
 * Holds three nullable strings, each defaulting to null; Parcelize generates its Parcelable code.
 */
package com.ixrodex.infos.source.entities.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParkingEntity(
		val action: String? = null,
		val mapImage: String? = null,
		val actionName: String? = null
):Parcelable
