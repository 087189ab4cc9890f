/*
 * Posts, cancels and builds notifications through the system NotificationManager. Each post takes
 * an id from NotificationConst unless one is given, and returns it so the caller can cancel or
 * replace that notification later. The builders preset the time, small icon and color. The
 * extension adds a tap action that opens RouterActivity with a PushEntity.
 */
package com.ixrodex.notifications.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.ixrodex.R
import com.ixrodex.basic.BusinessApp
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.redirect.RouterActivity
import com.melvetix.common.ext.color
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object NotificationHelper {

    private val mNotificationManager: NotificationManager? = BusinessApp.instance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    fun popup(notification: Notification, notificationId: Int = NotificationConst.nextNotificationId()): Int {
        // The default id is evaluated on each call, so every call without an id gets a new one.
        mNotificationManager?.notify(notificationId, notification)
        return notificationId
    }

    fun toast(notification: Notification, notificationId: Int = NotificationConst.nextNotificationId()) {
        popup(notification, notificationId)
        // Removes the notification 3.5 seconds after posting it; the timer runs on the io
        // scheduler, cancel runs on the main thread, and errors are only printed.
        Single.timer(3500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cancel(notificationId) }, { it.printStackTrace() })
    }

    fun cancel(id: Int) {
        mNotificationManager?.cancel(id)
    }

    fun notification(context: Context, channelId: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.notifications_push_small_icon)
                .setColor(context.color(R.color.notifications_status_small_icon))
                .setOngoing(false)
    }

    /**
     * The maximum is 100, and a progress of 0 makes the bar indeterminate: 0 shows a moving bar,
     * while 40 shows a bar filled to 40 percent. Ongoing stops the user from swiping it away.
     */
    fun progressing(context: Context, channelId: String, progress: Int = 0): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
                .setWhen(System.currentTimeMillis())
                .setProgress(100, progress, progress == 0)
                .setSmallIcon(R.drawable.notifications_push_small_icon)
                .setColor(context.color(R.color.notifications_status_small_icon))
                .setOngoing(true)
    }

    fun NotificationCompat.Builder.pending2Broadcast(context: Context, nid: Int, entity: PushEntity, channelId: String): NotificationCompat.Builder {
        val intent = Intent(context, RouterActivity::class.java)
        // Using the id as the action makes each intent differ under Intent.filterEquals, so the
        // PendingIntents of different notifications stay separate, and FLAG_UPDATE_CURRENT
        // replaces only the extras of the one with the same id.
        intent.setAction(nid.toString())
        intent.putExtra("PUSH_ENTITY", entity)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        setContentIntent(PendingIntent.getActivity(context, nid, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        return this
    }

}
