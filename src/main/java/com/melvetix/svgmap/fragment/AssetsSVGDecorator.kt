/*
 * Parses an SVG from the app's assets with AndroidSVG, passes it to the inherited setSVG and
 * returns this decorator so calls can chain.
 */
package com.melvetix.svgmap.fragment

import android.content.Context

import com.caverock.androidsvg.SVG

class AssetsSVGDecorator(val mSVGMap: ISVGMap): SVGDecorator(mSVGMap) {
    /**
     * 加载asset中的svg
     * @param context Context
     * @param filename svg文件在asset中的名称
     */
    fun load(context: Context, filename: String): AssetsSVGDecorator {
        // 使用SVG工具类，从Asset中读取
        val fromAsset = SVG.getFromAsset(context.assets, filename)
        setSVG(fromAsset)
        return this
    }
}
