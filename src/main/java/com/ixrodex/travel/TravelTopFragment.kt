/*
 * Hosts a ViewPager of travel pages, built from the TravelData and Itinerary lists handed to
 * newInstance, with a TabLayout above it. onViewCreated attaches a TopPagerAdapter on the child
 * fragment manager and links the tabs to the pager. Only when the current meeting uses multiple
 * locations does it show the tabs, rebuild them as custom day views on every adapter data change,
 * and broadcast a local intent on each page change. The notifyDataSetChanged at the end of
 * onViewCreated triggers the first such rebuild. onDestroy resets TravelFragment.currentItem to 0.
 */
package com.ixrodex.travel

import android.app.Activity
import android.content.Intent
import android.database.DataSetObserver
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixrodex.R
import com.ixrodex.legacy.kt.addOnPageChangeListener2
import com.ixrodex.legacy.utls.CAppTime
import com.ixrodex.legacy.utls.CxTimes
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.travel.itinerary.Itinerary
import com.ixrodex.utils.GlobalHelper
import com.google.android.material.tabs.TabLayout
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible
import kotlinx.android.synthetic.main.fragment_travel_top.*

class TravelTopFragment : BasicFragment() {
    // newInstance fills these lists and keeps them in the arguments too, so onCreate gives them
    // back to a fragment the system makes again through its no-arg constructor.
    var travelDataList: List<TravelData> = listOf()
    var itinerarys: List<Itinerary> = listOf()

    // The as? casts keep the lists already held, whether empty or set by newInstance, when a key
    // is missing or holds another type.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable("datas") as? List<TravelData>)?.let { travelDataList = it }
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable("itinerarys") as? List<Itinerary>)?.let { itinerarys = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var layId = R.layout.fragment_travel_top
        return inflater.inflate(layId, container, false)
    }


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    companion object {
        fun newInstance(
            datas: List<TravelData>,
            itinerarys: List<Itinerary>
        ): TravelTopFragment {
            // Copies the lists into ArrayList, which is Serializable where the List interface is
            // not. Their elements must also be serializable for the arguments to be saved.
            return TravelTopFragment().apply {
                this.travelDataList = datas
                this.itinerarys = itinerarys
                arguments = Bundle().apply { putSerializable("datas", ArrayList(datas)); putSerializable("itinerarys", ArrayList(itinerarys)) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared position in TravelFragment.currentItem each time this fragment is
        // destroyed.
        TravelFragment.currentItem = 0
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    // Read once when the fragment object is constructed, before onCreate. GlobalHelper must hold a
    // meeting by then, including when the system recreates the fragment, or the !! throws.
    val meetingg: Meeting = GlobalHelper.getMeeting()!!


    override var pageCode: String = "p_travel_logistics"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets an adapter only when the pager has none, so an adapter already attached is not
        // replaced.
        if (top_viewpager.adapter == null)
            top_viewpager.adapter =
                TopPagerAdapter(childFragmentManager, travelDataList, itinerarys)

        val topPagerAdapter: TopPagerAdapter = top_viewpager.adapter as TopPagerAdapter
        // With autoRefresh false, TabLayout does not repopulate tabs on adapter changes. This
        // leaves createDayItem as the only code that rebuilds them after a data change.
        tab_Layout.setupWithViewPager(top_viewpager, false)
        if (meetingg.useMultiLocation == true) {
            tab_Layout.visible()
            // Each onChanged removes all tabs and builds new ones, so repeated notifications do
            // not duplicate tabs.
            topPagerAdapter.registerDataSetObserver(object : DataSetObserver() {
                override fun onChanged() {
                    createDayItem(topPagerAdapter)
                }
            })
            // Other components in the process learn of page changes only through this
            // LocalBroadcastManager action. basicActivity!! requires the fragment to be attached
            // when a page is selected.
            top_viewpager.addOnPageChangeListener2(onPageSelected = {
                LocalBroadcastManager.getInstance(basicActivity!!)
                    .sendBroadcast(Intent("com.ixrodex.temp.travel.top_viewpager_change"))
            })
        } else
            tab_Layout.gone()

        // Notifies the adapter's registered observers. In multi-location mode this includes the
        // one above, which builds the day tabs for the first time.
        topPagerAdapter.notifyDataSetChanged()
    }

    // Builds one tab per adapter page from travelDataList at the same index. The list therefore
    // needs at least as many entries as the adapter reports pages.
    private fun createDayItem(topPagerAdapter: TopPagerAdapter) {
        tab_Layout.removeAllTabs()
        val count = topPagerAdapter.count
        for (i in 0 until count) {
            val newTab = tab_Layout.newTab()
            val travelData = travelDataList[i]
            // CxTimes.covertCustom is given travelData.date, the patterns "MMM dd" and
            // "yyyy-MM-dd" and a GMT zone, and its result becomes the moon_date text.
            val covertCustom =
                CxTimes.covertCustom(
                    travelData.date,
                    "MMM dd",
                    "yyyy-MM-dd",
                    CAppTime.getAPPTimeZone("GMT")
                )
            val childView = LayoutInflater.from(tab_Layout.context!!)
                .inflate(R.layout.agenda_item_date, tab_Layout, false)
            // The tab keeps the adapter's page title as its text next to the custom day view.
            newTab.text = topPagerAdapter.getPageTitle(i)
            newTab.customView = childView
            childView.findViewById<TextView>(R.id.week).text = "DAY ${travelData.day}"
            childView.findViewById<TextView>(R.id.moon_date).text = covertCustom
            // Tabs are added unselected. The bold and dot styling is applied only when TabLayout
            // later reports a selection change to the listener below.
            tab_Layout.addTab(newTab, false)
        }
        // setOnTabSelectedListener replaces the listener set by an earlier rebuild, so listeners
        // do not pile up across data changes.
        tab_Layout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            // Reverses onTabSelected: hides the dot and sets week and moon_date back to normal
            // weight. Typeface.create(…, NORMAL) drops the bold style. Tabs without a custom view
            // are skipped.
            override fun onTabUnselected(p0: TabLayout.Tab?) {
                if (p0?.customView == null) return
                val customView = p0.customView!!
                customView.findViewById<View>(R.id.day_selected_point).visibility = View.GONE
                val textView1 = customView.findViewById<TextView>(R.id.week)
                val textView2 = customView.findViewById<TextView>(R.id.week)
                textView1.setTypeface(Typeface.create(textView2.typeface, Typeface.NORMAL), Typeface.NORMAL)
                val textView3 = customView.findViewById<TextView>(R.id.moon_date)
                val textView4 = customView.findViewById<TextView>(R.id.moon_date)
                textView3.setTypeface(Typeface.create(textView4.typeface, Typeface.NORMAL), Typeface.NORMAL)

            }

            // Shows the day_selected_point dot and makes both the week and moon_date texts bold.
            override fun onTabSelected(p0: TabLayout.Tab?) {
                if (p0?.customView == null) return
                val customView = p0.customView!!
                customView.findViewById<View>(R.id.day_selected_point).visibility = View.VISIBLE
                val textView1 = customView.findViewById<TextView>(R.id.week)
                val textView2 = customView.findViewById<TextView>(R.id.week)
                textView1.setTypeface(textView2.typeface, Typeface.BOLD)
                val textView3 = customView.findViewById<TextView>(R.id.moon_date)
                val textView4 = customView.findViewById<TextView>(R.id.moon_date)
                textView3.setTypeface(textView4.typeface, Typeface.BOLD)
            }

        })
    }
}
