/*
 * Not Parcelable. Its defaults describe an empty first page with a page size of ten, one page in
 * total, and result 0.
 */
package com.ixrodex.main.source.meetings.entities

/**
 * One page of meetings as the server sends it, with a result code (the shape of
 * com.v6.ui.test.PagerMeeting, holding this package's Meeting).
 */
data class PagerMeeting(val data: Data = Data(), val result: Int = 0) {

    data class Data(
        val list: ArrayList<Meeting> = arrayListOf(),
        val totalCount: Int = 0,
        val pageIndex: Int = 1,
        val totalPage: Int = 1,
        val pageSize: Int = 10
    )
}
