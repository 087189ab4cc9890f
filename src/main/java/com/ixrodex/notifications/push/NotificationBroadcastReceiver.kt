/*
 * Handles taps on and dismissals of pushed notifications. onReceive reads the PushEntity and the
 * notification id from the intent extras and cancels that notification. It then either publishes a
 * click and opens RouterActivity with the entity, or publishes a deletion. Other code observes
 * these events through the companion's Observables.
 */
package com.ixrodex.notifications.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.redirect.RouterActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class NotificationBroadcastReceiver : BroadcastReceiver() {

    companion object {
        /**
         * toSerialized makes onNext calls from different threads deliver one at a time; as
         * PublishSubjects, these give a subscriber only the events emitted after it subscribes.
         */
        private val onNotificationPopupListener: Subject<PushEntity> =
            PublishSubject.create<PushEntity>().toSerialized()
        private val onNotificationDeleteListener: Subject<PushEntity> =
            PublishSubject.create<PushEntity>().toSerialized()
        private val onNotificationClickListener: Subject<PushEntity> =
            PublishSubject.create<PushEntity>().toSerialized()

        /**
         * hide() returns a plain Observable, so callers can subscribe but cannot push events.
         */
        fun onNotificationPopupListener(): Observable<PushEntity> = onNotificationPopupListener.hide()
        fun onNotificationDeleteListener(): Observable<PushEntity> = onNotificationDeleteListener.hide()
        fun onNotificationClickListener(): Observable<PushEntity> = onNotificationClickListener.hide()

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        val action = intent.action
        val pushEntity = intent.getParcelableExtra<PushEntity>("notification_push_entity")
        intent.getStringExtra("notification_channel_id")
        // A missing id gives -1, which is still passed to cancel.
        val id = intent.getIntExtra("notification_id", -1)
        NotificationHelper.cancel(id)
        // Both branches need a non-null entity, so an intent without one only cancels the
        // notification.
        if (action == "notification_click" && null != pushEntity) {
            onNotificationClickListener.onNext(pushEntity)
            val launches = Intent(context, RouterActivity::class.java)
            launches.putExtra("PUSH_ENTITY", pushEntity)
            // Starting an activity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK.
            launches.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(launches)
        } else if (action == "notification_delete" && null != pushEntity) {
            onNotificationDeleteListener.onNext(pushEntity)
        }
    }

}
