/*
 * Holds one notification, where meetingId and userId default, when not passed, to the current
 * meeting and the application's current user at the moment the object is built.
 */
package com.v6.ui.notification.notification.source

import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.OldIxroDex

data class NotificationEntity(var linkType: String,
                              var sentDateTime: String,
                              var linkTo: String,
                              var source: String,
                              var isRead: Boolean,
                              var message: String,
                              var id: String,
                              var name: String,
                              val meetingId: String = CXGlobalTools.getCurrentMeeting().id,
                              val userId: String = OldIxroDex.getApplication().currentUser.userId)
