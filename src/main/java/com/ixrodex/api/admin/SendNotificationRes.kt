package com.ixrodex.api.admin

import org.json.JSONArray

/**
 * A notification to send. AdminApi sends each non-empty text and list field under its own name,
 * and each Boolean field as a flag.
 */
class SendNotificationRes {
    var participantType: String = ""
    var participants: JSONArray? = null
    var entitlementGroup: JSONArray? = null
    var subject: String = ""
    var message: String = ""
    var linkType: String = ""
    var linkTo: String = ""
    var isBulletin: Boolean? = null
}
