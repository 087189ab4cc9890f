/*
 * Makes one tab wrap its content instead of sharing width by weight, with 1dp margins on each
 * side.
 */
@file:JvmName("TabLayoutAdapterKt")

package com.ixrodex.legacy.widget

import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.melvetix.widget.dsl.dip

fun TabLayout.setTabWidthAsWrapContent(tabPosition: Int) {
    // Assumes the first child is the tab strip and each tab view a LinearLayout; otherwise, or for
    // an out-of-range position, a cast throws.
    val mTabStrip = getChildAt(0) as LinearLayout
    val mTabView = mTabStrip.getChildAt(tabPosition) as LinearLayout
    val layoutParams: LinearLayout.LayoutParams =
        mTabView.layoutParams as LinearLayout.LayoutParams
    layoutParams.weight = 0f
    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
    layoutParams.marginStart = context.dip(1)
    layoutParams.marginEnd = context.dip(1)
    mTabView.layoutParams = layoutParams
}
