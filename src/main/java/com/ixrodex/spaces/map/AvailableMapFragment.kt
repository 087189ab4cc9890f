package com.ixrodex.spaces.map

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.spaces.available.AvailableVM
import com.ixrodex.spaces.available.ResourcesStatus
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.melvetix.common.ext.color
import com.melvetix.svgmap.SVGMapOptions
import com.melvetix.svgmap.fragment.SVGMapFragment
import com.melvetix.svgmap.fragment.SVGMapURLDecorator

/**
 * The floor map page of an availability screen: the floor's SVG map with each resource drawn in
 * the colour of its status for the view model's time frame; tapping one hands it to
 * [onPolygonItemClick]. The view model (of class "CLAZZ") is the parent fragment's when
 * "USE_PARENT_VM" is set.
 */
class AvailableMapFragment<T : AvailableVM> : SVGMapFragment() {

    companion object {
        private const val OPTIONS = "OPTIONS"
        private const val USE_PARENT_VM = "USE_PARENT_VM"
        private const val CLAZZ = "CLAZZ"

        fun <T : AvailableVM> instance(clazz: Class<T>, options: SVGMapOptions = SVGMapOptions(), useParentVM: Boolean = true): AvailableMapFragment<T> =
            AvailableMapFragment<T>().apply {
                arguments = Bundle().apply {
                    putParcelable(OPTIONS, options)
                    putBoolean(USE_PARENT_VM, useParentVM)
                    putSerializable(CLAZZ, clazz)
                }
            }
    }

    var onPolygonItemClick: (ResourceFreeBusyDecorator) -> Unit = {}

    lateinit var viewModel: T
        private set

    private val polygons = HashMap<Polygon, ResourceFreeBusyDecorator>()
    private val urlDecorator by lazy { SVGMapURLDecorator(this) }

    /** Kotlin callers set the listener with setOnPolygonItemClick { }. */
    @JvmName("applyOnPolygonItemClick")
    fun setOnPolygonItemClick(listener: (ResourceFreeBusyDecorator) -> Unit) {
        onPolygonItemClick = listener
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clazz = arguments?.getSerializable(CLAZZ) as Class<T>
        val owner: ViewModelStoreOwner = if (arguments?.getBoolean(USE_PARENT_VM) == true) parentFragment ?: requireActivity() else this
        viewModel = ViewModelProvider(owner).get(clazz)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mapEntity.observe(viewLifecycleOwner, Observer { map ->
            urlDecorator.clear()
            clearPolygons()
            val url = map?.url
            if (!url.isNullOrEmpty()) {
                urlDecorator.load("${AppConfig.END_POINT}$url").render()
            }
        })
        viewModel.resourcesStatus.observe(viewLifecycleOwner, Observer { status ->
            @Suppress("UNCHECKED_CAST")
            drawPolygons(status?.get(ResourcesStatus.FREEBUSY) as? List<ResourceFreeBusyDecorator> ?: emptyList())
        })
    }

    private fun clearPolygons() {
        polygons.keys.forEach { it.remove() }
        polygons.clear()
    }

    /** A free resource in the available colour, a busy one in the busy colour, one in error greyed. */
    private fun drawPolygons(resources: List<ResourceFreeBusyDecorator>) {
        val context = context ?: return
        val free = context.color(R.color.spaces_available)
        val busy = context.color(R.color.spaces_book_dialog_busy)
        val disabled = context.color(R.color.spaces_disable)
        runOnGoogleMapReadied { map ->
            clearPolygons()
            map.setOnPolygonClickListener { polygon -> polygons[polygon]?.let { onPolygonItemClick(it) } }
            resources.forEach { resource ->
                val points = resource.computeLatLng(getOptions()).computedLatLng.orEmpty()
                if (points.size < 3) return@forEach
                val fill = when {
                    resource.error -> disabled
                    resource.busy -> busy
                    else -> free
                }
                polygons[map.addPolygon(PolygonOptions().addAll(points).fillColor(fill).strokeWidth(0f).clickable(true))] = resource
            }
        }
    }
}
