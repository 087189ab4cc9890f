/*
 * Binds a list of AgendaMenu buttons into rows that show an icon and a name, and leaves the tap
 * action to subclasses through onItemClick. setData only replaces the list and does not notify the
 * adapter, so callers must call notifyDataSetChanged afterwards, as the fragment's show does.
 */
package com.ixrodex.agenda.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.AppConfig
import com.ixrodex.databinding.AgendaMenuItemBinding
import com.melvetix.common.bindImage

abstract class AgDetailBtnAdapter : RecyclerView.Adapter<AgDetailBtnAdapter.ViewHolder>() {

    val menuList = mutableListOf<AgendaMenu>()

    fun setData(list: List<AgendaMenu>) {
        menuList.clear()
        menuList.addAll(list)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AgDetailBtnAdapter.ViewHolder {
        val binding = AgendaMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AgDetailBtnAdapter.ViewHolder, position: Int) {
        val menu = menuList[position]
        // A resId of -1 marks a menu with no local drawable; in getByTag only the chat menu is
        // built that way, taking its icon from iconUrl.
        if (menu.resId != -1) {
            holder.binding.icon.setImageResource(menu.resId)
        } else {
            // No local drawable: load the remote icon instead
            holder.binding.icon.bindImage(AppConfig.getImageUrl(menu.iconUrl))
        }
        holder.binding.name.text = menu.name

        // The listener captures the menu for this position, so binding a recycled holder again
        // replaces the old target.
        holder.binding.root.setOnClickListener {
            onItemClick(menu)
        }
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    class ViewHolder(val binding: AgendaMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    abstract fun onItemClick(item: AgendaMenu)
}
