/*
 * Holds one page of meetings with totals; the defaults describe an empty first page.
 */
package com.v6.ui.test

data class MeetingData(
    val list: List<V62Meeting> = listOf(),
    val totalCount: Int = 0,
    val pageIndex: Int = 1,
    val totalPage: Int = 1,
    val pageSize: Int = 10
)
