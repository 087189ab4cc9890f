/*
 * Fills a TabLayout with one tab per date, each a CButton labelled from the shared formatter, for
 * example "Mon 14". The selected tab's button gets setReversal(true) and the one left gets
 * setReversal(false).
 */
package com.ixrodex.spaces.booked

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.ixrodex.widget.TabLayoutAdapter
import com.melvetix.common.ext.inflate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The days that have bookings, one tab each ("Mon 14"); picking a day tells the listener.
 */
class DateSelectorAdapter(layout: TabLayout, items: List<ZonedDateTime>) :
    TabLayoutAdapter<ZonedDateTime>(layout, items, -1) {

    companion object {
        // Shared: the base class makes the tabs before this instance's fields are set.
        private val formatter = DateTimeFormatter.ofPattern("EEE d")
    }

    /**
     * Wraps the caller's one-argument callback in the base's two-argument listener and drops the
     * tab.
     */
    fun setOnSelectedListener(listener: (ZonedDateTime) -> Unit) {
        setSelectedListener { _, date -> listener(date) }
    }

    override fun onCreateItemView(position: Int, data: ZonedDateTime, parent: TabLayout): View {
        val rootView = parent.inflate(R.layout.spaces_booked_selector_item, false)
        rootView.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // format uses each ZonedDateTime's own zone, so the label shows the day in whatever zone
        // that date carries.
        rootView.findViewById<CButton>(R.id.spaces_booked_selector_item).text = data.format(formatter)
        return rootView
    }

    override fun onSelectedListener(tab: TabLayout.Tab, data: ZonedDateTime) {
        // A tab without a custom view is left unchanged.
        tab.customView?.findViewById<CButton>(R.id.spaces_booked_selector_item)?.setReversal(true)
    }

    override fun onUnSelectedListener(tab: TabLayout.Tab, data: ZonedDateTime) {
        tab.customView?.findViewById<CButton>(R.id.spaces_booked_selector_item)?.setReversal(false)
    }
}
