/*
 * Lists podcast items in a RecyclerView with alternating row backgrounds, showing each item's
 * image, title, description, episode count and a relative publish time. setData replaces the whole
 * list and redraws every row. Click handling is left to subclasses: each holder's click listener
 * passes the holder itself to onItemClicked, and the handler can read the item that bind last
 * stored in it.
 */
package com.v6.ui.podcast.ui.allPocast

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import pellara.widget.CTextView
import pellara.widget.utils.CAppTime

import com.v6.ui.DataBinder
import com.v6.ui.podcast.data.DataItem
import com.v6.utils.extFun.getColorExt
import com.cyrozo.ixrodex.R

abstract class AllPodcastAdapter : RecyclerView.Adapter<AllPodcastAdapter.PodHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder, replaced wholesale by setData.
     */
    var mList: MutableList<DataItem> = mutableListOf()

    fun setData(list: List<DataItem>) {
        // toMutableList builds a new list, so later changes to the caller's list do not reach the
        // adapter unnoticed.
        mList = list.toMutableList()
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    abstract fun onItemClicked(viewHolder: PodHolder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.pod_pod_item, parent, false)
        val viewHolder = PodHolder(view)
        // The listener is attached once per holder and receives the holder rather than a position,
        // so the handler sees whichever item the holder is bound to when it is clicked.
        viewHolder.itemView.setOnClickListener { onItemClicked(viewHolder) }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: PodHolder, position: Int) {
        holder.bind(mList[position])
        // Alternate rows: grey on even positions, white on odd ones
        if(position % 2 == 0) {
            // Both branches set a colour because recycled holders keep the background of their
            // previous position.
            holder.view.setBackgroundColor(holder.view.context.getColorExt(R.color.app_podcast_item_grey_bg))
        } else {
            holder.view.setBackgroundColor(Color.WHITE)
        }
    }

    class PodHolder(val view: View): RecyclerView.ViewHolder(view) {

        val context: Context by lazy {
            view.context
        }

        /**
         * Assigned by bind; reading it before the first bind throws.
         */
        lateinit var dataItem: DataItem

        fun bind(dataItem: DataItem) {
            this.dataItem = dataItem
            val podPic = itemView.findViewById<ImageView>(R.id.pod_pic)
            DataBinder.setRoundedCornerImage(podPic, dataItem.image)
            val title = itemView.findViewById<CTextView>(R.id.title)
            title.text = dataItem.title
            val des = itemView.findViewById<CTextView>(R.id.description)
            des.text = dataItem.description
            // A null episode list counts as zero episodes.
            val count = dataItem.newsArr?.size ?: 0
            val subTitle = itemView.findViewById<CTextView>(R.id.sub_title)
            // count is passed twice: once to pick the plural form and once as the format argument,
            // so 3 episodes selects the "other" form filled with 3.
            subTitle.text = context.resources.getQuantityString(
                R.plurals.num_of_episode, count, count
            )
            // The relative time string is inserted into the pod_publish format.
            val time = CAppTime.calculatePassTimeIgnoreTimeZone(dataItem.dateCreated)
            val publish = itemView.findViewById<CTextView>(R.id.publish)
            publish.text = context.getString(R.string.pod_publish, time)
        }
    }
}
