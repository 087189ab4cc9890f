/*
 * Lists TravelData.MapsEntity records with name, address and a DataConvert.getLocation line. A tap
 * copies the entity's contact, location and map fields into a new AgendaVo and opens a
 * TravelMapPage carrying it through the hosting BasicActivity.
 */
package com.ixrodex.travel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.agenda.AgendaVo
import com.ixrodex.legacy.utls.DataConvert
import com.melvetix.common.base.BasicActivity

class MapsAdapter(val datas: List<TravelData.MapsEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.travel_item_map, parent, false)) {

        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = datas[position]
        holder.itemView.findViewById<TextView>(R.id.p0_title).text = entity.name

        holder.itemView.findViewById<TextView>(R.id.p0_address).text = entity.address
        holder.itemView.findViewById<TextView>(R.id.p0_address_more).text = DataConvert.getLocation(entity)

        // Requires the row's context to be a BasicActivity; any other host makes this cast throw
        // during binding.
        val activity = holder.itemView.context as BasicActivity

        holder.itemView.setOnClickListener {
            // A fresh AgendaVo is built on each tap; entity.mapImage becomes staticMapImage, and
            // the other fields keep their names.
            val vo = AgendaVo();
            vo.phone = entity.phone
            vo.address = entity.address
            vo.city = entity.city
            vo.stateProvince = entity.stateProvince
            vo.country = entity.country
            vo.staticMapImage = entity.mapImage
            vo.googleMapURL = entity.googleMapURL
            vo.name = entity.name
            // The page receives its data by assignment after construction, before it is started.
            activity.start(TravelMapPage().apply { this.agendaItemVo = vo })
        }
    }
}
