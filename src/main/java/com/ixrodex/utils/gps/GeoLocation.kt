/*
 * Holds a named coordinate and whether it should become a geofence.
 */
package com.ixrodex.utils.gps

data class GeoLocation(
    val key: String,
    val latitude: Double,
    val longitude: Double,
    val enable: Boolean = false
)
