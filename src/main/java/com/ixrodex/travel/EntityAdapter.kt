/*
 * Binds TravelData.Entity records to rows of the hotels item layout, showing name, phone, address
 * and a detail line from DataConvert.getLocation; tapping a row hands the entity's googleMapURL
 * and the adapter's title to BrowserActivity.start.
 */
package com.ixrodex.travel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.legacy.utls.DataConvert

class EntityAdapter(val datas: List<TravelData.Entity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read when a row is tapped, not when it is bound, so a title set after binding still reaches
     * later taps.
     */
    var title = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder caches no views, so each bind looks its TextViews up again by id.
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.travel_item_hotels, parent, false)) {

        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = datas[position]
        holder.itemView.findViewById<TextView>(R.id.p1_name).text = data.name
        holder.itemView.findViewById<TextView>(R.id.p1_phone).text = data.phone
        holder.itemView.findViewById<TextView>(R.id.p1_address).text = data.address
        holder.itemView.findViewById<TextView>(R.id.p1_detail).text = DataConvert.getLocation(data)
        holder.itemView.setOnClickListener {
            BrowserActivity.start(holder.itemView.context, data.googleMapURL, title)
        }
    }
}
