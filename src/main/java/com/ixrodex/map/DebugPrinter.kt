/*
 * Collects status strings for the location and geofence flow and logs a multi-line snapshot
 * through cxMock.tLog under tagJibe. Each string setter stores its value and then reprints, so
 * setting three fields gives three log entries, each holding every current value. Initializers
 * assign fields directly, so nothing prints during construction.
 */
package com.ixrodex.map

import android.location.Location
import com.ixrodex.mock.cxMock
import com.ixrodex.mock.tagJibe
import com.melvetix.common.base.BasicActivity

open class DebugPrinter(open val ctx: BasicActivity){

    var geofenceMsg1: String = ""; set(value) {field = value; printDebugInfo()}
    var geofenceMsg2: String= ""; set(value) {field = value; printDebugInfo()}
    var msg: String= ""; set(value) {field = value; printDebugInfo()}
    var gpsGenfence: String = ""; set(value) {field = value; printDebugInfo()}
    var distance: String= ""; set(value) {field = value; printDebugInfo()}
    var moveBluedot: String= ""; set(value) {field = value; printDebugInfo()}

    var timestamp: String= ""; set(value) {field = value; printDebugInfo()}
    var status: String= ""; set(value) {field = value; printDebugInfo()}
    var buildingName: String= ""; set(value) {field = value; printDebugInfo()}
    var showMap: String= ""; set(value) {field = value; printDebugInfo()}
    var step1: String= ""; set(value) {field = value; printDebugInfo()}
    var step2: String= ""; set(value) {field = value; printDebugInfo()}
    var sum: String= ""; set(value) {field = value; printDebugInfo()}

    /**
     * Has no custom setter, so changing it does not log by itself; it shows up in the next print.
     */
    var location: Location?= null
    /**
     * Open, so an override receives every setter call.
     */
    open fun printDebugInfo() {
        // A null location prints each of its values as "null".
        val info = """
    #1:VenueByVenueId -> ${step1}
    #2:BuildingInVenue -> ${step2}
    #3:jControl.showMap -> ${showMap}
    sum: #1,#2,#3 -> ${sum}
    Location update:
    lat:${location?.latitude}, lon:${location?.longitude},
    alt:${location?.altitude}, accuracy:${location?.accuracy}
    verticalAccuracyMeters:${location?.verticalAccuracyMeters}
    Geofence 1:$geofenceMsg1
    Geofence 2:$geofenceMsg2
    Status:$status
    other msg:$msg
    distance:$distance
    gsp genfence:$gpsGenfence

  """.trimIndent()
        cxMock.tLog(tagJibe, info)
    }

}
