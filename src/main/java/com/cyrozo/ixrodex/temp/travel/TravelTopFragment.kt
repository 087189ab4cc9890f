/*
 * Shows the travel section as a view pager of pages whose tabs are shown only when the current
 * meeting uses multiple locations. The lists given to newInstance feed a TopPagerAdapter when the
 * view is created. In multi-location mode a data set observer rebuilds one custom tab per page,
 * and each page change sends a local broadcast. Tab selection swaps a dot and bold text on the tab
 * views. onAttach must run before onSupportVisible, since the title lookup goes through the stored
 * activity.
 */
package com.cyrozo.ixrodex.temp.travel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.DataSetObserver
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import pellara.widget.CTextView
import pellara.widget.ui.CBaseFragment
import pellara.widget.utils.CAppTime

import com.ixrodex.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.addOnPageChangeListener
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.CxTimes
import com.cyrozo.ixrodex.temp.travel.itinerary.Itinerary
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.fixTitle
import com.ixrodex.travel.TravelData

class TravelTopFragment : CBaseFragment() {

    companion object {
        /**
         * The lists are assigned directly and kept in the arguments too, so an instance the
         * system builds again gets them back in onCreate.
         */
        fun newInstance(datas: List<TravelData>, itinerarys: List<Itinerary>): TravelTopFragment {
            val fragment = TravelTopFragment()
            fragment.travelDataList = datas
            fragment.itinerarys = itinerarys
            // The ArrayList copies give putSerializable a Serializable type, but every element
            // must also be serializable for the bundle to be saved.
            fragment.arguments = Bundle().apply { putSerializable("datas", ArrayList(datas)); putSerializable("itinerarys", ArrayList(itinerarys)) }
            return fragment
        }
    }

