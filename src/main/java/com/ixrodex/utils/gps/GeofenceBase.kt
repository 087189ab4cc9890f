/*
 * Shared geofencing helpers: a permission check that returns true when the permission is missing,
 * a function that wraps geofences in one GeofencingRequest, and a factory for a single circular,
 * never-expiring fence. ParkingGeofencebuilder.kt passes the request built here to the geofencing
 * client. The three top-level sample locations are all disabled.
 */
package com.ixrodex.utils.gps

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.melvetix.common.ext.toArrayList

val location5 =
    GeoLocation(
        "zhuhai_frogparking_home",
        22.240329,
        113.541909,
        false
    )

val location1 =
    GeoLocation(
        "imdcampus-1",
        46.510329576957815,
        6.620195130705373,
        false
    )

val location6 =
    GeoLocation(
        "owner-site.example",
        22.2699875,
        113.5098107,
        false
    )

// 未授权时返回 true
fun Context.checkSinglePermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED

// 创建 GeofencingRequest
fun geofencingRequest(geofences: List<Geofence>): GeofencingRequest {
    val geofenceGroups = geofences.toArrayList()


    // INITIAL_TRIGGER_ENTER and DWELL are set below. Because of them, fences that already contain
    // the device fire ENTER at once and DWELL after the loitering delay, instead of waiting for
    // the device to cross the boundary.
    val builder = GeofencingRequest.Builder()

    //Init when just in location.
    builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_DWELL)

    builder.addGeofences(geofenceGroups)

    return builder.build()
}

/**
 * The radius comes in as a Double and is narrowed to Float. DWELL fires after only 10 s, compared
 * with the long delay used in Geofencebuilder.
 */
fun createGeoFence(key: String, latitude: Double, longitude: Double, radius: Double): Geofence {
    return Geofence.Builder() //就是对这块围栏设备的描述

        .setRequestId(key) //List key.
        .setExpirationDuration(Geofence.NEVER_EXPIRE) //永不消失

        //纬度和经度代表围栏中心的位置，半径为 radius。
        .setCircularRegion(latitude, longitude, radius.toFloat()) //纬线对应Y轴，经度对应X轴。

        //在围栏中停留10秒后，才触发停留事件。
        .setLoiteringDelay(1000 * 10) // 10s.

        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL or Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)

        .build()
}
