/*
 * The map is requested once the view exists; until onMapReady stores it, tasks wait in a list and
 * then run once, in order. Visibility follows onResume, onPause and hidden changes. One flag makes
 * each change reach onSupportVisible or onSupportInvisible exactly once. The other fragment-stack
 * callbacks do nothing.
 */
package com.melvetix.svgmap

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import me.yokeyword.fragmentation.ISupportFragment

/**
 * A Google map fragment that takes part in the app's fragment stack ([ISupportFragment]): it reports when it becomes
 * visible or invisible, and runs map work once the map is ready ([runOnGoogleMapReadied]).
 */
open class SupportSVGMapFragment : SupportMapFragment(), ISupportFragment, OnMapReadyCallback {
    var googleMap: GoogleMap? = null
        private set
    private val onMapReadyTasks = ArrayList<(GoogleMap) -> Unit>()
    private var isSupportVisible = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMapAsync(this)
    }

    /** Runs [method] with the map now if it is ready, else once it is. */
    fun runOnGoogleMapReadied(method: (GoogleMap) -> Unit) {
        val map = googleMap
        if (map != null) method(map) else onMapReadyTasks.add(method)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Copying and clearing the list before running means each queued task runs exactly once; a
        // task registered during the loop runs at once, since googleMap is already set.
        val tasks = ArrayList(onMapReadyTasks)
        onMapReadyTasks.clear()
        tasks.forEach { it(googleMap) }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) dispatchSupportVisible(true)
    }

    override fun onPause() {
        super.onPause()
        dispatchSupportVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding counts only while the fragment is resumed; a paused fragment is already
        // invisible, and onResume re-checks isHidden. For example, hiding a resumed fragment fires
        // onSupportInvisible, and the later onPause fires nothing.
        if (isResumed) dispatchSupportVisible(!hidden)
    }

    private fun dispatchSupportVisible(visible: Boolean) {
        if (isSupportVisible == visible) return
        isSupportVisible = visible
        if (visible) onSupportVisible() else onSupportInvisible()
    }

    override fun onSupportVisible() {}

    override fun onSupportInvisible() {}

    override fun setFragmentResult(resultCode: Int, bundle: Bundle?) {}

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {}

    override fun onNewBundle(args: Bundle?) {}

    override fun onBackPressedSupport(): Boolean = false
}
