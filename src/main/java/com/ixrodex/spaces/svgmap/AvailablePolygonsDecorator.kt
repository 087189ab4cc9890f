/*
 * Draws free resources on the Google map behind an SVG floor map. It keeps every shape it adds so
 * that the next render can remove them. renderPolygons waits for the map to be ready, clears the
 * previous shapes, then adds one shape per resource from its computed coordinates.
 */
package com.ixrodex.spaces.svgmap

import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.color
import com.melvetix.svgmap.SupportSVGMapFragment
import com.melvetix.svgmap.fragment.SVGDecorator
import com.melvetix.svgmap.fragment.SVGMapURLDecorator

/**
 * Marks resources on the floor map: a room's outline (three points or more) as a filled polygon,
 * a desk's single point as a small circle, in the available colour.
 */
class AvailablePolygonsDecorator(private val decorator: SVGMapURLDecorator) : SVGDecorator(decorator) {

    private val polygons = arrayListOf<Polygon>()
    private val circles = arrayListOf<Circle>()

    fun clearPolygons() {
        polygons.forEach { it.remove() }
        polygons.clear()
        circles.forEach { it.remove() }
        circles.clear()
    }

    fun renderPolygons(resources: List<SVGMapActivity.SVGMapEntity>, activity: BasicActivity) {
        // Without a SupportSVGMapFragment behind the decorator there is no Google map, so nothing
        // is drawn and the old shapes stay.
        val fragment = decorator.svgMap as? SupportSVGMapFragment ?: return
        val fill = activity.color(R.color.spaces_available)
        fragment.runOnGoogleMapReadied { map ->
            clearPolygons()
            resources.forEach { entity ->
                val points = entity.resource.computeLatLng(getOptions()).computedLatLng.orEmpty()
                // A null point list counts as empty, so that resource draws nothing. Three or more
                // points make a filled outline, and one or two points make a circle at the first
                // point.
                when {
                    points.size >= 3 -> polygons.add(map.addPolygon(PolygonOptions().addAll(points).fillColor(fill).strokeWidth(0f)))
                    points.isNotEmpty() -> circles.add(map.addCircle(CircleOptions().center(points[0]).radius(DESK_RADIUS).fillColor(fill).strokeWidth(0f)))
                }
            }
        }
    }

    companion object {
        /**
         * Circle radius is in metres, so a desk mark is 1.2 m across.
         */
        private const val DESK_RADIUS = 0.6
    }
}
