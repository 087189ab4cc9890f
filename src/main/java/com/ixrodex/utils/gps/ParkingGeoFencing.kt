package com.ixrodex.utils.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.ixrodex.mock.cxMock
import com.ixrodex.mock.tagGb

/**
 * Receives the parking geofences' transitions: the first arrival (enter or dwell) after leaving counts once, leaving
 * makes the next arrival count again ([geofenceParkHasExit]).
 */
class ParkingGeoFencing : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val event = intent?.let { GeofencingEvent.fromIntent(it) }
        if (event == null) {
            cxMock.tLog(tagGb, "geofence frogparking ----> onReceive, GeofencingEvent was empty")
            return
        }
        if (event.hasError()) {
            cxMock.tLog(tagGb, "geofence frogparking ----> error: ${GeofenceStatusCodes.getStatusCodeString(event.errorCode)}")
            return
        }
        val id = event.triggeringGeofences?.firstOrNull()?.requestId
        when (event.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_DWELL -> {
                if (geofenceParkHasExit) {
                    geofenceParkHasExit = false
                    cxMock.tLog(tagGb, "geofence frogparking ----> arrived, id: $id")
                }
            }
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                geofenceParkHasExit = true
                cxMock.tLog(tagGb, "geofence frogparking ----> left, id: $id")
            }
        }
    }
}
