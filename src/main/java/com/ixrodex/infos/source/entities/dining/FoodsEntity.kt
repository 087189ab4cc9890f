package com.ixrodex.infos.source.entities.dining

/** One dish of a restaurant's menu. */
data class FoodsEntity(val foodName: String = "", val price: String = "", val desc: String = "")
