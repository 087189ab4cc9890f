/*
 * Broadcast receiver for geofence transitions. It turns the intent into a GeofencingEvent and logs
 * errors and each transition. Only on a dwell transition does it report the first triggering
 * geofence's request id to the server through InfoApi. sendNotification separately builds and
 * shows a fixed test notification on the messages channel.
 */
package com.ixrodex.utils.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixrodex.infos.source.remote.InfoApi
import com.ixrodex.mock.cxMock
import com.ixrodex.mock.tagGb
import com.ixrodex.notifications.push.NotificationConst
import com.ixrodex.notifications.push.NotificationHelper
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.melvetix.common.ext.subscribePlus
import com.melvetix.common.logger.printInfo

class CampusGeoFencing : BroadcastReceiver() {

    fun sendNotification(ctx: Context) {
        val notification = NotificationHelper.notification(ctx, NotificationConst.mMessagesChannel).run {
            setContentTitle("this is the Campus Geofencing testing.")
            setContentText("gps geofence test.")
            build()
        }
        NotificationHelper.popup(notification)
    }

    private fun geofenceEnter(targetMeetingId: String) {
        // A new InfoApi is created for each call, and the handler given here only logs the
        // response.
        InfoApi().geofenceEnter(targetMeetingId).subscribePlus {
            it.toString().printInfo()
            cxMock.tLog(tagGb, "campusGeofence ----> api called, response: $it")
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            cxMock.tLog(tagGb, "campusGeofence ----> onReceive, intent was empty")
            return
        }
        // fromIntent can yield null, which the else branch at the end of this method handles.
        val event = GeofencingEvent.fromIntent(intent)
        if (event != null) {
            if (event.hasError()) {
                // The numeric error code becomes a readable status name for the log only, and the
                // event is then dropped.
                val errorMsg = GeofenceStatusCodes.getStatusCodeString(event.errorCode)
                cxMock.tLog(tagGb, "campusGeofence ----> onReceive, GeofencingEvent hasError:$errorMsg")
            } else {
                val id = event.triggeringGeofences?.map {
                    it.requestId
                }
                when (event.geofenceTransition) {
                    // Only dwell triggers the server call, and only for the first triggering
                    // geofence: if two geofences fire together, the second id is not reported.
                    // Transition values other than these three match no branch and do nothing.
                    Geofence.GEOFENCE_TRANSITION_DWELL -> {
                        cxMock.tLog(tagGb, "campusGeofence ----> event dwell, id: ${event.triggeringGeofences?.firstOrNull()?.requestId}")
                        event.triggeringGeofences?.firstOrNull()?.requestId?.let {
                            geofenceEnter(it)
                        }
                    }
                    Geofence.GEOFENCE_TRANSITION_ENTER -> {
                        cxMock.tLog(tagGb, "campusGeofence ----> event enter, id: ${event.triggeringGeofences?.firstOrNull()?.requestId}")
                    }
                    Geofence.GEOFENCE_TRANSITION_EXIT -> {
                        cxMock.tLog(tagGb, "campusGeofence ----> event exit, id: ${event.triggeringGeofences?.firstOrNull()?.requestId}")
                    }
                }
            }
        } else {
            cxMock.tLog(tagGb, "campusGeofence ----> onReceive, GeofencingEvent was empty")
        }
    }
}
