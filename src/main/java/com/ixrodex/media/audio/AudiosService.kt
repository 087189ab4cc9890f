/*
 * Runs as a foreground service whose notification is silent, ongoing, on the music channel and
 * drawn from custom layouts. Creating the service builds that notification on first use, posts it
 * and promotes the service with it. Binding returns a new empty binder each time.
 */
package com.ixrodex.media.audio

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.ixrodex.R
import com.ixrodex.basic.BusinessApp
import com.ixrodex.notifications.push.NotificationConst
import com.ixrodex.notifications.push.NotificationHelper

class AudiosService : Service() {
	
	/**
	 * Built on first access, which happens in onCreate. The small layout serves the collapsed and
	 * heads-up views, and the large layout serves the expanded view.
	 */
	private val mNotification: Notification by lazy {
		val packageName = BusinessApp.instance().packageName
		val contentViewSmall = RemoteViews(packageName, R.layout.media_audio_player_notification_small)
		val viewSmall = RemoteViews(packageName, R.layout.media_audio_player_notification_large)
		NotificationHelper.notification(this, NotificationConst.mMusicChannel)
			.setStyle(NotificationCompat.DecoratedCustomViewStyle())
			.setCustomHeadsUpContentView(contentViewSmall)
			.setCustomContentView(contentViewSmall)
			.setCustomBigContentView(viewSmall)
			.setNotificationSilent()
			.setOngoing(true)
			.build()
	}
	
	private fun startForeground() {
		// Both calls get id 1000 so they refer to the same notification.
		NotificationHelper.popup(mNotification, 1000)
		startForeground(1000, mNotification)
	}
	
	private fun stopForeground() {
		// Passing true removes the notification, and stopSelf then ends the service.
		stopForeground(true)
		stopSelf()
	}
	
	override fun onBind(intent: Intent?): IBinder {
		return ServiceBinder()
	}
	
	override fun onCreate() {
		startForeground()
	}
	
	inner class ServiceBinder : Binder() {
	
	}
	
	companion object {
		private const val AUDIO_HANDLER_MSG_START = 0x0
		private const val AUDIO_HANDLER_MSG_PAUSE = 0x1
		private const val AUDIO_HANDLER_MSG_STOP = 0x2
		
	}
	
}
