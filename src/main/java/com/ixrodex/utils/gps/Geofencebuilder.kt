/*
 * Builds the parking geofence list from a fixed set of locations when the class is constructed.
 * Only entries whose enable is true become fences.
 */
package com.ixrodex.utils.gps

import com.google.android.gms.location.Geofence

class Geofencebuilder {

    /**
     * This is the only enabled entry, so geofences holds one fence. location5 and location6 reuse
     * the names of top-level vals, but these members hold their own coordinates.
     */
    val location0 = GeoLocation("site_a_frogparking", 33.700096693, -117.853026596, true)
    val location2 = GeoLocation("zhuhai_frogparking_office", 22.2260575,113.5069134, false)
    val location5 = GeoLocation("zhuhai_frogparking_home", 22.2413655,113.5343465, false)
    val location6 = GeoLocation("owner-site.example", 22.2699875,113.5098107, false)


    val locations = arrayOf(location0, location2, location5, location6)


    /**
     * Each fence uses GEOFENCE_RADIUS (1000 m). Its loitering delay is 300000000 ms, about 83
     * hours, before DWELL fires.
     */
    val geofences =
        locations.filter { it.enable }.map { location ->
            Geofence.Builder()
                .setRequestId(location.key)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setCircularRegion(location.latitude, location.longitude, GEOFENCE_RADIUS)
                //停留时间
                .setLoiteringDelay(300000000)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT or Geofence.GEOFENCE_TRANSITION_DWELL)
                .build()
        }
    }
