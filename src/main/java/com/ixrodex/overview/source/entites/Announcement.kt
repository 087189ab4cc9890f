/*
 * Response wrapper pairing the announcement and news payload with an integer result code.
 */
package com.ixrodex.overview.source.entites

data class Announcement(
    var data: AnnouncementEntity,
    var result: Int
)
