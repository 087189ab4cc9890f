/*
 * Shows one day's travel data in a pager with three tabs and opens the itinerary screen from
 * btn_1. Data comes from newInstance and the arguments bundle. If travelData is still null at
 * onResume, the fragment fetches it with TravelApi.getBoth and takes the entry at dayPosition.
 * Pull-to-refresh fetches only the travel list again. The selected tab lives in the companion's
 * currentItem, which is shared by every instance, and a local broadcast makes the fragment apply
 * it again. setCurrentItem, bindViewData and applyData2Adapter all call requireView, so they need
 * the view to exist.
 */
package com.cyrozo.ixrodex.temp.travel

import android.app.Activity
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

import pellara.widget.ui.CBaseFragment

import com.ixrodex.AppConfig
import com.ixrodex.widget.NoScrollViewPager
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible
import com.uber.autodispose.AutoDispose
import com.v6.utils.extFun.addOnPageChangeListener
import com.ixrodex.legacy.widget.refreshView.CoolRefreshView
import com.ixrodex.legacy.widget.refreshView.SimpleOnPullListener
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.travel.itinerary.ItinenaryFragment
import com.cyrozo.ixrodex.temp.travel.itinerary.Itinerary
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.ixrodex.travel.TravelData

import io.reactivex.disposables.Disposable

private const val ARG_PARAM1 = "travel"
private const val ARG_PARAM2 = "itineray"

class TravelFragment : CBaseFragment() {

    /**
     * Holds the entry for one day only. While it is null, onResume fetches the data, and
     * applyData2Adapter needs it to be non-null the first time it builds the adapter.
     */
    var travelData: TravelData? = null
    var itineraryData: List<Itinerary>? = null

    /**
     * Holds only the pull-to-refresh subscription, which onDestroyView disposes. The getBoth
     * subscription in onResume goes through addDisposable instead.
     */
    var fetchTravel: Disposable? = null

    val api: TravelApi = TravelApi()

    private lateinit var mActivity: MainActivity

    /**
     * Applies the shared currentItem to this fragment's tabs and pager when the
     * top_viewpager_change local broadcast arrives. It is registered in onViewCreated and
     * unregistered in onDestroyView, so it only fires while the view exists.
     */
    val onTopViewPagerChange: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                setCurrentItem(currentItem)
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(
            travels: TravelData,
            itinerarys: List<Itinerary>?,
            day: Int = 0,
        ): TravelFragment {
            val fragment = TravelFragment()
            // The itinerary is copied into an ArrayList so that the Bundle can store it as
            // Serializable. A null itinerary is stored as null.
            val args = Bundle().apply { putSerializable(ARG_PARAM1, travels); putSerializable(ARG_PARAM2, itinerarys?.let { ArrayList(it) }); putInt("day", day) }
            // Data is kept in fields and in the arguments bundle, which onCreate reads back after
            // recreation; onResume fetches it again when travelData is still null.
            fragment.travelData = travels
            fragment.itineraryData = itinerarys
            fragment.arguments = args
            fragment.dayPosition = day
            return fragment
        }


        /**
         * A single value shared by all TravelFragment instances. start() sets it before opening
         * TravelTopFragment, and setCurrentItem updates it, so a new view opens on the last tab
         * that was chosen.
         */
        var currentItem: Int = 0

        @JvmStatic
        fun getPosition(link: String): Int {
            return when (link) {
                "maps" -> 0
                "dining-hotels" -> 1
                else -> {
                    0
                }
            }
        }


