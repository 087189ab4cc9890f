/*
 * Shows the delegate room and desk bookings for one selected day and keeps the pickable days in
 * step with them. getUserDelegateEvents fetches both lists and stores them, sorted, in
 * bookResources. Its observer filters the list for the selected day, rebuilds datesArray from
 * merged booking ranges, pushes it through datesArraySubject and may move selectedDate to the
 * nearest listed day. Any change to selectedDate re-runs binder. Refresh requests made while the
 * fragment is hidden or detached wait in needRefresh.
 */
package com.ixrodex.spaces.booked.list.delegate

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ixrodex.R
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.showError
import com.ixrodex.api.entity.showLoading
import com.ixrodex.api.entity.showUnauthorized
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.main.source.meetings.entities.displayBookingRoomLimit
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.spaces.booked.list.basic.AbsBookedDefaultTmplFragment
import com.ixrodex.spaces.delegate.DelegateApi
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceDelegateDecorator
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.NestedRecyclerView
import com.melvetix.common.ext.Observer
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.lastOrNull
import com.melvetix.common.ext.max
import com.melvetix.common.ext.min
import com.melvetix.common.ext.plusDays
import com.melvetix.common.ext.put
import com.melvetix.common.ext.removeLast
import com.melvetix.common.ext.toArrayList
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.toZonedDateTime
import com.melvetix.common.ext.isSameDay
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

import kotlin.math.abs

class BookedDelegateFragment : AbsBookedDefaultTmplFragment() {

