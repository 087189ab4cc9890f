/*
 * Feeds a FragmentPagerAdapter, where behavior 0 is its setUserVisibleHint mode. getCount reads
 * the travels list on every call.
 */
package com.cyrozo.ixrodex.temp.travel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cyrozo.ixrodex.temp.travel.itinerary.Itinerary
import com.ixrodex.travel.TravelData

/**
 * One page per meeting day: that day's travel data, with the whole personal itinerary.
 */
class TopPagerAdapter(am: FragmentManager, var travels: List<TravelData>, var itinerarys: List<Itinerary>) : FragmentPagerAdapter(am, 0) {

    override fun getItem(position: Int): Fragment {
        // Every page receives the same full itinerary list and its own index.
        return TravelFragment.newInstance(travels[position], itinerarys, position)
    }

    override fun getCount(): Int {
        return travels.size
    }
}
