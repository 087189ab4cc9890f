/*
 * Builds one tab per dataSource item in a TabLayout, each showing a TagBtn, and turns TabLayout
 * selection callbacks into button styling and onSelected calls. createAllTabs can be called again
 * to rebuild, and it first clears old tabs and listeners. whichIsSelect and isTabSelect are read
 * while tabs are built, first from init, before any subclass property initializers have run.
 */
package com.ixrodex.legacy.widget

import com.google.android.material.tabs.TabLayout

/**
 * 支持动态改变Tab个数
 */
abstract class TabLayoutAdapter<T>(
    val tabLayout: TabLayout,
    val dataSource: MutableList<T> = ArrayList(),
    val multipleSelect: Boolean = false
) {
    // Skips the selection callback fired while the tabs are being (re)built
    var firstCreate = true

    init {
        createAllTabs()
    }

    abstract fun whichIsSelect(): Int
    abstract fun isTabSelect(index: Int): Boolean
    abstract fun onSelected(index: Int, selected: Boolean)
    // The button is bound so selected() has its styles; the unparsable color gives the default one.
    open fun onCreateTabItem(newTab: TabLayout.Tab, data: T, index: Int): TagBtn {
        return TagBtn(tabLayout.context).apply { bindData(data.toString(), "", isTabSelect(index)) }
    }

    open fun onTabSelected(tagBtn: TagBtn, position: Int) {
        // Tabs not attached to a TabLayout report position -1, so they are neither styled nor
        // reported.
        if (position < 0) return
        // In multiple-select mode each tap, reselects included, toggles the button, yet onSelected
        // always receives true.
        if (multipleSelect) {
            tagBtn.selected(!tagBtn.isCheck)
        } else {
            tagBtn.selected(true)
        }
        onSelected(position, true)
    }

    open fun onTabUnselected(tagBtn: TagBtn, position: Int) {
        // In multiple-select mode a button changes only when tapped again, through the reselect
        // path.
        if (!multipleSelect) {
            tagBtn.selected(false)
        }
    }

    fun createAllTabs() {
        firstCreate = true
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab?.customView == null) return
                // In multiple-select mode this lets a tap on the current tab toggle it off.
                onTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.customView == null) return
                if (tab.customView !is TagBtn) return
                val btn = tab.customView as TagBtn
                this@TabLayoutAdapter.onTabUnselected(btn, tab.position)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The flag is cleared only here, so whichever selection callback comes first after
                // a rebuild is ignored.
                if (firstCreate) {
                    firstCreate = false
                    return
                }
                if (tab?.customView == null) return
                if (tab.customView !is TagBtn) return
                val btn = tab.customView as TagBtn
                this@TabLayoutAdapter.onTabSelected(btn, tab.position)
            }
        })
        dataSource.forEachIndexed { index, data ->
            val tab = tabLayout.newTab()
            val customView = onCreateTabItem(tab, data, index)
            // The clickable custom view takes the touch, so its click is forwarded to tab.select()
            // to reach the listener.
            customView.setOnClickListener {
                tab.select()
            }
            tab.customView = customView
            if (isTabSelect(index)) {
                tab.select()
            }
            tabLayout.addTab(tab)
            // Runs after addTab so the tab's view already sits at this index in the strip.
            tabLayout.setTabWidthAsWrapContent(index)
        }
        // With an empty dataSource getTabAt(0) is null and nothing is selected.
        if (whichIsSelect() == -1 && !multipleSelect) {
            tabLayout.getTabAt(0)?.select()
        }
    }
}
