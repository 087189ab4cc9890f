/*
 * Lists the user's booked desks for one selected day and works out which days can be selected.
 * Bookings arrive in bookResources, which getUserDesksEvents fills. Each new list rebinds the
 * view, rebuilds datesArray from the bookings' day ranges, publishes it through datesArraySubject
 * and moves selectedDate to the nearest published day. Any change to selectedDate, from that step
 * or from notifyDateChanged, rebinds the list through binder. A refresh request is held back with
 * needRefresh until the fragment is both visible and added.
 */
package com.ixrodex.spaces.booked.list.desk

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
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.booked.list.basic.AbsBookedDefaultTmplFragment
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.NestedRecyclerView
import com.melvetix.common.ext.Observer
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.isSameDay
import com.melvetix.common.ext.lastOrNull
import com.melvetix.common.ext.max
import com.melvetix.common.ext.min
import com.melvetix.common.ext.plusDays
import com.melvetix.common.ext.put
import com.melvetix.common.ext.removeLast
import com.melvetix.common.ext.toArrayList
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.toZonedDateTime
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import kotlin.ranges.LongRange

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class BookedDesksFragment : AbsBookedDefaultTmplFragment() {

    /**
     * Set when a refresh request arrives while the fragment is hidden or not added;
     * setUserVisibleHint consumes it.
     */
    private var needRefresh: Boolean = false
    private val datesArray: ArrayList<ZonedDateTime>
    private val datesArraySubject: BehaviorSubject<List<ZonedDateTime>>
    private var selectedDate: Observer<ZonedDateTime>

    init {
        datesArray = (0 until GlobalHelper.meeting.displayBookingRoomLimit)
            .map { ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).min().plusDays(it) }
            .toArrayList()
        // A BehaviorSubject replays its latest list to each new subscriber, so callers of
        // getDateRangeValues get the dates at once.
        datesArraySubject = BehaviorSubject.create()
        datesArraySubject.onNext(datesArray)
        selectedDate = Observer(datesArray.first())
    }

    companion object {
        /**
         * 工厂方法，初始化本fragment。
         *
         *
         */
        fun instance() = BookedDesksFragment().apply { arguments = Bundle() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spaces_booked_default_tmpl_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bookResources.observeForever { models ->
            binder(models, view)
            // The day list is rebuilt from scratch on each emission, so it holds only days covered
            // by the current bookings, and the initial days are dropped once bookings arrive.
            datesArray.clear()
            val dates = SparseArray<LongRange>()
            // Each booking covers from today (or its start day) up to 30 days later, capped by its end
            models.sortedBy { it.after }
                .map {
                    val nowTime = System.currentTimeMillis()
                    val after = it.after.toZonedDateTime(GlobalHelper.meeting.getZoneId())
                    // Clamp the start to the start of today, so a booking that began on an
                    // earlier day contributes days from today onward, not from its past start.
                    val afterAt = after.min().toEpochMilli().run { nowTime.toZonedDateTime(GlobalHelper.meeting.getZoneId()).min().toEpochMilli().coerceAtLeast(this) }
                    val now = after.plusDays(30).max().toEpochMilli()
                    val before = it.before.toZonedDateTime(GlobalHelper.meeting.getZoneId()).max().toEpochMilli()
                    // A booking whose end day is before today gives afterAt greater than the end,
                    // which is an empty range that adds no days later.
                    now.coerceAtMost(before).run { afterAt.rangeTo(this) }
                }
                // Merge overlapping ranges
                .forEach {
                    // The ranges are sorted by start, so comparing each one only with the last
                    // kept range is enough. A range inside the last one is dropped, an overlapping
                    // range that reaches further replaces it with the union, and a separate range
                    // is appended.
                    val option = dates.lastOrNull()
                    when {
                        option == null -> dates.put(it)
                        option.contains(it.first) -> if (it.last > option.last) {
                            dates.removeLast()
                            dates.put(option.first.rangeTo(it.last))
                        }
                        else -> dates.put(it)
                    }
                }
            (0 until dates.size()).forEach {
                dates.keyAt(it)
                dates.valueAt(it).run {
                    // Range ends come from min() and max(), so DAYS.between counts whole days; for
                    // example, a range from today's start to the end of the day after tomorrow
                    // gives 2, which produces three day entries.
                    val startTime = first.toZonedDateTime(GlobalHelper.meeting.getZoneId())
                    val endTime = last.toZonedDateTime(GlobalHelper.meeting.getZoneId())
                    (0L..ChronoUnit.DAYS.between(startTime, endTime)).forEach { day ->
                        datesArray.add(startTime.plusDays(day))
                    }
                }
            }

            datesArraySubject.onNext(datesArray)
            // Move the selection to the nearest available date
            datesArray.map { date -> date to Math.abs(selectedDate.get().toEpochMilli() - date.toEpochMilli()) }
                    .minByOrNull { it.second }
                    ?.first
                    ?.let {
                        // Setting the value only when the day differs avoids an extra rebind
                        // through the selectedDate observer.
                        if (!it.isSameDay(selectedDate.get())) {
                            selectedDate.set(it)
                        }
                    }

        }
        // Every selection change, including the one made just above, rebinds with the latest
        // bookings taken from bookResources.
        selectedDate.behaviorObserveForever { binder(bookResources.get(), view) }
    }

    private fun binder(models: ArrayList<ResourceBookDecorator>, view: View) {
        val now = selectedDate.get()
        val afterAt = now.toEpochMilli()
        val beforeAt = now.max().toEpochMilli()
        // Keeps bookings that overlap the selected day: a booking is left out only if it starts at
        // or after the day's end, or ends at or before afterAt, so one ending exactly at afterAt
        // is hidden.
        val array = models.filter { !(it.after >= beforeAt || it.before <= afterAt) }
        // The empty label and the list are toggled by opposite conditions, so only one of them
        // shows.
        view.findViewById<TextView>(R.id.spaces_booked_default_tmpl_empty).gone(array.isNotEmpty())
        view.findViewById<NestedRecyclerView>(R.id.spaces_booked_default_tmpl_container).gone(array.isEmpty())
        view.findViewById<TextView>(R.id.spaces_booked_default_tmpl_empty).setText(R.string.spaces_booking_no_desk)
        adapter.setData(array)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs the refresh held back by notifyDataRefresh once the fragment is visible and added,
        // then clears the flag so it runs only once.
        if (needRefresh && isVisibleToUser && isAdded) {
            getUserDesksEvents()
            needRefresh = false
        }
    }

    override fun notifyDataRefresh() {
        if (userVisibleHint && isAdded) {
            getUserDesksEvents()
        } else {
            needRefresh = true
        }
    }

    override fun notifyDateChanged(selected: ZonedDateTime) {
        selectedDate.set(selected)
    }

    override fun getDateRangeValues() = datesArraySubject

    override fun getSelectedDate() = selectedDate.get()

    private fun getUserDesksEvents() {
        // Sorting by start here matches the order the date-range merging relies on, and setting
        // bookResources triggers the observer in onViewCreated. Failures are only printed.
        getUserDesksEventsSource().toApiEntity()
                .autoDisposable(AndroidLifecycleScopeProvider.from(this.lifecycle))
                .subscribe({ models ->
                    bookResources.set(models.sortedBy { it.after }.toArrayList())
                }, {
                    it.printStackTrace()
                })
    }

    private fun getUserDesksEventsSource(): Single<ApiResponse<List<ResourceBookDecorator>>> {
        // The request runs on the IO scheduler and its result is observed on the main thread; the
        // last lambda builds a fresh copy of this same chain for showUnauthorized.
        return SpacesBus.seats().getUserSeats().subscribeIO().observeMain()
                .showLoading(this)
                .showError(this)
                .showUnauthorized(basicActivity, {
                    toast("Can not load meetings.")
                }, {
                    getUserDesksEventsSource()
                })
    }
}
