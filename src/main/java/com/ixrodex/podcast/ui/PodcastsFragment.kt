/*
 * Shows a refreshable list of podcasts and lets the user subscribe or unsubscribe from each row.
 * Pull-to-refresh and load-more call loadPodcasts, which fetches from PodcastApi and either
 * replaces or appends the rows of an abstract adapter. An anonymous subclass of that adapter,
 * built in this fragment, handles subscribe taps and opens the detail page when a row is tapped.
 * Subscription changes are sent out through PodDataNotifyHelper, and changes made on the detail
 * page are watched and merged back into the list by id.
 */
package com.ixrodex.podcast.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.api.entity.showError
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.mec.AndroidxViewHolder
import com.ixrodex.podcast.data.PodcastApi
import com.ixrodex.podcast.data.PodcastEntity
import com.ixrodex.utils.AppTime
import com.ixrodex.utils.subscribePlus
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.bindImage
import com.melvetix.common.ext.isNullOrZone
import com.melvetix.common.ext.onClick
import com.melvetix.common.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class PodcastsFragment : BasicFragment() {
    private val mApi = PodcastApi()
    /**
     * Set back to 0 on refresh and raised by one when each load ends, whether it succeeds or
     * fails; the request itself is built only from the refresh flag.
     */
    private var mIndex = 0

    companion object {
        fun instance(): PodcastsFragment {
            val args = Bundle()
            val fragment = PodcastsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created lazily, so the first use in onViewCreated builds it with the host activity and this
     * fragment.
     */
    internal val updateTools by lazy {
        PodDataNotifyHelper(basicActivity, this)
    }

    private val allPodAdapter by lazy {
        object : AllPodAdapter() {

            /**
             * The inverted flag is sent to the server, but the entity, the button look and its
             * label flip only when the reply's "result" is "succeeded". Any other reply leaves the
             * row as it was. The loading indicator is closed in doFinally, so it also closes on
             * error or disposal.
             */
            override fun onClickSubscribe(dataItem: PodcastEntity, btn: CButton) {
                api.subscribePod(!dataItem.isSubscribe, dataItem.id)
                        .doOnSubscribe {
                            showLoading()
                        }
                        .doFinally { closeLoading() }
                        .`as`(AutoDispose.autoDisposable(scopeOnDestory))
                        .subscribePlus { json ->
                            val result = json["result"].asString
                            if (result == "succeeded") {
                                dataItem.isSubscribe = !dataItem.isSubscribe
                                btn.isReversal = dataItem.isSubscribe
                                btn.text = if (dataItem.isSubscribe) "Unsubscribe" else "Subscribe"
                                //更新列表信息
                                updateTools.send(
                                        Event.SubscribeOnMainList,
                                        Bundle().apply { putParcelableArrayList("dataList", data) }
                                )
                            }
                        }
            }

            override fun onClickItem(view: ImageView, entity: PodcastEntity, position: Int) {
                basicActivity.start(PodcastDetailFragment.instance(entity))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.podcasts_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.podcasts_container)
                .apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = allPodAdapter
                }

        // Sync the subscription state changed on the detail page back into the list
        updateTools.watch(Event.SubscribeOnDetail) {
            // Events that carry no "podItem" parcel are ignored.
            val item = it.getParcelable<PodcastEntity>("podItem") ?: return@watch
            // Only the first entry with the same id is updated in place. If no entry matches, the
            // data stays the same, but the list is still redrawn.
            allPodAdapter.data.firstOrNull { d -> d.id == item.id }?.let { d ->
                d.isSubscribe = item.isSubscribe
            }
            allPodAdapter.notifyDataSetChanged()
        }

        // Both listeners are set before autoRefresh, so the automatic first refresh reaches
        // loadPodcasts(view, true).
        view.findViewById<SmartRefreshLayout>(R.id.podcasts_refresh_layout)
                .setOnRefreshListener {
                    loadPodcasts(view, true)
                }
                .setOnLoadMoreListener {
                    loadPodcasts(view)
                }
                .autoRefresh()
    }

    /**
     * With refresh true the adapter's rows are replaced; with false the new page is appended.
     */
    private fun loadPodcasts(view: View, refresh: Boolean = false) {
        if (refresh) {
            mIndex = 0
        }
        mApi.getPodcasts(refresh)
                .doOnSubscribe {
                    Logger.i("begin load the podcasts...")
                }
                .doFinally {
                    Logger.i("end load the podcasts")
                }
                .doFinally {
                    // doFinally runs on success, error or disposal, so the matching refresh or
                    // load-more indicator is always finished.
                    if (refresh)
                        view.findViewById<SmartRefreshLayout>(R.id.podcasts_refresh_layout).finishRefresh()
                    else
                        view.findViewById<SmartRefreshLayout>(R.id.podcasts_refresh_layout).finishLoadMore()
                    mIndex++
                }
                .showError(this) { pop() }
                .toApiEntity()
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe({
                    if (refresh)
                        allPodAdapter.setData(it)
                    else
                        allPodAdapter.appendData(it)
                    // After each successful load, load-more is turned off on the layout.
                    view.findViewById<SmartRefreshLayout>(R.id.podcasts_refresh_layout)
                            .setEnableLoadMore(false)
                }, {
                    Logger.i("load the podcasts failed: ${it.message}")
                })
    }

    /**
     * Holds the rows in data and binds them. Subclasses supply what happens on subscribe and row
     * taps.
     */
    abstract class AllPodAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<AndroidxViewHolder>() {
        /**
         * Exposed so the fragment can read and change entries in place, both in its watcher and
         * when sending the subscribe event.
         */
        val data = ArrayList<PodcastEntity>()

        fun setData(entity: ArrayList<PodcastEntity>) {
            data.clear()
            data.addAll(entity)
            notifyDataSetChanged()
        }

        fun appendData(entity: ArrayList<PodcastEntity>) {
            data.addAll(entity)
            notifyDataSetChanged()
        }

        val api = PodcastApi()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AndroidxViewHolder {
            return AndroidxViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.podcasts_item, parent, false))
        }

        override fun onBindViewHolder(holder: AndroidxViewHolder, position: Int) {
            val entity = data[position]
            holder.itemView.findViewById<TextView>(R.id.podcasts_item_description_title)
                    .text = entity.title
            holder.itemView.findViewById<TextView>(R.id.podcasts_item_description)
                    .text = entity.description
            // A null or zero count is filled from the size of newsArr, or 0 if newsArr is null.
            // The value is written back into the entity, so later binds reuse it. For example, a
            // null count with 12 news items shows the plural text for 12.
            if (entity.episodesCount.isNullOrZone()) {
                entity.episodesCount = entity.newsArr?.size ?: 0
            }
            holder.itemView.findViewById<TextView>(R.id.podcasts_item_description_subtitle)
                    .text =
                    holder
                            .itemView
                            .context
                            .resources
                            .getQuantityString(R.plurals.num_of_episode,
                                    entity.episodesCount,
                                    entity.episodesCount)

            // A missing dateCreated is passed on as an empty string.
            val publish = AppTime.toDuration(AppTime.timestamp(entity.dateCreated ?: ""))

            holder.itemView.findViewById<TextView>(R.id.podcasts_item_description_publish)
                    .text =
                    holder
                            .itemView
                            .context.getString(R.string.pod_publish, publish)
            val cover = holder.itemView.findViewById<ImageView>(R.id.podcasts_item_cover)
            bindImage(cover, entity.image, R.drawable.placeholder_photo)
            cover.contentDescription = entity.title

            holder.itemView.findViewById<CButton>(R.id.podcasts_item_subscribe)
                    .apply {
                        isReversal = entity.isSubscribe
                        text = if (entity.isSubscribe) "Unsubscribe" else "Subscribe"
                        // The listener is set again on every bind, so it acts on the entity now in
                        // this row, not on the one from a recycled view.
                        onClick {
                            onClickSubscribe(entity, this)
                        }
                    }

            holder.itemView.onClick {
                // adapterPosition is read when the tap happens, not when the row is bound.
                onClickItem(cover,
                        entity,
                        holder.adapterPosition)
            }

            // Gives each position its own transition name, for example "3_pod_pic" for position 3.
            cover.transitionName = "${position}_pod_pic"

            // Rows alternate backgrounds: position 0 gets main_background, position 1 gets
            // main_background_2nd, and so on.
            if (position % 2 == 0)
                holder.itemView.setBackgroundResource(R.color.main_background)
            else
                holder.itemView.setBackgroundResource(R.color.main_background_2nd)

        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Called with the tapped row's entity and its button, so the handler can update both after
         * the request.
         */
        abstract fun onClickSubscribe(
                dataItem: PodcastEntity,
                btn: CButton
        )

        /**
         * Receives the cover view, whose transitionName is set per position, along with the entity
         * and its current adapter position.
         */
        abstract fun onClickItem(
                view: ImageView,
                entity: PodcastEntity, position: Int
        )

    }
}
