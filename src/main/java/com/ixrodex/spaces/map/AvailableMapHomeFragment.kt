/*
 * Shows space availability for one floor map, with a list page at pager index 0 and an SVG map
 * page at index 1, both fed by this fragment's AvailableMapVM. Footer buttons, a custom timeframe
 * panel and a date-time wheel move the view model's startTime in 30-minute slots. Observers
 * registered in binder redraw the header, legend dots, desk counts, cover and list whenever
 * startTime, resourcesStatus, mapEntity or sensorsIds change. An Rx timer aligned to the minute
 * boundary calls refreshTimeFrame every minute. Clicks on map polygons or list items open the same
 * availability dialog, and a flag stops onSupportVisible from refreshing while that dialog is up.
 */
package com.ixrodex.spaces.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.main.source.meetings.entities.getAdvanceBookingLimitZonedDateTime
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.main.source.meetings.entities.showDeskInfoOnAvailableMap
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.available.ResourcesStatus
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.spaces.map.view.AccessibilityNoScrollViewPager
import com.ixrodex.spaces.map.view.AvailableMapsSelector
import com.ixrodex.spaces.widget.available.dialog.showAvailableDialog
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ext.changeColor
import com.ixrodex.utils.ext.setTextOrGone
import com.ixrodex.utils.ext.updateCase
import com.ixrodex.widget.CButton
import com.ixrodex.widget.viewpager.VerticalDrawerTransformer
import com.ixrodex.widget.viewpager.ViewPagerScroller
import com.ixrodex.widget.wheel.date.DateTimeSelectorWidget
import com.melvetix.BasicViewModel
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.bindImageUrl
import com.melvetix.common.ext.color
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.isNullOrEmpty
import com.melvetix.common.ext.notifyChanged
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.runOnUiThread
import com.melvetix.common.ext.string
import com.melvetix.common.ext.truncate2Min
import com.melvetix.common.ext.isSameDay
import com.melvetix.common.ext.visible
import com.melvetix.svgmap.SVGMapOptions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class AvailableMapHomeFragment : BasicFragment() {

    /**
     * Set to true by the polygon click handler and cleared by the callback passed to
     * showAvailableDialog; while true, onSupportVisible does nothing, so a dialog does not trigger
     * a refresh.
     */
    private var showingAvailableDialog = false
    /**
     * Both child pages are lateinit and assigned in onViewCreated; binder and the click lambdas
     * rely on that assignment happening first.
     */
    private lateinit var listFragment: AvailableListFragment
    private lateinit var svgFragment: AvailableMapFragment<AvailableMapVM>
    private lateinit var viewModel: AvailableMapVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, and the map page is given USE_PARENT_VM in
        // its arguments.
        viewModel = ViewModelProvider(this).get(AvailableMapVM::class.java)
        viewModel.observeAvailableUpdate(basicActivity)
        // Seeds the map selection from the floor id held in SpacesBus before any view exists.
        viewModel.mapId.value = SpacesBus.mSelectedFloorId
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        if (showingAvailableDialog) {
            return
        }
        // Either branch recomputes the timeframe; with resources already loaded, startTime is also
        // re-emitted so every startTime observer runs again with the same value.
        if (viewModel.resources.isNullOrEmpty()) {
            viewModel.refreshTimeFrame()
            viewModel.mapGroupEntity
        } else {
            viewModel.refreshTimeFrame()
            viewModel.startTime.notifyChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.spaces_map_fragment, container, false)
        val cover = view.findViewById<ImageView>(R.id.spaces_map_cover_image)
        // The cover image URL comes from the current meeting's loading background, with a
        // translucent colour as the placeholder.
        bindImageUrl(cover, AppConfig.getImageUrl(GlobalHelper.meeting?.spaceAvailabilityMapLoadingBG), R.color.common_cover_translucent)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mapGroupEntities may still be empty here, so this often hides the selector; the
        // mapEntity observer in binder recomputes it later.
        view.findViewById<LinearLayout>(R.id.spaces_map_maps_selector).visible(isShowFloorSwitchButton())
        view.findViewById<TextView>(R.id.spaces_map_desk_capacity).gone(false)
        view.findViewById<TextView>(R.id.spaces_map_desk_capacity_label).gone(false)
        val fragments = childFragmentManager.fragments
        // After recreation the FragmentManager has already restored the children, so existing
        // instances are reused instead of adding duplicates; a new map page gets its options,
        // USE_PARENT_VM and the view model class in its arguments.
        svgFragment = (fragments.lastOrNull { it is AvailableMapFragment<*> }
                as? AvailableMapFragment<AvailableMapVM>) ?: AvailableMapFragment<AvailableMapVM>()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable("OPTIONS", SVGMapOptions())
                            putBoolean("USE_PARENT_VM", true)
                            putSerializable("CLAZZ", AvailableMapVM::class.java)
                        }
                    }
        listFragment = (fragments.lastOrNull { it is AvailableListFragment }
                as? AvailableListFragment) ?: AvailableListFragment()
        // The custom scroller is installed on the pager before the adapter is set.
        val scroller = ViewPagerScroller(requireContext(), 680)
        scroller.initViewPagerScroll(view.findViewById(R.id.spaces_map_container))
        view.findViewById<AccessibilityNoScrollViewPager>(R.id.spaces_map_container)
                .setPageTransformer(true, VerticalDrawerTransformer())
        view.findViewById<AccessibilityNoScrollViewPager>(R.id.spaces_map_container).apply {
            // Page order is list then map, so currentItem 1 means the map page; several checks
            // below rely on that index.
            adapter = PagesAdapter(childFragmentManager, pages = listOf(listFragment, svgFragment))
            // The map page is shown first.
            currentItem = 1
        }
        view.findViewById<ImageView>(R.id.spaces_map_maps_selector_icon)
                .drawable.changeColor(R.color.spaces_map_icon_1)
        // Toggles pages: going to the list hides desk status, floor selector and banner, and
        // returning to the map shows each one again under its own condition.
        view.findViewById<ImageView>(R.id.spaces_map_pages_switch).onClick {
            CxMetrics.tracking(90)
            val current = view.findViewById<AccessibilityNoScrollViewPager>(R.id.spaces_map_container).currentItem
            if (current == 1) {
                view.findViewById<ImageView>(R.id.spaces_map_pages_switch)
                        .setImageResource(R.drawable.spaces_map_book_available_map)
                view.findViewById<AccessibilityNoScrollViewPager>(R.id.spaces_map_container).currentItem = 0
                view.findViewById<LinearLayout>(R.id.spaces_map_desk_status).gone()
                view.findViewById<LinearLayout>(R.id.spaces_map_maps_selector).gone()
                view.findViewById<LinearLayout>(R.id.spaces_map_header_banner).gone()
            } else {
                view.findViewById<ImageView>(R.id.spaces_map_pages_switch)
                        .setImageResource(R.drawable.spaces_map_book_available_list)
                view.findViewById<AccessibilityNoScrollViewPager>(R.id.spaces_map_container).currentItem = 1
                view.findViewById<LinearLayout>(R.id.spaces_map_desk_status)
                        .visible(GlobalHelper.meeting.showDeskInfoOnAvailableMap())
                view.findViewById<LinearLayout>(R.id.spaces_map_maps_selector)
                        .visible(isShowFloorSwitchButton())
                view.findViewById<LinearLayout>(R.id.spaces_map_header_banner)
                        .visible(AppConfig.hasMapHeaderBanner)
            }
        }
        view.findViewById<LinearLayout>(R.id.spaces_map_maps_selector).onClick {
            // Clicks are ignored until map groups load, which keeps the non-null assertion in the
            // show call valid.
            if (viewModel.mapGroupEntities.value.isNullOrEmpty()) return@onClick
            AvailableMapsSelector(requireContext()).apply {
                onItemClick {
                    CxMetrics.tracking(93, it.name!!)
                    // Picking a floor only sets mapId; the view model's reaction then reaches the
                    // mapEntity observers below.
                    viewModel.mapId.value = it.id
                }
                show(viewModel.mapId.value, viewModel.mapGroupEntities.value!!)
            }
        }
        // Refresh at the start of the next minute, then every minute
        val nowZonedDateTime = ZonedDateTime.now(GlobalHelper.meeting.getZoneId())
        // Delays until the next whole minute: at 10:15:42 the timer waits 18 s, refreshes once,
        // then the interval refreshes every 60 s. The timer runs on the computation scheduler, so
        // the first refresh is posted with runOnUiThread; later ticks use observeOn. AutoDispose
        // ends the stream based on this fragment's lifecycle.
        Observable.timer(60L - nowZonedDateTime.second, TimeUnit.SECONDS).flatMap {
            runOnUiThread {
                viewModel.refreshTimeFrame()
            }
            Observable.interval(60, TimeUnit.SECONDS)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDisposable(AndroidLifecycleScopeProvider.from(this))
                .subscribe({
                    viewModel.refreshTimeFrame()
                }, Throwable::printStackTrace)
        // With the custom timeframe panel open, this button cancels: it closes the panel,
        // recomputes its enabled state and puts the panel label back to the current startTime.
        // Otherwise it steps one timeframe back.
        view.findViewById<TextView>(R.id.spaces_map_footer_left_btn).onClick {
            if (view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).visibility == View.VISIBLE) {
                hideTimeframe(view)
                resetLeftButtonEnable(view)
                bindCustomTimeFrame(viewModel.startTime.value!!, view)
            } else {
                viewModel.previousTimeFrame()
            }
        }
        view.findViewById<TextView>(R.id.spaces_map_pages_today).onClick {
            viewModel.setStartNowTimeframe()
        }
        // The left button is forced on so that it can cancel the panel even when stepping back is
        // not allowed.
        view.findViewById<TextView>(R.id.spaces_map_custom_timeframe).onClick {
            showTimeframe(view)
            view.findViewById<TextView>(R.id.spaces_map_footer_left_btn)
                    .isEnabled = true
        }
        // These locals are captured by the wheel and right-button lambdas. mSelectorDoneTime holds
        // the value confirmed with Done, and mSelectorSelectedTime holds the last scrolled value.
        // Both persist across wheel openings until the right button clears them.
        var mSelectorDoneTime: ZonedDateTime? = null
        var mSelectorSelectedTime: ZonedDateTime? = null
        view.findViewById<CButton>(R.id.spaces_map_timeframe).onClick {
            if (view.findViewById<View>(R.id.spaces_map_timeframe_selector).visibility == View.GONE) {
                // The wheel is rebuilt on each opening. It starts at the current 30-minute slot
                // (14:47 minus 47 % 30 = 17 minutes gives 14:30) and ends at the advance-booking
                // limit. It preselects the last Done value, or the current startTime if there is
                // none.
                DateTimeSelectorWidget(GlobalHelper.meeting.getZoneId())
                        .start(ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).let {
                            it.minusMinutes(it.minute % 30L).truncate2Min()
                        })
                        .end(GlobalHelper.meeting.getAdvanceBookingLimitZonedDateTime())
                        .selected(mSelectorDoneTime
                                ?: viewModel.startTime.value!!)
                        .onSelected {
                            // Every scrolled value is snapped down to its 30-minute slot, the same
                            // way as the start bound.
                            mSelectorSelectedTime = it.let {
                                it.minusMinutes(it.minute % 30L).truncate2Min()
                            }
                        }
                        .onDone {
                            // Done only updates the panel label and closes the wheel;
                            // viewModel.startTime stays unchanged until the right button applies
                            // it.
                            mSelectorDoneTime = it.let {
                                it.minusMinutes(it.minute % 30L).truncate2Min()
                            }
                            bindCustomTimeFrame(mSelectorDoneTime!!, view)
                            hideTimeframeSelector(view)
                        }.build(view.findViewById(R.id.spaces_map_timeframe_selector))
                showTimeframeSelector(view)
            } else hideTimeframeSelector(view)
        }
        // With the panel open, this button applies. If nothing was picked, startTime is reassigned
        // to re-emit. If the Done and scrolled values match, Done is applied. Otherwise the
        // scrolled value becomes the Done value and the click is replayed, so the nested call
        // applies it; the outer call then repeats the same cleanup.
        view.findViewById<TextView>(R.id.spaces_map_footer_right_btn).onClick {
            if (view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).visibility == View.VISIBLE) {
                when {
                    mSelectorDoneTime == null && mSelectorSelectedTime == null -> {
                        viewModel.startTime.value = viewModel.startTime.value!!
                    }
                    mSelectorDoneTime?.isEqual(mSelectorSelectedTime) == true -> {
                        viewModel.startTime.value = mSelectorDoneTime!!
                    }
                    else -> {
                        mSelectorDoneTime = mSelectorSelectedTime
                        view.findViewById<TextView>(R.id.spaces_map_footer_right_btn).performClick()
                    }
                }
                mSelectorDoneTime = null
                mSelectorSelectedTime = null
                hideTimeframe(view)
                resetLeftButtonEnable(view)
            } else {
                // With the panel closed, this button steps one timeframe forward.
                viewModel.forwardTimeFrame()
            }
        }
        binder(view)
    }

    private fun isShowFloorSwitchButton(): Boolean {
        // Counts floors across all map groups, treating null lists as empty; two groups with one
        // floor each give 2, so the selector is shown.
        return (viewModel.mapGroupEntities.value ?: listOf())
                .flatMap { it.floors ?: listOf() }
                .size > 1
    }

    /**
     * All observers use viewLifecycleOwner and stop when the view is destroyed. This must run
     * after svgFragment and listFragment are assigned.
     */
    private fun binder(view: View) {
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            // The first element of the pair is the key for showLoading and closeLoading; updates
            // with a null or empty key are ignored.
            if (it == null || it.first.isNullOrEmpty()) {
                return@Observer
            }
            if (it.second == BasicViewModel.LoadState.LOADING) {
                showLoading(it.first)
            } else {
                closeLoading(it.first)
            }
        })
        viewModel.sensorsIds.observe(viewLifecycleOwner, Observer {
            val hasSensorIds = !it.isNullOrEmpty()
            val warnColor = color(requireContext(), R.color.spaces_map_warn)
            val availableColor = color(requireContext(), R.color.spaces_map_available)
            // The warning dot is hidden when sensors exist, when the warn and available colours
            // are identical, or when spaceShowLess15M is off. The disable dot is shown only
            // without sensors, and the crowded dot needs both the flag and sensors.
            view.findViewById<LinearLayout>(R.id.spaces_map_warning_dot).gone(
                    hasSensorIds
                            || (warnColor == availableColor)
                            || !AppConfig.spaceShowLess15M
            )
            view.findViewById<LinearLayout>(R.id.spaces_map_disable_dot).gone(hasSensorIds)
            view.findViewById<LinearLayout>(R.id.spaces_map_vacant_dot).visible(hasSensorIds)
            view.findViewById<LinearLayout>(R.id.spaces_map_occupied_dot).visible(hasSensorIds)
            view.findViewById<LinearLayout>(R.id.spaces_map_crowded_dot).visible(
                    AppConfig.hasSpacesCrowded && hasSensorIds)
            view.findViewById<LinearLayout>(R.id.spaces_map_header_banner).visible(AppConfig.hasMapHeaderBanner)
        })
        viewModel.mapEntity.observe(viewLifecycleOwner, Observer {
            // With no map entity an empty string is passed; otherwise an unnamed map falls back to
            // the Unknown string.
            val location = if (it == null) ""
            else requireContext().string(R.string.spaces_map_location2,
                    it.name ?: requireContext().string(R.string.Unknown))
            view.findViewById<TextView>(R.id.spaces_map_location).setTextOrGone(location)
        })
        // The flag is set before the dialog opens and cleared by the dialog's callback; the dialog
        // uses the current startTime.
        svgFragment.onPolygonItemClick = { resource ->
            showingAvailableDialog = true
            requireActivity().let { it as? BasicActivity }?.let {
                showAvailableDialog(
                        it, resource,
                        viewModel.startTime.value!!
                ) { showingAvailableDialog = false }
            }
        }
        // This second mapEntity observer shows the floor selector only on the map page when more
        // than one floor exists. It covers the container with a not-found message when the map has
        // no URL.
        viewModel.mapEntity.observe(viewLifecycleOwner, Observer {
            view.findViewById<LinearLayout>(R.id.spaces_map_maps_selector).gone()
            view.findViewById<LinearLayout>(R.id.spaces_map_maps_selector).visible(
                    view.findViewById<AccessibilityNoScrollViewPager>(R.id.spaces_map_container).currentItem == 1
                            && isShowFloorSwitchButton()
            )
            when {
                    it?.url.isNullOrEmpty() -> {
                        showContainerCover(view, view.string(R.string.spaces_map_not_found))
                    }
                    else -> {
                        hideContainerCover(view)
                    }
            }
        })
        // Only FREEBUSY desks without error are counted. Capacity is counted desks divided by all
        // desksResources, times 100 and truncated; 12 of 40 gives 30%. It is 0 when no counted
        // desk is free. If desksResources is null or empty, all three fields show zero.
        viewModel.resourcesStatus.observe(viewLifecycleOwner, Observer { map ->
            val freeBusyStatus = map?.get(ResourcesStatus.FREEBUSY)
            val resources = (freeBusyStatus ?: listOf())
                    .map { it as ResourceFreeBusyDecorator }
                    .filter { it.isDesk() }
                    .filter { !it.error }
            val busyResources = resources.filter { it.busy }
            val freeResources = resources.filter { !it.busy }
            viewModel.desksResources.value?.takeIf { it.isNotEmpty() }?.run {
                val capacity = if (freeResources.isNotEmpty()) ((resources.size.toFloat() / this.size.toFloat()) * 100).toInt()
                else 0
                view.findViewById<TextView>(R.id.spaces_map_desk_capacity).text = "$capacity%"
                view.findViewById<TextView>(R.id.spaces_map_desk_available).text = freeResources.size.toString()
                view.findViewById<TextView>(R.id.spaces_map_desk_booked).text = busyResources.size.toString()
            } ?: let {
                view.findViewById<TextView>(R.id.spaces_map_desk_capacity).text = "0%"
                view.findViewById<TextView>(R.id.spaces_map_desk_available).text = "0"
                view.findViewById<TextView>(R.id.spaces_map_desk_booked).text = "0"
            }
            // Desk status is visible only on the map page and only if the meeting allows desk
            // info.
            if (view.findViewById<AccessibilityNoScrollViewPager>(R.id.spaces_map_container).currentItem == 1) {
                view.findViewById<LinearLayout>(R.id.spaces_map_desk_status)
                        .visible(GlobalHelper.meeting.showDeskInfoOnAvailableMap())
            } else {
                view.findViewById<LinearLayout>(R.id.spaces_map_desk_status).gone()
            }
        })
        // List items go through the same handler as polygon clicks, which is read at click time;
        // null items are ignored.
        listFragment.setOnItemClick {
            if (it != null) {
                svgFragment.onPolygonItemClick.invoke(it)
            }
        }
        viewModel.resourcesStatus.observe(viewLifecycleOwner, Observer {
            // The page switch stays hidden until statuses arrive. After that the list is refreshed
            // with the current startTime, resources and FREEBUSY entries.
            if (it.isNullOrEmpty()) {
                view.findViewById<ImageView>(R.id.spaces_map_pages_switch).gone()
            } else {
                view.findViewById<ImageView>(R.id.spaces_map_pages_switch).visible()
                listFragment.refresh(viewModel.startTime.value!!,
                        viewModel.resources.value ?: ArrayList(),
                        it[ResourcesStatus.FREEBUSY] as List<ResourceFreeBusyDecorator>)
            }
        })
        viewModel.startTime.observe(viewLifecycleOwner, Observer {
            // While the panel is open the left button acts as cancel and stays enabled; otherwise
            // its state depends on the new startTime.
            if (view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).visibility == View.VISIBLE) {
                view.findViewById<TextView>(R.id.spaces_map_footer_left_btn)
                        .isEnabled = true
            } else {
                resetLeftButtonEnable(view)
            }
            val now = ZonedDateTime.now(GlobalHelper.meeting.getZoneId())
            // The Today link is hidden when the selected slot falls on the current day in the
            // meeting's time zone.
            if (it.isSameDay(now)) {
                view.findViewById<TextView>(R.id.spaces_map_pages_today).gone()
            } else {
                view.findViewById<TextView>(R.id.spaces_map_pages_today).visible()
            }
            view.bindTimeFrame(it)
        })
    }

    /**
     * Enables stepping back only if startTime minus 1 s, after truncate2Min, is still after the
     * current 30-minute slot. At 14:47 the slot is 14:30: a startTime of 15:00 gives 14:59:59,
     * which enables the button, and 14:30 gives 14:29:59, which disables it.
     */
    private fun resetLeftButtonEnable(view: View) {
        val subtract1 = viewModel.startTime.value!!.minusSeconds(1)
        val nowzoned = ZonedDateTime.now(GlobalHelper.meeting.getZoneId())
        val nowTruncateMinutes = nowzoned.minusMinutes(nowzoned.minute % 30L)
        view.findViewById<TextView>(R.id.spaces_map_footer_left_btn)
                .isEnabled = subtract1.truncate2Min().isAfter(nowTruncateMinutes)
    }

    /**
     * Fills the weekday, the month-day and a 30-minute range in the header, and also refreshes the
     * panel label. Formatted am and pm are replaced with uppercase forms, and the text is null if
     * the fragment has no context.
     */
    private fun View.bindTimeFrame(timeFrame: ZonedDateTime) {
        val dayFormat = DateTimeFormatter.ofPattern("EEEE")
        this.findViewById<TextView>(R.id.spaces_map_header_week).run {
            text = timeFrame.format(dayFormat)
            updateCase(AppConfig.BUTTON_CASE)
        }
        val monthFormat = DateTimeFormatter.ofPattern("MMMM dd")
        this.findViewById<TextView>(R.id.spaces_map_day).run {
            text = timeFrame.format(monthFormat)
            updateCase(AppConfig.BUTTON_CASE)
        }
        bindCustomTimeFrame(timeFrame, this)
        val timeFormat = DateTimeFormatter.ofPattern("h:mm a")
        val timeFormat2 = DateTimeFormatter.ofPattern("h:mm a")
        val timeText = this@AvailableMapHomeFragment.context?.run {
            this.string(R.string.spaces_map_header_time,
                    timeFrame.format(timeFormat),
                    timeFrame.plusMinutes(30)
                            .format(timeFormat2))
                    ?.replace("am", "AM")
                    ?.replace("pm", "PM")
        }
        this.findViewById<TextView>(R.id.spaces_map_header_time).apply {
            text = timeText
            visible()
        }
    }

    /**
     * Writes the full date and start time plus the end time 30 minutes later into the timeframe
     * button; a start of 2:30 PM ends at 3:00 PM.
     */
    fun bindCustomTimeFrame(it: ZonedDateTime, view: View) {
        val timeFormat = DateTimeFormatter.ofPattern("EEEE, MMMM dd, h:mm a")
        val timeFormat2 = DateTimeFormatter.ofPattern("h:mm a")
        val timeText = context?.run {
            this.string(R.string.spaces_map_timeframe,
                    it.format(timeFormat), it.plusMinutes(30)
                    .format(timeFormat2))
                    ?.replace("am", "AM")
                    ?.replace("pm", "PM")
        }
        view.findViewById<CButton>(R.id.spaces_map_timeframe).apply {
            text = timeText
        }
    }

    /**
     * The parameter holds a map id despite its name; the assignment is deferred with runOnCreated
     * because viewModel is only assigned in onCreate.
     */
    fun selectFloor(position: String) {
        runOnCreated {
            viewModel.mapId.value = position
        }
    }

    /**
     * Serves a fixed list of already-created fragments, so getItem returns existing instances
     * rather than building new ones.
     */
    private class PagesAdapter(fm: FragmentManager, val pages: List<Fragment>) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int) = pages[position]
        override fun getCount() = pages.size
    }

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun instance(): AvailableMapHomeFragment {
            return AvailableMapHomeFragment().apply {
                arguments = Bundle()
            }
        }

    }

}
