/*
 * Fragment that inflates the overview layout and turns its ViewPager2 into a vertically swiping
 * pager. OverViewStreamAdapter supplies the pages and CascadeZoomPageTransformer animates the
 * moves between them.
 */
package com.cyrozo.ixrodex.temp.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import pellara.widget.ui.CBaseFragment

import com.cyrozo.ixrodex.R

/**
 * 动态显示的容器(概览数据)
 * 采用 Page+RecyclerView 实现
 */
class MainPageX : CBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  = inflater.inflate(R.layout.fragment_overview_main, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built from the hosting activity; activity!! throws if the fragment has no
        // host at this point.
        requireView().findViewById<ViewPager2>(R.id.view_page2).adapter = OverViewStreamAdapter(activity!!)
        requireView().findViewById<ViewPager2>(R.id.view_page2).isUserInputEnabled = true
        requireView().findViewById<ViewPager2>(R.id.view_page2).orientation = ViewPager2.ORIENTATION_VERTICAL
        requireView().findViewById<ViewPager2>(R.id.view_page2).setPageTransformer(CascadeZoomPageTransformer())
    }



}
