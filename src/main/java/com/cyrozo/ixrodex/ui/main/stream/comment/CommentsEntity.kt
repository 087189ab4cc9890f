/*
 * Holds one comment of a feed detail reply; every field is a nullable string starting empty.
 */
package com.cyrozo.ixrodex.ui.main.stream.comment

/**
 * A comment on a post of the activity stream.
 */
class CommentsEntity {
    var _id: String? = ""
    var content: String? = ""
    var username: String? = ""
    var useremail: String? = ""
    /** The author's picture. */
    var thumbnail: String? = ""
    var attendeeId: String? = ""
    var timestamp: String? = ""
}
