/*
 * Shows a Google map whose base layer is an SVG drawn as tiles. The SVG is stored by setSVG and
 * drawn only when render is called; rendering waits for the map, sizes the options from the SVG,
 * adds an SVGTileProvider overlay, applies zoom, bounds and camera, then notifies listener lists.
 * Completion listeners are one-shot: the queue is emptied after each render attempt, and one added
 * after a successful render runs directly once the map is ready. Loading keys opened on the host
 * BasicActivity are tracked so they can be reshown or closed with visibility, and they are saved
 * with the overlay options for state restore.
 */
package com.melvetix.svgmap.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.caverock.androidsvg.SVG
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.TileOverlayOptions
import com.melvetix.R
import com.melvetix.common.DeviceUtils
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.FragmentLifecycleListener
import com.melvetix.common.ext.isNullOrZone
import com.melvetix.svgmap.SVGMapOptions
import com.melvetix.svgmap.SVGTileProvider
import com.melvetix.svgmap.SupportSVGMapFragment

/**
 * 渲染SVG地图的Fragment
 * **/
open class SVGMapFragment: SupportSVGMapFragment(), ISVGMap {
    /**
     * Set false at the start of render and by clear, true only after every completion listener ran
     * without an exception; addOnRenderCompletedListener uses it to choose between running now and
     * queuing.
     */
    private var isRendered: Boolean = false
    private var svg: SVG? = null
    /**
     * Defaults are replaced in onCreate by the parcelable argument from instance, and render
     * overwrites width and height on this same object.
     */
    private var options: SVGMapOptions = SVGMapOptions()
    var mLifecycleListener: FragmentLifecycleListener = FragmentLifecycleListener(this)
        private set
    /**
     * Keys this fragment opened on the activity; saved in onSaveInstanceState and restored in
     * onCreate so visibility changes can sync them again.
     */
    private val fragmentLoadingKeys = arrayListOf<String>()
    /**
     * Cast once on first access and cached, so it fails if read before attach or if the host is
     * not a BasicActivity.
     */
    val basicActivity: BasicActivity by lazy { context as BasicActivity }

