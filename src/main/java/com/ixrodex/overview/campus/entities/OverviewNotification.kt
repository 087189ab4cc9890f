package com.ixrodex.overview.campus.entities

/**
 * One bulletin of the home's notification strip: a notification of the meeting or campus
 * (/m/notifications/).
 */
data class OverviewNotification(
    var id: String = "",
    var name: String? = "",
    var message: String? = "",
    var sentDateTime: String? = "",
    var linkType: String? = "",
    var linkTo: String? = "",
    var image: String? = "",
    var isRead: Boolean = false
)
