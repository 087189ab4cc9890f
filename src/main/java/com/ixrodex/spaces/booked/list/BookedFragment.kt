/*
 * Shows a user's booked spaces as swipeable pages (rooms, desks and delegate bookings), each
 * enabled by meeting or app settings, under a tab bar and a header with today's date.
 * onViewCreated builds the page list, wires the ViewPager, the page tabs and a separate
 * date-selector strip, and subscribes to each page's stream of available dates. Only the page
 * currently on screen may redraw the date strip. Picking a date there forwards it to that page.
 * Refreshes, whether pulled or on becoming visible, go to every page.
 */
package com.ixrodex.spaces.booked.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.main.source.meetings.entities.showDeskButton
import com.ixrodex.main.source.meetings.entities.showRoomButton
import com.ixrodex.spaces.booked.BookedSelectorAdapter
import com.ixrodex.spaces.booked.DateSelectorAdapter
import com.ixrodex.spaces.booked.list.basic.AbsBookedDefaultTmplFragment
import com.ixrodex.spaces.booked.list.delegate.BookedDelegateFragment
import com.ixrodex.spaces.booked.list.desk.BookedDesksFragment
import com.ixrodex.spaces.booked.list.room.BookedRoomsFragment
import com.ixrodex.spaces.widget.FixedTabLayout
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ext.updateCase
import com.ixrodex.widget.viewpager.ViewPageTransformer1
import com.ixrodex.widget.viewpager.ViewPagerScroller
import com.google.android.material.tabs.TabLayout
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.TextCase
import com.melvetix.common.ext.addOnPageChangeListener
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toArrayList
import com.melvetix.common.ext.visible
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.threeten.bp.ZonedDateTime

class BookedFragment : BasicFragment() {

    /**
     * Rebuilt on each onViewCreated. Positions here are the pager positions, so every index lookup
     * against the pager's currentItem reads from this list.
     */
    val pages = ArrayList<AbsBookedDefaultTmplFragment>()


