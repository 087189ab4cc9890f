package com.ixrodex.spaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.spaces.checkin.CheckInApi
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceDecorator
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.spaces.widget.QuickBookDialog
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.max
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.visible
import com.melvetix.widget.dialog.CXDialog
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The spaces home of the campus: the rooms and desks of the preferred floor (the first floor
 * when none is chosen) with whether each is free now (a free one opens the quick booking), and
 * the user's bookings that have not ended, each with check-in and cancel.
 */
class SpacesFragment : BasicFragment() {

    /** What the page shows: "room", "desk", or the user's bookings ("other"). */
    var calendar: String = ROOM
        private set

    /** The floor shown. */
    var floorId: String = ""
        private set

    /** The rooms or desks shown, with whether each is free now. */
    var resources: List<ResourceFreeBusyDecorator> = emptyList()
        private set

    /** The user's bookings shown (rooms and desks, not ended, by start). */
    var bookings: List<ResourceBookDecorator> = emptyList()
        private set

    private val disposables = CompositeDisposable()
    private lateinit var list: RecyclerView
    private lateinit var empty: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.spaces_home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = view.findViewById(R.id.spaces_home_list)
        empty = view.findViewById(R.id.spaces_home_empty)
        list.layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<CButton>(R.id.spaces_home_rooms).onClick { selectCalendar(ROOM) }
        view.findViewById<CButton>(R.id.spaces_home_desks).onClick { selectCalendar(DESK) }
        view.findViewById<CButton>(R.id.spaces_home_bookings).onClick { selectCalendar(OTHER) }
        arguments?.getString(CALENDAR)?.let { calendar = it }
        refresh()
    }

    /** Shows rooms ("room"), desks ("desk") or the user's bookings (anything else). */
    fun selectCalendar(type: String) {
        calendar = if (type == ROOM || type == DESK) type else OTHER
        arguments = (arguments ?: Bundle()).apply { putString(CALENDAR, calendar) }
        if (view != null) refresh()
    }

    /** Loads what the page shows again. */
    fun refresh() {
        disposables.clear()
        showLoading(false)
        val load = if (calendar == OTHER) loadBookings() else loadResources(calendar == ROOM)
        disposables.add(load.subscribeIO().observeMain()
            .doFinally { closeLoading() }
            .subscribe({ render() }, { it.printStackTrace(); render() }))
    }

    private fun loadResources(rooms: Boolean): Single<Unit> = SpacesBus.getMapsGroups().map { groups ->
        val floors = groups.data.orEmpty().flatMap { it.floors.orEmpty() }
        (floors.firstOrNull { it.id == SpacesBus.mSelectedFloorId } ?: floors.firstOrNull())?.id ?: ""
    }.flatMap { floor ->
        floorId = floor
        SpacesBus.getMapsResources(floor)
    }.flatMap { placed ->
        val kind = placed.filter { if (rooms) it.isRoom() else it.isDesk() }
        val ids = kind.mapNotNull { it.resourceId }
        val zone = GlobalHelper.meeting.getZoneId()
        val now = ZonedDateTime.now(zone)
        val after = now.toEpochSecond()
        val before = now.max().toEpochSecond()
        if (ids.isEmpty()) Single.just(emptyList())
        else (if (rooms) SpacesBus.rooms().getRoomsAvailable(after, before, ids)
        else SpacesBus.seats().getSeatsAvailable(ids, after, before)).map { status ->
            // The resource as placed on the map, with the free/busy state of the answer.
            kind.mapNotNull { r -> status.data?.firstOrNull { it.resourceId == r.resourceId }?.also { decorate(it, r) } }
        }
    }.map { resources = it }

    private fun decorate(status: ResourceFreeBusyDecorator, placed: ResourceEntity) {
        val type = status.type
        (status as ResourceDecorator).decorateTo(placed)
        if (status.type.isNullOrEmpty()) status.type = type
    }

    private fun loadBookings(): Single<Unit> {
        val now = Instant.now().toEpochMilli()
        return Single.zip(
            SpacesBus.rooms().getUserRoomEvents().map { it.data.orEmpty() }.onErrorReturnItem(emptyList()),
            SpacesBus.seats().getUserSeats().map { it.data.orEmpty() }.onErrorReturnItem(emptyList())
        ) { rooms, desks -> (rooms + desks).filter { it.before > now }.sortedBy { it.after } }
            .map { bookings = it }
    }

    private fun render() {
        if (view == null) return
        val zone = GlobalHelper.meeting.getZoneId()
        val time = DateTimeFormatter.ofPattern("MMM d, h:mm a")
        if (calendar == OTHER) {
            list.adapter = Rows(bookings.size) { row, i ->
                val b = bookings[i]
                row.name.text = b.name ?: b.summary
                row.status.text = "${Instant.ofEpochMilli(b.after).atZone(zone).format(time)} - " +
                        Instant.ofEpochMilli(b.before).atZone(zone).format(time) +
                        if (b.checkIn == true) " · " + getString(R.string.spaces_home_checked_in) else ""
                row.actions.visible(true)
                row.checkIn.visible(b.checkIn != true)
                row.checkIn.onClick { checkIn(b) }
                row.cancel.onClick { cancel(b) }
            }
            empty.text = getString(R.string.spaces_home_no_bookings)
            empty.visible(bookings.isEmpty())
        } else {
            list.adapter = Rows(resources.size) { row, i ->
                val r = resources[i]
                row.name.text = r.name
                row.status.text = getString(if (r.isFree == false) R.string.spaces_home_busy else R.string.spaces_home_available)
                row.actions.visible(false)
                row.itemView.onClick { quickBook(r) }
            }
            empty.text = getString(R.string.spaces_home_no_spaces)
            empty.visible(resources.isEmpty())
        }
    }

    /** The quick booking of a room or desk (it tells when the space is busy). */
    fun quickBook(resource: ResourceEntity) {
        val id = resource.resourceId ?: return
        QuickBookDialog().dialog(basicActivity, id, if (resource.isRoom()) ROOM else resource.bookingType ?: DESK, false)
            .setOnDismissListener { if (view != null) refresh() }
    }

    fun checkIn(booking: ResourceBookDecorator) {
        val id = booking.reservationId ?: return
        disposables.add(CheckInApi.checkIn(id, if (booking.isRoom()) ROOM else DESK).subscribeIO().observeMain()
            .subscribe({ res ->
                val failed = res.get("result")?.asString != "succeeded"
                if (failed) CXDialog(basicActivity).message(res.get("error")?.asString ?: "").onOK().show()
                refresh()
            }, { it.printStackTrace() }))
    }

    fun cancel(booking: ResourceBookDecorator) {
        val id = booking.reservationId ?: return
        CXDialog(basicActivity).message(getString(R.string.spaces_home_cancel_confirm)).onCancel().onConfirm {
            dismiss()
            disposables.add((if (booking.isRoom()) SpacesBus.rooms().deleteRoomEvent(id) else SpacesBus.seats().deleteSeatEvent(id))
                .subscribeIO().observeMain().subscribe({ refresh() }, { it.printStackTrace() }))
        }.show()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.spaces_home_item_name)
        val status: TextView = view.findViewById(R.id.spaces_home_item_status)
        val actions: View = view.findViewById(R.id.spaces_home_item_actions)
        val checkIn: CButton = view.findViewById(R.id.spaces_home_item_check_in)
        val cancel: CButton = view.findViewById(R.id.spaces_home_item_cancel)
    }

    private class Rows(val count: Int, val bind: (Row, Int) -> Unit) : RecyclerView.Adapter<Row>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(parent.inflate(R.layout.spaces_home_item, false))
        override fun getItemCount() = count
        override fun onBindViewHolder(holder: Row, position: Int) = bind(holder, position)
    }

    companion object {
        const val ROOM = "room"
        const val DESK = "desk"
        const val OTHER = "other"
        private const val CALENDAR = "calendar"

        fun instance(): SpacesFragment = SpacesFragment()

        /** The page on the user's bookings. */
        fun bookings(): SpacesFragment = SpacesFragment().apply { selectCalendar(OTHER) }
    }
}
