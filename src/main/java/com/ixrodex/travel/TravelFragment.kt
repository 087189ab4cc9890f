package com.ixrodex.travel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixrodex.R
import com.ixrodex.legacy.widget.refreshView.CoolRefreshView
import com.ixrodex.legacy.widget.refreshView.SimpleOnPullListener
import com.ixrodex.travel.itinerary.ItinenaryFragment
import com.ixrodex.travel.itinerary.Itinerary
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.NoScrollViewPager
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible
import io.reactivex.disposables.Disposable

/**
 * One day of the campus travel page (a page of TravelTopFragment): the maps, hotels and activity
 * tabs of that day's TravelData, and the itinerary button. The tab chosen is shared by the days.
 */
class TravelFragment : BasicFragment() {

    /**
     * Stays null until newInstance or onCreate sets it; applyData2Adapter then returns without
     * touching the pager, and the tips line shows "null" as the venue.
     */
    var travelData: TravelData? = null
    var itineraryData: List<Itinerary>? = null
    var dayPosition = 0
    /**
     * Holds the subscription of the latest pull-to-refresh so onDestroyView can dispose it; each
     * new refresh overwrites it.
     */
    private var fetchTravel: Disposable? = null
    private val api = TravelApi()

    /**
     * When the broadcast arrives, it reapplies the shared currentItem, so a tab chosen on another
     * day is selected here too. It is registered in onViewCreated and unregistered in
     * onDestroyView.
     */
    private val onTopViewPagerChange = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = setCurrentItem(currentItem)
    }

    companion object {
        /** The tab last chosen on any day. */
        var currentItem: Int = 0

        @JvmStatic
        fun newInstance(travels: TravelData, itinerarys: List<Itinerary>?, day: Int = 0) = TravelFragment().apply {
            travelData = travels
            itineraryData = itinerarys
            dayPosition = day
            arguments = Bundle().apply { putSerializable("travel", travels); putSerializable("itinerarys", itinerarys?.let { ArrayList(it) }); putInt("day", day) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system makes again gets its day back from the arguments.
        @Suppress("UNCHECKED_CAST")
        arguments?.let { travelData = it.getSerializable("travel") as? TravelData; itineraryData = it.getSerializable("itinerarys") as? List<Itinerary>; dayPosition = it.getInt("day") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_travel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RadioButton>(R.id.tab_map).setOnClickListener { setCurrentItem(0) }
        view.findViewById<RadioButton>(R.id.tab_hotel).setOnClickListener { setCurrentItem(1) }
        view.findViewById<RadioButton>(R.id.tab_activity).setOnClickListener { setCurrentItem(2) }
        view.findViewById<View>(R.id.btn_1).setOnClickListener {
            // Nothing opens when itineraryData is null; the line below also hides the button for
            // an empty list.
            itineraryData?.let { basicActivity.start(ItinenaryFragment.newInstance(it)) }
        }
        view.findViewById<View>(R.id.btn_1).visibility = if (itineraryData.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.findViewById<CoolRefreshView>(R.id.refresh_view).addOnPullListener(object : SimpleOnPullListener() {
            override fun onRefreshing(refreshView: CoolRefreshView) {
                // doFinally stops the refresh spinner whether the fetch succeeds or fails.
                fetchTravel = api.getTravelData()
                    .doFinally { refreshView.isRefreshing = false }
                    .subscribe({
                        // The result is taken as one entry per day. With dayPosition 2 and a
                        // two-entry result, getOrNull(2) is null and the old travelData is kept.
                        travelData = it.getOrNull(dayPosition) ?: travelData
                        bindViewData()
                        applyData2Adapter()
                    }, { it.printStackTrace() })
            }
        })
        // Binding data and building the adapter come before setCurrentItem, so the pager already
        // has pages when the stored tab is selected.
        bindViewData()
        applyData2Adapter()
        setCurrentItem(currentItem)
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onTopViewPagerChange, IntentFilter("com.ixrodex.temp.travel.top_viewpager_change"))
    }

    private fun bindViewData() {
        val tips = requireView().findViewById<TextView>(R.id.tips)
        tips.text = "On this day you will be at ${travelData?.venueName}"
        // The tip is shown only when the meeting's useMultiLocation is true; a null meeting hides
        // it.
        if (GlobalHelper.getMeeting()?.useMultiLocation == true) tips.visible() else tips.gone()
    }

    private fun setCurrentItem(index: Int) {
        // An index outside 0..2 checks no radio button, but it is still passed to the pager and
        // stored in currentItem.
        when (index) {
            0 -> requireView().findViewById<RadioButton>(R.id.tab_map).isChecked = true
            1 -> requireView().findViewById<RadioButton>(R.id.tab_hotel).isChecked = true
            2 -> requireView().findViewById<RadioButton>(R.id.tab_activity).isChecked = true
        }
        // Passing false switches pages without animation.
        requireView().findViewById<NoScrollViewPager>(R.id.viewPager2).setCurrentItem(index, false)
        // Writing the companion field makes this tab the default for every other day's fragment.
        currentItem = index
    }

    private fun applyData2Adapter() {
        val data = travelData ?: return
        val pager = requireView().findViewById<NoScrollViewPager>(R.id.viewPager2)
        val adapter = pager.adapter as? ViewPager2Adapter
        // The first call creates the adapter. Later calls, such as after a refresh, reuse it: its
        // travels are replaced, then build and notifyDataSetChanged run in that order.
        if (adapter == null) {
            pager.adapter = ViewPager2Adapter(childFragmentManager, data)
        } else {
            adapter.travels = data
            adapter.build()
            adapter.notifyDataSetChanged()
        }
        // Reselects the stored tab after the adapter's pages change.
        pager.setCurrentItem(currentItem, false)
    }

    override fun onDestroyView() {
        // Unregistering and disposing before the view goes away stops the receiver and the refresh
        // callback from calling requireView, which throws once there is no view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onTopViewPagerChange)
        fetchTravel?.dispose()
        super.onDestroyView()
    }
}
