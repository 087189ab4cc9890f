/*
 * Shows a colleague's booked resource on a floor map for one selected day. The fragment gets its
 * inputs from the arguments that instance() writes, and closes itself with pop() if any of them is
 * missing or does not match. onViewCreated() works out the time window, fills the header texts and
 * builds a BookingsMapVM for that window. It then embeds an AvailableMapFragment in the container
 * and drives it from the view model's LiveData. Marker positions come from the argument list, with
 * points taken from the view model's loaded resources.
 */
package com.ixrodex.spaces.seebookings.colleague.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.spaces.entities.MapEntity
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.spaces.map.AvailableMapFragment
import com.ixrodex.spaces.map.decorator.UserMarkerDecorator
import com.ixrodex.spaces.map.decorator.UserMarkerEntity
import com.ixrodex.spaces.seebookings.colleague.entities.ColleagueEntity
import com.ixrodex.spaces.widget.available.dialog.AvailableDialogSpecific
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ext.setTextOrGone
import com.ixrodex.utils.ext.updateCase
import com.melvetix.BasicViewModel
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.isSameDay
import com.melvetix.common.ext.max
import com.melvetix.common.ext.min
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toZonedDateTime
import kotlinx.android.synthetic.main.spaces_see_bookings_map_fragment.view.*
import org.threeten.bp.format.DateTimeFormatter

class BookingsMapFragment : BasicFragment() {
    private lateinit var viewModel: BookingsMapVM
    private var showingAvailableDialog = false

