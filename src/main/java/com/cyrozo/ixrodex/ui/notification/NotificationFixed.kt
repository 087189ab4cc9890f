package com.cyrozo.ixrodex.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun PageFragment.sendCreated() {
    // context!! throws if the fragment is not attached, so call this only while it is attached.
    LocalBroadcastManager.getInstance(context!!).sendBroadcast(Intent(action_notification_create))
}

const val action_notification_create = "action_notification_create"

/**
 * The receiver unregisters itself after its first broadcast, or when the page is destroyed, so cb
 * runs at most once per call; call again to wait for the next creation.
 */
fun NotificationPage.onReceive(cb: () -> Unit) {
    val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            cb()
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(this)
        }
    }
    LocalBroadcastManager.getInstance(context!!)
        .registerReceiver(broadcastReceiver, IntentFilter(action_notification_create))
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) LocalBroadcastManager.getInstance(context!!).unregisterReceiver(broadcastReceiver)
    })
}
