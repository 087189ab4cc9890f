/*
 * Response wrapper holding a message, a result code and the category groups.
 */
package com.ixrodex.universal.source.entities

data class UniversalSearchResult(
    val msg: String = "",
    val result: Int = 0,
    val data: List<UniversalSearchEntity> = arrayListOf()
)
