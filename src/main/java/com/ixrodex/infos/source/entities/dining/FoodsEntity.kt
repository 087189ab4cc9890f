package com.ixrodex.infos.source.entities.dining

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One dish of a restaurant's menu. */
@Parcelize
data class FoodsEntity(val foodName: String = "", val price: String = "", val desc: String = "") : Parcelable