    companion object {
        const val SELECTED_DATE = "SELECTED_DAY"
        const val COLLEAGUE_ENTITY = "COLLEAGUE_ENTITY"

        const val USER_MARKER_ENTITIES = "USER_MARKER_ENTITIES"
        /**
         * The date is an epoch value, later turned into a ZonedDateTime in the meeting's zone; the
         * marker list must hold the colleague's resource or the screen closes at once.
         */
        fun instance(date: Long, target: ColleagueEntity, entities: ArrayList<UserMarkerEntity>): BookingsMapFragment {
            return BookingsMapFragment().apply {
                arguments = Bundle().apply {
                    this.putParcelableArrayList(USER_MARKER_ENTITIES, entities)
                    this.putParcelable(COLLEAGUE_ENTITY, target)
                    putLong(SELECTED_DATE, date)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.spaces_see_bookings_map_fragment,container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments= arguments
        val resources = arguments?.getParcelableArrayList<UserMarkerEntity>(USER_MARKER_ENTITIES)
        // isNullOrEmpty() also smart-casts resources to non-null, so the lookups below need no
        // null checks.
        if (resources.isNullOrEmpty()){
            pop()
            return
        }
        arguments?.let {
            val date = it.getLong(SELECTED_DATE).toZonedDateTime(GlobalHelper.meeting.getZoneId())
            val colleagueEntity = it.getParcelable<ColleagueEntity>(COLLEAGUE_ENTITY)
            if (colleagueEntity == null) {
                pop()
                return
            }
            // The colleague is matched to a marker only by resourceId; the first match wins if
            // several share it.
            val userMarkerEntity = resources.firstOrNull {res-> res.resource.resourceId == colleagueEntity.resourceId }
            if (userMarkerEntity == null) {
                pop()
                return
            }
            // Only a ResourceBookDecorator carries the booking times and floorId used below, so
            // any other resource type closes the screen.
            val resourceBook = userMarkerEntity.resource as? ResourceBookDecorator
            if (resourceBook == null) {
                pop()
                return
            }
            var startTime = resourceBook.after.toZonedDateTime(GlobalHelper.meeting.getZoneId())
            var endTime = resourceBook.before.toZonedDateTime(GlobalHelper.meeting.getZoneId())
            // A booking that does not lie within the selected day shows the whole selected day
            when{
                // Booking times are kept only when both start and end fall on the selected day.
                // For example, a booking from 9:00 on the selected day to 10:00 the next day is
                // replaced by date.min() and date.max(), as is any booking starting on another
                // day.
                date.isSameDay(startTime) -> {
                    if (!date.isSameDay(endTime)){
                        startTime = date.min()
                        endTime = date.max()
                    }
                }
                else->{
                    startTime = date.min()
                    endTime = date.max()
                }
            }
            val floorId = resourceBook.floorId

            view.spaces_see_bookings_map_header_week.text = startTime.format(DateTimeFormatter.ofPattern("EEEE"))
            view.spaces_see_bookings_map_header_week.updateCase(AppConfig.BUTTON_CASE)
            view.spaces_see_bookings_map_day.text = startTime.format(DateTimeFormatter.ofPattern("MMMM dd"))
            view.spaces_see_bookings_map_day.updateCase(AppConfig.BUTTON_CASE)
            val startTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")
            // When start and end fall on different days, the end time also shows month and day, as
            // in "9:00 AM" versus "Jun 03, 9:00 AM".
            val endTimeFormatter = if (startTime.isSameDay(endTime)) {
                DateTimeFormatter.ofPattern("h:mm a")
            } else {
                DateTimeFormatter.ofPattern("MMM dd, h:mm a")
            }
            // The "a" pattern may print a lower-case marker, so "am" and "pm" are upper-cased
            // after formatting.
            val time = context?.string(
                R.string.spaces_map_header_time,
                startTime.format(startTimeFormatter),
                endTime.format(endTimeFormatter)
            )?.replace("am", "AM")?.replace("pm", "PM")
            view.spaces_see_bookings_map_header_time.text = time
            view.spaces_see_bookings_map_header_time.updateCase(AppConfig.BUTTON_CASE)

            // The window goes to the view model through its factory. ViewModelProvider hands back
            // an existing instance for this fragment when there is one, so the factory's values
            // only count when it is first created.
            viewModel = ViewModelProvider(
                this,
                BookingsMapVM.factory(startTime,endTime)
            ).get(BookingsMapVM::class.java)
            viewModel.loading.observe(viewLifecycleOwner, Observer {
                // Loading events with a null or empty key are ignored; otherwise the key opens or
                // closes the matching loading indicator.
                if (it?.first.isNullOrEmpty()) return@Observer
                if (it.second == BasicViewModel.LoadState.LOADING)
                    showLoading(it.first)
                else
                    closeLoading(it.first)
            })
            viewModel.observeAvailableUpdate(basicActivity)
            // The booking's floor is used as the map id, so the map shows the floor where the
            // colleague's resource is.
            viewModel.mapId.value = floorId
            viewModel.mapGroupEntity
            // A map fragment already in childFragmentManager, for example after the view is
            // recreated, is reused instead of adding a second one.
            val mapFragment = childFragmentManager.fragments.findLast { it is AvailableMapFragment<*> } as? AvailableMapFragment<BookingsMapVM> ?: AvailableMapFragment.instance(
                clazz = BookingsMapVM::class.java
            )
            mapFragment.setOnPolygonItemClick {
                // The dialog uses the same start and end as the map. Its first callback runs
                // observeAvailableUpdate again, so availability refreshes after a change.
                AvailableDialogSpecific.popup(basicActivity,it,startTime, endTime,true,{ _, _ ->
                    viewModel.observeAvailableUpdate(basicActivity)
                },
                    { showingAvailableDialog = false})
            }
            loadRootFragment(R.id.spaces_see_bookings_map_container,mapFragment)
            viewModel.mapEntity.observe(viewLifecycleOwner, Observer<MapEntity?> {
                // With no map entity the location text is empty; a map without a name falls back
                // to the Unknown string.
                view.spaces_see_bookings_map_location.setTextOrGone(
                    if (it == null) "" else requireContext().string(R.string.spaces_map_location2, it.name ?: requireContext().string(R.string.Unknown))
                )
            })
            viewModel.resources.observe(viewLifecycleOwner, Observer<List<ResourceEntity>> {
                // Points are copied by resourceId from the loaded resources onto the argument
                // markers. Markers with no match keep their old points, and the whole list is then
                // set on the map again on each update.
                resources.forEach { entity ->
                    val resourceEntity = it.firstOrNull { res -> res.resourceId == entity.resource.resourceId }
                    if (resourceEntity != null) {
                        entity.resource.points = resourceEntity.points
                    }
                }
                UserMarkerDecorator(mapFragment).setUsers(resources)
            })
        } ?: pop()
    }
}
