/*
 * Renders each tab of a TabLayout as a CButton labelled with one string, and flips the button's
 * reversal state as tabs gain or lose selection.
 */
package com.ixrodex.spaces.booked

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.ixrodex.widget.TabLayoutAdapter
import com.google.android.material.tabs.TabLayout
import com.melvetix.common.ext.inflate

class BookedSelectorAdapter(layout: TabLayout, items: List<String>) :
    TabLayoutAdapter<String>(layout, items) {

    override fun onCreateItemView(position: Int, data: String, parent: TabLayout): View {
        val rootView = parent.inflate(
            R.layout.spaces_booked_selector_item, false
        )
        // The inflated item gets full-width, content-height LinearLayout params, so the button
        // spans its whole tab.
        rootView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        rootView.findViewById<CButton>(
            R.id.spaces_booked_selector_item
        ).text = data
        return rootView
    }

    /**
     * The selection and unselection hooks must look up the same view id that onCreateItemView
     * fills. A tab without a custom view is skipped by the safe call.
     */
    override fun onSelectedListener(tab: TabLayout.Tab, data: String) {
        // reversal
        tab.customView?.let {
            it.findViewById<CButton>(
                R.id.spaces_booked_selector_item
            ).setReversal(true)
        }
    }

    override fun onUnSelectedListener(tab: TabLayout.Tab, data: String) {
        // reversal
        tab.customView?.let {
            it.findViewById<CButton>(
                R.id.spaces_booked_selector_item
            ).setReversal(false)
        }
    }

}
