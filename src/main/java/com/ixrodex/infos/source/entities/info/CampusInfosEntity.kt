package com.ixrodex.infos.source.entities.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A campus info page ("perks", "campusInfo", "campusDetail", "fitness"): header and items. */
@Parcelize
data class CampusInfosEntity(
    val bg: String? = "",
    val bg_bottom: String? = "",
    val icon: String? = "",
    val title: String? = "",
    val desc: String? = "",
    val list: ArrayList<ItemEntity>? = arrayListOf()
) : Parcelable
