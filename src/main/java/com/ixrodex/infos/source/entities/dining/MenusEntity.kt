package com.ixrodex.infos.source.entities.dining

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One part of a restaurant's menu: its name and photo, and its dishes. */
@Parcelize
data class MenusEntity(
    val menuName: String = "",
    val menuPhoto: String = "",
    val foods: ArrayList<FoodsEntity> = arrayListOf()
) : Parcelable
