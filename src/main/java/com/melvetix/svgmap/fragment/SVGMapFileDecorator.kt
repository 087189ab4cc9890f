/*
 * Parses an SVG from a file through a FileInputStream and passes it to setSVG; any exception is
 * only printed, so setSVG is skipped and this decorator is still returned.
 */
package com.melvetix.svgmap.fragment

import com.caverock.androidsvg.SVG

import java.io.File
import java.io.FileInputStream

class SVGMapFileDecorator(val mSVGMap: ISVGMap): SVGDecorator(mSVGMap) {
    /**
     * 加载文件中的svg
     * @param file File
     */
    fun setFile(file: File): SVGMapFileDecorator {
        try {
            val fromInputStream = SVG.getFromInputStream(FileInputStream(file))
            setSVG(fromInputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }
}
