package com.ixrodex.news.ui.search

/**
 * A filter of the news search; selected is the user's choice on this device.
 */
data class FilterVo(val id: String = "", val name: String = "") {
    var selected: Boolean = false
}
