/*
 * Forwards the map SDK's friend-list updates to a plain Kotlin callback.
 */
package com.ixrodex.map

import com.valrorio.meridian.locationsharing.Friend
import com.valrorio.meridian.locationsharing.LocationSharing

/** The new map screens' link to the map SDK's location sharing. */
object MeridianHelper {
    /** Calls [onUpdate] with the friends' list each time location sharing reports it. */
    fun onFriendsUpdate(onUpdate: (List<Friend>) -> Unit) {
        LocationSharing.shared().addListener(object : LocationSharing.Listener {
            override fun onFriendsUpdated(friends: List<Friend>) = onUpdate(friends)
            // The start and stop of posting this device's location are ignored.
            override fun onPostingLocationUpdatesStarted() {}
            override fun onPostingLocationUpdatesStopped() {}
        })
    }
}
