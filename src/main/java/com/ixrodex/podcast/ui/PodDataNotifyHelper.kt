/*
 * Passes typed events between components through LocalBroadcastManager on one shared action. send
 * stores the event in a Bundle under "event" and broadcasts it. watch registers a receiver that
 * unpacks the Bundle and calls its callback only when the stored event equals the one being
 * watched. Receivers stay registered until stop, which also runs on its own when an optional
 * lifecycle owner reaches ON_DESTROY.
 */
package com.ixrodex.podcast.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class PodDataNotifyHelper(val ctx: Context, lifecycleOwner: LifecycleOwner?) : LifecycleObserver {

    private var receiver: BroadcastReceiver? = null

    private val receivers = mutableListOf<BroadcastReceiver>()

    fun send(event: Event, data: Bundle = Bundle()) {
        // The caller's Bundle is changed in place; when the default is used, a fresh Bundle is
        // made for each call.
        data.putSerializable("event", event)
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(
            Intent("com.ixrodex.podcast:action").putExtra("com.ixrodex.podcast:data", data))
    }

    fun watch(event: Event, onReceived: (Bundle) -> Unit) {
        subscribe { data ->
            val e = data.getSerializable("event") ?: return@subscribe
            if (e == event) onReceived.invoke(data)
        }
    }

    private fun subscribe(onReceived: (Bundle) -> Unit) {
        // Each subscribe keeps its receiver in the list, so after several watch calls stop
        // unregisters every one of them.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts that arrive after a host Activity is destroyed are dropped without
                // running the callback.
                if (ctx is Activity) if (ctx.isDestroyed) return
                intent.getParcelableExtra<Bundle>("com.ixrodex.podcast:data")?.apply(onReceived)
            }
        }
        LocalBroadcastManager.getInstance(ctx).registerReceiver(
            receiver!!, IntentFilter("com.ixrodex.podcast:action"))
        receivers.add(receiver!!)
    }

    fun stop() {
        receivers.forEach {
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(it)
        }
        receivers.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        stop()
    }

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }
}
