/*
 * Shows the covers of subscribed series in a three-column grid. Both the first load and
 * pull-to-refresh fetch the full series list from getPodcasts and keep the entries whose
 * isSubscribe is true. PodDataNotifyHelper broadcasts then patch the grid. A change on the
 * all-series page resends the whole list, and a change on a detail page resends one series.
 * Tapping a cover opens that series' detail page in the host activity.
 */
package com.ixrodex.podcast.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.api.entity.showError
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.databinding.PodSubcribeItemBinding
import com.ixrodex.databinding.PodSubscriptionFragmentBinding
import com.ixrodex.podcast.data.PodcastApi
import com.ixrodex.podcast.data.PodcastEntity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.bindImage
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * The "Subscriptions" page of the podcast home: the covers of the series the user subscribed to.
 * It follows subscription changes made on the list of all series and on a series' page.
 */
class PodSubscriptionFragment : BasicFragment() {

    companion object {
        fun instance(): PodSubscriptionFragment {
            return PodSubscriptionFragment().apply { arguments = Bundle() }
        }
    }

    private val mApi = PodcastApi()
    private var binding: PodSubscriptionFragmentBinding? = null

    /**
     * lazy means basicActivity is read only on first use in onViewCreated, when the fragment is
     * already attached.
     */
    private val updateTools by lazy { PodDataNotifyHelper(basicActivity, this) }

    /**
     * This adapter is held by the fragment, so its list outlives view rebuilds. Every load and
     * every broadcast rewrites it.
     */
    private val subscribedAdapter = object : RecyclerView.Adapter<SubscribedHolder>() {
        val data = ArrayList<PodcastEntity>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribedHolder =
            SubscribedHolder(PodSubcribeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: SubscribedHolder, position: Int) {
            val entity = data[position]
            bindImage(holder.binding.podPic, entity.image, R.drawable.placeholder_photo)
            holder.binding.podPic.contentDescription = entity.title
            holder.binding.root.setOnClickListener {
                // The detail page gets the entity as this row holds it now.
                basicActivity.start(PodcastDetailFragment.instance(entity))
            }
        }

        override fun getItemCount(): Int = data.size
    }

    class SubscribedHolder(val binding: PodSubcribeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return PodSubscriptionFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.recyclerView.layoutManager = GridLayoutManager(view.context, 3)
        b.recyclerView.adapter = subscribedAdapter
        b.refreshLayout.setEnableLoadMore(false)
        b.refreshLayout.setOnRefreshListener { loadSubscriptions() }

        // A subscribe on the list of all series carries the whole list.
        updateTools.watch(Event.SubscribeOnMainList) {
            // A broadcast without the list is ignored. With the list, the grid is rebuilt from its
            // subscribed entries, just as after a load.
            val list = it.getParcelableArrayList<PodcastEntity>("dataList") ?: return@watch
            showSubscribed(list)
        }
        // A subscribe on a series' page carries only that series.
        updateTools.watch(Event.SubscribeOnDetail) {
            val item = it.getParcelable<PodcastEntity>("podItem") ?: return@watch
            // Removing by id first keeps at most one cell per series. An unsubscribe leaves the
            // series out, and a subscribe adds it back as the last cell.
            subscribedAdapter.data.removeAll { d -> d.id == item.id }
            if (item.isSubscribe) subscribedAdapter.data.add(item)
            subscribedAdapter.notifyDataSetChanged()
        }
        // The first load starts after the watchers are registered, and its reply replaces whatever
        // a broadcast applied in the meantime.
        loadSubscriptions()
    }

    private fun loadSubscriptions() {
        // The call is bound to the view's lifecycle, so a reply after onDestroyView is dropped.
        // finishRefresh runs on success and on error alike.
        mApi.getPodcasts()
            .doFinally { binding?.refreshLayout?.finishRefresh() }
            .showError(this)
            .toApiEntity()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({ showSubscribed(it) }, Throwable::printStackTrace)
    }

    /**
     * Keeps the server's order among the subscribed series. An empty list, or one with no
     * subscribed entries, empties the grid.
     */
    private fun showSubscribed(all: List<PodcastEntity>) {
        subscribedAdapter.data.clear()
        subscribedAdapter.data.addAll(all.filter { it.isSubscribe })
        subscribedAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here and later callbacks reach
        // it only through binding?.
        binding = null
    }
}
