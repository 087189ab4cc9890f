/*
 * Shows a list of OverlayTip rows, each an icon and a text label, in a RecyclerView. setData
 * replaces the whole list and redraws every row, and onBindViewHolder then hands the tip at each
 * position to OverlayViewHolder.bind.
 */
package com.ixrodex.globaldirectory.attendees.patch

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.melvetix.common.ext.inflate

class AttendeesOverlayAdapter : RecyclerView.Adapter<AttendeesOverlayAdapter.OverlayViewHolder>() {
    private val data = arrayListOf<OverlayTip>()

    /**
     * Copies the elements into the adapter's own list, so later changes to the passed list are not
     * shown until setData is called again.
     */
    fun setData(data: ArrayList<OverlayTip>) {
        this.data.clear()
        this.data.addAll(data)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverlayViewHolder {
        val view = parent.inflate(R.layout.attendees_patch_overlay_tip_item, false)
        return OverlayViewHolder(view)
    }

    override fun onBindViewHolder(holder: OverlayViewHolder, position: Int) {
        val data = data[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int = data.size

    class OverlayViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(data: OverlayTip) {
            view.findViewById<ImageView>(R.id.attendees_patch_overlay_tip_item_ic)
                    .setImageResource(data.icon)
            val labelView = view.findViewById<TextView>(R.id.attendees_patch_overlay_tip_item_label)
            labelView.text = data.label
        }
    }

}
