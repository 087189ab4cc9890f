/*
 * Keeps its own copy of the setting rows, builds each row view in code rather than from a layout,
 * and binds one entry per position. setData replaces the whole list and redraws every row.
 * setOnItemClickListener may be called before or after data arrives, because a row reads the
 * listener only when it is tapped.
 */
package com.ixrodex.spaces.settings

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the spaces settings page (office, delegates, see bookings ...): icon, title and
 * description on the row's colour; a tap hands the row to the listener.
 */
class SpacesSettingsAdapter : RecyclerView.Adapter<SpacesSettingsAdapter.Holder>() {

    /**
     * Filled only through setData, which copies the entries into this list, so later changes to
     * the caller's list do not reach the adapter.
     */
    private val data = arrayListOf<SpacesSettingsSource.SettingsItemEntity>()
    private var onItemClick: ((SpacesSettingsSource.SettingsItemEntity) -> Unit)? = null

    fun setData(items: List<SpacesSettingsSource.SettingsItemEntity>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (SpacesSettingsSource.SettingsItemEntity) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        // This is 16 dp in pixels. It is used as the row padding, as the gap before the texts and,
        // doubled, as the icon size. At density 2 it is 32 px, which gives a 64 px square icon.
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(pad, pad, pad, pad)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val icon = ImageView(context)
        row.addView(icon, LinearLayout.LayoutParams(pad * 2, pad * 2))
        val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(pad, 0, 0, 0) }
        val title = TextView(context).apply { textSize = 16f }
        val desc = TextView(context).apply { textSize = 13f }
        texts.addView(title)
        texts.addView(desc)
        // A width of 0 with weight 1 gives the text column all the width left after the icon.
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return Holder(row, icon, title, desc)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.itemView.setBackgroundColor(item.color)
        // The icon string is used only when it parses as an Int, and that Int is then treated as a
        // drawable resource id.
        item.icon.toIntOrNull()?.let { holder.icon.setImageResource(it) }
        holder.title.text = item.title
        holder.desc.text = item.desc
        // The listener is looked up at tap time, so one set after binding still applies.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    class Holder(row: LinearLayout, val icon: ImageView, val title: TextView, val desc: TextView) : RecyclerView.ViewHolder(row)
}
