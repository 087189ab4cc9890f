/*
 * Renders Date header items in the MultiType itinerary list. The date layout is inflated once per
 * holder, and each bind writes the item's text into its date view as given.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyrozo.ixrodex.R

import kotlinx.android.synthetic.main.travel_itine_date.view.*

import me.drakeet.multitype.ItemViewBinder

class DateBinder : ItemViewBinder<Date, RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Date) {
        val view = holder.itemView
        view.date.text = item.date
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.travel_itine_date, parent, false)



        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return object : RecyclerView.ViewHolder(view) {}
    }
}
