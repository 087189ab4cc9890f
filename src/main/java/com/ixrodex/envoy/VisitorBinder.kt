/*
 * Fills a visitor row from the JSON attributes object with the arrival time, full name, purpose of
 * visit and a name-based avatar.
 */
package com.ixrodex.envoy

import android.view.View
import com.ixrodex.R
import com.ixrodex.mec.AndroidxViewBinder
import com.ixrodex.utils.AppTime
import com.ixrodex.utils.ext.optObj
import com.ixrodex.utils.ext.optString
import com.ixrodex.widget.bindAvatar
import kotlinx.android.synthetic.main.visitor_main_visitor_item.view.*

internal class VisitorBinder : AndroidxViewBinder<VisitorBean>() {
    override fun getLayoutId(): Int = R.layout.visitor_main_visitor_item

    override fun onBindView(itemView: View, data: VisitorBean, index: Int) {
        val attributes = data.json.optObj("attributes")
        val fullName = attributes.optString("full-name") ?: ""
        // The purpose comes from the nested user-data object. An empty purpose is shown as Visitor
        // further down.
        val visitType = attributes.optObj("user-data").optString("Purpose of visit") ?: ""
        // Leaves the time blank if expected-arrival-time is absent, like the name and purpose
        // fields, which fall back to empty.
        val expectedArrivalTime = attributes.optString("expected-arrival-time")
        // Upper-cases the am/pm marker of the formatted time, so a result ending in pm ends in PM.
        val time = if (expectedArrivalTime == null) "" else AppTime.format_ISO8601(expectedArrivalTime, "HH:mm a")
            .replace("am", "AM")
            .replace("pm", "PM")

        itemView.visitor_time.text = time

        //show name
        itemView.visitor_name.text = fullName

        //show purpose
        itemView.visitor_type.text = visitType.let { vt -> if (vt.isNotEmpty()) vt else "Visitor" }

        //show avatar
        val names = fullName.split(" ")
        // Because the name is split on single spaces, a one-word name such as Ann gives Ann as
        // both first and last name. An empty name gives one empty part.
        val firstName = names.firstOrNull() ?: ""
        val lastName = names.lastOrNull() ?: ""
        itemView.visitor_avatar.bindAvatar(firstName, lastName, "")
    }
}
