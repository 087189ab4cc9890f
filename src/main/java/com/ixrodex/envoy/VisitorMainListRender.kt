/*
 * Shows visitors grouped by arrival date in a RecyclerView with sticky headers. The constructor
 * registers binders for date headers and visitor rows, then attaches a one-column sticky-header
 * grid layout and the adapter. render reads the "data" array of a JSON response and puts each item
 * under a header node for its formatted arrival date. It then replaces the adapter's whole data
 * set. Headers keep the order in which their dates first appear.
 */
package com.ixrodex.envoy

import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.utils.AppTime
import com.ixrodex.utils.ext.optObj
import com.ixrodex.utils.ext.optString
import com.google.gson.JsonObject
import com.melvetix.widget.recycleView.ExpandAdapter
import com.melvetix.widget.recycleView.NodeWrap
import com.melvetix.widget.recycleView.stickyheaders.jay.StickyHeadersGridLayoutManager

class VisitorMainListRender constructor(val recyclerView: RecyclerView) {
    val multiTypeAdapter: ExpandAdapter = ExpandAdapter()

    init {
        multiTypeAdapter.register(DateBean::class, DateBinder())
        multiTypeAdapter.register(VisitorBean::class, VisitorBinder())

        recyclerView.setLayoutManager(StickyHeadersGridLayoutManager(recyclerView.context, 1))
        recyclerView.setAdapter(multiTypeAdapter)
    }

    /**
     * With the default empty object there is no "data" key, so the adapter is given an empty list
     * and the screen is cleared.
     */
    fun render(json: JsonObject = JsonObject()): ExpandAdapter {
        val list = arrayListOf<NodeWrap>()

        if (json.has("data")) {

            val array = json.getAsJsonArray("data")

            // Group visitors under a date header node, one header per distinct arrival date
            array.forEach continueGroup@{
                val attributes = it.asJsonObject.optObj("attributes")

                // An item without an expected arrival time goes under a blank date header.
                val time = attributes.optString("expected-arrival-time") ?: ""
                val date = AppTime.format_ISO8601(time, "EEEE, MMMM d,yyyy")

                // Headers are matched by the formatted day string, so arrivals at different hours
                // on the same day share one header; the search scans the whole list for each item.
                if (list.filter { it.raw is DateBean }.map { it.raw as DateBean }.none { it.date == date }) {
                    val dateBean = DateBean(date)
                    val wrap = NodeWrap(raw = dateBean, isExpanded = true)
                    wrap.addChildNode(VisitorBean(it.asJsonObject))
                    list.add(wrap)
                } else {
                    // first cannot fail here because the check above showed a header with this
                    // date exists.
                    list.filter { it.raw is DateBean }
                            .first { (it.raw as DateBean).date == date }
                            .addChildNode(VisitorBean(it.asJsonObject))
                }
            }
        }

        // The full list is swapped in and notifyDataSetChanged redraws every row.
        multiTypeAdapter.setData(list)
        multiTypeAdapter.notifyDataSetChanged()

        return multiTypeAdapter
    }
}