    companion object {
        private const val OPTIONS = "OPTIONS"
        /**
         * Options go into the fragment arguments under OPTIONS, where onCreate reads them back,
         * including after the system recreates the fragment.
         */
        fun instance(options: SVGMapOptions): SVGMapFragment {
            val f = SVGMapFragment()
            val args: Bundle = f.arguments?: Bundle()
            args.putParcelable(OPTIONS, options)
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取Options
        arguments?.apply {
            // With no arguments or no OPTIONS entry, the default SVGMapOptions stay in place.
            getParcelable<SVGMapOptions>(OPTIONS)?.apply {
                options = this
            }
        }
        // 还原配置
        with(savedInstanceState) {
            // The saved list replaces the current one rather than adding to it.
            this?.getStringArrayList("fragmentLoadingKeys")?.let { data ->
                fragmentLoadingKeys.run {
                    clear()
                    addAll(data)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mLifecycleListener.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        mLifecycleListener.onDetach()
    }

    /**
     * 去父视图生成loading序列号
     */
    fun generateLoadingKey(): String {
        return basicActivity.generateLoadingKey()
    }

    /**
     * 展示loading
     * @param key String 唯一key
     * @param desc String|Int 缺省[R.string.inf_loading]
     * @param cancelable Boolean 是否可以返回取消
     */
    fun showLoading(key: String, desc: Int = R.string.inf_loading, cancelable: Boolean = false) {
        // ArrayList.add keeps duplicates, so showing the same key twice needs two closeLoading
        // calls to drop it from the list.
        fragmentLoadingKeys.add(key)
        basicActivity.showLoading(key, desc, cancelable)
    }
    fun showLoading(key: String, desc: String, cancelable: Boolean = false) {
        fragmentLoadingKeys.add(key)
        basicActivity.showLoading(key, desc, cancelable)
    }

    /**
     * 关闭loading
     * @param key String 唯一key
     */
    fun closeLoading(key: String) {
        // Removes only the first matching entry; a key not in the list is still forwarded to the
        // activity.
        fragmentLoadingKeys.remove(key)
        basicActivity.closeLoading(key)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // 同步loading状态
        fragmentLoadingKeys.forEach {
            // Called with the key alone, so the text and cancelable flag given originally are not
            // passed again.
            basicActivity.showLoading(it)
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // 关闭loading状态
        fragmentLoadingKeys.forEach {
            // Keys stay in the list so onSupportVisible can show them again.
            basicActivity.closeLoading(it)
        }
    }

    private var onRenderStartListeners = arrayListOf<() -> Unit>()
    fun addOnRenderStartListener(method: () -> Unit): SVGMapFragment {
        onRenderStartListeners.add(method)
        return this
    }

    private var onRenderErrorListeners = arrayListOf<(error: Throwable) -> Unit>()
    fun addOnRenderErrorListener(method: (error: Throwable) -> Unit): SVGMapFragment {
        onRenderErrorListeners.add(method)
        return this
    }

    /**
     * 渲染完成监听
     * @param method (googleMap: GoogleMap) -> Unit googleMap实例
     */
    private var onRenderCompletedListeners = arrayListOf<(googleMap: GoogleMap) -> Unit>()
    fun addOnRenderCompletedListener(method: (googleMap: GoogleMap) -> Unit): SVGMapFragment {
        // After a successful render the listener runs once the map is ready and is not queued;
        // otherwise it waits for the next render call.
        if (isRendered) runOnGoogleMapReadied { method(it) }
        else onRenderCompletedListeners.add(method)
        return this
    }

    /**
     * 移除不必要的监听
     * @param method () -> Unit
     * @return SVGMapFragment
     */
    fun removeRenderStartListener(method: () -> Unit): SVGMapFragment {
        // Removal matches the same function instance that was added, so a new lambda with the same
        // body removes nothing.
        onRenderStartListeners.remove(method)
        return this
    }

    fun removeRenderErrorListener(method: (error: Throwable) -> Unit): SVGMapFragment {
        onRenderErrorListeners.remove(method)
        return this
    }

    fun removeRenderCompletedListener(method: (googleMap: GoogleMap) -> Unit): SVGMapFragment {
        onRenderCompletedListeners.remove(method)
        return this
    }

    override fun getOptions(): SVGMapOptions {
        return options
    }

    override fun setSVG(svg: SVG) {
        this.svg = svg
    }

    override fun getSVG(): SVG? {
        return svg
    }

    var mTileOverlayOptions: TileOverlayOptions? = null
        private set

    override fun clear() {
        // Wipes everything on the map, tile overlay included, if the map exists;
        // mTileOverlayOptions keeps its value.
        googleMap?.clear()
        isRendered = false
    }

    override fun render() {
        val svg = this.getSVG()
        if (svg != null) {
            render(svg)
        } else {
            // In this branch the completion queue is not cleared, so queued listeners wait for a
            // later render.
            onRenderErrorListeners.forEach { method ->
                method(Throwable("Please set your svg first"))
            }
        }
    }

    /**
     * All drawing is deferred until the map is ready, so isRendered stays false in between.
     */
    private fun render(svg: SVG) {
        // 重新渲染前重置渲染状态
        isRendered = false
        // 这里渲染基础的perspective
        runOnGoogleMapReadied {googleMap ->
            try {
                // 开始渲染
                onRenderStartListeners.forEach { method ->
                    method()
                }
                // 获取高度 documentViewBox > documentHeight > options.height
                var height = svg.documentViewBox?.height()
                // Fallback chain when isNullOrZone holds: for example a viewBox height of 0 with
                // documentHeight 800 gives 800, and only if that also fails is options.height
                // used.
                if (height.isNullOrZone()) height = svg.documentHeight
                if (height.isNullOrZone()) height = options.height
                // 获取宽度 documentViewBox > documentWidth > options.width
                var width = svg.documentViewBox?.width()
                if (width.isNullOrZone()) width = svg.documentWidth
                if (width.isNullOrZone()) width = options.width
                // 这里动态矫正基础SVG配置
                if (!height.isNullOrZone() && !width.isNullOrZone()) {
                    // Applied only when both sizes were found, and the shared options object keeps
                    // the new values for later renders.
                    options.height = height!!
                    options.width = width!!
                }
                // 设置自定义的TileProvider
                val mTile  = SVGTileProvider(svg, options, DeviceUtils.dpi() / 160f, options.mapFloorPlanMapping)
                // 设置tile
                mTileOverlayOptions = TileOverlayOptions().apply {
                    fadeIn(true)
                    visible(true)
                    // A negative z-index places the SVG tiles below overlays drawn at the default
                    // level.
                    zIndex(-1f)
                    tileProvider(mTile)
                }
                // Each render adds another overlay without removing the previous one; only clear
                // removes it.
                googleMap.addTileOverlay(mTileOverlayOptions!!)
                // 设置基础的地图参数
                googleMap.setMinZoomPreference(options.mMapViewPortMinZoom)
                googleMap.setMaxZoomPreference(options.mMapViewPortMaxZoom)
                googleMap.setLatLngBoundsForCameraTarget(options.viewport)
                // 设置默认的camera
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(options.venueCamera))
                // add listener
                googleMap.setOnCameraIdleListener {
                    Log.d("googleMap", "zoomLevel：${googleMap.cameraPosition.zoom}")
                }
                // A listener that throws sends the exception to the error listeners and leaves
                // isRendered false.
                onRenderCompletedListeners.forEach { method ->
                    method(googleMap)
                }
                isRendered = true
            } catch (e: Exception) {
                onRenderErrorListeners.forEach { method ->
                    method(e)
                }
                e.printStackTrace()
            } finally {
                // Runs on success and on failure, so each queued completion listener is called at
                // most once.
                onRenderCompletedListeners.clear()
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // 安全清空
        if (getSVG() == null && mTileOverlayOptions == null) clear()
        super.onMapReady(googleMap)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存必要的配置
        mTileOverlayOptions?.let {
            // Stored so onActivityCreated can re-add the overlay after restoration.
            outState.putParcelable("mTileOverlayOptions", mTileOverlayOptions)
        }
        outState.putStringArrayList("fragmentLoadingKeys", fragmentLoadingKeys)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.let {
            // The restored overlay is re-added once the map is ready, without calling render or
            // the render listeners.
            mTileOverlayOptions = savedInstanceState.getParcelable("mTileOverlayOptions")
        }
        if (savedInstanceState != null && mTileOverlayOptions != null) {
            runOnGoogleMapReadied {
                it.addTileOverlay(mTileOverlayOptions!!)
            }
        }
    }
}
