/*
 * Looks up one placemark in the map SDK's local store and reshapes it as JSON. The search runs
 * inside Observable.fromCallable, so nothing happens until subscription. The work runs on the
 * subscribing scheduler, and a missing placemark arrives as onError rather than as a thrown
 * exception.
 */
package valronor

import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.internal.MeridianStore
import io.reactivex.Observable
import org.json.JSONObject

/** The map service's placemark look-ups. */
object MapApi {
    /**
     * Placemark [placemarkId] of location [appId] in the service's JSON ("id", "map", "name", "type", "type_name",
     * "x", "y"); fails when the location has no such placemark.
     */
    fun placemarkInfo(appId: String, placemarkId: String): Observable<JSONObject> = Observable.fromCallable {
        val placemark = MeridianStore.get().getPlacemarks(EditorKey.forApp(appId)).firstOrNull { it.id == placemarkId }
            ?: throw NoSuchElementException("No placemark $placemarkId in $appId")
        JSONObject()
            .put("id", placemark.id)
            .put("map", placemark.mapKey.id)
            .put("name", placemark.name)
            .put("type", placemark.type)
            .put("type_name", placemark.typeName)
            .put("x", placemark.x.toDouble())
            .put("y", placemark.y.toDouble())
    }
}
