/*
 * Hold the child views of two agenda list rows, found once when each holder is created, so
 * adapters can bind a row without searching its layout again.
 */
package com.ixrodex.agenda

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R

/** A row of the area-of-interest filter (item_agenda_interest): its box and its label. */
class AreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val checkBox: ImageView = itemView.findViewById(R.id.checkbox)
    val label: TextView = itemView.findViewById(R.id.label)
}

/** A row of the group menu in the agenda drawer (item_second_menu): its name and its box. */
class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val name: TextView = itemView.findViewById(R.id.name)
    val selectBox: View = itemView.findViewById(R.id.select_box)
}