    /**
     * Maps a booking type to its page's tab. If no page of that type exists, indexOfFirst yields
     * -1, getTabAt returns null and nothing is selected. An unknown type selects the first tab.
     */
    fun selectCalendar(type: String) {
        runOnViewCreated { view ->
            val index = when (type) {
                "desk" -> {
                    pages.indexOfFirst { it is BookedDesksFragment }
                }
                "meeting", "room" -> {
                    pages.indexOfFirst { it is BookedRoomsFragment }
                }
                "other" -> {
                    pages.indexOfFirst { it is BookedDelegateFragment }
                }
                else -> 0
            }
            view.findViewById<TabLayout>(R.id.spaces_booked_selector)?.getTabAt(index)?.select()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spaces_booked_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Existing child fragments are reused when found, so a recreated view gets back the
        // instances the child FragmentManager still holds rather than new duplicates.
        pages.clear()
        if (GlobalHelper.meeting.showRoomButton()) {
            val fragment = childFragmentManager.fragments.lastOrNull {
                it is BookedRoomsFragment
            } as BookedRoomsFragment?
            pages.add(fragment ?: BookedRoomsFragment.instance())
        }
        if (GlobalHelper.meeting.showDeskButton()) {
            val fragment = childFragmentManager.fragments.lastOrNull {
                it is BookedDesksFragment
            } as BookedDesksFragment?
            pages.add(fragment ?: BookedDesksFragment.instance())
        }
        if (AppConfig.hasDelegateBook) {
            val fragment = childFragmentManager.fragments.lastOrNull {
                it is BookedDelegateFragment
            } as BookedDelegateFragment?
            pages.add(fragment ?: BookedDelegateFragment.instance())
        }
        val mDateSelectorDay = view.findViewById<TextView>(R.id.spaces_booked_day)
        // DayOfWeek.name is the upper-case enum constant, for example MONDAY, so the text is
        // recased after it is set.
        mDateSelectorDay.text = ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).dayOfWeek.name + ", "
        view.findViewById<TextView>(R.id.spaces_booked_day).updateCase(TextCase.Lowercase)
        view.findViewById<TextView>(R.id.spaces_booked_day).updateCase(TextCase.Firstcase)
        val mDateSelectorDate = view.findViewById<TextView>(R.id.spaces_booked_date)
        // Gives month name and day of month in the meeting's zone, for example JUNE 5 before
        // recasing.
        mDateSelectorDate.text =  ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).month.name + " " + ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).dayOfMonth
        view.findViewById<TextView>(R.id.spaces_booked_date).updateCase(TextCase.Lowercase)
        view.findViewById<TextView>(R.id.spaces_booked_date).updateCase(TextCase.Firstcase)
        // The pull-to-refresh is finished right after the pages are told to refresh; it does not
        // wait for their data.
        view.findViewById<SmartRefreshLayout>(R.id.spaces_calendar_refresh).setOnRefreshListener {
            notifyDataRefresh()
            view.findViewById<SmartRefreshLayout>(R.id.spaces_calendar_refresh).finishRefresh()
        }
        // Called before the adapter is set. The fragment's view already exists here, so the
        // page-change listener added inside is attached to this pager.
        getDateRangeValues()

        val adapter = PagesAdapter(pages, childFragmentManager)
        val mContainer = view.findViewById<ViewPager>(R.id.spaces_booked_container)
        mContainer.setPageTransformer(true, ViewPageTransformer1())
        // The scroller is applied to the pager before its adapter is assigned.
        ViewPagerScroller(requireContext(), 512).apply {
            initViewPagerScroll(mContainer)
        }
        mContainer.adapter = adapter

        val mSelectorView = view.findViewById<TabLayout>(R.id.spaces_booked_selector)
        mSelectorView.setupWithViewPager(view.findViewById(R.id.spaces_booked_container))
        // Tab titles are added with the same three conditions, in the same order, as the pages
        // above.
        val types = arrayListOf<String>().apply {
            if (GlobalHelper.meeting.showRoomButton()) {
                add(string(requireContext(), R.string.My_Meetings))
            }
            GlobalHelper.meeting?.takeIf { it.showDeskButton() }
                ?.let {
                    add(string(requireContext(), R.string.My_Desks))
                }
            if (AppConfig.hasDelegateBook) {
                add(string(requireContext(), R.string.Others))
            }
        }

        // With three tabs the bar scrolls and is centred. With one or two tabs it uses fixed mode
        // and fills the width.
        if (types.size > 2){
            view.findViewById<TabLayout>(R.id.spaces_booked_selector).tabMode = TabLayout.MODE_SCROLLABLE
            view.findViewById<TabLayout>(R.id.spaces_booked_selector).tabGravity = TabLayout.GRAVITY_CENTER
        } else {
            view.findViewById<TabLayout>(R.id.spaces_booked_selector).tabMode = TabLayout.MODE_FIXED
            view.findViewById<TabLayout>(R.id.spaces_booked_selector).tabGravity = TabLayout.GRAVITY_FILL
        }

        val mSelectorAdapter = BookedSelectorAdapter(mSelectorView, types)
        mSelectorView.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(view.findViewById(R.id.spaces_booked_container)))
        // The tab bar is shown only when there is more than one page to switch between.
        view.findViewById<TabLayout>(R.id.spaces_booked_selector).visible(this.pages.size > 1)
        GlobalHelper.meeting?.let {
            // This selects the desk page whenever desks are shown.
            if (it.showDeskButton()) view.findViewById<ViewPager>(R.id.spaces_booked_container).currentItem = pages.indexOfFirst { page -> page is BookedDesksFragment }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Every page reloads whenever this fragment becomes visible, not only the one on screen.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        notifyDataRefresh()
    }

    private fun notifyDataRefresh() {
        for (fragment in pages) {
            fragment.notifyDataRefresh()
        }
    }

    /**
     * A picked date goes only to the page currently shown in the pager.
     */
    private fun notifyDateChanged(selected: ZonedDateTime) {
        view?.findViewById<ViewPager>(R.id.spaces_booked_container)?.currentItem
                ?.let { index -> pages[index].notifyDateChanged(selected) }
    }

    @SuppressLint("CheckResult")
    private fun getDateRangeValues() {
        // Each page's stream stays subscribed until ON_DESTROY. A value is used only while its
        // page is current, so values from hidden pages are dropped.
        pages.forEach { fragment ->
            fragment.dateRangeValues
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribe({
                        val view = view ?: return@subscribe
                        val current = view.findViewById<ViewPager>(R.id.spaces_booked_container)?.currentItem ?: return@subscribe
                        val currentPage = pages.getOrNull(current)
                        // Only the visible page drives the date selector
                        if (currentPage != fragment) return@subscribe
                        val mSelectorView = view.findViewById<FixedTabLayout>(R.id.spaces_booked_date_selector)
                        notifyDateRangeUpdate(mSelectorView, it, fragment.selectedDate)
                    }, { it.printStackTrace() })
        }
        // Hidden pages' values are ignored, so on each page change the new page's stream is read
        // once (firstOrError) to redraw the date strip for that page.
        view?.findViewById<ViewPager>(R.id.spaces_booked_container)?.addOnPageChangeListener({ position ->
            val view = view ?: return@addOnPageChangeListener
            val mSelectorView = view.findViewById<FixedTabLayout>(R.id.spaces_booked_date_selector)
            with(pages[position].dateRangeValues) {
                firstOrError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                        .subscribe({
                            notifyDateRangeUpdate(mSelectorView, it, pages[position].selectedDate)
                        }, { it.printStackTrace() })
            }
        })
    }

    /**
     * An empty list hides the strip. Otherwise a new DateSelectorAdapter is built for the strip on
     * every call and the page's selected date is chosen by position. For example, dates [Mon, Tue,
     * Wed] with Tue selected calls select(1).
     */
    fun notifyDateRangeUpdate(mSelectorView: FixedTabLayout, dates: List<ZonedDateTime>, selected: ZonedDateTime) {
        if (dates.isEmpty()) {
            mSelectorView.gone()
            return
        }
        mSelectorView.visible()
        val mSelectorAdapter = DateSelectorAdapter(mSelectorView, dates.toArrayList())
        mSelectorAdapter.setOnSelectedListener { notifyDateChanged(it) }
        mSelectorAdapter.select(dates.indexOfFirst { it == selected })
    }

    /**
     * Returns the instances held in the pages list, so the pager shows exactly those fragments and
     * its count is the list size.
     */
    private class PagesAdapter(val pages: List<BasicFragment>, fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): BasicFragment = pages[position]

        override fun getCount(): Int = pages.size
    }

    companion object {
        /**
         * Gives the fragment an empty arguments Bundle; it reads no arguments.
         */
        fun instance(): BookedFragment  {
            val fragment = BookedFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
