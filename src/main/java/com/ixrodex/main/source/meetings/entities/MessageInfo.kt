package com.ixrodex.main.source.meetings.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Counts default to zero and the meeting id to empty, so an instance built with no arguments
 * reports nothing unread.
 */
@Parcelize
data class MessageInfo(
    var unreadNotifications: Int = 0,
    var unreadMessages: Int = 0,
    val meetingId: String = "",
    val unreadNum: Int = 0,
    val savedItems: Int = 0
) : Parcelable
