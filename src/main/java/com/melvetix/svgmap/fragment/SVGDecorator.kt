/*
 * Each method forwards unchanged to the wrapped map, so a subclass overrides only what it changes,
 * and decorators can wrap one another.
 */
package com.melvetix.svgmap.fragment

import com.caverock.androidsvg.SVG
import com.melvetix.svgmap.SVGMapOptions

/** Adds a way of loading the SVG to a map; everything else goes to the wrapped map. */
abstract class SVGDecorator(private val map: ISVGMap) : ISVGMap {
    override fun getOptions(): SVGMapOptions = map.getOptions()

    override fun setSVG(svg: SVG) = map.setSVG(svg)

    override fun getSVG(): SVG? = map.getSVG()

    override fun clear() = map.clear()

    override fun render() = map.render()
}
