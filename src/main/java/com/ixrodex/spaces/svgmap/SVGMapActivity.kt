/*
 * Shows a floor's SVG map for resources passed in through the launch intent and highlights those
 * resources on it. start() packs one resource and an optional user into an intent extra, and
 * onCreate passes that list to showMap or closes the screen when it is missing. showMap uses the
 * first entry's floor to fetch map data, copies the server's resource fields onto the passed
 * entries, then wraps an SVGMapFragment in a URL decorator that downloads and renders the SVG.
 * Polygons for the resources are drawn only after a download completes and the fragment reports
 * that rendering is done.
 */
package com.ixrodex.spaces.svgmap

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.api.entity.showError
import com.ixrodex.api.entity.showLoading
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.basic.BasicUserEntity
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.utils.ObjectUtils
import com.melvetix.R.id
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.dimen
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.toNumber
import com.melvetix.common.ext.toast
import com.melvetix.db.InfDatabase
import com.melvetix.svgmap.SVGMapOptions
import com.melvetix.svgmap.fragment.SVGMapFragment
import com.melvetix.svgmap.fragment.SVGMapURLDecorator
import com.melvetix.widget.title.TitleBar
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.parcel.Parcelize

class SVGMapActivity : BasicActivity() {

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.spaces_svg_map_activity)

        findViewById<TitleBar>(R.id.spaces_svg_map_activity_title).apply {
            // This runs inside apply on the TitleBar, so the lookup searches the title bar's own
            // view tree.
            val rightContainer = findViewById<LinearLayout>(com.melvetix.R.id.right_container)

            (rightContainer as ViewGroup).addView(
                ImageView(rightContainer.context).apply {
                    setBackgroundResource(R.drawable.ic_close_white_24dp)

                    layoutParams = LinearLayout.LayoutParams(dimen(R.dimen.dp_20), dimen(R.dimen.dp_20)).apply {
                        marginEnd = dimen(R.dimen.dp_12)
                    }

                    // The close icon behaves the same as pressing back.
                    onClick { onBackPressedSupport() }
                }
            )

            val leftContainer = findViewById<LinearLayout>(com.melvetix.R.id.left_container)
        }

        // showMap returns Unit, which is never null, so the run block executes only when the extra
        // is absent.
        intent.getParcelableArrayListExtra<SVGMapEntity>(SVG_MAP_ACTIVITY_MAP_ENTITIES)?.let {
            showMap(it)
        } ?: run {
            toast("Can not load the map resource!")
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    private fun showMap(resources: ArrayList<SVGMapEntity>) {
        // first() throws on an empty list; only the first entry's floor picks which map is
        // fetched.
        val floorId = resources.first().resource.floorId

        // A null or empty floor id closes the screen without any message.
        if (floorId.isNullOrEmpty()) {
            finish()
            return
        }

        // AutoDispose ties the subscription to the lifecycle, so a response that arrives after the
        // screen is gone is not delivered. The title prefers the passed resource's name, then the
        // map's name, then an empty string.
        SpacesBus
            .getMapResources(floorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .showError(this)
            .showLoading(this)
            .toApiEntity()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ mapDTO ->
                findViewById<TitleBar>(R.id.spaces_svg_map_activity_title)
                    .setMMainTitle(resources.first().resource.name ?: mapDTO.mapInfo.name ?: "")

                // The fragment is reused by class-name tag if one exists; otherwise a new one is
                // created with default options.
                val svgMapFragment = supportFragmentManager
                    .findFragmentByTag(SVGMapFragment::class.java.name) as? SVGMapFragment
                    ?: SVGMapFragment.instance(SVGMapOptions())

                val mapUrlDecorator = SVGMapURLDecorator(svgMapFragment)
                // clear() and clearPolygons() run before any load, so they act on a fragment that
                // may already exist.
                mapUrlDecorator.clear()

                val availablePolygonDecorator = AvailablePolygonsDecorator(mapUrlDecorator).apply {
                    clearPolygons()
                }

                val mapUrl = mapDTO.mapInfo.url
                val url = "${AppConfig.END_POINT}$mapUrl"
                // Creation time of the recorded download for this URL, or 0 if none exists.
                val lastDownloadDate = InfDatabase.getInstance().okDownloadsDao.queryByUrl(url)?.created?.time ?: 0L
                val lastModify = mapDTO.mapInfo.lastModified.toNumber()

                val allResources = mapDTO.resources

                // Copy the server's current resource data onto the matching passed-in resources
                resources.forEach { mapResource ->
                    val r = allResources.firstOrNull { it.resourceId == mapResource.resource.resourceId }
                    // Entries are matched by resourceId, and the first server resource with that
                    // id is used.
                    ObjectUtils.coverSameField(mapResource.resource, r)
                }

                // With no map URL, the fragment is never attached, but the title is still set.
                if (!mapUrl.isNullOrEmpty()) {
                    // This forces a fresh download when the server copy is newer. With no earlier
                    // download, the stored time is 0, so any positive lastModified gives true; a
                    // download at 1,700,000 with lastModified 1,600,000 gives false.
                    mapUrlDecorator.load(url, lastModify > lastDownloadDate)
                        .addOnDownloadPendingListener { _, _ ->
                            runOnUiThread {
                                // The same tag string is used to close this loading indicator in
                                // the end listener.
                                showLoading("SVGMapActivity-mapUrlDecorator")
                            }
                        }
                        .addOnDownloadEndListener { _, _, _, throwable ->
                            throwable?.printStackTrace()

                            runOnUiThread { closeLoading("SVGMapActivity-mapUrlDecorator") }
                        }
                        .addOnDownloadCompletedListener { _, _, _ ->
                            svgMapFragment.addOnRenderCompletedListener {
                                // This listener is registered on each completed download, so
                                // polygons are drawn against the rendered SVG.
                                availablePolygonDecorator.renderPolygons(resources, this@SVGMapActivity)
                            }
                        }

                    // The fragment is attached to the container before render() is called.
                    loadRootFragment(R.id.spaces_svg_map_activity_container, svgMapFragment)
                    mapUrlDecorator.render()
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * The type is Parcelable so a list of entries can travel as an intent extra.
     */
    @Parcelize
    data class SVGMapEntity(val user: BasicUserEntity?, val resource: ResourceEntity) : Parcelable

    companion object {

        private const val SVG_MAP_ACTIVITY_MAP_ENTITIES = "SVG_MAP_ACTIVITY_MAP_ENTITIES"

        /**
         * Always wraps the single resource in a one-item list, which is what showMap reads with
         * first().
         */
        fun start(context: Context, resource: ResourceEntity, user: BasicUserEntity? = null) {
            val intent = Intent(context, SVGMapActivity::class.java)
            intent.putParcelableArrayListExtra(
                SVG_MAP_ACTIVITY_MAP_ENTITIES,
                arrayListOf(
                    SVGMapEntity(user, resource)
                )
            )

            context.startActivity(intent)
        }
    }
}
