/*
 * Shows the user's booked rooms for one date picked from a fixed run of days starting today in the
 * meeting's zone. Fetched bookings are stored in the inherited bookResources holder, sorted by
 * after, and a listener filters them to the selected date's window and switches between the empty
 * text and the list. Picking another date calls notifyChanged on bookResources so that the same
 * filter runs again. Reloads start at once only when the fragment is visible and added; otherwise
 * they wait for setUserVisibleHint.
 */
package com.ixrodex.spaces.booked.list.room

import android.os.Bundle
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
import com.ixrodex.main.source.meetings.entities.getDisplayBookingRoomLimit
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.booked.list.basic.AbsBookedDefaultTmplFragment
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.NestedRecyclerView
import com.melvetix.common.ext.Observer
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.max
import com.melvetix.common.ext.min
import com.melvetix.common.ext.plusDays
import com.melvetix.common.ext.toArrayList
import com.melvetix.common.ext.toEpochMilli
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import org.threeten.bp.ZonedDateTime

class BookedRoomsFragment: AbsBookedDefaultTmplFragment() {

    private var needRefresh: Boolean = false
    /**
     * Built once when the fragment is constructed, with one entry per day up to
     * getDisplayBookingRoomLimit, each offset from today's min() in the meeting zone; with a limit
     * of 3 the offsets are 0, 1 and 2. A limit of 0 leaves the list empty, and datesArray.first()
     * below then throws NoSuchElementException.
     */
    private val datesArray = 0.until(GlobalHelper.meeting.getDisplayBookingRoomLimit()).map {
        ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).min().plusDays(it)
    }.toArrayList()
    /**
     * Seeded with datesArray, so anyone subscribing through getDateRangeValues gets the date range
     * straight away.
     */
    private val datesArraySubject = BehaviorSubject.create<List<ZonedDateTime>>().apply { onNext(datesArray) }
    /**
     * The initial selection is the first entry, which is offset 0, the current day.
     */
    private var selectedDate = Observer(datesArray.first())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spaces_booked_default_tmpl_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookResources.behaviorObserveForever { fetchEvents ->
            selectedDate.get().run {
                val start = toEpochMilli()
                val end = max().toEpochMilli()
                // keep only bookings that overlap the selected day
                fetchEvents
                    .filter { it.before > start && it.after < end }
                    .run {
                        // The empty text and the list are toggled in opposite ways: results hide
                        // the text, and no results hide the list.
                        view.findViewById<TextView>(
                            R.id.spaces_booked_default_tmpl_empty
                        ).gone(isNotEmpty())
                        view.findViewById<NestedRecyclerView>(
                            R.id.spaces_booked_default_tmpl_container
                        ).gone(isEmpty())
                        view.findViewById<TextView>(R.id.spaces_booked_default_tmpl_empty)
                            .setText(R.string.spaces_booking_no_meeting)
                        adapter.setData(this)
                    }
            }
        }
        // A date change does not fetch again; it re-notifies bookResources so the listener above
        // filters the already loaded list with the new window.
        selectedDate.behaviorObserveForever { _ ->
            bookResources.notifyChanged()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The isAdded check keeps a deferred load from starting on a detached fragment;
        // needRefresh is cleared only once that load has been started.
        if (needRefresh && isVisibleToUser && isAdded) {
            getUserRoomEvents()
            needRefresh = false
        }
    }

    /**
     * While the fragment is hidden, any number of refresh requests collapse into the single
     * needRefresh flag, which gives one load when it becomes visible.
     */
    override fun notifyDataRefresh() {
        if (userVisibleHint && isAdded) {
            getUserRoomEvents()
        } else needRefresh = true
    }

    companion object {

        fun instance(): BookedRoomsFragment {
            return BookedRoomsFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun notifyDateChanged(selected: ZonedDateTime) {
        selectedDate.set(selected)
    }

    override fun getDateRangeValues(): BehaviorSubject<List<ZonedDateTime>> {
        return datesArraySubject
    }

    override fun getSelectedDate(): ZonedDateTime {
        return selectedDate.get()
    }

    /**
     * On success, the value emitted after toApiEntity is passed to the booking-details route as a
     * Parcelable keyed by that route's path.
     */
    override fun onDetailClickListener(entity: ResourceBookDecorator) {
        getUserRoomEvent(entity)
            .toApiEntity()
            .subscribe(
                {
                    SimpleRouter.P_BOOKING_DETAILS.start(
                        basicActivity, bundle = Bundle().apply {
                            putParcelable(SimpleRouter.P_BOOKING_DETAILS.path, it)
                        }
                    )
                },
                {
                    it.printStackTrace()
                }
            )
    }

    /**
     * The subscription is bound to the fragment lifecycle through AutoDispose, and the result is
     * sorted ascending by after before it is stored in bookResources.
     */
    private fun getUserRoomEvents() {
        getUserRoomEventsSource()
            .toApiEntity()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                {
                    bookResources.set(it.sortedBy {
                        entity -> entity.after
                    }.toArrayList())
                },
                {
                    it.printStackTrace()
                }
            )
    }

    /**
     * The request is subscribed on IO, wrapped by observeMain, and then given the loading, error
     * and unauthorized handlers; the retry lambda builds a fresh chain by calling this method
     * again. When data is non-null it is passed to SpacesBus.syncEvents, and null data skips the
     * sync.
     */
    private fun getUserRoomEventsSource(): Single<ApiResponse<List<ResourceBookDecorator>>> {
        return observeMain(
            SpacesBus.rooms()
                .getUserRoomEvents()
                .subscribeIO()
        )
            .showLoading(this@BookedRoomsFragment)
            .showError(this@BookedRoomsFragment)
            .showUnauthorized(
                basicActivity,
                {
                    toast("Can not load meetings.")
                },
                {
                    getUserRoomEventsSource()
                })
            .doOnSuccess {
                it.data?.let { it1 -> SpacesBus.syncEvents(it1) }
            }
    }

    /**
     * Uses the same loading, error and unauthorized wrapping as getUserRoomEventsSource, with no
     * syncEvents step; a null reservationId is sent as an empty string.
     */
    private fun getUserRoomEvent(entity: ResourceBookDecorator): Single<ApiResponse<ResourceBookDecorator>> {
        return observeMain(
            SpacesBus.rooms()
                .getUserRoomEvent(entity.reservationId ?: "")
                .subscribeIO()
        )
            .showLoading(this@BookedRoomsFragment)
            .showError(this@BookedRoomsFragment)
            .showUnauthorized(
                basicActivity,
                {
                    toast("Can not load meetings.")
                },
                {
                    getUserRoomEvent(entity)
                })
    }

}
