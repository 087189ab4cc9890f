/*
 * Fills a TabLayout with one custom-view tab per item from a copy of the given list. It also maps
 * TabLayout selection callbacks back to the item at the tab's position. The constructor clears all
 * existing tabs and selection listeners on the layout before adding its own. Selection is reported
 * first to the overridable hook and then to every lambda added through setSelectedListener, in the
 * order they were added.
 */
package com.ixrodex.widget

import android.view.View
import com.google.android.material.tabs.TabLayout

abstract class TabLayoutAdapter<T>(private val layout: TabLayout, private val source1: List<T>, selectedPosition: Int = 0) {
    private val onSelectedListener = arrayListOf<((TabLayout.Tab, T) -> Unit)>()
    /**
     * Callbacks index this copy. select checks bounds against source1, which has the same size
     * because this is a copy of it.
     */
    private val source = ArrayList<T>(source1)
    abstract fun onCreateItemView(position: Int, data: T, parent: TabLayout): View

    init {
        // This also removes listeners that other code attached to the same TabLayout.
        layout.clearOnTabSelectedListeners()
        layout.removeAllTabs()
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab ?: return
                // A tab not attached to a TabLayout reports position -1, so it is ignored here.
                if (tab.position < 0) {
                    return
                }
                onReselectedListener(tab, source[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                if (tab.position < 0) {
                    return
                }
                onUnSelectedListener(tab, source[tab.position])
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                if (tab.position < 0) {
                    return
                }
                // This can already run during construction, when addTab selects the initial tab. A
                // subclass's own properties are not yet initialized at that point.
                onSelectedListener(tab, source[tab.position])
                this@TabLayoutAdapter.onSelectedListener.forEach {
                    it.invoke(tab, source[tab.position])
                }
            }

        })
        source.forEachIndexed { index, t ->
            layout.newTab().apply {
                this.customView = onCreateItemView(index, t, layout).apply {
                    setOnClickListener {
                        // Tapping the custom view routes selection through the tab, so the
                        // selection listener fires.
                        select()
                    }
                }
                // A selectedPosition outside the list marks no tab as selected here.
                layout.addTab(this, index == selectedPosition)
            }
        }
    }

    /**
     * A lambda added after construction does not receive the initial selection.
     */
    fun setSelectedListener(onSelectedListener: (TabLayout.Tab, T) -> Unit) {
        this.onSelectedListener.add(onSelectedListener)
    }

    open fun onSelectedListener(tab: TabLayout.Tab, data: T) {}
    open fun onUnSelectedListener(tab: TabLayout.Tab, data: T) {}
    open fun onReselectedListener(tab: TabLayout.Tab, data: T) {}

    fun select(position: Int) {
        val size = source1.size
        // Positions outside the list are ignored without any error.
        if (position in 0 until size) {
            layout.getTabAt(position)?.select()
        }
    }
}
