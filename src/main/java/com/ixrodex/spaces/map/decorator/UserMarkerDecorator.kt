package com.ixrodex.spaces.map.decorator

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixrodex.spaces.map.AvailableMapFragment

/**
 * Marks on a floor map where people sit: one marker per booked resource, at the resource's first
 * point, titled with the person's name.
 */
class UserMarkerDecorator(private val mapFragment: AvailableMapFragment<*>) {

    private val markers = arrayListOf<Marker>()

    fun setUsers(users: List<UserMarkerEntity>) {
        mapFragment.runOnGoogleMapReadied { map ->
            markers.forEach { it.remove() }
            markers.clear()
            users.forEach { entity ->
                val point = entity.resource.computeLatLng(mapFragment.getOptions()).computedLatLng?.firstOrNull() ?: return@forEach
                val name = listOfNotNull(entity.user.firstName, entity.user.lastName).joinToString(" ").trim()
                map.addMarker(MarkerOptions().position(point).title(name))?.let { markers.add(it) }
            }
        }
    }
}
