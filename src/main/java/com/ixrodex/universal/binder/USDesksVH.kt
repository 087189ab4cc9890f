/*
 * Binds a desk or room search result. It picks a room or desk icon and shows the name above a
 * "floor / building" line. Clicking the row opens a map: the SVG map when the resource has no
 * external id, otherwise a router map link or the ValroNor map. A schedule button opens an
 * availability popup. The visibility of the schedule and find buttons follows the same resource
 * fields and config flags that the click logic checks.
 */
package com.ixrodex.universal.binder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.map.ValroNor
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.spaces.svgmap.SVGMapActivity
import com.ixrodex.spaces.widget.available.dialog.getAvailable2Popup
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import kotlinx.android.synthetic.main.universal_search_desks_item.view.*

class USDesksVH(val view: View) :
        USBasicVH(view) {

    override fun onBind(item: UniversalSearchData) {
        (item.entity as? ResourceEntity)?.let { resource ->
            val image = if (resource.isRoom()) R.drawable.universal_search_item_room else R.drawable.universal_search_item_desk
            view.universal_search_desks_image.contentDescription = resource.name ?: ""
            // Passes the drawable resource id to universalImage as a decimal string.
            universalImage(view.universal_search_desks_image, image.toString())
            // For example, name "D12", floor "L3" and building "North" give "D12" on one line and
            // "L3 / North" on the next.
            view.universal_search_desks_title.text =
                    "${resource.name}\n${resource.floorName} / ${resource.buildingName}"
            (view.context as? BasicActivity)?.let { activity ->
                view.setOnClickListener {
                    // Without an external id the only target is the SVG map, so a click does
                    // nothing when hasDirection2AvailableMap is false.
                    if (resource.externalId.isNullOrEmpty()) {
                        // just open map
                        if (AppConfig.hasDirection2AvailableMap) {
                            SVGMapActivity.start(view.context, resource)
                        }
                    } else {
                        CxMetrics.tracking(11)
                        if (AppConfig.includeJBMap) {
                            // With externalId "X1" and buildingExternalId "B2", this builds
                            // "p_jibestream_map?placemark=X1&venueId=B2".
                            SimpleRouter.analysisUrl(view.context as BasicActivity, "p_jibestream_map?" +
                                    "placemark=${resource.externalId}" +
                                    "&venueId=${resource.buildingExternalId}")
                        } else {
                            // A null externalId cannot reach this branch because of the check
                            // above, so the "" fallback only satisfies the type.
                            ValroNor.map().toRoom((view.context as Activity), resource.externalId ?: "", false)
                        }
                    }
                }
                // desk schedule
                view.universal_search_desks_schedule.setOnClickListener {
                    CxMetrics.tracking(9)
                    // Passes "Room" or "Desk" as the popup type, matching the icon choice above.
                    getAvailable2Popup(if (resource.isRoom()) "Room" else "Desk", resource, activity)
                }
                // Hidden when any one of these holds: no resourceId, no points, or active equal to
                // "false" in any letter case.
                view.universal_search_desks_schedule.gone(
                        resource.resourceId.isNullOrEmpty()
                                || resource.points.isNullOrEmpty()
                                || resource.active.equals("false", true)
                )

                // find resource
                view.universal_search_desks_find.gone(
                        resource.externalId.isNullOrEmpty()
                                && (resource.floorId.isNullOrEmpty()
                                || resource.points.isNullOrEmpty()
                                || !AppConfig.hasDirection2AvailableMap)
                )
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): USDesksVH {
            val view = parent.inflate(R.layout.universal_search_desks_item, false)
            return USDesksVH(view)
        }
    }
}
