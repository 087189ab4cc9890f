/*
 * Lists one group of search filters as checkboxes, with an added "All" entry at position 0. Each
 * row's checkbox is bound to the selected flag of its FilterVo. bindableData records which
 * CheckBox view currently shows each entry, so a click can update the other visible rows directly.
 */
package com.ixrodex.news.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.mec.AndroidxViewHolder
import com.melvetix.common.ext.onClick

class SearchFilterAdapter(val title: String, list: java.util.ArrayList<FilterVo>) : RecyclerView.Adapter<AndroidxViewHolder>() {
    data class DateView(val data: FilterVo, var checkBox: CheckBox?)

    val bindableData = ArrayList<DateView>()

    init {
        /**
         * The id "-1" marks this entry as the "All" row, which the click handler tests for.
         */
        bindableData.add(DateView(FilterVo("-1", "All ${title}"), null))
        bindableData.addAll(list.map { DateView(it, null) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AndroidxViewHolder {
        return AndroidxViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_search_filters_item_x, parent, false))
    }

    override fun onBindViewHolder(holder: AndroidxViewHolder, position: Int) {
        val data: FilterVo = bindableData[position].data
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = data.name
        holder.itemView.findViewById<CheckBox>(R.id.tv_checkbox).bindCheckBox(data::selected)
        val boundBox = holder.itemView.findViewById<CheckBox>(R.id.tv_checkbox)
        // Recycled holders reuse CheckBox views, so any entry that held this box gives it up
        // first. Otherwise a later "All" click could tick a box that now shows a different entry.
        bindableData.forEach { if (it.checkBox === boundBox) it.checkBox = null }
        bindableData[position].checkBox = boundBox
        holder.itemView.onClick {
            data.selected = !data.selected
            holder.itemView.findViewById<CheckBox>(R.id.tv_checkbox).isChecked = data.selected
            if (data.id == "-1") {
                // Every FilterVo takes the new state; bound boxes are updated to match.
                bindableData.forEach { it.data.selected = data.selected; it.checkBox?.isChecked=data.selected }
            } else {
                // "All" is checked only when every other entry is selected
                bindableData[0].checkBox?.isChecked=bindableData.takeLast(bindableData.size - 1).all { it.data.selected }
            }
        }

    }

    override fun getItemCount(): Int {
        return bindableData.size
    }
}
