/*
 * Drives a rooms or desks search. Amenity tabs fill selectedAmenities, the location tree sets
 * place, and the time wheels set start and end; find reads all three. find loads the map groups,
 * narrows them to the floors to search, loads their resources, and keeps those of the right kind
 * with every ticked amenity. It then asks the rooms or desks status call about that window and
 * passes the result to showFound. Subscriptions live in disposables and are cleared with the view.
 */
package com.ixrodex.spaces.find.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixrodex.R
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.databinding.SpacesFindPredesksFragmentBinding
import com.ixrodex.main.source.meetings.entities.getAdvanceBookingLimitZonedDateTime
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.SpacesFragment
import com.ixrodex.spaces.book.BookFragment
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.spaces.entities.old.SeatsAvailableEntity
import com.ixrodex.spaces.entities.old.SeatsAvailableItemEntity
import com.ixrodex.spaces.find.available.AvailableSelectorBinder
import com.ixrodex.spaces.find.available.BasicType
import com.ixrodex.spaces.find.available.FindBuildingType
import com.ixrodex.spaces.find.available.FindFloorType
import com.ixrodex.spaces.find.available.SelectorAdapter
import com.ixrodex.spaces.find.available.desks.DeskFragment
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.CButton
import com.ixrodex.widget.treeView.TreeNode
import com.ixrodex.widget.wheel.date.DateTimeSelectorWidget
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.max
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.truncate2Min
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * A find page (rooms or desks): pick a building or floor (the preferred floor, or every floor, when
 * none is picked), the time (from now to the end of the day unless chosen) and the amenities
 * wanted, then find. The free rooms are listed and the one picked is booked for that time; the
 * desks go to the desk area screen to book one. Both come back to the spaces home. Clear resets
 * the amenities and tells the listener.
 */
abstract class AbsFindPageFragment : BasicFragment(), IFindPage {

    companion object {
        /**
         * Arguments key for the amenity names, one toggle tab each. No list means no tabs.
         */
        const val AMENITIES = "AMENITIES"
    }

    /** Rooms (true) or desks (false). */
    protected abstract val isRoom: Boolean

    /** The amenities ticked. */
    val selectedAmenities = linkedSetOf<String>()

    /** The building or floor picked; null for the preferred floor (every floor when none). */
    var place: BasicType? = null
        private set

