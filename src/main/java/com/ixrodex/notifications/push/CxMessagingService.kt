package com.ixrodex.notifications.push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixrodex.notifications.push.NotificationHelper.pending2Broadcast
import com.ixrodex.notifications.source.entities.PushEntity
import com.melvirex.PushHelper

/**
 * Receives the app's push messages: each one is shown as a notification on the notifications
 * channel, and a tap opens RouterActivity with the message, which routes to its page. A new
 * device token goes to the server.
 */
class CxMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        PushHelper.sendRegistrationToServer(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val entity = PushEntity.from(message.data)
        message.notification?.let {
            if (entity.title.isEmpty()) entity.title = it.title ?: ""
            if (entity.message.isEmpty()) entity.message = it.body ?: ""
        }
        show(this, entity)
    }

    companion object {
        /** Shows the push entity as a notification; returns its id. */
        fun show(context: Context, entity: PushEntity): Int {
            val id = NotificationConst.nextNotificationId()
            val channel = NotificationConst.mNotificationsChannel
            val notification = NotificationHelper.notification(context, channel)
                .setContentTitle(entity.title)
                .setContentText(entity.message)
                .setAutoCancel(true)
                .pending2Broadcast(context, id, entity, channel)
                .build()
            return NotificationHelper.popup(notification, id)
        }
    }
}
