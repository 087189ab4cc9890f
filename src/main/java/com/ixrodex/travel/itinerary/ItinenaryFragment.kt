/*
 * Shows a user's itinerary as one vertical list that mixes date headers and itinerary cards.
 * newInstance groups itineraries by date into a flat list and stores a copy in the arguments.
 * onCreate restores that copy, and onViewCreated passes it to a MultiTypeAdapter that picks a
 * binder for each item. Pull to refresh only hides the spinner after two seconds.
 */
package com.ixrodex.travel.itinerary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.basic.fullname
import com.ixrodex.legacy.widget.refreshView.CoolRefreshView
import com.ixrodex.legacy.widget.refreshView.SimpleOnPullListener
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment

import kotlin.Pair

import me.drakeet.multitype.MultiTypeAdapter

// 个人行程

class ItinenaryFragment: BasicFragment() {
    /**
     * This is read from GlobalHelper when the fragment is constructed. onViewCreated dereferences
     * it with !!, so it must be non-null by then.
     */
    val user: UserEntity? = GlobalHelper.user // 本页面用户
    // 利用 MultiType 做一个 Card List 模板
    var datas: MutableList<Any> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system makes again gets its list back from the arguments.
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable("datas") as? MutableList<Any>)?.let { datas = it }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_travel_itinerary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tips).text =
            getString(R.string.personal_itinerary_for, user!!.fullname())

        requireView().findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            it.adapter = MultiTypeAdapter().apply {
                // Date
                register(Date::class, DateBinder())

                // Itinerary
                register(Itinerary::class).to(
                    FlightBinder(),
                    HotelBinder(),
                    CarBinder(),
                    WifiBinder()
                ).withLinker { _, data ->
                    if (data.isFlight()) 0
                    else if (data.isHotel()) 1
                    else if (data.isCar()) 2
                    else 3
                }

                // 设置数据
                setItems(datas)
            }
            it.adapter?.notifyDataSetChanged()
        }

        // 刷新
        requireView().findViewById<CoolRefreshView>(R.id.refresh_view).addOnPullListener(object: SimpleOnPullListener(){
            override fun onRefreshing(refreshView: CoolRefreshView) {
                val delayMillis = 2000L
                // View.postDelayed runs the reset on the main thread. No data is reloaded.
                refreshView.postDelayed({
                    refreshView.refreshing = false
                }, delayMillis)
            }
        })
    }

    companion object{
        /**
         * [newInstance]
         *
         * 不是单例
         */
        fun newInstance(itinerarys: List<Itinerary>) = ItinenaryFragment().apply {
            // 1. 按时间分组
            val groups = arrayListOf<Pair<String, MutableList<Itinerary>>>()
            // WiFi items and items with a null or empty date skip grouping and are added after all
            // dated groups.
            val noDateItinerarys = arrayListOf<Itinerary>()

            // Example: for a flight on day A, a WiFi item, a hotel on day B, a car on day A and an
            // undated hotel, datas becomes Date(A), flight, car, Date(B), hotel, WiFi, undated
            // hotel.
            itinerarys.forEach {
                val date = (it.date ?: "")
                if (it.isWifi() || date == "") {
                    noDateItinerarys.add(it)
                } else {
                     // A linear search keeps the groups in the order each date first appears, not
                     // in sorted order.
                     val pair = groups.firstOrNull { pair ->
                        pair.first == date
                    }
                    if (pair == null) {
                        groups.add(date to mutableListOf(it))
                    } else {
                        pair.second.add(it)
                    }
                }
            }

            // 2. 整理成 [分组]
            groups.forEach { pair ->
                datas.add(Date(pair.first))
                // Each header comes directly before its own items, so every group stays together
                // in the flat list.
                datas.addAll(pair.second)
            }

            if (noDateItinerarys.isNotEmpty()){
                datas.addAll(noDateItinerarys)
            }
            // An ArrayList copy is stored because putSerializable needs a Serializable. onCreate
            // reads this key back when the system recreates the fragment.
            arguments = Bundle().apply { putSerializable("datas", ArrayList(datas)) }
        }
    }
}
