package com.ixrodex.spaces.find.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.ixrodex.R
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.databinding.SpacesFindPredesksFragmentBinding
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.spaces.widget.QuickBookDialog
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.max
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.truncate2Min
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * A find page (rooms or desks): pick the amenities wanted, then find the ones free from now to the
 * end of the day on the preferred floor (every floor when none is chosen); picking one found opens
 * the quick booking. Clear resets the amenities and tells the listener.
 */
abstract class AbsFindPageFragment : BasicFragment(), IFindPage {

    companion object {
        const val AMENITIES = "AMENITIES"
    }

    /** Rooms (true) or desks (false). */
    protected abstract val isRoom: Boolean

    /** The amenities ticked. */
    val selectedAmenities = linkedSetOf<String>()

    /** The resources found free by the last search. */
    var found: List<ResourceFreeBusyDecorator> = emptyList()
        private set

    private var onClear: (() -> Unit)? = null
    private var binding: SpacesFindPredesksFragmentBinding? = null
    private val disposables = CompositeDisposable()

    fun onClearListener(listener: () -> Unit) {
        onClear = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SpacesFindPredesksFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val amenities = arguments?.getStringArrayList(AMENITIES).orEmpty()
        b.spacesFindPredesksAmenities.tabMode = TabLayout.MODE_SCROLLABLE
        amenities.forEach { name ->
            b.spacesFindPredesksAmenities.addTab(b.spacesFindPredesksAmenities.newTab().apply {
                customView = b.spacesFindPredesksAmenities.inflate(R.layout.spaces_find_predesks_amenities_item, false).apply {
                    val button = findViewById<CButton>(R.id.spaces_find_predesks_amenities_item)
                    button.text = name
                    button.setOnClickListener {
                        if (!selectedAmenities.remove(name)) selectedAmenities.add(name)
                        button.isReversal = name in selectedAmenities
                    }
                }
            }, false)
        }
        val zone = GlobalHelper.meeting.getZoneId()
        val start = ZonedDateTime.now(zone).truncate2Min()
        val time = DateTimeFormatter.ofPattern("h:mm a")
        b.spacesFindDesksTimesStart.text = start.format(time)
        b.spacesFindDesksTimesEnd.text = start.max().format(time)
        b.spacesFindDesksConfirm.setOnClickListener { find() }
        b.spacesFindDesksClear.setOnClickListener {
            clear()
            onClear?.invoke()
        }
    }

    override fun clear() {
        selectedAmenities.clear()
        found = emptyList()
        val tabs = binding?.spacesFindPredesksAmenities ?: return
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)?.customView?.findViewById<CButton>(R.id.spaces_find_predesks_amenities_item)?.isReversal = false
        }
    }

    /** Looks for the free rooms or desks with every amenity ticked, from now to the end of the day. */
    fun find() {
        val zone = GlobalHelper.meeting.getZoneId()
        val start = ZonedDateTime.now(zone).truncate2Min()
        val after = start.toEpochMilli()
        val before = start.max().toEpochMilli()
        disposables.add(SpacesBus.getMapsGroups().toApiEntity()
            .flatMap { groups ->
                val floors = groups.flatMap { it.floors.orEmpty() }
                val preferred = floors.filter { it.id == SpacesBus.mSelectedFloorId }.ifEmpty { floors }
                SpacesBus.getMapsResources(*preferred.mapNotNull { it.id ?: it.resourceId }.toTypedArray())
            }
            .flatMap { placed ->
                val wanted = placed.filter { matches(it) }
                val ids = wanted.mapNotNull { it.resourceId }
                if (ids.isEmpty()) Single.just(emptyList())
                else (if (isRoom) SpacesBus.rooms().getRoomsAvailable(after, before, ids) else SpacesBus.seats().getSeatsAvailable(ids, after, before))
                    .toApiEntity()
                    .map { statuses ->
                        statuses.filter { !it.busy && !it.error }.onEach { s -> wanted.firstOrNull { it.resourceId == s.resourceId }?.let { s.decorateTo(it) } }
                    }
            }
            .subscribeIO().observeMain()
            .doOnSubscribe { showLoading(false) }
            .doFinally { closeLoading() }
            .subscribe({ free ->
                found = free
                showFound(free)
            }, {
                it.printStackTrace()
                toast(it.message ?: "")
            }))
    }

    private fun matches(resource: ResourceEntity): Boolean {
        if (if (isRoom) !resource.isRoom() else !resource.isDesk()) return false
        val has = resource.featureInstances.orEmpty() + resource.extra.orEmpty().mapNotNull { it.title }
        return selectedAmenities.all { wanted -> has.any { it.equals(wanted, true) } }
    }

    private fun showFound(free: List<ResourceFreeBusyDecorator>) {
        val context = context ?: return
        if (free.isEmpty()) {
            AlertDialog.Builder(context).setMessage(R.string.spaces_find_nothing_free).setPositiveButton(android.R.string.ok, null).show()
            return
        }
        AlertDialog.Builder(context)
            .setItems(free.map { listOfNotNull(it.name, it.floorName).joinToString(" \u00b7 ") }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                val resource = free[which]
                QuickBookDialog().dialog(basicActivity, resource.resourceId ?: return@setItems,
                    if (isRoom) "room" else resource.bookingType ?: "desk", false)
            }
            .show()
    }

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }
}
