/*
 * For each request, getTile finds the tile's square in SVG units and skips squares outside the
 * plan. It then renders the whole SVG into a bitmap, shifted so that only that square lands on it,
 * and returns the bitmap as PNG bytes.
 */
package com.melvetix.svgmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.caverock.androidsvg.SVG
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import java.io.ByteArrayOutputStream
import kotlin.math.pow

/**
 * Draws the map tiles of an SVG floor plan laid out by [options]: each tile (256 world units / 2^zoom wide) gets the
 * part of the SVG under it, at [scale] times 256 pixels for the screen's density; tiles outside the plan are empty.
 */
class SVGTileProvider(
    private val svg: SVG,
    private val options: SVGMapOptions,
    private val scale: Float,
    private val mapFloorPlanMapping: Boolean
) : TileProvider {

    /**
     * The size is at least one pixel, so even a tiny scale still yields a valid bitmap.
     */
    private val tileSize = (256 * scale).toInt().coerceAtLeast(1)

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        if (!mapFloorPlanMapping) return TileProvider.NO_TILE
        val tilesPerSide = 2.0.pow(zoom)
        val worldPerTile = SVGMapOptions.WORLD_SIZE / tilesPerSide
        // the tile's square in SVG units
        val left = x * worldPerTile / options.scale
        val top = y * worldPerTile / options.scale
        val side = worldPerTile / options.scale
        // For a 1000 x 500 plan (options.scale 0.256) at zoom 2, worldPerTile is 64 and side is
        // 250 SVG units. Tile (3, 0) therefore covers x 750 to 1000, while tile (0, 2) starts at y
        // 500 and is skipped.
        if (left >= options.width || top >= options.height || left + side <= 0 || top + side <= 0) return TileProvider.NO_TILE

        val bitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val pixelsPerUnit = (tileSize / side).toFloat()
        canvas.translate((-left * pixelsPerUnit).toFloat(), (-top * pixelsPerUnit).toFloat())
        svg.renderToCanvas(canvas, RectF(0f, 0f, options.width * pixelsPerUnit, options.height * pixelsPerUnit))
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        bitmap.recycle()
        return Tile(tileSize, tileSize, out.toByteArray())
    }
}
