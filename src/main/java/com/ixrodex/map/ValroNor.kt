/*
 * Routes the app's screens into the indoor map. Every entry point resolves a location key, falling
 * back to the current default. It checks that the map SDK's store holds maps for that key. It then
 * saves the key as the new default and starts the map activity by class name, with an optional
 * placemark as roomId.
 */
package com.ixrodex.map

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.ixrodex.guided.entities.TourDetailEntity
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.internal.MeridianStore
import valronor.ui.find.MeridianDefaultVal

/** The indoor map's entry points for the app's screens. */
object ValroNor {
    /** The current meeting's indoor-map location. */
    val mAppId: String
        get() = MeridianDefaultVal.getDefaultAppKey()

    fun map(): IndoorMap = IndoorMap

    object IndoorMap {
        /**
         * Opens the indoor map of location [appId] (the current meeting's by default); a location without a map
         * says so instead. [isAdmin], [title] and [buildId] are not used by the map screen.
         */
        @JvmOverloads
        fun toMap(activity: Activity, isAdmin: Boolean, title: String, appId: String? = mAppId, buildId: String? = null) {
            // No placemark is passed, so the map opens with an empty roomId.
            open(activity, appId, null)
        }

        /** Opens the indoor map of location [appId] at placemark [placemarkId]. */
        @JvmOverloads
        fun toRoom(activity: Activity, placemarkId: String, isAdmin: Boolean, appId: String = mAppId) {
            open(activity, appId, placemarkId)
        }

        /** Opens the indoor map at the placemark of the tour's stop [stopId]. */
        fun toGuidedTour(activity: Activity, stopId: String, detail: TourDetailEntity) {
            // An unknown stop id returns without opening anything or showing a toast.
            val stop = detail.stops.firstOrNull { it.id == stopId } ?: return
            toRoom(activity, stop.placemark, false)
        }

        private fun open(activity: Activity, appId: String?, placemarkId: String?) {
            // A null or empty appId falls back to mAppId. If that is empty too, hasMap is false
            // and only the toast appears.
            val location = if (appId.isNullOrEmpty()) mAppId else appId
            val hasMap = location.isNotEmpty() && MeridianStore.get().getMaps(EditorKey.forApp(location)).isNotEmpty()
            if (!hasMap) {
                Toast.makeText(activity, "This app without Map Support", Toast.LENGTH_SHORT).show()
                return
            }
            // This is saved before the map starts, so mAppId returns this location from then on,
            // for this and later calls.
            MeridianDefaultVal.setDefaultAppKey(location)
            activity.startActivity(
                Intent().setClassName(activity, "valronor.ui.MeridianActivity").putExtra("roomId", placemarkId ?: "")
            )
        }
    }
}
