/*
 * Shows a settings screen where the user picks a default building and floor from the map groups
 * loaded through SpacesBus, then saves that choice. The fetched groups flow into load2show, which
 * keeps only buildings that have floors and matches the stored SpacesBus ids to local building and
 * floor variables. The pickers and the update button all read and write those two variables.
 * SpacesBus.mSelectedBuildId and mSelectedFloorId are the shared state: they are read to
 * preselect, cleared when nothing matches, and overwritten only after the update button's checks
 * pass. When the update request ends, the ids are written to key-value storage and a dialog pops
 * the fragment.
 */
package com.ixrodex.spaces.settings.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.showError
import com.ixrodex.api.entity.showLoading
import com.ixrodex.api.entity.subscribe
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.entities.MapEntity
import com.ixrodex.spaces.entities.MapsGroupEntity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.CButton
import com.ixrodex.widget.wheel.selector.CXPickerSelector
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.visible
import com.melvetix.filebase.kv.insertOrUpdate2DB
import com.melvetix.widget.dialog.CXDialog

class SpacesLocationFragment : BasicFragment() {

    companion object {
        /**
         * Builds the fragment with an empty arguments Bundle, so arguments is non-null even though
         * nothing is read from it.
         */
        fun instance(): SpacesLocationFragment {
            val fragment = SpacesLocationFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Sends tracking event 116 each time the view is created, before the layout is inflated.
        CxMetrics.tracking(116)
        return inflater.inflate(R.layout.spaces_settings_location_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById(R.id.spaces_settings_location_campus) as TextView).text = GlobalHelper.meeting?.name.toString()
        // The campus row is shown or hidden by a global config flag, independent of the fetched
        // data.
        view.findViewById<LinearLayout>(R.id.spaces_settings_location_campus_layout).visible(AppConfig.SPACES_CAMPUS_ITEM_VISIBLE)
        load2show(view)
    }


    private fun load2show(view: View) {
        // A load error pops this fragment, so the screen is never left with empty pickers; a
        // loading indicator covers the fetch.
        SpacesBus.getMapsGroups(true).subscribeIO().observeMain()
            .showError(this) { pop() }.showLoading(this).toApiEntity()
            .doOnSuccess {
                // Buildings whose floors list is null or empty are dropped, so every building
                // offered in the picker has at least one floor.
                it?.let { entities ->
                    var buildings = entities.filter { it.floors?.isNotEmpty() ?: false }
                    // Preselect when only one building (and a single floor) is available
                    if (buildings.size == 1) {
                        // Example: a list with one building holding floors F1 and F2 sets only the
                        // building id; the floor id is preselected only when that building has
                        // exactly one floor.
                        SpacesBus.mSelectedBuildId = buildings[0].id ?: ""
                        if (buildings[0].floors?.size == 1) {
                            SpacesBus.mSelectedFloorId = buildings[0].floors!![0].id ?: ""
                        }
                    }
                    // Both lookups use the ids in SpacesBus, so a building or floor stored earlier
                    // is shown again when it is still in the list.
                    var building = buildings.firstOrNull { it.id == SpacesBus.mSelectedBuildId }
                    var floor = building?.floors?.firstOrNull { it.id == SpacesBus.mSelectedFloorId }
                    building?.run {
                        (view.findViewById(R.id.spaces_settings_location_building) as TextView).text = buildingName
                    } ?: run {
                        // Clears a stored building id that matches no listed building, so
                        // SpacesBus does not keep an id the user cannot see.
                        SpacesBus.mSelectedBuildId = ""
                    }
                    floor?.run {
                        (view.findViewById(R.id.spaces_settings_location_floor) as TextView).text = name
                    } ?: run {
                        // The floor is searched only inside the matched building, so a floor id
                        // belonging to another building is also cleared here.
                        SpacesBus.mSelectedFloorId = ""
                    }
                    view.findViewById<LinearLayout>(R.id.spaces_settings_location_building_layout).onClick {
                        CXPickerSelector<MapsGroupEntity>(basicActivity).items(buildings, { it.buildingName ?: "" }).selected(building)
                            .onItemChanged {
                                (view.findViewById(R.id.spaces_settings_location_building) as TextView).text = it.buildingName
                            }.onItemSelected {
                                // Picking a building resets the floor, because the previous floor
                                // belongs to the old building; the update button then asks for a
                                // floor.
                                building = it
                                floor = null
                                (view.findViewById(R.id.spaces_settings_location_building) as TextView).text = it.buildingName
                                (view.findViewById(R.id.spaces_settings_location_floor) as TextView).text = ""
                            }.show()
                    }
                    view.findViewById<LinearLayout>(R.id.spaces_settings_location_floor_layout).onClick {
                        // Without a building there are no floors to list, so the dialog's OK opens
                        // the building picker through performClick instead.
                        if (building == null) {
                            CXDialog(basicActivity)
                                .title(R.string.Settings)
                                .message(R.string.spaces_settings_location_empty_build)
                                .onOK {
                                    view.findViewById<LinearLayout>(R.id.spaces_settings_location_building_layout).performClick()
                                    dismiss()
                                }.show()
                        } else {
                            // building is non-null here because of the check above; a null floors
                            // list falls back to an empty list.
                            CXPickerSelector<MapEntity>(basicActivity).items(building!!.floors
                                ?: arrayListOf(), { it.name ?: "" }).selected(floor)
                                .onItemChanged {
                                    (view.findViewById(R.id.spaces_settings_location_floor) as TextView).text = it.name
                                }.onItemSelected {
                                    floor = it
                                    (view.findViewById(R.id.spaces_settings_location_floor) as TextView).text = it.name
                                }.show()
                        }
                    }
                    view.findViewById<CButton>(R.id.spaces_default_update).onClick {
                        // The building is checked before the floor, and each failed check shows a
                        // dialog whose OK opens the matching picker and then stops the click.
                        if (building?.id == null) {
                            CXDialog(basicActivity)
                                .title(R.string.Settings)
                                .message(R.string.spaces_settings_location_empty_build)
                                .onOK {
                                    view.findViewById<LinearLayout>(R.id.spaces_settings_location_building_layout).performClick()
                                    dismiss()
                                }.show()
                            return@onClick
                        }
                        if (floor?.id == null) {
                            CXDialog(basicActivity)
                                .title(R.string.Settings)
                                .message(R.string.spaces_settings_location_empty_floor)
                                .onOK {
                                    view.findViewById<LinearLayout>(R.id.spaces_settings_location_floor_layout).performClick()
                                    dismiss()
                                }.show()
                            return@onClick
                        }
                        // Only this path copies the local choices into SpacesBus; the non-null
                        // assertions rest on the two checks above.
                        SpacesBus.mSelectedBuildId = building!!.id!!
                        SpacesBus.mSelectedFloorId = floor!!.id!!
                        SpacesBus.userDefaultLocation(SpacesBus.mSelectedBuildId, SpacesBus.mSelectedFloorId)
                            .subscribeIO().observeMain()
                            .showLoading(this@SpacesLocationFragment).showError(this@SpacesLocationFragment)
                            .doFinally{
                                // doFinally runs after both success and error, so the ids are
                                // stored and the Updated dialog appears whatever the request's
                                // outcome.
                                SpacesBus.mSelectedBuildId insertOrUpdate2DB SpacesBus.buildIdDBKey
                                SpacesBus.mSelectedFloorId insertOrUpdate2DB SpacesBus.floorIdDBKey
                                CXDialog(basicActivity)
                                    .title(R.string.Updated)
                                    .message(R.string.spaces_settings_location_updated)
                                    .onOK {
                                        // Closes this fragment first, then dismisses the dialog.
                                        pop()
                                        dismiss()
                                    }.show()
                            }.subscribe(this@SpacesLocationFragment)
                    }
                }
            }.subscribe(this)
    }
}
