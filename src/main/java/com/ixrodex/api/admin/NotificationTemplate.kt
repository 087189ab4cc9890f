package com.ixrodex.api.admin

/**
 * The notification templates of a venue, as /m/venueNotificationtemplates returns them: each one
 * fills in the subject, message, link and participants of a notification.
 */
class NotificationTemplate {
    var data: List<DataBean>? = null

    class DataBean {
        var id: String? = null
        var name: String? = null
        var subject: String? = null
        var message: String? = null
        var linkType: String? = null
        var linkTo: String? = null
        var participantType: String? = null
    }
}
