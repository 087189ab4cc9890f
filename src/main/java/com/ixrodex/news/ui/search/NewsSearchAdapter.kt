/*
 * Shows news search results as a RecyclerView list, one row per NewsEntity. Rows alternate between
 * two background colors by position, and each row shows the type name, the title, a date formatted
 * in the entity's own time zone, and an image chosen by whether the entity is a member post.
 * appendData only adds rows, so a caller that wants to replace the results clears list first, as
 * the result fragment does on refresh.
 */
package com.ixrodex.news.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.mec.AndroidxViewHolder
import com.ixrodex.news.source.entities.NewsEntity
import com.ixrodex.utils.AppTime
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.onClick
import com.melvetix.ext.load
import org.threeten.bp.ZoneId

class NewsSearchAdapter : RecyclerView.Adapter<AndroidxViewHolder>() {
    val list = ArrayList<NewsEntity>()
    fun appendData(l: ArrayList<NewsEntity>) {
        list.addAll(l)
        // Every row is redrawn rather than only the inserted range, so earlier rows are bound
        // again too.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AndroidxViewHolder {
        return AndroidxViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_search_result_item, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AndroidxViewHolder, position: Int) {
        val entity = list[position]
        // Rows must be inflated under a BasicActivity context, or this cast throws.
        val activity = holder.itemView.context as BasicActivity
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(R.color.main_background)
        } else {
            holder.itemView.setBackgroundResource(R.color.main_background_2nd)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_type).text = entity.contentTypeName
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = entity.title
        holder.itemView.findViewById<ImageView>(R.id.image).contentDescription = entity.title
        // ZoneId.of throws on a text that is not a valid zone id, so entity.timezone must hold
        // one.
        val timeZoneId = ZoneId.of(entity.timezone)
        holder.itemView.findViewById<TextView>(R.id.tv_date).text =
                "Published  ${AppTime.format(entity.dateCreated, pattern = "MMM d, yyyy", zoneId = timeZoneId)}"
        val image = if (entity.isMemberPost()) {
            // Member posts must carry a contentImage, or this throws NullPointerException.
            entity.contentImage!!
        } else {
            entity.thumbnailImage
        }
        holder.itemView.findViewById<ImageView>(R.id.image).load(image)
        holder.itemView.onClick(createItemClickListener(activity, entity))
    }
}
