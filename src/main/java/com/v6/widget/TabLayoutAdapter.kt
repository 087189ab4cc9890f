/*
 * Builds one tab per dataSource item, each with a TagBtn as its custom view, and turns TabLayout
 * selection callbacks into TagBtn restyling plus onSelected calls. Subclasses say which items
 * start selected through isTabSelect and whichIsSelect. createAllTabs runs from the constructor
 * and may run again to rebuild the tabs; it resets firstCreate so that the selection made while
 * building is not reported.
 */
package com.v6.widget

import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.v6.widget.cxButton.TagBtn

abstract class TabLayoutAdapter<T>(
    val tabLayout: TabLayout,
    val dataSource: MutableList<T> = mutableListOf(),
    val multipleSelect:Boolean = false) {

    var firstCreate = true

    init {
        // Runs during construction, so subclass overrides are called before the subclass's own
        // properties are initialized.
        createAllTabs()
    }
    // The button is bound so selected() has its styles; the unparsable color gives the default one.
    open fun onCreateTabItem(newTab: TabLayout.Tab, data:T, index:Int):TagBtn {
        return TagBtn(tabLayout.context).apply { bindData(data.toString(), "", isTabSelect(index)) }
    }

    open fun onTabSelected(tagBtn: TagBtn, position: Int){
        if (position < 0) return

        tagBtn.selected(true)

        onSelected(position, true)
    }

    /**
     * Only restyles; onSelected is never called with false here.
     */
    open fun onTabUnselected(tagBtn:TagBtn, position:Int) {
        tagBtn.selected(false)
    }

    fun createAllTabs() {
        firstCreate = true
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if(tab?.customView == null){
                    return
                }
                // Resolves to the listener's own onTabSelected(Tab), so reselects pass the same
                // firstCreate and TagBtn checks.
                onTabSelected(tab)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if(tab?.customView == null)
                return
                if(tab.customView !is TagBtn)
                    return


                onTabUnselected(tab.customView as TagBtn, tab.position)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if(firstCreate){
                    firstCreate = false
                    return
                }
                if(tab?.customView == null){
                    return
                }

                if(tab.customView !is TagBtn)
                    return

                onTabSelected(tab.customView as TagBtn, tab.position)
            }
        })

        for ((i, data) in dataSource.withIndex()) {
            val tab = tabLayout.newTab()
            val tabItem = onCreateTabItem(tab,data, i)

            // The custom view takes the clicks, so it must select its tab itself.
            tabItem.setOnClickListener {
                tab.select()
            }
            tab.customView = tabItem
            val isSelect = isTabSelect(i)
            if (isSelect){
                tab.select()
            }
            // The first tab is selected on add only if isTabSelect did not already select it.
            tabLayout.addTab(tab, tabLayout.tabCount == 0 && !isSelect)
            tabLayout.setTabWidthAsWrapContent(i)
        }

        // With nothing flagged the first tab is chosen; for an empty dataSource getTabAt returns
        // null and nothing is selected.
        if (whichIsSelect() == -1)
            tabLayout.getTabAt(0)?.select()

    }

    abstract fun onSelected(index: Int, selected: Boolean)

    abstract fun isTabSelect(index: Int) : Boolean

    abstract fun whichIsSelect():Int
}

/**
 * Extension function to set width of tab item
 * as wrap_content insted of match_parent
 *
 * @param tabPosition position of tab
 */
fun TabLayout.setTabWidthAsWrapContent(tabPosition: Int) {
    // Assumes the first child is a LinearLayout holding one view per tab in order, else the casts
    // throw; weight is cleared because a nonzero weight would still stretch the tab.
    val tabStrip = getChildAt(0) as LinearLayout
    val tabView = tabStrip.getChildAt(tabPosition) as LinearLayout
    val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
    layoutParams.weight = 0F
    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
    tabView.layoutParams = layoutParams
}
