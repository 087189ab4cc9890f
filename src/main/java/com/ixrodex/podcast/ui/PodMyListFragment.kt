/*
 * Shows the user's podcast playlist in a RecyclerView and keeps it in step with the server. The
 * list is fetched into PlayListAdapter.data on every resume and on pull-to-refresh, and the drag
 * callback reorders that same list in place. When a drag ends, every id is posted in its new
 * order, and a rejected post reloads the server's order. A removal asks the server first and drops
 * the row only when the server answers true. The view binding exists only between onCreateView and
 * onDestroyView, so callbacks reach it through a null-safe reference.
 */
package com.ixrodex.podcast.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.databinding.PodMylistFragmentBinding
import com.ixrodex.databinding.PodMylistItemBinding
import com.ixrodex.podcast.data.PlayListItem
import com.ixrodex.podcast.data.PodcastApi
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.AppTime
import com.ixrodex.utils.subscribePlus
import com.melvetix.common.bindImage
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.toast
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.util.Collections

/**
 * The "My PlayList" page of the podcast home: the episodes the user added, in the user's order.
 * A long press on a row's handle drags it to another place, and the new order is sent to the
 * server when the row is dropped; the remove button takes the episode off the playlist.
 */
class PodMyListFragment : BasicFragment() {

    companion object {
        fun instance(): PodMyListFragment {
            return PodMyListFragment().apply { arguments = Bundle() }
        }
    }

    private val mApi = PodcastApi()
    private var binding: PodMylistFragmentBinding? = null

    /**
     * This belongs to the fragment, not the view, so its rows outlive a view rebuild until the
     * next load replaces them.
     */
    internal val playListAdapter = PlayListAdapter()

    /**
     * Rows move only up or down, and the swipe directions are 0, so swiping never starts and
     * onSwiped is never reached.
     */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        // Any onMove during the current drag sets this, and clearView reads it on release. A drag
        // that ends without a move sends nothing.
        private var moved = false

