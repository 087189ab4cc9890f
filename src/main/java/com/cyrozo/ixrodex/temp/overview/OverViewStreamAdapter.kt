/*
 * Gives ViewPager2 exactly one page: an OverviewFragment built for whichever meeting is current
 * when the page is created.
 */
package com.cyrozo.ixrodex.temp.overview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.v6.utils.CXGlobalTools

/** The pages of [MainPageX]: the current meeting's overview. */
class OverViewStreamAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 1

    /**
     * The position is ignored, and the meeting is read only when the fragment is created.
     */
    override fun createFragment(position: Int): Fragment =
        OverviewFragment.newInstance(CXGlobalTools.getCurrentMeeting())
}
