/*
 * Shows podcast episodes in a RecyclerView, sorted by numeric episode index and, while isReverse
 * is true, in descending order. setData replaces the list and appendData adds to it. Both re-sort
 * the whole list and redraw every row. reverseData flips the current order in place and toggles
 * isReverse, so later loads keep the same direction. Taps on a row, its playlist icon and its
 * download button go to abstract callbacks that a subclass implements.
 */
package com.ixrodex.podcast.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.mec.AndroidxViewHolder
import com.ixrodex.podcast.data.NewsArrItem
import com.ixrodex.podcast.download.DownloaderButton
import com.ixrodex.utils.AppTime
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.toNumber
import com.melvetix.widget.dsl.color

abstract class PodcastDetailAdapter : RecyclerView.Adapter<AndroidxViewHolder>() {
    /**
     * Changed only by setData, appendData and reverseData, and each of them ends with
     * notifyDataSetChanged.
     */
    private val data = mutableListOf<NewsArrItem>()
    /**
     * Defaults to true, so the highest episode index comes first.
     */
    var isReverse: Boolean = true

    fun setData(d: List<NewsArrItem>) {
        data.clear()
        data.addAll(d)
        // Sorts ascending by episodeIndex after toNumber; for example, indices 3, 1, 2 become 1,
        // 2, 3, and then 3, 2, 1 when isReverse is true.
        data.sortWith(Comparator { a, b ->
            a.episodeIndex.toNumber() - b.episodeIndex.toNumber()
        })
        if (true == isReverse) {
            data.reverse()
        }
        notifyDataSetChanged()
    }

    fun appendData(d: List<NewsArrItem>) {
        // New items do not stay at the end, because the whole list is re-sorted after they are
        // added.
        data.addAll(d)
        data.sortWith(Comparator { a, b ->
            a.episodeIndex.toNumber() - b.episodeIndex.toNumber()
        })
        if (true == isReverse) {
            data.reverse()
        }
        notifyDataSetChanged()
    }

    fun reverseData() {
        // Reverses the present order without sorting, and the flag toggle makes later setData or
        // appendData calls keep this direction.
        data.reverse()
        isReverse = !isReverse
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AndroidxViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.pod_detail_item, parent, false)
        return AndroidxViewHolder(view)
    }

    override fun onBindViewHolder(holder: AndroidxViewHolder, position: Int) {
        val item = data[position]
        // Formats dateCreated as full month name, day and four-digit year.
        val dateString = AppTime.format(
            item.dateCreated,
            outputFormat = "MMMM d, yyyy"
        );
        val durationString =
            AppTime.getMediaTimeformatDuration(item.duration.toLong())
        holder.itemView.findViewById<TextView>(R.id.tv_state).text =
            "Episode ${item.episodeIndex} - ${dateString} - $durationString"
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tv_description).text = item.description
        holder.itemView.onClick { onClickItem(item) }
        holder.itemView.findViewById<ImageView>(R.id.btn_add_list).onClick {
            onClickAddPlayList(item, holder.itemView.findViewById<ImageView>(R.id.btn_add_list))
        }
        // Uses sourceUrl and falls back to fileUrl only when sourceUrl is empty.
        val url = if (item.sourceUrl.isEmpty()) item.fileUrl else item.sourceUrl
        holder.itemView.findViewById<DownloaderButton>(R.id.pod_detail_download).setUrl(url)
        holder.itemView.findViewById<DownloaderButton>(R.id.pod_detail_download).onClick {
            onClickDownload(item, holder.itemView.findViewById<DownloaderButton>(R.id.pod_detail_download))
        }
        // Both states use white text and differ only in label and background colour.
        if (item.isPlayed) {
            holder.itemView.findViewById<CButton>(R.id.tv_play_state).apply {
                text = "Played"
                setBackgroundResource(R.color.pod_play_bg_x)
                (this as TextView).setTextColor(context.color(R.color.white))
            }
        } else {
            holder.itemView.findViewById<CButton>(R.id.tv_play_state).apply {
                text = "Unplayed"
                setBackgroundResource(R.color.pod_unplay_bg_x)
                (this as TextView).setTextColor(context.color(R.color.white))
            }
        }
        // Alternates row colours by adapter position: even positions use main_background and odd
        // ones use main_background_2nd.
        if (0 == position % 2) {
            holder.itemView.setBackgroundResource(R.color.main_background)
        } else {
            holder.itemView.setBackgroundResource(R.color.main_background_2nd)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Row tap callback. The two methods below receive the tapped view as well, so the subclass can
     * update it.
     */
    abstract fun onClickItem(newsArrItem: NewsArrItem)
    abstract fun onClickAddPlayList(newsArrItem: NewsArrItem, imageView: ImageView)
    abstract fun onClickDownload(newsArrItem: NewsArrItem, btnDownload: DownloaderButton)
}
