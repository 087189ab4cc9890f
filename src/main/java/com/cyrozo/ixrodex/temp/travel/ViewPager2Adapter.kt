/*
 * Holds three travel list pages built from one TravelData and hands them to a
 * FragmentPagerAdapter.
 */
package com.cyrozo.ixrodex.temp.travel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ixrodex.travel.TravelData

class ViewPager2Adapter(am: FragmentManager, travels: TravelData) : FragmentPagerAdapter(am) {

    /**
     * Filled by build; getItem and getCount read only this list, so each position always returns
     * the same fragment instance.
     */
    val pages = mutableListOf<Fragment>()
    var travels: TravelData = travels

    init {
        build()
    }

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    override fun getCount(): Int {
        return pages.size
    }

    /**
     * Clears first so that calling it again after reassigning travels replaces the pages instead
     * of adding to them; the pager only sees the change once notifyDataSetChanged is called.
     */
    fun build() {
        // 添加pager页数据
        pages.clear()
        if ("hpecampus" == "hpe") {
            pages.addAll(
                arrayListOf(
                    TravelList.byMaps(travels.maps),
                    TravelList.byEntity(travels.dining),
                    TravelList.byActivity(travels.hotels)
                )
            )
        } else {
            pages.addAll(
                arrayListOf(
                    TravelList.byMaps(travels.maps),
                    TravelList.byEntity(travels.hotels),
                    TravelList.byActivity(travels.activity)
                )
            )
        }
    }
}
