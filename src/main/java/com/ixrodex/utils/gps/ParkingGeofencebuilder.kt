/*
 * Registers the enabled parking geofences with the Play Services geofencing client. Their
 * transition events are routed as broadcasts through one PendingIntent. geoRequest builds a fresh
 * Geofencebuilder, stops when no fence is enabled, and logs the asynchronous outcome through
 * cxMock.
 */
package com.ixrodex.utils.gps

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.ixrodex.mock.cxMock
import com.ixrodex.mock.tagGb
import com.google.android.gms.location.LocationServices
import com.melvetix.common.logger.printInfo

private fun Context.geoRequest() {

    var geofencebuilder = Geofencebuilder()

    var geofencingClient = LocationServices.getGeofencingClient(this)

    // GeofencingRequest.Builder.build throws when no geofence was added, so a list with every
    // location disabled must stop here.
    if (geofencebuilder.geofences.isEmpty()) return

    var addGeofencesTask = geofencingClient.addGeofences(
        geofencingRequest(geofencebuilder.geofences),
        this.parkingGeofencePendingIntent()
    )

    // Registration is asynchronous, and only one of these two listeners runs once the task
    // completes.
    addGeofencesTask.addOnFailureListener {

        it.printStackTrace()
        cxMock.tLog(tagGb,"geofence frogparking init failure. " + it.message)
    }

    addGeofencesTask.addOnSuccessListener { printInfo("addGeofences Success")
        cxMock.tLog(tagGb,"geofence frogparking init success.")
    }
}

//停车围栏
val GEOFENCE_RADIUS = 1000F // 1 km.
//停车围栏触发事件的持续时间
val GEOFENCE_cd = 720000000L


fun Context.forkParkingGeoFencing () {
}

/**
 * Process-wide mutable flag that starts as true.
 */
var geofenceParkHasExit = true

/**
 * Request code 0 and the same explicit Intent make every call resolve to the same PendingIntent.
 * It is mutable so location services can attach the geofence event to the delivered Intent. Below
 * M, no flags are passed.
 */
fun Context.parkingGeofencePendingIntent(): PendingIntent {
    val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    else 0
    return PendingIntent.getBroadcast(
        this,
        0,
        Intent(this, ParkingGeoFencing::class.java),
        flag
    ) //update current.
}
