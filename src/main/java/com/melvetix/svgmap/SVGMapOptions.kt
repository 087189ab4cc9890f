/*
 * Only the constructor properties are parcelled; scale, viewport and venueCamera are recomputed
 * from them on every read. svg2wc scales an SVG point into the 256-unit world and applies the
 * inverse Web Mercator projection. As a result, x maps linearly to longitude and y maps
 * non-linearly to latitude.
 */
package com.melvetix.svgmap

import android.os.Parcelable
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.sinh

/**
 * How an SVG floor plan of [width] x [height] SVG units lies on the map: its longer side spans the map's whole
 * world (256 world units at zoom 0) from the top-left corner, so an SVG point converts to a map position through
 * world coordinates ([svg2wc]). [viewport] bounds the plan, [venueCamera] looks at its centre at the minimum zoom.
 */
@Parcelize
class SVGMapOptions(
    var width: Float = 1000f,
    var height: Float = 1000f,
    var mMapViewPortMinZoom: Float = 1f,
    var mMapViewPortMaxZoom: Float = 6f,
    /** Whether the tiles draw the floor plan (false leaves the map without it). */
    var mapFloorPlanMapping: Boolean = true
) : Parcelable {

    /** A point of the SVG, in SVG units. */
    @Parcelize
    data class PointD(val x: Double, val y: Double) : Parcelable

    /** World units per SVG unit. */
    val scale: Double
        get() = WORLD_SIZE / max(width, height).toDouble().coerceAtLeast(1.0)

    /**
     * SVG y grows downwards, so the corner (0, height) is the south-west and (width, 0) is the
     * north-east.
     */
    @IgnoredOnParcel
    val viewport: LatLngBounds
        get() = LatLngBounds(svg2wc(PointD(0.0, height.toDouble()))[0], svg2wc(PointD(width.toDouble(), 0.0))[0])

    @IgnoredOnParcel
    val venueCamera: CameraPosition
        get() = CameraPosition.fromLatLngZoom(svg2wc(PointD(width / 2.0, height / 2.0))[0], mMapViewPortMinZoom)

    /** The map positions of SVG [points]. */
    fun svg2wc(vararg points: PointD): List<LatLng> = points.map { p ->
        val wx = p.x * scale
        val wy = p.y * scale
        val lng = wx / WORLD_SIZE * 360.0 - 180.0
        // For a 1000 x 500 plan, scale is 256 / 1000 = 0.256. Its centre (500, 250) gives world
        // (128, 64), longitude 0 and latitude atan(sinh(pi/2)), about 66.51 degrees; the top edge,
        // y = 0, reaches about 85.05 degrees.
        val lat = Math.toDegrees(atan(sinh(PI * (1 - 2 * wy / WORLD_SIZE))))
        LatLng(lat, lng)
    }

    companion object {
        const val WORLD_SIZE = 256.0
    }
}
