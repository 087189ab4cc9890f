/*
 * Shows participant groups as a multi-select list where tapping a row toggles its selected flag on
 * the shared bean. The "All Groups" row selects or clears every row, while other rows recompute
 * its state. Subclasses receive each tapped item through onItemClick.
 */
package com.ixrodex.agenda

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.api.admin.SendNotificationInfo

/**
 * The list is mutated in place; selection lives on the beans, so the caller's list reflects every
 * toggle.
 */
abstract class MenuAdapter(private val tagItemList: ArrayList<SendNotificationInfo.ParticipantTypeBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_second_menu, parent, false)
        return MenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as MenuViewHolder)
        val item = tagItemList[position]
        viewHolder.name.text = item.name

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Toggled first, so the "All Groups" loop copies the new value to every row,
                // itself included.
                item.selected = !item.selected
                if (item.name == "All Groups") {
                    for (i in tagItemList) {
                        i.selected = item.selected
                    }
                } else {
                    // The first entry is "All Groups"; it is selected only when every other group is
                    val count = tagItemList
                        .filter { it.name != "All Groups" }
                        .filter { it.selected }.size
                    // With "All Groups" plus three others, all three selected gives 3 == 4 - 1, so
                    // it becomes selected; two selected clears it.
                    tagItemList[0].selected = count == tagItemList.size - 1
                }
                // Called after the flags change, so the subclass sees the updated selection.
                onItemClick(item)
                // Rebinds every row, since one tap can change several rows' selection boxes.
                notifyDataSetChanged()
            }

        })

        // Recomputed on every bind, so recycled views never keep a stale background.
        selectedItem(viewHolder.selectBox, item.selected)
    }

    abstract fun onItemClick(tagItem: SendNotificationInfo.ParticipantTypeBean)

    override fun getItemCount(): Int {
        return tagItemList.size
    }

    private fun selectedItem(select: View, selected: Boolean) {
        if (selected) {
            select.setBackgroundResource(R.drawable.agenda_group_selected)
        } else {
            select.setBackgroundResource(R.drawable.agenda_group_unselected)
        }
    }
}
