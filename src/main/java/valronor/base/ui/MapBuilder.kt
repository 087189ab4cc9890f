/*
 * Creates a map fragment by reflection and hands it the location and map keys as serializable
 * arguments under MapFragment's key constants.
 */
package valronor.base.ui

import android.os.Bundle
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.maps.MapFragment

/** Builds a map page (any [MapFragment] class) for a location and, optionally, one of its maps. */
class MapBuilder {
    private var appKey: EditorKey? = null
    private var mapKey: EditorKey? = null

    fun setAppKey(appKey: EditorKey?): MapBuilder {
        this.appKey = appKey
        return this
    }

    fun setMapKey(mapKey: EditorKey?): MapBuilder {
        this.mapKey = mapKey
        return this
    }

    fun <T : MapFragment> build(clazz: Class<T>): T {
        check(appKey != null || mapKey != null) { "An app key or a map key is required." }
        // Class.newInstance requires clazz to have a public no-argument constructor.
        return clazz.newInstance().apply {
            arguments = Bundle().apply {
                // When only a map key is set, the app key is taken from that key's parent.
                putSerializable(MapFragment.APP_KEY, appKey ?: mapKey?.parent)
                putSerializable(MapFragment.MAP_KEY, mapKey)
            }
        }
    }
}
