/*
 * Shows a list of entities in a RecyclerView where each row has a text label and a tick image
 * whose visibility follows whether that entity is in the selected list. Callers set it up through
 * chained calls: setData, label, onItemClickListener and the select overloads. Each select
 * overload changes the selected list and asks RecyclerView to rebind the affected rows, and bind
 * then reads that list again. In single mode every select call first clears earlier choices; in
 * multi mode choices pile up. The entity-based selects look items up in the current data, so
 * setData must run before them.
 */
package com.melvetix.widget.popup

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.R
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.onClick

/**
 * 功能介绍：可单选、可多选的下拉Adapter
 */
class DropdownTickAdapter<T>(private val isMulti: Boolean) :
    RecyclerView.Adapter<DropdownTickAdapter<T>.TickViewHolder>() {
    //点击事件
    private var onItemClickListener: (view: View, entity: T, position: Int) -> Unit =
        { _: View, _: T, _: Int ->

        }

    //数据
    private val entities = ArrayList<T>()

    //已选择的数据
    private val selected = mutableListOf<T>()

    /**
     * Until label() is called this returns null for every entity, so rows show no text.
     */
    private var label: (entity: T) -> String? = { null }

    /**
     * An out-of-range position returns false instead of throwing.
     */
    fun isSelected(position: Int): Boolean {
        entities.getOrNull(position)?.let {
            return selected.contains(it)
        }
        return false
    }

    fun isSelected(entity: T): Boolean {
        return selected.contains(entity)
    }

    /**
     * Duplicates are not checked, so in multi mode selecting the same position twice adds the
     * entity twice.
     */
    fun select(position: Int) {
        // Rows that were ticked are notified before the list is cleared, so they rebind without
        // the tick.
        if (!isMulti) {
            selected.forEach {
                notifyItemChanged(entities.indexOf(it))
            }
            selected.clear()
        }
        entities.getOrNull(position)?.let {
            selected.add(it)
            notifyItemChanged(position)
        }
    }

    fun select(entity: T?): DropdownTickAdapter<T> {
        if (entity == null) return this
        if (!isMulti) {
            selected.forEach {
                notifyItemChanged(entities.indexOf(it))
            }
            selected.clear()
        }
        // Entities missing from the data are not added, but in single mode the earlier choice is
        // already cleared by this point.
        val p = entities.indexOf(entity)
        if (p == -1) return this
        selected.add(entity)
        notifyItemChanged(p)
        return this
    }

    /**
     * Given entities [a, b, c] and a predicate that matches b and c, single mode selects only b,
     * while multi mode selects both b and c.
     */
    fun select(method: (entity: T) -> Boolean): DropdownTickAdapter<T> {
        if (!isMulti) {
            selected?.forEach {
                notifyItemChanged(entities.indexOf(it))
            }
            selected?.clear()
        }
        entities.forEach {
            if (method(it)) {
                selected?.add(it)
                notifyItemChanged(entities.indexOf(it))
                if (!isMulti) return this
            }
        }
        return this
    }

    fun label(label: (entity: T) -> String): DropdownTickAdapter<T> {
        this.label = label
        return this
    }

    fun onItemClickListener(onItemClickListener: (view: View, entity: T, position: Int) -> Unit): DropdownTickAdapter<T> {
        this.onItemClickListener = onItemClickListener
        return this
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TickViewHolder {
        return TickViewHolder(parent.inflate(R.layout.inf_widget_dropdown_tick_item, false))
    }

    override fun onBindViewHolder(holder: TickViewHolder, position: Int) {
        holder.bind(entities[position], position)
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    /**
     * Selected entries are kept across data changes, and contains() compares by equality, so an
     * equal entity in the new data stays ticked.
     */
    fun setData(tickEntities: List<T>): DropdownTickAdapter<T> {
        entities.clear()
        entities.addAll(tickEntities)
        notifyDataSetChanged()
        return this
    }

    /**
     * Clicks only call the listener and never change the selection; to move the tick, the listener
     * has to call select.
     */
    inner class TickViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: T, position: Int) {
            view.findViewById<TextView>(R.id.inf_widget_list_popup_item).text = label(entity)
            view.findViewById<ImageView>(R.id.inf_widget_list_popup_item_image).gone(!isSelected(entity))
            view.onClick {
                // The position is the one captured at the last bind, not looked up again at click
                // time.
                onItemClickListener(view, entity, position)
            }
        }
    }
}