    /**
     * Set when a refresh was asked for while loading was not possible; setUserVisibleHint consumes
     * it.
     */
    private var needRefresh: Boolean = false
    val delegateApi = DelegateApi()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spaces_booked_default_tmpl_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binder runs first with the old selection; if the selection then moves, the selectedDate
        // observer filters the list again.
        bookResources.behaviorObserveForever { list ->
            binder(list, view)
            datesArray.clear()
            var dateArray = SparseArray<LongRange>()
            // merge the booked periods (at most 30 days after each start) into continuous day ranges
            list.sortedBy { it.after }.map { resource ->
                val after = resource.after.toZonedDateTime(GlobalHelper.meeting.getZoneId())
                // Ends at the earlier of max() of the day 30 days after the start and max() of the
                // booking's end day, so a booking from day 1 to day 50 covers only days 1 to 31.
                val last = after.plusDays(30).max().toEpochMilli()
                    .coerceAtMost(resource.before.toZonedDateTime(GlobalHelper.meeting.getZoneId()).max().toEpochMilli())
                LongRange(after.min().toEpochMilli(), last)
            }.forEach {
                // Ranges arrive sorted by start, so each one is checked only against the last
                // merged range. It widens that range when it starts inside it and ends later, or
                // otherwise opens a new range. For example, 1..5 then 3..8 become 1..8, while
                // 10..12 stays separate.
                var lastLongRange = dateArray.lastOrNull()
                if(lastLongRange == null) dateArray.put(it)
                else
                    if(lastLongRange.contains(it.first)) {
                        if(it.last > lastLongRange.last) {
                            dateArray.removeLast()
                            dateArray.put(lastLongRange.first..it.last)
                        }
                    } else dateArray.put(it)
            }

            // Adds one date per calendar day, both ends included. A range from day 4 to day 6
            // gives DAYS.between = 2 and adds three dates.
            for (index in 0 until dateArray.size()) {
                var first = dateArray.keyAt(index)
                val pair = dateArray.valueAt(index)
                val minDate = pair.first.toZonedDateTime(GlobalHelper.meeting.getZoneId())
                val maxDate = pair.last.toZonedDateTime(GlobalHelper.meeting.getZoneId())
                (0..ChronoUnit.DAYS.between(minDate.toLocalDate(), maxDate.toLocalDate()).toInt()).forEach {
                    datesArray.add(minDate.plusDays(it))
                }
            }

            // Emitted only after the rebuild; an empty booking list leaves datesArray empty and
            // emits an empty list.
            datesArraySubject.onNext(datesArray)

            // change selected date to the nearest one
            datesArray
                .apply {
                    // Finds the entry with the smallest absolute distance in milliseconds from the
                    // selection, and the strict comparison keeps the earlier entry on a tie. With
                    // the selection at 1000 and entries at 0 and 3000, 0 wins.
                    var nearestDate: ZonedDateTime? = null
                    var earliestMills = Long.MAX_VALUE
                    forEach {
                        val abs = abs(selectedDate.get().toEpochMilli() - it.toEpochMilli())
                        if (earliestMills > abs) {
                            nearestDate = it
                            earliestMills = abs
                        }
                    }
                    nearestDate?.apply {
                        // Only a different day is written back, so an unchanged day triggers no
                        // extra binder pass. With no entries, nearestDate stays null and the
                        // selection is kept.
                        if (this.isSameDay(selectedDate.get())) return@apply
                        else {
                            selectedDate.set(this)
                            return@apply
                        }
                    }
                }
        }
        selectedDate.behaviorObserveForever {
            bookResources.get().let { binder(it, view) }

        }
    }


    private fun binder(list: ArrayList<ResourceBookDecorator>, view: View) {
        var timeFormat = selectedDate.get()

        // The window runs from the selected value to max() of that day.
        val startMillis = timeFormat.toEpochMilli()
        val endMillis = timeFormat.max().toEpochMilli()

        // Keeps bookings that overlap the window. The comparisons are strict, so a booking ending
        // exactly at startMillis is left out.
        val datas = list.filter { it.after < endMillis && it.before > startMillis }

        // The empty message and the list are toggled by opposite tests on the same filtered list.
        view.findViewById<TextView>(R.id.spaces_booked_default_tmpl_empty).gone(datas.isNotEmpty())
        view.findViewById<NestedRecyclerView>(R.id.spaces_booked_default_tmpl_container).gone(datas.isEmpty())
        view.findViewById<TextView>(R.id.spaces_booked_default_tmpl_empty).setText(R.string.spaces_booking_no_both)
        adapter.setData(datas)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs the deferred load once the fragment is both visible and added, then clears the
        // flag.
        if (needRefresh && isVisibleToUser && isAdded) {
            getUserDelegateEvents()
            needRefresh = false
        }
    }

    override fun notifyDataRefresh() {
        // Loads now when visible and added; otherwise only marks the load as pending.
        if (userVisibleHint && isAdded) getUserDelegateEvents() else needRefresh = true
    }

    override fun notifyDateChanged(selected: ZonedDateTime) {
        this.selectedDate.set(selected)
    }

    override fun getDateRangeValues(): BehaviorSubject<List<ZonedDateTime>> {
        return datesArraySubject
    }

    override fun getSelectedDate(): ZonedDateTime {
        return this.selectedDate.get()
    }

    /**
     * Holds displayBookingRoomLimit days from min() of now in the meeting zone until bookings
     * replace them. It must hold at least one day, because selectedDate is built from its first
     * element during construction.
     */
    private val datesArray = (0 until GlobalHelper.meeting.displayBookingRoomLimit)
        .map { ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).min().plusDays(it) }
        .toArrayList()

    /**
     * Seeded so that subscribers get the initial days before any booking list arrives.
     */
    private val datesArraySubject =
        BehaviorSubject.create<List<ZonedDateTime>>()
        .apply {
            onNext(datesArray)
        }
    /**
     * Starts at the first day of [datesArray]
     */
    private var selectedDate: Observer<ZonedDateTime> = Observer(datesArray.first())

    companion object {
        fun instance(): BookedDelegateFragment = BookedDelegateFragment().apply {
            arguments = Bundle()
        }
    }


    private fun getUserDelegateEvents() {
        // Each failed request becomes an empty list, so zipWith still emits when one of them
        // fails.
        val roomSource = getDelegateBookingRoom().toApiEntity().onErrorReturnItem(ArrayList())
        val deskSource = getDelegateBookingDesk().toApiEntity().onErrorReturnItem(ArrayList())

        // Rooms come before desks, and the sort by start then orders the combined list.
        roomSource.zipWith(deskSource)
            .map { source ->
                ArrayList<ResourceDelegateDecorator>().apply {
                    addAll(source.first)
                    addAll(source.second)
                }
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                { eventList ->
                    bookResources.set(eventList.sortedBy { it.after }.toArrayList())
                },
                { it.printStackTrace() }
            )
    }

    /**
     * Builds the room request with subscribeIO and observeMain, then attaches loading, error and
     * unauthorized handling. The last lambda calls this method again to rebuild the same chain.
     */
    private fun getDelegateBookingRoom(): Single<ApiResponse<List<ResourceDelegateDecorator>>> {
        return delegateApi.getDelegateBookingRoom().subscribeIO().observeMain()
            .showLoading(this)
            .showError(this)
            .showUnauthorized(basicActivity, {
                toast("Can not load meetings.")
            }, {
                getDelegateBookingRoom()
            })

    }

    /**
     * Same chain as getDelegateBookingRoom, but for desks.
     */
    private fun getDelegateBookingDesk(): Single<ApiResponse<List<ResourceDelegateDecorator>>> {
        return delegateApi.getDelegateBookingDesk().subscribeIO().observeMain()
            .showLoading(this)
            .showError(this)
            .showUnauthorized(basicActivity, {
                toast("Can not load meetings.")
            }, {
                getDelegateBookingDesk()
            })

    }


}
