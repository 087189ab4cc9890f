/*
 * Registers one circular geofence around a destination and turns entering it into a notification.
 * buildGeofence takes a radius from the map's corner coordinates, parses the destination "lat,lng"
 * string, and stores the building name as the request id in the companion. It then registers the
 * fence with a broadcast PendingIntent aimed at this same receiver class. onReceive reads the
 * event: on an enter while hasExit is true, it posts a notification that opens MRMapActivity and
 * removes the fence; an exit sets hasExit back to true. The companion remove unregisters the last
 * stored id from outside.
 */
package com.ixrodex.map.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

import com.valrorio.meridian.maps.MapInfo
import com.ixrodex.map.MRMapActivity
import com.ixrodex.notifications.push.NotificationConst
import com.ixrodex.notifications.push.NotificationHelper
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.logger.printInfo

import timber.log.Timber

@SuppressLint("UnspecifiedImmutableFlag", "RestrictedApi")
class DestGpsGenfence : BroadcastReceiver() {

  /**
   * Gates the enter notification: it is cleared after a notified enter and set again only by an
   * exit.
   */
  private var hasExit = true

  fun geofencingRequest(geofences: Geofence): GeofencingRequest {
    val builder = GeofencingRequest.Builder()
    // With an enter initial trigger, adding the fence while the device is already inside fires an
    // enter event at once.
    builder.setInitialTrigger(Geofence.GEOFENCE_TRANSITION_ENTER)
    builder.addGeofence(geofences)
    return builder.build()
  }

  fun geofencePendingIntent(ctx: BasicActivity, info: MapInfo): PendingIntent {
    val intent = Intent(ctx, DestGpsGenfence::class.java)
    // Request code 0 with FLAG_UPDATE_CURRENT makes every call resolve to the same PendingIntent.
    return PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
  }

  private var geofence: Geofence? = null

  fun buildGeofence(ctx: BasicActivity, buildingName: String, info: MapInfo, daddr: String) {
    val mGeofencingClient = LocationServices.getGeofencingClient(ctx)
    val northWest = info.mapPointLatLong(0f, 0f)
    val southEast = info.mapPointLatLong(info.width.toFloat(), info.height.toFloat())
    // Radius is a fifth of the map diagonal, at least 150 m
    var radius = SphericalUtil.computeDistanceBetween(
      LatLng(northWest.x.toDouble(), northWest.y.toDouble()),
      LatLng(southEast.x.toDouble(), southEast.y.toDouble())
    ) / 5
    // For example, a 500 m diagonal gives 100 m, which is raised to 150 m, while a 1000 m diagonal
    // keeps 200 m.
    radius = if (radius < 150) 150.0 else radius

    val gps = daddr.split(",")
    val lat = gps[0].toDouble()
    val lng = gps[1].toDouble()
    // Kept in the companion so remove can unregister this fence later; each call overwrites the
    // previous id.
    requestId = buildingName
    geofence = Geofence.Builder()
      .setRequestId(buildingName)
      .setExpirationDuration(Geofence.NEVER_EXPIRE)
      .setCircularRegion(lat, lng, radius.toFloat())
      .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
      .build()

    // Without fine location permission, the method returns before registering, so no fence is
    // added.
    if (ActivityCompat.checkSelfPermission(
        ctx,
        Manifest.permission.ACCESS_FINE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED
    ) { return }
    mGeofencingClient.addGeofences(geofencingRequest(geofence!!), geofencePendingIntent(ctx,
      info))
      .addOnFailureListener {
        it.printStackTrace()
      }
      .addOnSuccessListener {
        "addGeofences Success".printInfo()
      }
  }

  override fun onReceive(context: Context, intent: Intent?) {
    if (intent == null) return
    val geofencingEvent = GeofencingEvent.fromIntent(intent)
    geofencingEvent?.let {
      if (geofencingEvent.hasError()) {
        val errorMessage = GeofenceStatusCodes
          .getStatusCodeString(geofencingEvent.errorCode)
        Timber.d( errorMessage)
        return
      }
      // Get the transition type.
      val geofenceTransition = geofencingEvent.geofenceTransition
      val geofences: MutableList<Geofence> = geofencingEvent.triggeringGeofences ?: return
      // Only the first triggering geofence's id is used, both for the notification text and for
      // removal.
      val name = geofences.first().requestId

      // Test that the reported transition was of interest.
      when (geofenceTransition) {
        Geofence.GEOFENCE_TRANSITION_ENTER -> {
          if (hasExit) {
            sendNotification(context, name)
            hasExit = false

            // 移除
            val geofencingClient = LocationServices.getGeofencingClient(context)
            // Removing by request id means an enter notifies at most once per registration.
            geofencingClient.removeGeofences(listOf(name))
          }
          return
        }
        Geofence.GEOFENCE_TRANSITION_EXIT -> {
          hasExit = true
          return
        }
        else -> {
        }
      }
    }
  }

  fun sendNotification(ctx: Context, requestId: String) {
    val intent = Intent(ctx, MRMapActivity::class.java).apply {
      action = ""
      // Carries the building name to MRMapActivity under LAST_REQUEST_ROUTING_KEY.
      putExtra(LAST_REQUEST_ROUTING_KEY, requestId)
      putExtra("METHOD", MRMapActivity.Method.Map)
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    // Request code 0 with FLAG_UPDATE_CURRENT means a later notification's intent replaces the
    // extras of an earlier one.
    val pendingIntent: PendingIntent = PendingIntent.getActivity(
      ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
    )

    val builder = NotificationHelper.notification(ctx, NotificationConst.mMessagesChannel)
    builder.setContentTitle("Almost there!")
    builder.setContentText("Tap here when you arrive at $requestId.")
    builder.setContentIntent(pendingIntent)
    builder.setAutoCancel(true)

    NotificationHelper.popup(builder.build(), 10001)
  }

  companion object {
    val LAST_REQUEST_ROUTING_KEY = "lastVenueGenfenceKey"
    val LAST_ROUTING_INFO = "cache_for_gps_geofence"
    var requestId = ""
    fun remove(ctx: BasicActivity) {
      val mGeofencingClient = LocationServices.getGeofencingClient(ctx as Activity)
      mGeofencingClient.removeGeofences(listOf(requestId))
    }

  }
}
