/*
 * Gives ViewPager2 the three pages of the podcast home. Each position gets a new fragment from
 * that page's instance() factory.
 */
package com.ixrodex.podcast.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of the podcast home, in the order of its tab titles: all series, the subscribed series
 * and the user's playlist.
 */
class PodHomeAdapter(activity: FragmentActivity, fragmentManager: FragmentManager) :
    FragmentStateAdapter(fragmentManager, activity.lifecycle) {

    override fun getItemCount(): Int = 3

    /**
     * Every position past 1 falls to the playlist page, so getItemCount has to stay in step with
     * these branches.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> PodcastsFragment.instance()
        1 -> PodSubscriptionFragment.instance()
        else -> PodMyListFragment.instance()
    }
}