        // A drag starts only from the handle's long click set in onCreateViewHolder, never from a
        // long press elsewhere on the row.
        override fun isLongPressDragEnabled(): Boolean = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // The holders' current adapter positions are passed on. A long drag arrives as a
            // series of these moves, each one reordering data and animating one row.
            playListAdapter.move(viewHolder.adapterPosition, target.adapterPosition)
            moved = true
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            if (moved) {
                moved = false
                // rebinding keeps the alternating row colours in list order
                playListAdapter.notifyDataSetChanged()
                // The order is sent once per drag, after the drop, not on each intermediate move.
                saveOrder()
            }
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return PodMylistFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView sets binding just before this, so the early return only satisfies the
        // nullable type.
        val b = binding ?: return
        b.podMyList.layoutManager = LinearLayoutManager(view.context)
        b.podMyList.adapter = playListAdapter
        // startDrag in the holders only works while the touch helper is attached to this list.
        itemTouchHelper.attachToRecyclerView(b.podMyList)
        // The whole playlist comes in one request, so only pull-to-refresh is enabled.
        b.podMyListRefreshLayout.setEnableLoadMore(false)
        b.podMyListRefreshLayout.setOnRefreshListener { loadPlayList() }
    }

    override fun onResume() {
        super.onResume()
        // episodes may have been added on a series' page meanwhile
        loadPlayList()
    }

    /**
     * Replaces the whole adapter list with the server's. The call is bound to the view's
     * lifecycle, so a reply after onDestroyView is dropped. finishRefresh stops the spinner on
     * success and on error, and an error leaves the previous rows shown.
     */
    private fun loadPlayList() {
        mApi.getPlayList()
            .doFinally { binding?.podMyListRefreshLayout?.finishRefresh() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({ playListAdapter.setData(it.data) }, Throwable::printStackTrace)
    }

    /** Sends the playlist's episodes in their shown order. */
    internal fun saveOrder() {
        // Posts the newsId of every row in its current order. Only a reply whose "result" is the
        // string "succeeded" is accepted. Any other reply shows a toast and reloads, so the rows
        // return to the order the server holds.
        mApi.podcastPlayListOrder(playListAdapter.data.map { it.newsId })
            .`as`(AutoDispose.autoDisposable(scopeOnDestory))
            .subscribePlus { json ->
                if (json["result"]?.asString != "succeeded") {
                    requireContext().toast("request failure.")
                    loadPlayList()
                }
            }
    }

    /**
     * Asks the server to take the episode off by calling addToPlaylist with false, with the
     * loading overlay shown from subscribe until the call ends. The row goes only when the reply
     * is true.
     */
    private fun remove(item: PlayListItem) {
        mApi.addToPlaylist(false, item.newsId)
            .doOnSubscribe { showLoading() }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(scopeOnDestory))
            .subscribePlus { removed ->
                if (removed) playListAdapter.remove(item) else requireContext().toast("request failure.")
            }
    }

    class PlayListHolder(val binding: PodMylistItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This is an inner class, so its holders can call the fragment's itemTouchHelper and remove.
     */
    inner class PlayListAdapter : RecyclerView.Adapter<PlayListHolder>() {
        val data = ArrayList<PlayListItem>()

        fun setData(list: List<PlayListItem>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        /** Moves the row at [from] to [to], the rows between shifting by one. */
        fun move(from: Int, to: Int) {
            // Swapping neighbours walks the row along. From 1 to 3 swaps (1,2) then (2,3), so
            // [a,b,c,d] becomes [a,c,d,b]. When from equals to, the else loop is empty and nothing
            // changes.
            if (from < to) {
                for (i in from until to) Collections.swap(data, i, i + 1)
            } else {
                // Backwards, from 3 to 1 swaps (3,2) then (2,1), so [a,b,c,d] becomes [a,d,b,c].
                for (i in from downTo to + 1) Collections.swap(data, i, i - 1)
            }
            // Only the moved row is animated here. The other rows' stripes are refreshed by the
            // rebind when the drag ends.
            notifyItemMoved(from, to)
        }

        fun remove(item: PlayListItem) {
            // The row is found by equality, not by a stored position, so it is found even after
            // drags shifted it. The first equal row is taken, and an item no longer in the list is
            // ignored.
            val index = data.indexOf(item)
            if (index < 0) return
            data.removeAt(index)
            notifyItemRemoved(index)
            // The rows after the removed one move up by one and must swap their stripe colours.
            // For example, removing index 1 of 5 leaves 4 rows and rebinds indices 1 to 3.
            notifyItemRangeChanged(index, data.size - index)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListHolder {
            val holder = PlayListHolder(PodMylistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // The listener is set once per holder, not per bind, because it needs only the holder,
            // whose position the touch helper reads when the drag starts.
            holder.binding.btnDrag.setOnLongClickListener {
                itemTouchHelper.startDrag(holder)
                true
            }
            return holder
        }

        override fun onBindViewHolder(holder: PlayListHolder, position: Int) {
            val item = data[position]
            val b = holder.binding
            b.tvTitle.text = item.title
            b.tvSeriesName.text = item.podcastName ?: ""
            // Shown as the month name, day and four-digit year.
            b.tvEpisodeAndDate.text = AppTime.format(item.dateCreated, outputFormat = "MMMM d, yyyy")
            b.tvLong.text = AppTime.getMediaTimeformatDuration(item.duration.toLong())
            b.tvHasPlay.text = if (item.isPlayed) "Played" else "Unplayed"
            bindImage(b.podPic, item.image, R.drawable.placeholder_photo)
            b.podPic.contentDescription = item.title
            // Listeners are set again on every bind, so they capture this position's item and not
            // the one the holder showed before.
            b.btnRemove.setOnClickListener { this@PodMyListFragment.remove(item) }
            b.root.setOnClickListener {
                // The episode's newsId goes under "id", which createPage reads for P_NEWS_DETAILS
                // when no value sits under the path itself.
                SimpleRouter.P_NEWS_DETAILS.start(this@PodMyListFragment, bundle = Bundle().apply { putString("id", item.newsId) })
            }
            // Even positions get the main background and odd ones the second, so the stripes
            // follow position and need a rebind whenever rows shift.
            if (position % 2 == 0)
                b.root.setBackgroundResource(R.color.main_background)
            else
                b.root.setBackgroundResource(R.color.main_background_2nd)
        }

        override fun getItemCount(): Int = data.size
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here. Later callbacks reach it
        // only through binding?.
        binding = null
    }
}
