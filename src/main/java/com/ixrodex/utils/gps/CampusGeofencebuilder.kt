/*
 * Registers one geofence per meeting with Google Play location services, gated by a feature flag
 * and location permissions. It also builds the broadcast PendingIntent that delivers transitions
 * to CampusGeoFencing. Meetings come from GlobalHelper.meetings. Geofences with the same request
 * ids are removed before the new set is added, and the results of both calls are only logged.
 */
package com.ixrodex.utils.gps

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.ixrodex.AppConfig
import com.ixrodex.main.source.meetings.entities.coordinateLocation
import com.ixrodex.mock.cxMock
import com.ixrodex.mock.tagGb
import com.ixrodex.utils.GlobalHelper
import com.google.android.gms.location.LocationServices
import com.melvetix.common.ext.isGpsEnable
import com.melvetix.common.logger.printInfo

fun Context.addCampusGeoFencing() {

    if (!AppConfig.usingGeoFenceFeature) {
        return
    }
    // Fine and coarse location are required, and background location is also required on Q and
    // later; the error log and return fire when any of them is missing.
    if (!checkSinglePermission(this, ACCESS_FINE_LOCATION) || !checkSinglePermission(this, ACCESS_COARSE_LOCATION)
        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && checkSinglePermission(
            this,
            ACCESS_BACKGROUND_LOCATION
        ).not())
    ) {
        cxMock.tLog(tagGb, "campusGeofence ----> permissions error")
        return
    }
    cxMock.tLog(tagGb, "campusGeofence ----> GPS Status: ${this.isGpsEnable()}")
    // A null meeting list makes the whole chain null, so nothing is registered and nothing is
    // logged. Meetings with a radius of 1 or less are skipped: radius 1 is dropped and radius 2 is
    // kept.
    GlobalHelper.meetings
        ?.filter { it.geofenceRadius > 1 }
        ?.map { meeting ->
            val coordinate = meeting.coordinateLocation()
            createGeoFence(
                meeting.id,
                coordinate.latitude,
                coordinate.longitude,
                meeting.geofenceRadius
            )
        }
        ?.also {
            if (it.isEmpty()) {
                cxMock.tLog(tagGb, "campusGeofence ----> geofences empty")
                // This return is non-local from inside the inline also block, so it ends
                // addCampusGeoFencing without touching the geofencing client.
                return
            }
            val geofencingClient = LocationServices.getGeofencingClient(this)
            val meetingIds = it.map { meeting -> meeting.requestId }
            // The ids come from the freshly built geofences, so only entries matching current
            // meetings are removed; these listeners only log.
            geofencingClient.removeGeofences(meetingIds).apply {
                addOnCompleteListener {
                    cxMock.tLog(tagGb, "campusGeofence ----> remove success")
                }
                addOnFailureListener {
                    cxMock.tLog(tagGb, "campusGeofence ----> remove failure ${it.message}")
                }
            }
            // Every geofence shares the same PendingIntent, so all transitions arrive at
            // CampusGeoFencing.onReceive.
            geofencingClient.addGeofences(geofencingRequest(it), this.campusGeofencePendingIntent())
                .apply {
                    addOnFailureListener {
                        it.printStackTrace()
                        cxMock.tLog(tagGb, "campusGeofence ----> init failure. ${it.message}")
                    }
                    addOnSuccessListener {
                        cxMock.tLog(tagGb, "campusGeofence ----> init success.")
                        "addGeofences Success".printInfo()
                    }
                }
        }
}

/**
 * 使用PendingIntent作为Geofence跳转的意图
 */
fun Context.campusGeofencePendingIntent(): PendingIntent {
    // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls return the same PendingIntent
    // with refreshed extras. Mutability lets location services add the event data to the broadcast
    // intent.
    return PendingIntent.getBroadcast(
        this, 0, Intent(this, CampusGeoFencing::class.java),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            0
        }
    )
}
