/*
 * Shows a user's itinerary as one vertical list in which each day header comes before that day's
 * entries. newInstance builds the flat list and stores it both in datas and in the arguments;
 * onCreate reads it back, and onViewCreated hands it to a MultiTypeAdapter that picks a binder for
 * each entry type. The host must be a MainActivity, which sets the page title when the fragment
 * becomes visible. Pulling to refresh only shows the spinner for two seconds.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pellara.widget.ui.CBaseFragment

import com.v6.utils.CXGlobalTools
import com.ixrodex.legacy.widget.refreshView.CoolRefreshView
import com.ixrodex.legacy.widget.refreshView.SimpleOnPullListener
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.greendao.User
import com.cyrozo.ixrodex.ui.main.MainActivity

import kotlinx.android.synthetic.main.fragment_travel_itinerary.view.*

import me.drakeet.multitype.MultiTypeAdapter

class ItinenaryFragment : CBaseFragment() {
    private lateinit var mActivity: MainActivity
    /**
     * Read when the fragment is constructed; onViewCreated needs it to be non-null to put the
     * user's name in the tips line.
     */
    val user: User? = CXGlobalTools.getCurrentUser()
    var datas = mutableListOf<Any>()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A host that is not a MainActivity makes this cast throw.
        mActivity = activity as MainActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system makes again gets its list back from the arguments.
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable("datas") as? MutableList<Any>)?.let { datas = it }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        mActivity.setPageTitle("My Itinerary")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_travel_itinerary, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tips).text =
            getString(R.string.personal_itinerary_for, user!!.name)

        with(requireView().recyclerView)
        {
            layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
            val adapter = MultiTypeAdapter()
            adapter.register(Date::class,DateBinder())
            // The linker returns an index into the to(...) list, so the order flight, hotel, car,
            // wifi must match the order of the binders. Any item that is not a flight, hotel or
            // car goes to WifiBinder.
            adapter.register(
                Itinerary::class
            ).to(
                FlightBinder(),
                HotelBinder(),
                CarBinder(),
                WifiBinder()
            ).withLinker { position, item ->
                if (item.isFlight()) 0
                else if (item.isHotel()) 1
                else if (item.isCar()) 2
                else 3
            }

            // The adapter shares datas, so it must already be filled by newInstance (or from the
            // arguments when the fragment is made again) before the view is created.
            adapter.items = datas
            setAdapter(adapter)
            adapter.notifyDataSetChanged()
        }
        requireView().refresh_view.addOnPullListener(object : SimpleOnPullListener() {
            override fun onRefreshing(refreshView: CoolRefreshView) {
                // Nothing is reloaded here; the spinner is simply cleared after 2000 ms.
                refreshView.postDelayed({ refreshView.refreshing = false }, 2000)
            }
        })

    }

    companion object {
        fun newInstance(itinerarys: List<Itinerary>): ItinenaryFragment {
            val fragment = ItinenaryFragment()
            // Groups keep the order in which each date first appears. For example, A on d1, B on
            // d2, C on d1 and a wifi entry W give Date(d1), A, C, Date(d2), B, W.
            val groups = mutableListOf<Pair<String, MutableList<Itinerary>>>()
            val noDates = mutableListOf<Itinerary>()

            itinerarys.forEach {
                val date = it.date ?: ""
                // Wifi entries and entries without a date skip grouping and are added after all
                // the dated groups.
                if (it.isWifi() || date == "") {
                    noDates.add(it)
                } else {
                    val data = mutableListOf(it)
                    val group = groups.find {
                        it.first == date
                    }
                    if (group == null) {

                        groups.add(date to data)
                    } else {
                        group.second.add(it)
                    }
                }
            }

            groups.forEach {
                fragment.datas.add(Date(it.first))
                fragment.datas.addAll(it.second)
            }

            if (noDates.isNotEmpty()) fragment.datas.addAll(noDates)
            // An ArrayList copy goes into the bundle because putSerializable needs a Serializable
            // value, and every entry in it must be serializable as well.
            fragment.arguments = Bundle().apply { putSerializable("datas", ArrayList(fragment.datas)) }

            return fragment
        }
    }

}