    /** The time looked for. */
    var start: ZonedDateTime = ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).truncate2Min()
        private set
    /**
     * start and end are computed once, when the fragment object is built. They keep that default
     * window until the user picks new times.
     */
    var end: ZonedDateTime = start.max()
        private set

    /** The resources of the last search, with whether each is free at that time. */
    var found: List<ResourceFreeBusyDecorator> = emptyList()
        private set

    /**
     * Only the Clear button fires this. clear() called from elsewhere resets state without
     * notifying.
     */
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
                        // A toggle: remove returns false when the name was not ticked, which then
                        // adds it, so tapping "Projector" twice leaves it unticked. Tab selection
                        // is not used, and the tabs are added unselected.
                        if (!selectedAmenities.remove(name)) selectedAmenities.add(name)
                        button.isReversal = name in selectedAmenities
                    }
                }
            }, false)
        }
        val location = SelectorAdapter(arrayListOf(AvailableSelectorBinder()))
        // An empty id maps to null, the preferred floor. A building whose group id is null gets id
        // "", so it searches as if nothing were picked.
        location.onItemSelected = { _, type, id -> place = type.takeIf { id.isNotEmpty() } }
        view.findViewById<RecyclerView>(R.id.spaces_find_location).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = location
        }
        // One root per building with a child per floor. A load error is only printed and leaves
        // the tree empty.
        disposables.add(SpacesBus.getMapsGroups().toApiEntity().subscribeIO().observeMain().subscribe({ groups ->
            location.setData(groups.mapTo(ArrayList<TreeNode<out BasicType>>()) { group ->
                TreeNode<BasicType>(FindBuildingType(group)).apply { group.floors.orEmpty().forEach { addChild(TreeNode(FindFloorType(it))) } }
            })
        }, { it.printStackTrace() }))
        showTimes()
        b.spacesFindDesksTimesStart.setOnClickListener { pickTime(true) }
        b.spacesFindDesksTimesEnd.setOnClickListener { pickTime(false) }
        b.spacesFindDesksConfirm.setOnClickListener { find() }
        b.spacesFindDesksClear.setOnClickListener {
            clear()
            onClear?.invoke()
        }
    }

    /**
     * Resets amenities and results but keeps place, start and end. The state is cleared even when
     * there is no view to update.
     */
    override fun clear() {
        selectedAmenities.clear()
        found = emptyList()
        val tabs = binding?.spacesFindPredesksAmenities ?: return
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)?.customView?.findViewById<CButton>(R.id.spaces_find_predesks_amenities_item)?.isReversal = false
        }
    }

    private fun showTimes() {
        val time = DateTimeFormatter.ofPattern("MMM d, h:mm a")
        binding?.spacesFindDesksTimesStart?.text = start.format(time)
        binding?.spacesFindDesksTimesEnd?.text = end.format(time)
    }

    /** The date and time wheels for the start (or the end); Done takes the time picked. */
    private fun pickTime(isStart: Boolean) {
        val selector = binding?.spacesFindDesksTimesSelector ?: return
        selector.removeAllViews()
        val zone = GlobalHelper.meeting.getZoneId()
        // A start can be picked from the current minute on, an end only from 30 minutes after the
        // current start. Both are bounded by the meeting's advance-booking limit, asked with
        // whether this is the desk page.
        DateTimeSelectorWidget(zone)
            .start(if (isStart) ZonedDateTime.now(zone).truncate2Min() else start.plusMinutes(30))
            .end(GlobalHelper.meeting.getAdvanceBookingLimitZonedDateTime(!isRoom))
            .selected(if (isStart) start else end)
            .onDone {
                // end moves before start is overwritten, because the length uses the old start.
                // For example, 9:00-17:00 with a new start of 10:00 becomes 10:00-18:00.
                if (isStart) {
                    // a new start keeps the length of the time looked for
                    end = it.plus(Duration.between(start, end))
                    start = it
                } else end = it
                selector.removeAllViews()
                showTimes()
            }
            .build(selector.inflate(R.layout.common_date_time_selector, true))
    }

    /** Looks for the rooms or desks with every amenity ticked at the place and time picked. */
    fun find() {
        // The status calls take epoch seconds. The booking built in showFound uses epoch
        // milliseconds.
        val after = start.toEpochSecond()
        val before = end.toEpochSecond()
        // The loading indicator opens on subscribe and closes in doFinally, whether the search
        // succeeds, fails or is cleared.
        disposables.add(SpacesBus.getMapsGroups().toApiEntity()
            .flatMap { groups ->
                val floors = groups.flatMap { it.floors.orEmpty() }
                // A floor pick searches that floor, and a building pick searches its floors. With
                // no pick, the floor whose id equals SpacesBus.mSelectedFloorId is searched, or
                // every floor when none has that id.
                val chosen = when (val picked = place) {
                    is FindFloorType -> listOf(picked.info)
                    is FindBuildingType -> picked.group.floors.orEmpty()
                    else -> floors.filter { it.id == SpacesBus.mSelectedFloorId }.ifEmpty { floors }
                }
                // Each floor's map id is its id, else its resourceId. Floors with neither are left
                // out.
                SpacesBus.getMapsResources(*chosen.mapNotNull { it.id ?: it.resourceId }.toTypedArray())
            }
            .flatMap { placed ->
                val wanted = placed.filter { matches(it) }
                // Resources without a resourceId are not asked about. Status entries flagged error
                // are dropped. Each kept entry is handed, through decorateTo, the first wanted
                // resource with the same resourceId.
                val ids = wanted.mapNotNull { it.resourceId }
                // With nothing to ask about, the empty list reaches showFound and its nothing-free
                // dialog. The rooms call takes the window first; the seats call takes the ids
                // first.
                if (ids.isEmpty()) Single.just(emptyList())
                else (if (isRoom) SpacesBus.rooms().getRoomsAvailable(after, before, ids) else SpacesBus.seats().getSeatsAvailable(ids, after, before))
                    .toApiEntity()
                    .map { statuses ->
                        statuses.filter { !it.error }.onEach { s -> wanted.firstOrNull { it.resourceId == s.resourceId }?.let { s.decorateTo(it) } }
                    }
            }
            .subscribeIO().observeMain()
            .doOnSubscribe { showLoading(false) }
            .doFinally { closeLoading() }
            .subscribe({ resources ->
                found = resources
                showFound(resources)
            }, {
                it.printStackTrace()
                toast(it.message ?: "")
            }))
    }

    private fun matches(resource: ResourceEntity): Boolean {
        if (if (isRoom) !resource.isRoom() else !resource.isDesk()) return false
        val has = resource.featureInstances.orEmpty() + resource.extra.orEmpty().mapNotNull { it.title }
        // Each ticked amenity must equal a feature instance or an extra line's title, ignoring
        // case. With nothing ticked, every resource passes. Ticking "WiFi" and "Projector" keeps a
        // room with feature "wifi" and an extra titled "Projector".
        return selectedAmenities.all { wanted -> has.any { it.equals(wanted, true) } }
    }

    /** The free rooms to pick one to book, or the desks (booked ones marked) to book one. */
    private fun showFound(resources: List<ResourceFreeBusyDecorator>) {
        val context = context ?: return
        val free = resources.filter { !it.busy }
        // Only free resources are counted, for both kinds, so a desk search with every desk busy
        // shows this dialog instead of the desk list.
        if (free.isEmpty()) {
            AlertDialog.Builder(context).setMessage(R.string.spaces_find_nothing_free_then).setPositiveButton(android.R.string.ok, null).show()
            return
        }
        if (!isRoom) {
            // The desk list holds every found desk, busy ones too. busy.toString() gives "true"
            // for those, which the desk list marks as booked. The area name joins distinct floor
            // names, such as "3F, 4F", and the location joins distinct building names.
            val area = SeatsAvailableEntity(resources.mapNotNull { it.floorName }.distinct().joinToString(", "),
                resources.mapNotNull { it.buildingName }.distinct().joinToString(", "),
                resources.map { SeatsAvailableItemEntity(it.resourceId ?: "", it.name ?: "", it.busy.toString()) })
            basicActivity.start(DeskFragment.instance(area, start.toEpochMilli(), end.toEpochMilli()))
            return
        }
        // Each room reads "name · floor", dropping whichever part is null.
        AlertDialog.Builder(context)
            .setItems(free.map { listOfNotNull(it.name, it.floorName).joinToString(" \u00b7 ") }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                // The booking takes the picked room through decorateTo and the search window in
                // epoch milliseconds.
                val booking = ResourceBookDecorator().apply {
                    decorateTo(free[which])
                    after = start.toEpochMilli()
                    before = end.toEpochMilli()
                }
                basicActivity.start(BookFragment.instance(false, booking).apply {
                    onBookedResult { _, _ -> popTo(SpacesFragment::class.java, false) }
                })
            }
            .show()
    }

    override fun onDestroyView() {
        // Clearing before the binding is dropped stops pending loads and searches from reaching
        // this view. clear, unlike dispose, keeps the CompositeDisposable usable if the view is
        // made again.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }
}
