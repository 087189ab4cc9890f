/*
 * One category's results: total count, paging fields, a title, and the items loaded so far.
 */
package com.ixrodex.universal.source.entities

data class UniversalSearchEntity(
    val total: Int = 0,
    val index: Int = 0,
    val pageSize: Int=  0,
    val category: String = "",
    val title: String = "",
    val list: ArrayList<UniversalSearchItem> = arrayListOf()
)
