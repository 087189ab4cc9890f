/*
 * Adds a tab listener that forwards only selections to the lambda; reselecting or unselecting a
 * tab does nothing.
 */
package com.v6.utils.extFun

import com.google.android.material.tabs.TabLayout

fun TabLayout.setOnTabSelected(tabSelected: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) = tabSelected(tab)
    })
}
