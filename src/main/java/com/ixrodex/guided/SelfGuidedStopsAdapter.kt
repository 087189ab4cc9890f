/*
 * Shows a tour's stops as a vertical chain of steps ordered by their index. It marks completed
 * stops and the stop set as current, and reports row taps to a listener.
 */
package com.ixrodex.guided

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.databinding.SelfGuidedStopItemBinding
import com.ixrodex.guided.entities.TourStopEntity

/**
 * The stops of a tour as a line of steps, by their index: each with its number, name and title;
 * a completed stop shows a tick instead of its number, the stop being played is marked.
 */
class SelfGuidedStopsAdapter : RecyclerView.Adapter<SelfGuidedStopsAdapter.StopHolder>() {

    private val stops = ArrayList<TourStopEntity>()
    /**
     * Null until setCurrent is called, so no row is marked.
     */
    private var currentId: String? = null

    /**
     * Renames the property's setter on the JVM so it does not clash with the
     * setOnItemClickListener function of the same signature.
     */
    @set:JvmName("assignOnItemClickListener")
    var onItemClickListener: ((View, TourStopEntity) -> Unit)? = null

    fun setOnItemClickListener(listener: (View, TourStopEntity) -> Unit) {
        onItemClickListener = listener
    }

    fun setData(list: List<TourStopEntity>) {
        stops.clear()
        // Sorting by index means positions follow the stops' index, not the order the list came
        // in.
        stops.addAll(list.sortedBy { it.index })
        notifyDataSetChanged()
    }

    /** Marks the stop being played. */
    fun setCurrent(id: String) {
        currentId = id
        notifyDataSetChanged()
    }

    class StopHolder(val binding: SelfGuidedStopItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopHolder =
        StopHolder(SelfGuidedStopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StopHolder, position: Int) {
        val stop = stops[position]
        val b = holder.binding
        b.guidedStopItemCount.text = if (stop.completed) "✓" else stop.index.toString()
        b.guidedStopItemTitle.text = stop.stopName
        b.guidedStopItemDesc.text = stop.title
        /**
         * INVISIBLE keeps the marker's space, so rows line up whether or not they are current.
         */
        b.guidedStopItemCurrent.visibility = if (stop.id == currentId) View.VISIBLE else View.INVISIBLE
        /**
         * The connector line is hidden above the first row and below the last. With three stops,
         * position 0 has no top line and position 2 has no bottom line.
         */
        b.guidedStopLineTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        b.guidedStopLineBottom.visibility = if (position == stops.size - 1) View.INVISIBLE else View.VISIBLE
        b.root.setOnClickListener { onItemClickListener?.invoke(it, stop) }
    }

    override fun getItemCount(): Int = stops.size
}
