/*
 * Pages one TravelFragment per TravelData; each page gets its own TravelData, its index and the
 * full shared itinerary list, and the page count is travels.size.
 */
package com.ixrodex.travel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ixrodex.travel.itinerary.Itinerary

class TopPagerAdapter(am: FragmentManager, var travels: List<TravelData>, var itinerarys: List<Itinerary>) : FragmentPagerAdapter(am, 0) {


    override fun getItem(position: Int): Fragment {
        return TravelFragment.newInstance(travels[position], itinerarys, position)
    }

    override fun getCount(): Int {
        return travels.size
    }

}
