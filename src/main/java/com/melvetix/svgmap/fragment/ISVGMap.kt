/*
 * The contract that SVGDecorator forwards to: callers set an SVG, render draws it, clear removes
 * it, and the options describe the layout.
 */
package com.melvetix.svgmap.fragment

import com.caverock.androidsvg.SVG
import com.melvetix.svgmap.SVGMapOptions

/** A map that shows an SVG floor plan: its options, the SVG, and rendering it. */
interface ISVGMap {
    fun getOptions(): SVGMapOptions

    fun setSVG(svg: SVG)

    fun getSVG(): SVG?

    /** Removes what was drawn. */
    fun clear()

    /** Draws the SVG on the map. */
    fun render()
}
