package com.v6.widget.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.databinding.V6ItemDialogListSelectBinding

/**
 * Rows of the centred one-choice list dialog: a tap selects the row; [selectedId] is the id of
 * the selected entry.
 */
class CenterPickerAdapter(private val data: List<PickerEntity>, var selectedId: String) :
    RecyclerView.Adapter<CenterPickerAdapter.Holder>() {

    class Holder(val binding: V6ItemDialogListSelectBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(V6ItemDialogListSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.binding.setDescription(item.name)
        holder.binding.setIsSelected(item.id == selectedId)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            selectedId = item.id
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = data.size
}
