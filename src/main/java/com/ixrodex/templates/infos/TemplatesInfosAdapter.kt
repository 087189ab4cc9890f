/*
 * Fills a RecyclerView with one row per info item, built from TemplatesInfosItemBinding. setData
 * replaces the whole list and redraws it. onBindViewHolder fills each row's title, description,
 * colours and icon, loading the icon through Glide. The click listener is read only when a tap
 * happens, so setOnItemClickListener may be called before or after the data is set.
 */
package com.ixrodex.templates.infos

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixrodex.databinding.TemplatesInfosItemBinding
import com.ixrodex.templates.infos.entities.InfosItemEntity
import com.melvetix.common.ext.visible

/**
 * The items of a templated info page: icon, title and description, in the item's colours; a tap
 * hands the item to the click listener.
 */
class TemplatesInfosAdapter : RecyclerView.Adapter<TemplatesInfosAdapter.ItemVH>() {

    private val mItems = arrayListOf<InfosItemEntity>()
    private var mOnItemClick: ((InfosItemEntity) -> Unit)? = null

    /**
     * A null list clears the rows. The items are copied into mItems, so later changes to the
     * caller's list are not seen until the next call.
     */
    fun setData(items: List<InfosItemEntity>?) {
        mItems.clear()
        items?.let { mItems.addAll(it) }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (InfosItemEntity) -> Unit) {
        mOnItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemVH(TemplatesInfosItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = mItems.size

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = mItems[position]
        val b = holder.binding
        b.templatesInfosItemTitle.text = item.title
        b.templatesInfosItemDesc.text = item.desc
        // The description is hidden when it is null or empty, so an item with only a title leaves
        // no blank line.
        b.templatesInfosItemDesc.visible(!item.desc.isNullOrEmpty())
        // Each colour is applied only when parseColor can read it, and the one font colour serves
        // both texts.
        parseColor(item.fontColor)?.let {
            b.templatesInfosItemTitle.setTextColor(it)
            b.templatesInfosItemDesc.setTextColor(it)
        }
        parseColor(item.color)?.let { holder.itemView.setBackgroundColor(it) }
        b.templatesInfosItemIcon.contentDescription = item.title
        b.templatesInfosItemIcon.visible(!item.icon.isNullOrEmpty())
        if (!item.icon.isNullOrEmpty()) Glide.with(b.templatesInfosItemIcon).load(item.icon).into(b.templatesInfosItemIcon)
        holder.itemView.setOnClickListener { mOnItemClick?.invoke(item) }
    }

    /** A colour given as "#RRGGBB" (or "#AARRGGBB"); null when empty or not a colour. */
    private fun parseColor(value: String?): Int? =
        if (value.isNullOrBlank()) null else try { Color.parseColor(value.trim()) } catch (e: IllegalArgumentException) { null }

    class ItemVH(val binding: TemplatesInfosItemBinding) : RecyclerView.ViewHolder(binding.root)
}
