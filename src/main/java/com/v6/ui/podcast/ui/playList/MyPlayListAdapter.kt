/*
 * Abstract RecyclerView adapter that shows play-list items as rows with artwork, titles, dates,
 * duration, played state and a download button. onCreateViewHolder attaches the click listeners
 * once per row. They forward the holder to four abstract callbacks that subclasses implement, and
 * those callbacks read the row's item from the holder's dataItem. setData replaces the whole list
 * and refreshes every row. onBindViewHolder fills each row through PodHolder.bind and alternates
 * the background colour by position.
 */
package com.v6.ui.podcast.ui.playList

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import pellara.widget.CTextView
import pellara.widget.utils.CAppTime
import com.v6.ui.DataBinder
import com.v6.ui.podcast.data.PlayListItem
import com.v6.ui.podcast.ui.download.DownloaderButton
import com.v6.utils.extFun.getColorExt
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.CxTimes
import com.cyrozo.ixrodex.temp.getMediaTimeformatDuration

abstract class MyPlayListAdapter: RecyclerView.Adapter<MyPlayListAdapter.PodHolder>() {

    /**
     * setData stores a new mutable copy, so later changes to the caller's list do not reach the
     * adapter.
     */
    var mList:List<PlayListItem> = arrayListOf()

    fun setData(list:List<PlayListItem>) {
        mList = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pod_play_list_item, parent, false)
        val holder = PodHolder(view)
        // Listeners capture the holder, not a position, so each callback gets whichever item was
        // last bound into that reused row.
        view.setOnClickListener {
            onItemClicked(holder)
        }
        // The drag handle reacts to a long press and returns true to consume it.
        view.findViewById<ImageView>(R.id.btn_drag).setOnLongClickListener {
            onItemDragBtnClicked(holder)
            true
        }
        view.findViewById<DownloaderButton>(R.id.btn_download).setOnClickListener {
            onItemDownloadClicked(holder)
        }
        view.findViewById<LinearLayout>(R.id.btn_remove).setOnClickListener {
            onItemRemoveClicked(holder)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: PodHolder, position: Int) {
        holder.bind(mList[position])
        // Even positions get grey and odd positions get white. Both branches set a colour, so a
        // recycled row never keeps its old stripe.
        if (position % 2 == 0) {
            holder.view.setBackgroundColor(holder.view.context.getColorExt(R.color.app_podcast_item_grey_bg))
        } else {
            holder.view.setBackgroundColor(Color.WHITE)
        }
    }

    abstract fun onItemDownloadClicked(viewHolder:PodHolder)
    abstract fun onItemRemoveClicked(viewHolder:PodHolder)
    abstract fun onItemClicked(viewHolder:PodHolder)
    abstract fun onItemDragBtnClicked(viewHolder:PodHolder)

    class PodHolder(val view:View): RecyclerView.ViewHolder(view) {
        // Assigned on every bind. Reading it before the first bind throws, because it is lateinit.
        lateinit var dataItem:PlayListItem
        val context: Context by lazy { view.context }
        fun bind(dataItem:PlayListItem) {
            this.dataItem = dataItem
            itemView.findViewById<CTextView>(R.id.title).text = dataItem.title
            DataBinder.setRoundedCornerImage(itemView.findViewById<ImageView>(R.id.pod_pic), dataItem.image)
            // A null podcast name shows as empty text rather than leaving the previous row's text.
            itemView.findViewById<CTextView>(R.id.sub_title).text = dataItem.podcastName ?: ""
            itemView.findViewById<CTextView>(R.id.publish).text = CxTimes.covertCustom(dataItem.dateCreated, "MMMM d, yyyy")
            itemView.findViewById<CTextView>(R.id.song_long).text = dataItem.duration.toLong().getMediaTimeformatDuration()
            val agoTime = CAppTime.calculatePassTimeIgnoreTimeZone(dataItem.dateCreated)
            // Takes the string from com.ixrodex.R, not the layout package's R, and fills its
            // placeholder with the elapsed-time text.
            itemView.findViewById<CTextView>(R.id.added_since).text = context.resources.getString(com.ixrodex.R.string.pod_added,agoTime)
            val played = if (dataItem.isPlayed) "Played" else "Unplayed"
            itemView.findViewById<CTextView>(R.id.textView11).text = played
            // Set again on every bind because the same button is reused for different items as
            // rows recycle.
            itemView.findViewById<DownloaderButton>(R.id.btn_download).setUrl(dataItem.source)
        }
    }
}
