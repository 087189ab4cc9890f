/*
 * The adapter copies a list of entities and makes one plain TextView row per entity. Each row
 * shows the entity's label and takes its text colour from one of two colour resources, depending
 * on the entity's selected state. Nothing here changes selection: a listener that wants a new
 * selection must update its entities and call setData again.
 */
package com.melvetix.widget.popup

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.R
import com.melvetix.widget.dsl.dip

/**
 * A drop-down list of entities that draw their own label and selected state; a tap goes to the click listener.
 */
class DropdownSelectAdapter<T : DropdownSelectAdapter.ISelectEntity> :
    RecyclerView.Adapter<DropdownSelectAdapter<T>.SelectViewHolder>() {

    /** An entry of the list. */
    interface ISelectEntity {
        fun isSelected(): Boolean
        fun label(): String
    }

    private val entities = ArrayList<T>()
    /**
     * The default does nothing, so taps before a listener is set are ignored.
     */
    private var onItemClickListener: (view: View, entity: T, position: Int) -> Unit = { _, _, _ -> }

    /**
     * The entities are copied, so later changes to the caller's list do not show until the next
     * setData. Every row is redrawn.
     */
    fun setData(data: List<T>) {
        entities.clear()
        entities.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (view: View, entity: T, position: Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        // Rows are built in code: full width, text centred vertically, with dip(12) padding on all
        // sides.
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            val padding = dip(12)
            setPadding(padding, padding, padding, padding)
        }
        return SelectViewHolder(textView)
    }

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        val entity = entities[position]
        holder.label.text = entity.label()
        // Setting the view's own selected state lets state-based drawables on the row follow the
        // entity as well.
        holder.label.isSelected = entity.isSelected()
        holder.label.setTextColor(
            holder.label.resources.getColor(
                if (entity.isSelected()) R.color.inf_widget_date_item_font_sel else R.color.inf_widget_date_item_font_nor
            )
        )
        // The position is read at tap time, so it reflects later moves. It can be
        // RecyclerView.NO_POSITION while the row is being removed. The entity passed is the one
        // captured at bind.
        holder.itemView.setOnClickListener { onItemClickListener(it, entity, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = entities.size

    /**
     * Inner so it can belong to this adapter's typed holder. The label is also the holder's item
     * view.
     */
    inner class SelectViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
