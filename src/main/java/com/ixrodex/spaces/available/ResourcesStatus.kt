/*
 * Keys of the resourcesStatus map, one for each status source.
 */
package com.ixrodex.spaces.available

/** The kinds of status a floor's resources are shown with: free/busy, occupancy sensors, Relogix. */
enum class ResourcesStatus {
    FREEBUSY, SENSORS, RELOGIX
}
