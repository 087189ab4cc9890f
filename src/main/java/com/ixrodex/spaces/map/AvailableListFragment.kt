package com.ixrodex.spaces.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.databinding.SpacesMapResourcesFragmentBinding
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.melvetix.common.base.BasicFragment
import org.threeten.bp.ZonedDateTime

/**
 * The list page of the availability screen: the floor's rooms and desks by name, each with
 * whether it is free in the time frame; a tap hands its status to the listener.
 */
class AvailableListFragment : BasicFragment() {

    private var onItemClick: ((ResourceFreeBusyDecorator?) -> Unit)? = null
    private val rows = Rows()

    /** The time frame shown. */
    var startTime: ZonedDateTime? = null
        private set

    fun setOnItemClick(listener: (ResourceFreeBusyDecorator?) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SpacesMapResourcesFragmentBinding.inflate(inflater, container, false)
        binding.spacesMapRoomsContainer.layoutManager = LinearLayoutManager(inflater.context)
        binding.spacesMapRoomsContainer.adapter = rows
        return binding.root
    }

    /** Shows the resources placed on the floor with their statuses from [start]. */
    fun refresh(start: ZonedDateTime, resources: List<ResourceEntity>, freeBusy: List<ResourceFreeBusyDecorator>) {
        startTime = start
        val placed = resources.mapNotNull { r -> r.resourceId }.toSet()
        rows.set(freeBusy.filter { it.resourceId in placed || placed.isEmpty() }.sortedBy { it.name ?: "" })
    }

    private inner class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = arrayListOf<ResourceFreeBusyDecorator>()

        fun set(list: List<ResourceFreeBusyDecorator>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val context = holder.itemView.context
            val state = when {
                item.error -> "-"
                item.busy -> context.getString(R.string.spaces_home_busy)
                else -> context.getString(R.string.spaces_home_available)
            }
            (holder.itemView as TextView).text = "${item.name ?: ""}  $state"
            holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
        }
    }
}
