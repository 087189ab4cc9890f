/*
 * Binds a Date item as a section header row. Each holder inflates travel_itine_date once, and its
 * date text view shows the stored string exactly as it is, with no reformatting.
 */
package com.ixrodex.travel.itinerary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.ixrodex.R

import me.drakeet.multitype.ItemViewBinder

/**
 * Date
 *
 * 显示 特定日期
 */
class DateBinder: ItemViewBinder<Date, ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: Date) {
        holder.itemView.findViewById<TextView>(R.id.date).text = item.date
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.travel_itine_date, parent, false)
        return object : ViewHolder(view){}
    }
}