    override var pageCode = "p_travel_logistics"
    var travelDataList: List<TravelData> = emptyList()
    var itinerarys: List<Itinerary> = emptyList()
    /**
     * Read once when the fragment instance is built, so a later change of meeting is not seen by
     * this instance.
     */
    val meetingg = CXGlobalTools.getCurrentMeeting()
    /**
     * Set in onAttach; the cast fails if the host is not a MainActivity.
     */
    private lateinit var mActivity: MainActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable("datas") as? List<TravelData>)?.let { travelDataList = it }
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable("itinerarys") as? List<Itinerary>)?.let { itinerarys = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 加载布局
        return inflater.inflate(R.layout.fragment_travel_top, container, false)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.mActivity = activity as MainActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears shared page state kept in the TravelFragment companion, so the next travel screen
        // starts at its first page.
        TravelFragment.currentItem = 0
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        fixTitle(pageCode, mActivity.getString(R.string.travel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter takes the lists as they stand at this point, after onCreate has restored
        // them from the arguments.
        if (requireView().findViewById<NoScrollViewPager>(R.id.top_viewpager).adapter == null) {
            requireView().findViewById<NoScrollViewPager>(R.id.top_viewpager).adapter =
                TopPagerAdapter(childFragmentManager, travelDataList, itinerarys)
        } else {
            val adapter = requireView().findViewById<NoScrollViewPager>(R.id.top_viewpager).adapter as TopPagerAdapter
        }
        val adapter = requireView().findViewById<NoScrollViewPager>(R.id.top_viewpager).adapter as TopPagerAdapter
        // Passing false for auto refresh stops TabLayout from rebuilding plain tabs on data
        // changes, so createDayItem alone builds the tabs.
        requireView().findViewById<TabLayout>(R.id.tab_Layout)
            .setupWithViewPager(requireView().findViewById(R.id.top_viewpager), false)

        if (meetingg.useMultiLocation) {

            // 重写创建底部TAB
            this.requireView().findViewById<TabLayout>(R.id.tab_Layout).visible()
            // Registered before the notifyDataSetChanged at the end of this method, so that call
            // builds the tabs the first time.
            adapter.registerDataSetObserver(object : DataSetObserver() {
                override fun onChanged() {
                    createDayItem(adapter)
                }
            })
            // The broadcast has no extras, so receivers learn only that the page changed, not
            // which page is now shown.
            this.requireView().findViewById<NoScrollViewPager>(R.id.top_viewpager).addOnPageChangeListener({
                LocalBroadcastManager.getInstance(this.basicActivity as Context)
                    .sendBroadcast(Intent(TOP_VIEW_PAGER))
            })
        } else {
            // 隐藏底部tab
            this.requireView().findViewById<TabLayout>(R.id.tab_Layout).gone()
        }
        // In multi-location mode this fires the observer above; otherwise no observer was added
        // here and no tabs are rebuilt.
        adapter.notifyDataSetChanged()
    }

    private fun createDayItem(adapter: TopPagerAdapter) {
        // 重写创建底部TAB逻辑
        val tabLayout = this.requireView().findViewById<TabLayout>(R.id.tab_Layout)
        // Cleared first so that each onChanged call rebuilds the tabs rather than adding
        // duplicates.
        tabLayout.removeAllTabs()
        for (i in 0 until adapter.count) {
            val tab: TabLayout.Tab = tabLayout.newTab()
            // Tab i reads travelDataList[i], so the adapter count must not exceed the size of that
            // list.
            val data = travelDataList[i]
            val day = data.date
            val appTimeZone = CAppTime.getAPPTimeZone("GMT")
            val dateWithoutYear = CxTimes.covertCustom(day,"MMM dd","yyyy-MM-dd",appTimeZone)
            val mInflater: LayoutInflater = LayoutInflater.from(tabLayout.getContext())
            // The parent is passed only for layout params; with attachToRoot false the tab holds
            // the view as its custom view.
            val itemView = mInflater.inflate(R.layout.agenda_item_date, this.requireView().findViewById(R.id.tab_Layout), false)
            tab.text = adapter.getPageTitle(i)
            tab.customView = itemView
            itemView.findViewById<CTextView>(R.id.week).text = "DAY ${data.day}"
            itemView.findViewById<CTextView>(R.id.moon_date).text = dateWithoutYear
            // Added unselected, so the selection callbacks below are not run for these tabs while
            // they are being built.
            tabLayout.addTab(tab, false)

        }

        this.requireView().findViewById<TabLayout>(R.id.tab_Layout)
            .setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // 如果tabItem为空，则返回
                    if (tab?.customView == null) {
                        return
                    }
                    tab.customView!!.findViewById<View>(R.id.day_selected_point).visibility = View.GONE
                    // setTypeface with NORMAL keeps a bold face as it is, so a non-bold face is
                    // made from the current one first.
                    tab.customView!!.findViewById<CTextView>(R.id.week).setTypeface(
                        Typeface.create(tab.customView!!.findViewById<CTextView>(R.id.week).typeface, Typeface.NORMAL),
                        Typeface.NORMAL
                    )
                    tab.customView!!.findViewById<CTextView>(R.id.moon_date).setTypeface(
                        Typeface.create(tab.customView!!.findViewById<CTextView>(
                            R.id.moon_date
                        ).typeface, Typeface.NORMAL), Typeface.NORMAL
                    )
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // 如果tabItem为空，则返回
                    if (tab?.customView == null) {
                        return
                    }
                    tab.customView!!.findViewById<View>(R.id.day_selected_point).visibility = View.VISIBLE
                    // The BOLD style passed here makes the current face bold, and onTabUnselected
                    // undoes that.
                    tab.customView!!.findViewById<CTextView>(R.id.week).setTypeface(
                        tab.customView!!.findViewById<CTextView>(R.id.week).typeface,
                        Typeface.BOLD
                    )
                    tab.customView!!.findViewById<CTextView>(R.id.moon_date).setTypeface(
                        tab.customView!!.findViewById<CTextView>(
                            R.id.moon_date
                        ).typeface, Typeface.BOLD
                    )
                }
            })
    }
}
