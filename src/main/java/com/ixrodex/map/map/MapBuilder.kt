/*
 * Creates a MapFragment subclass and fills its arguments Bundle from values stored by chained
 * setters. build instantiates the class by reflection and writes options, keys, placemark,
 * directions and extras under the companion keys. It needs at least one of the map key or app key.
 * A source set without a destination makes it throw.
 */
package com.ixrodex.map.map

import android.os.Bundle
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.maps.MapFragment
import com.valrorio.meridian.maps.MapOptions
import com.valrorio.meridian.maps.directions.DirectionsDestination
import com.valrorio.meridian.maps.directions.DirectionsSource
import com.valrorio.meridian.util.Strings

class MapBuilder {
    /**
     * The fragment must read its arguments with these same strings.
     */
    companion object {
        val MERIDIAN_MAPOPTIONS = "meridian.mapOptions"
        val MERIDIAN_MAPKEY = "meridian.MapKey"
        val MERIDIAN_APPKEY = "meridian.AppKey"
        val MERIDIAN_PLACEMARKKEY = "meridian.PlacemarkKey"
        val MERIDIAN_FROMKEY = "meridian.FromKey"
        val MERIDIAN_PENDINGDESTINATIONKEY = "meridian.PendingDestinationKey"
    }

    private var mapOptions: MapOptions? = null
    private var mapkey: EditorKey? = null
    private var appKey: EditorKey? = null
    private var placemarkId: String? = null
    private var from: DirectionsSource? = null
    private var pendingDestination: DirectionsDestination? = null
    private var mExtra: Bundle? = null

    fun setMapOptions(mapOptions: MapOptions): MapBuilder {
        this.mapOptions = mapOptions
        return this
    }

    fun setAppKey(appKey: EditorKey): MapBuilder {
        this.appKey = appKey
        return this
    }

    fun setMapKey(mapKey: EditorKey): MapBuilder {
        this.mapkey = mapKey
        return this
    }

    fun setPlacemarkId(placemarkId: String): MapBuilder {
        this.placemarkId = placemarkId
        return this
    }

    fun setSource(source: DirectionsSource): MapBuilder {
        this.from = source
        return this
    }

    fun setDestination(destination: DirectionsDestination): MapBuilder {
        this.pendingDestination = destination
        return this
    }

    /**
     * Unlike the other setters this returns Unit, so it cannot be chained.
     */
    fun setExtraParams(mExtra: Bundle) {
        this.mExtra = mExtra
    }

    fun <T : MapFragment> build(clazz: Class<T>): T? {
        // With neither key set, build returns null rather than throwing.
        if (mapkey == null && appKey == null) return null

        // The class needs an accessible no-argument constructor, otherwise reflection throws here.
        var fragmentInstance = clazz.newInstance()

        // Arguments already set by the constructor are reused, so any entries not overwritten
        // below stay in place.
        val bundle = fragmentInstance.arguments ?: Bundle()
        // The default is stored back into the field, so later builds reuse it.
        mapOptions = mapOptions ?: MapOptions.getDefaultOptions()

        bundle.putSerializable(MERIDIAN_MAPOPTIONS, mapOptions)
        // Both keys are always written, and a key that was not set is stored as null.
        bundle.putSerializable(MERIDIAN_MAPKEY, mapkey)
        bundle.putSerializable(MERIDIAN_APPKEY, appKey)
        // A null or empty placemark id is left out of the bundle.
        if (!Strings.isNullOrEmpty(placemarkId)) {
            bundle.putString(MERIDIAN_PLACEMARKKEY, placemarkId)
        }

        // A destination alone is allowed, but a source alone is not; the throw happens before the
        // bundle is attached to the fragment.
        if (from != null && pendingDestination == null) {
            throw IllegalArgumentException("destination must not be null.")
        }

        if (from != null) {
            bundle.putSerializable(MERIDIAN_FROMKEY, from)
        }

        if (pendingDestination != null) {
            bundle.putSerializable(MERIDIAN_PENDINGDESTINATIONKEY, pendingDestination)
        }

        // Extras are copied last, so an extra under a meridian key, such as meridian.MapKey,
        // overrides the value written above.
        mExtra?.let {
            bundle.putAll(it)
        }

        fragmentInstance.arguments = bundle

        return fragmentInstance
    }
}
