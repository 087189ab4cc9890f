/*
 * One search hit holding display text, an image and identifiers. Only mapId may be null.
 */
package com.ixrodex.universal.source.entities

data class UniversalSearchItem(
    val dateTime: String = "",
    val image: String = "",
    val placemarkId: String = "",
    val action: String = "",
    val title: String = "",
    val scheduleId: String = "",
    val mapId: String? = null,
    val subtitle: String = ""
)