        @JvmStatic
        fun start(
            context: BasicActivity,
            position: Int = 0,
        ) {

            // Shows the activity's loading indicator until the fetch ends, and ties the
            // subscription to the activity's scope. On success it stores position as the shared
            // tab. A failure is only printed, and no screen opens.
            val api = TravelApi()
            api.getBoth()
                .doOnSubscribe {
                    context.showLoading(false)
                }
                .doFinally {
                    context.closeLoading()
                }
                .`as`(AutoDispose.autoDisposable<TravelApi.Both>(context.scopeDestory))
                .subscribe({
                    currentItem = position
                    context.start(TravelTopFragment.newInstance(it.travelData, it.itinerary))
                }, {
                    it.printStackTrace()
                })

        }

    }

    /**
     * Index into the travel list returned by the fetches; for example, 1 picks the second entry.
     */
    var dayPosition = 0
    lateinit var tabTitles: Array<String>


    /**
     * tabTitles must be filled here, before setCurrentItem reads it. Attaching to any activity
     * other than MainActivity throws at the cast.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        tabTitles = arrayOf(
            "Maps",
            getString(R.string.title_travel_2),
            getString(R.string.title_travel_3)
        )
        mActivity = activity as MainActivity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        arguments?.let { travelData = it.getSerializable(ARG_PARAM1) as? TravelData; itineraryData = it.getSerializable(ARG_PARAM2) as? List<Itinerary>; dayPosition = it.getInt("day") }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

    }
    override fun onResume() {
        super.onResume()

        if (travelData == null) {
            addDisposable( api.getBoth()
                .doOnSubscribe {
                    showLoading(false)
                }
                .doFinally {
                    closeLoading()
                }
                .subscribe({
                    // Once the fetch succeeds, the day's entry is taken, the views are bound, and
                    // the adapter is built with that entry.
                    travelData = it.travelData[dayPosition]
                    itineraryData = it.itinerary
                    bindViewData()
                    applyData2Adapter()
                    if (!itineraryData.isNullOrEmpty()) {
                        requireView().findViewById<View>(R.id.btn_1).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<View>(R.id.btn_1).visibility = View.GONE
                    }
                }, {
                }) )

        } else {
            // When data is already present, the pager is filled from it without a fetch.
            applyData2Adapter()
        }

        // Runs right away, before the fetch above finishes, so the button shows the itinerary as
        // it stands now; the fetch sets the button again when it returns.
        if (itineraryData != null && !itineraryData.isNullOrEmpty()) {
            requireView().findViewById<View>(R.id.btn_1).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.btn_1).visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_travel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // AppConfig.IS_SHOW_REFRESH_TIPS alone decides whether the tips block is shown.
        if (AppConfig.IS_SHOW_REFRESH_TIPS){
            view.findViewById<View>(R.id.agenda_tips_block).visibility = View.VISIBLE
        }else{
            view.findViewById<View>(R.id.agenda_tips_block).visibility = View.GONE
        }


        requireView().findViewById<RadioButton>(R.id.tab_map).setOnClickListener {
            setCurrentItem(0)
        }
        requireView().findViewById<RadioButton>(R.id.tab_hotel).setOnClickListener {
            setCurrentItem(1)
        }
        requireView().findViewById<RadioButton>(R.id.tab_activity).setOnClickListener {
            setCurrentItem(2)
        }
        requireView().findViewById<View>(R.id.btn_1).setOnClickListener {
            // Does nothing while itineraryData is null. An empty list still opens the itinerary
            // screen, but the button is hidden in that case.
            itineraryData?.run {
                basicActivity.start(ItinenaryFragment.newInstance(this@run))
            }
        }

        requireView().findViewById<CoolRefreshView>(R.id.refresh_view).addOnPullListener(
            object :SimpleOnPullListener() {
                override fun onRefreshing(refreshView: CoolRefreshView) {
                    // Each pull replaces fetchTravel. doFinally stops the spinner on both success
                    // and error, and itineraryData is left as it was.
                    fetchTravel = api.getTravelData()
                        .doFinally {
                            requireView().findViewById<CoolRefreshView>(R.id.refresh_view).isRefreshing = false
                        }
                        .subscribe({
                            travelData = it[dayPosition]
                            bindViewData()
                            applyData2Adapter()
                        }, {
                            it.printStackTrace()
                        })
                }
            }
        )

        bindViewData()

        // Shows the tab saved in the shared currentItem, so the last tab chosen in any instance
        // comes back.
        setCurrentItem(currentItem)


        LocalBroadcastManager.getInstance(basicActivity).registerReceiver(
            onTopViewPagerChange, IntentFilter("com.cyrozo.ixrodex.temp.travel.top_viewpager_change")
        )
    }

    internal fun bindViewData(){
        requireView().findViewById<TextView>(R.id.tips).text = "On this day you will be at ${travelData?.venueName}"

        // The venue line is shown only when the meeting uses multiple locations; otherwise it is
        // hidden.
        if (api.meeting?.useMultiLocation == true) {
            requireView().findViewById<TextView>(R.id.tips).visible()
        } else {
            requireView().findViewById<TextView>(R.id.tips).gone()
        }
    }


    internal fun setCurrentItem(index: Int) {
        // index must be 0, 1 or 2. Any other value throws when tabTitles is read, before the pager
        // is touched.
        mActivity.setPageTitle(tabTitles[index])
        when (index) {
            0 -> {
                requireView().findViewById<RadioButton>(R.id.tab_map).isChecked = true
            }
            1 -> {
                requireView().findViewById<RadioButton>(R.id.tab_hotel).isChecked = true
            }
            2 -> {
                requireView().findViewById<RadioButton>(R.id.tab_activity).isChecked = true
            }
        }
        requireView().findViewById<NoScrollViewPager>(R.id.viewPager2).setCurrentItem(index, false)
        currentItem = index
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(basicActivity).unregisterReceiver(onTopViewPagerChange)
        // Disposes only the refresh subscription. The receiver is unregistered first, so that
        // broadcasts do not reach a fragment whose view is gone.
        fetchTravel?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
    }

    fun applyData2Adapter(){
        // The first call creates the adapter and needs travelData to be non-null. Later calls
        // reuse that adapter: they give it the current travelData, call build, and notify it of
        // the change.
        if (requireView().findViewById<NoScrollViewPager>(R.id.viewPager2).adapter == null) {
            requireView().findViewById<NoScrollViewPager>(R.id.viewPager2).adapter =
                ViewPager2Adapter(childFragmentManager, travelData!!)
                requireView().findViewById<NoScrollViewPager>(R.id.viewPager2).addOnPageChangeListener({ _ -> }
                )
        } else {
            val adapter =
                requireView().findViewById<NoScrollViewPager>(R.id.viewPager2).adapter as ViewPager2Adapter
        }

        // Any exception from moving the pager or rebuilding the adapter is printed and does not
        // propagate.
        try {
            requireView().findViewById<NoScrollViewPager>(R.id.viewPager2)
                .setCurrentItem(currentItem, false)
            (requireView().findViewById<NoScrollViewPager>(R.id.viewPager2).adapter as ViewPager2Adapter).
            apply { if (travelData != null) { travels = travelData!! }
                build() }.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
