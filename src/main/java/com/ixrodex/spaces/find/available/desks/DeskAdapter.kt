/*
 * Lists desks as padded TextViews built in code, one per item of an owned list that setData
 * replaces wholesale. A row tap hands its desk to the listener, which is read at tap time.
 */
package com.ixrodex.spaces.find.available.desks

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.spaces.entities.old.SeatsAvailableItemEntity

/** The desks of a desk area by name, booked ones marked; a tap hands the desk to the listener. */
class DeskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<SeatsAvailableItemEntity>()
    private var onItemClick: ((SeatsAvailableItemEntity) -> Unit)? = null

    fun setOnItemClick(listener: (SeatsAvailableItemEntity) -> Unit) {
        onItemClick = listener
    }

    fun setData(list: List<SeatsAvailableItemEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The label is the name, or seat_id when the name is empty, plus " (booked)" only when
        // assigned is exactly "true". For example, name "", seat_id "D12", assigned "true" gives
        // "D12 (booked)".
        val item = items[position]
        (holder.itemView as TextView).text = item.name.ifEmpty { item.seat_id } + if (item.assigned == "true") " (booked)" else ""
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}
