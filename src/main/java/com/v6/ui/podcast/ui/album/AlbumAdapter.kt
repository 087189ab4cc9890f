/*
 * Shows a list of podcast episodes in a RecyclerView, where each row is filled from one
 * NewsArrItem and subclasses decide what clicks do. setData swaps in a new list and redraws every
 * row. onCreateViewHolder attaches the click listeners once per holder. onBindViewHolder then
 * calls bind to fill the row's views and sets an alternating background.
 */
package com.v6.ui.podcast.ui.album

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
import com.v6.ui.podcast.data.NewsArrItem
import com.v6.ui.podcast.ui.download.DownloaderButton
import com.v6.utils.extFun.getColorExt
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.CxTimes
import com.cyrozo.ixrodex.temp.getMediaTimeformatDuration

abstract class AlbumAdapter : RecyclerView.Adapter<AlbumAdapter.AlbumHolder>() {
    var mList: List<NewsArrItem> = ArrayList()

    fun setData(list: List<NewsArrItem>) {
        mList = list
        notifyDataSetChanged()
    }

    class AlbumHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Set only by bind, yet read by the click listeners, so a click reaching a holder that was
         * never bound throws UninitializedPropertyAccessException.
         */
        lateinit var data: NewsArrItem
        val context by lazy {
            view.context
        }

        fun bind(newsArrItem: NewsArrItem) {
            this.data = newsArrItem

            itemView.findViewById<CTextView>(R.id.title).text = data.title

            val podPic = itemView.findViewById<ImageView>(R.id.pod_pic)
            DataBinder.setRoundedCornerImage(podPic, data.image)

            val episodeNo =  data.episodeIndex

            itemView.findViewById<CTextView>(R.id.description).text = data.description

            itemView.findViewById<CTextView>(R.id.sub_title).text =
                context.resources.getString(com.ixrodex.R.string.pod_episode, episodeNo.toString())

            itemView.findViewById<CTextView>(R.id.publish).text =
                CxTimes.covertCustom(data.dateCreated,"MMMM d, yyyy")

            itemView.findViewById<CTextView>(R.id.song_long).text = data.duration.toLong().getMediaTimeformatDuration()
            // Both branches set text and visibility because holders are recycled; without the else
            // branch, a non-added item could still show an earlier item's "added" label.
            if (data.isAdded) {
                // Inside apply, this is the elapsed-time value computed from addDateTime, and it
                // fills the pod_added format string.
                CAppTime.calculatePassTimeIgnoreTimeZone(data.addDateTime).apply {
                    itemView.findViewById<CTextView>(R.id.added_since).visibility = View.VISIBLE
                    itemView.findViewById<CTextView>(R.id.textView11).visibility = View.VISIBLE
                    itemView.findViewById<CTextView>(R.id.added_since).text =
                        context.resources.getString(com.ixrodex.R.string.pod_added, this)
                }

            } else {
                itemView.findViewById<CTextView>(R.id.added_since).text = ""
                itemView.findViewById<CTextView>(R.id.added_since).visibility = View.GONE
                itemView.findViewById<CTextView>(R.id.textView11).visibility = View.GONE

            }
            // Added and played gives "Played", added and unplayed gives "Unplayed", and an item
            // that is not added gets an empty label, which stays hidden by the else branch above.
            val textView11 = if (data.isAdded) {
                if (data.isPlayed) "Played" else "Unplayed"
            } else {
                ""
            }
            val btnAddText = if (data.isAdded) "remove" else "+playlist"
            itemView.findViewById<CTextView>(R.id.textView11).text = textView11
            itemView.findViewById<CTextView>(R.id.btn_add_text).text = btnAddText
            itemView.findViewById<DownloaderButton>(R.id.btn_download)
                .setUrl(data.sourceUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.pod_album_item, parent, false)
        val viewHolder = AlbumHolder(itemView)
        // The listeners capture the holder, not an item, and read viewHolder.data only when
        // clicked, so they follow whatever item the holder was last bound to.
        itemView.setOnClickListener { onItemClicked(viewHolder.data) }
        itemView.findViewById<DownloaderButton>(R.id.btn_download)
            .setOnClickListener { onItemDownloadClicked(viewHolder) }
        itemView.findViewById<LinearLayout>(R.id.btn_add)
            .setOnClickListener { onItemAddBtnClicked(viewHolder.data) }
        return viewHolder
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        holder.bind(mList[position])
        // alternate row backgrounds: grey on even rows, white on odd rows
        if (position % 2 == 0) {
            holder.view.setBackgroundColor(holder.view.context.getColorExt(R.color.app_podcast_item_grey_bg))
        } else {
            // The odd-row branch is needed too, since a recycled view may still carry the grey
            // background from an even row.
            holder.view.setBackgroundColor(Color.WHITE)
        }
    }

    abstract fun onItemClicked(data: NewsArrItem)
    /**
     * Unlike the other two hooks, this one receives the whole holder, so the handler can reach the
     * row's views as well as its data.
     */
    abstract fun onItemDownloadClicked(viewHolder: AlbumHolder)
    abstract fun onItemAddBtnClicked(data: NewsArrItem)
}
