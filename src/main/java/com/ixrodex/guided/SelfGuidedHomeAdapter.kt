/*
 * Binds tour items to rows showing a title, a description and an action button, and sends every
 * tap to the single listener set by the owner.
 */
package com.ixrodex.guided

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.databinding.SelfGuidedHomeItemBinding
import com.ixrodex.guided.entities.TourItem
import com.ixrodex.widget.CButton

/**
 * The tours of the self-guided home: title, description and the tour's action button. A tap on
 * the row or its button reports the button and the tour.
 */
class SelfGuidedHomeAdapter : RecyclerView.Adapter<SelfGuidedHomeAdapter.TourHolder>() {

    /**
     * Holds its own copy of the items. setEntities replaces the whole copy and redraws every row.
     */
    private val entities = ArrayList<TourItem>()
    /**
     * Null until it is set; taps before then do nothing.
     */
    private var onItemClickListener: ((CButton, TourItem) -> Unit)? = null

    fun setOnItemClickListener(listener: (CButton, TourItem) -> Unit) {
        onItemClickListener = listener
    }

    fun setEntities(list: List<TourItem>) {
        entities.clear()
        entities.addAll(list)
        notifyDataSetChanged()
    }

    class TourHolder(val binding: SelfGuidedHomeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TourHolder =
        TourHolder(SelfGuidedHomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TourHolder, position: Int) {
        val entity = entities[position]
        val b = holder.binding
        b.guidedHomeItemTitle.text = entity.title
        b.guidedHomeItemDesc.text = entity.desc
        // an empty action name keeps the button's own text
        if (entity.actionName.isNotEmpty()) b.guidedHomeItemBtn.text = entity.actionName
        /**
         * The row and the button both pass the button, so the listener can update it whichever one
         * was tapped.
         */
        b.guidedHomeItemBtn.setOnClickListener { onItemClickListener?.invoke(b.guidedHomeItemBtn, entity) }
        b.root.setOnClickListener { onItemClickListener?.invoke(b.guidedHomeItemBtn, entity) }
    }

    override fun getItemCount(): Int = entities.size
}
