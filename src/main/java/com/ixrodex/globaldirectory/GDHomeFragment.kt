/*
 * Shows two swipeable pages, All and Favorites, under a tab strip of custom tab views.
 * onViewCreated builds the page list first, then creates both the tabs and the ViewPager from that
 * same list. Tapping a tab moves the pager, and swiping the pager selects the matching tab, so the
 * two stay in step. Unselected tabs are dimmed to half opacity and the selected tab is drawn at
 * full. toAttributes hands an attribute string to the All page and scrolls back to it once the
 * view exists.
 */
package com.ixrodex.globaldirectory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixrodex.R
import com.ixrodex.mec.MecActivity
import com.ixrodex.widget.TabLayoutAdapter
import com.ixrodex.widget.viewpager.ViewPageTransformer1
import com.ixrodex.widget.viewpager.ViewPagerScroller
import com.google.android.material.tabs.TabLayout
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.addOnPageChangeListener
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.isNullOrZone
import com.melvetix.widget.title.TitleBar

class GDHomeFragment : BasicFragment() {
    /**
     * When isNullOrZone reports true for selIcon, the tab hides its icon and shows only the title.
     */
    private data class PageEntity(val fragment: BasicFragment, @DrawableRes val selIcon: Int? = null, val title: String)

    /**
     * List order fixes both the tab index and the pager index, so All is index 0, which
     * toAttributes relies on.
     */
    private lateinit var pages: ArrayList<PageEntity>

    companion object {
        fun instance() = GDHomeFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.attendees_gd_home_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TitleBar>(R.id.attendees_gd_home_title_bar).apply {
            gone(requireActivity() !is MecActivity)
        }
        // Reuse page fragments already restored by the child fragment manager
        val all = childFragmentManager.fragments.findLast { it is GDAllFragment } as? GDAllFragment
            ?: GDAllFragment.instance()

        // findLast takes the most recently added instance if several are present; otherwise a
        // fresh one is created.
        val favorites = childFragmentManager.fragments.findLast { it is GDFavoritesFragment } as? GDFavoritesFragment
            ?: GDFavoritesFragment.instance()
        pages = arrayListOf(
            PageEntity(fragment = all, null, title = "All"),
            PageEntity(fragment = favorites, R.drawable.attendees_gd_favorites_sel, title = "Favorites")
        )

        val tabLayout = view.findViewById<TabLayout>(R.id.attendees_gd_home_search_type)
        object : TabLayoutAdapter<PageEntity>(tabLayout, pages) {
            override fun onCreateItemView(position: Int, data: PageEntity, parent: TabLayout): View {
                val view = parent.inflate(R.layout.attendees_gd_home_switch_item, attachToRoot = false)
                if (!data.selIcon.isNullOrZone()) {
                    view.findViewById<ImageView>(R.id.attendees_gd_home_switch_item_ic)?.setImageResource(
                        data.selIcon!!
                    )
                    // Icon and label start at 0.5 alpha. The selected handler raises them to 1.0
                    // and the unselected handler returns them to 0.5, so these values must agree.
                    view.findViewById<ImageView>(R.id.attendees_gd_home_switch_item_ic)?.alpha = 0.5f
                } else {
                    view.findViewById<ImageView>(R.id.attendees_gd_home_switch_item_ic)?.gone()
                }
                view.findViewById<TextView>(R.id.attendees_gd_home_switch_item_label).text = data.title
                view.findViewById<TextView>(R.id.attendees_gd_home_switch_item_label)?.alpha = 0.5f
                return view
            }

            override fun onSelectedListener(tab: TabLayout.Tab, data: PageEntity) {
                super.onSelectedListener(tab, data)
                tab.customView?.findViewById<ImageView>(R.id.attendees_gd_home_switch_item_ic)?.alpha = 1.0F
                tab.customView?.findViewById<TextView>(R.id.attendees_gd_home_switch_item_label)?.alpha = 1.0F
            }

            override fun onUnSelectedListener(tab: TabLayout.Tab, data: PageEntity) {
                super.onUnSelectedListener(tab, data)
                tab.customView?.findViewById<ImageView>(R.id.attendees_gd_home_switch_item_ic)?.alpha = 0.5F
                tab.customView?.findViewById<TextView>(R.id.attendees_gd_home_switch_item_label)?.alpha = 0.5F
            }
        }
        val vp = view.findViewById<ViewPager>(R.id.attendees_gd_home_container)
        // This listener covers tab to pager; the page change listener below covers pager to tab.
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(vp))

        vp.run {
            setPageTransformer(true, ViewPageTransformer1())
            val mScroller = ViewPagerScroller(requireContext(), 512)
            mScroller.initViewPagerScroll(vp)
            // The child manager makes the pages children of this fragment, which is where the
            // reuse lookups and toAttributes search for them.
            adapter = PagerAdapter(childFragmentManager, pages)
            addOnPageChangeListener({
                tabLayout?.selectTab(tabLayout?.getTabAt(it))
            })
        }
        super.onViewCreated(view, savedInstanceState)
    }

    private class PagerAdapter :
        FragmentPagerAdapter {
        val page: ArrayList<PageEntity>

        constructor(fm: FragmentManager, page: ArrayList<PageEntity>) : super(fm) {
            this.page = page
        }

        /**
         * Returns the prebuilt instances from the page list. FragmentPagerAdapter only calls
         * getItem when the manager has no fragment for that position.
         */
        override fun getItem(position: Int): BasicFragment {
            return page[position].fragment
        }

        override fun getCount(): Int {
            return page.size
        }
    }

    /**
     * Ignores null or empty input. Otherwise the work waits for the view and is posted to the
     * pager. The last GDAllFragment gets the attribute, and the pager then animates to index 0. If
     * no GDAllFragment is attached, only the scroll happens.
     */
    fun toAttributes(attribute: String?) {
        if (attribute.isNullOrEmpty()) {
            return
        }
        runOnViewCreated {
            it.findViewById<ViewPager>(R.id.attendees_gd_home_container).post {
                childFragmentManager.fragments.findLast { it is GDAllFragment }?.let {
                    it as GDAllFragment
                    it.setupAttributes(attribute)
                }
                it.findViewById<ViewPager>(R.id.attendees_gd_home_container).setCurrentItem(0, true)
            }
        }
    }
}
