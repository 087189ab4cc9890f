/*
 * One announcement item with a title, a description, a page value and an integer type.
 */
package com.ixrodex.overview.source.entites

data class AnnouncementData(
    var desc: String,
    var page: String,
    var title: String,
    var type: Int
)
