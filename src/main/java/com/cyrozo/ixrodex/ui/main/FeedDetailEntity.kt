/*
 * Holds one activity-stream post with its likers and comments as the feed detail reply gives it;
 * CommentsVM loads it, reads include for the heart and changes numLike in place after a like.
 */
package com.cyrozo.ixrodex.ui.main

import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity

/**
 * One post of the activity stream with all its comments (the reply of /m/feedDetail).
 */
class FeedDetailEntity {
    var _id: String? = ""
    var content: String? = ""
    var username: String? = ""
    var useremail: String? = ""
    var thumbnail: String? = ""
    var assetUrl: String? = ""
    var type: String? = ""
    var timestamp: String? = ""
    var numLike: Int = 0
    var numComment: Int = 0
    /** Whether the user likes the post. */
    var include: Boolean = false
    var likers: ArrayList<String> = arrayListOf()
    var comments: ArrayList<CommentsEntity> = arrayListOf()
}
