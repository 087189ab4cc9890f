/*
 * Shows a three-tab home screen whose tabs are bound to a ViewPager2 by a TabLayoutMediator.
 * onViewCreated sets up the pager adapter, page transformer and page-change callback before
 * attaching the mediator. The mediator builds each tab through createTabItem with a custom view,
 * and the callback recolors the tab labels whenever a page is selected. onDestroyView detaches the
 * mediator.
 */
package com.ixrodex.podcast.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.ixrodex.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.color

class PodHomeFragment : BasicFragment() {

    companion object {
        fun instance(): PodHomeFragment {
            return PodHomeFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Tab labels indexed by tab position. createTabItem reads titles[p], so this needs at least as
     * many entries as the adapter has pages.
     */
    val titles = arrayOf("All", "Subscriptions", "My PlayList")
    /**
     * Set in onViewCreated; onDestroyView relies on that having run, because reading it earlier
     * throws.
     */
    lateinit var mediator: TabLayoutMediator

    private val viewPager2Callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The fragment view is looked up on each call, so this must only fire while the view
            // exists. Tabs without a custom view are skipped by the safe calls.
            val tabCount = view!!.findViewById<TabLayout>(R.id.podcast_header_tab_layout).tabCount
            for (i in 0 until tabCount) {
                val tabAt = view!!.findViewById<TabLayout>(R.id.podcast_header_tab_layout).getTabAt(i)
                val customView = tabAt!!.customView
                // The selected tab gets the indicator color and the others get the normal tab
                // color; with three tabs and position 1, only the middle label is highlighted.
                if (tabAt.position == position) {
                    customView?.findViewById<AppCompatCheckedTextView>(R.id.tv_name)?.setTextColor(customView.color(R.color.podcast_header_indicator))
                    customView?.findViewById<AppCompatCheckedTextView>(R.id.tv_name)?.setTypeface(Typeface.DEFAULT)
                } else {
                    customView?.findViewById<AppCompatCheckedTextView>(R.id.tv_name)?.setTextColor(customView.color(R.color.pod_tab_nor))
                    customView?.findViewById<AppCompatCheckedTextView>(R.id.tv_name)?.setTypeface(null, Typeface.BOLD)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pod_home_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mediator = TabLayoutMediator(view.findViewById<TabLayout>(R.id.podcast_header_tab_layout), view.findViewById(R.id.view_pager), object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
                createTabItem(tab, i)
            }
        })
        view.findViewById<ViewPager2>(R.id.view_pager).adapter = PodHomeAdapter(this@PodHomeFragment.basicActivity as FragmentActivity, childFragmentManager)
        view.findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled = true
        view.findViewById<ViewPager2>(R.id.view_pager).setPageTransformer(ZoomOutTransformation())
        view.findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(viewPager2Callback)
        // Attached last, after the adapter is set, because attaching needs the pager to have an
        // adapter and builds one tab per adapter page.
        mediator.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediator.detach()

    }

    private fun createTabItem(tab: TabLayout.Tab, p: Int) {
        // Inflated with the tab's parent for layout params but not attached to it, because
        // assigning customView adds the view.
        val view = LayoutInflater.from(basicActivity as Context)
            .inflate(R.layout.pod_home_tab_item, tab.parent, false)
        val tvTabName = view.findViewById<AppCompatCheckedTextView>(R.id.tv_name)
        tvTabName.text = titles[p]
        tab.customView = view
    }

}
