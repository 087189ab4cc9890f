/*
 * Shows one podcast series as a header (cover, title, description, episode counts, subscribe
 * button) above a list of its episodes, newest first. The mode is chosen by which argument the
 * companion factories stored. With a PodcastEntity, every episode is already present, so paging is
 * switched off and the list is built once. With a series id, the SmartRefreshLayout drives
 * loadPodcast: a refresh fetches page 0 and rebuilds the header, and each load-more appends the
 * next page. setupPodcast is the common sink for both modes, and the adapter's isReverse flag is
 * read back when pages are requested.
 */
package com.ixrodex.podcast.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixrodex.R
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.showError
import com.ixrodex.api.entity.showLoading
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.media.floatWindow.roomAbovePlayer
import com.ixrodex.news.ui.detail.NewsDetailFragment
import com.ixrodex.podcast.data.NewsArrItem
import com.ixrodex.podcast.data.PodcastApi
import com.ixrodex.podcast.data.PodcastEntity
import com.ixrodex.podcast.download.DownloaderButton
import com.ixrodex.utils.AppTime
import com.ixrodex.utils.ext.loadImage
import com.ixrodex.utils.subscribePlus
import com.ixrodex.widget.CButton
import com.ixrodex.widget.NestedRecyclerView
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.color
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.toArrayList
import com.melvetix.widget.dialog.CXDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class PodcastDetailFragment : BasicFragment() {

    /**
     * Shared by episode paging, subscribe toggling and playlist toggling.
     */
    val mApi: PodcastApi = PodcastApi()
    /** The page ends above the float player while it shows, open or folded. */
    private val playerRoom = roomAbovePlayer()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.pod_detail_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and removed in onDestroyView, so each view lifetime adds exactly one
        // listener to the activity's decor view.
        basicActivity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(playerRoom)
        // A non-null entity means the full episode list came with the arguments; otherwise the
        // series id is used to fetch pages.
        val pod = arguments?.getParcelable<PodcastEntity>(PODCASTS_ENTITY)
        if (pod == null) {
            val seriesId = arguments?.getString(SERIES_ID)
            // A missing or empty id leaves nothing to load, so the user is told and the fragment
            // is popped once they confirm. Returning here means no refresh listeners are
            // installed.
            if (seriesId.isNullOrEmpty()) {
                CXDialog(basicActivity as FragmentActivity).message("Can not open this podcasts")
                        .onOK {
                            dismiss()
                            pop()
                        }
                        .show()
                return
            }
            // autoRefresh at the end of this chain fires the refresh listener, which performs the
            // first load with refresh = true and mIndex reset to 0.
            view.findViewById<SmartRefreshLayout>(R.id.podcasts_detail_refresh_layout).setOnRefreshListener {
                loadPodcast(seriesId, view, true)
            }.setOnLoadMoreListener {
                loadPodcast(seriesId, view, false)
            }.autoRefresh()
        } else {
            // Everything is already local, so pull-to-refresh and load-more are both disabled.
            view.findViewById<SmartRefreshLayout>(R.id.podcasts_detail_refresh_layout).setEnableLoadMore(false)
            view.findViewById<SmartRefreshLayout>(R.id.podcasts_detail_refresh_layout).setEnableRefresh(false)
            // A null newsArr becomes an empty list, so the adapter is never handed null.
            val list = (pod.newsArr?.sortedByDescending {
                it.dateCreated
            } ?: arrayListOf()).toArrayList()
            // The count is taken from the local list, because no server count exists in this mode.
            pod.episodesCount = list.size
            setupPodcast(pod, true, list, view)
        }
    }

    /**
     * Index of the next page to request. It is reset to 0 on refresh and advanced only after a
     * successful response, so a failed load-more asks for the same page again.
     */
    private var mIndex = 0
    /**
     * The subscribe state last painted onto the button. Null means nothing has been painted for
     * the current view yet.
     */
    private var shownSubscribe: Boolean? = null
    private fun loadPodcast(seriesId: String, view: View, refresh: Boolean) {
        if (refresh) mIndex = 0
        // The second argument is 1 when the adapter is reversed and 0 otherwise, so the server
        // returns pages in the order currently shown.
        mApi.podcastSeriesDetail(seriesId, if (detailAdapter.isReverse) 1 else 0, mIndex)
                .subscribeIO()
                .observeMain()
                .showLoading(this)
                .showError(this) {
                    // The block handed to showError pops this fragment.
                    pop()
                }
                .toApiEntity()
                .doFinally {
                    // The refresh flag is captured per call, so only the indicator that this
                    // request started is stopped.
                    if (refresh) {
                        view.findViewById<SmartRefreshLayout>(R.id.podcasts_detail_refresh_layout).finishRefresh()
                    } else {
                        view.findViewById<SmartRefreshLayout>(R.id.podcasts_detail_refresh_layout).finishLoadMore()
                    }
                }
                .doOnSuccess {
                    mIndex++
                    if (!it.newsArr.isNullOrEmpty() && it.newsArr.size >= 10) {
                        view.findViewById<SmartRefreshLayout>(R.id.podcasts_detail_refresh_layout).setEnableLoadMore(true)
                    } else {
                        view.findViewById<SmartRefreshLayout>(R.id.podcasts_detail_refresh_layout).setEnableLoadMore(false)
                    }
                }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe({
                    val list = (it.newsArr?.sortedByDescending { item ->
                        item.dateCreated
                    } ?: arrayListOf()).toArrayList()
                    // Episodes are sorted newest first within each page before being set or
                    // appended.
                    setupPodcast(it, refresh, list, view)
                }, Throwable::printStackTrace)
    }

    /**
     * When refresh is true, this fills the header, binds the subscribe button and replaces the
     * adapter's data. Otherwise it only appends list to the existing rows.
     */
    private fun setupPodcast(it: PodcastEntity, refresh: Boolean, list: List<NewsArrItem>, view: View) {
        if (refresh) {
            view.findViewById<ImageView>(R.id.podcasts_detail_cover).loadImage(it.image ?: "")
            view.findViewById<ImageView>(R.id.podcasts_detail_cover).contentDescription = it.title
            view.findViewById<TextView>(R.id.podcasts_detail_description_title).text = it.title
            // A null creation date is passed as an empty string to the timestamp parser.
            val duration = AppTime.toDuration(AppTime.timestamp(it.dateCreated ?: ""))
            // The plural form is chosen by episodesCount. In id mode this value comes from the
            // server; in entity mode it was set to the local list size.
            view.findViewById<TextView>(R.id.podcasts_detail_description_subtitle).text = basicActivity.resources.getQuantityString(R.plurals.num_of_episode, it.episodesCount, it.episodesCount)
            view.findViewById<TextView>(R.id.podcasts_detail_description).text = it.description
            view.findViewById<TextView>(R.id.podcasts_detail_description_publish).text = getString(R.string.pod_publish, duration)

            this.view!!.findViewById<TextView>(R.id.podcast_detail_episode).text = basicActivity.resources.getQuantityString(R.plurals.num_of_episode_with_dot, it.episodesCount, it.episodesCount)
            this.view!!.findViewById<TextView>(R.id.podcast_detail_unplayed).text = "${it.unplayedCount} unplayed"
            updateSubscribeBtn(it.isSubscribe)
            val podcastList = view.findViewById<NestedRecyclerView>(R.id.podcast_detail_list)
            podcastList.layoutManager = LinearLayoutManager(basicActivity)
            podcastList.adapter = detailAdapter
            // Each tap asks for the opposite of the current isSubscribe. Only a "succeeded" result
            // flips the flag, broadcasts the updated entity under "podItem" as
            // Event.SubscribeOnDetail, and repaints the button. Any other result leaves everything
            // unchanged.
            onClick(view.findViewById<CButton>(R.id.podcasts_detail_subscribe)) { _ ->
                mApi.subscribePod(!it.isSubscribe, it.id)
                        .doOnSubscribe { showLoading() }
                        .doFinally { closeLoading() }
                        .`as`(AutoDispose.autoDisposable(scopeOnDestory))
                        .subscribePlus { json ->
                            if (json["result"].asString == "succeeded") {
                                it.isSubscribe = !it.isSubscribe
                                updateTools.send(Event.SubscribeOnDetail, Bundle().apply {
                                    putParcelable("podItem", it)
                                })
                                updateSubscribeBtn(it.isSubscribe)
                            }
                        }
            }
            detailAdapter.setData(list)
        } else {
            detailAdapter.appendData(list)
        }
        // When every episode is already loaded the list is reversed locally, otherwise it is reloaded in the new order
        val hideReverse = it.newsArr.isNullOrEmpty() || list.size < 10 ||
                arguments?.getParcelable<PodcastEntity>(PODCASTS_ENTITY) != null
        // Trace: in id mode, a first page of 10 items gives hideReverse false, so a tap flips
        // isReverse and triggers a refresh. That refresh requests page 0 with order flag 1. A page
        // of 6 items, or entity mode, reverses the rows already loaded.
        onClick(view.findViewById<ImageView>(R.id.pod_detail_list_sort_button)) {
            if (hideReverse) {
                detailAdapter.reverseData()
            } else {
                detailAdapter.isReverse = !detailAdapter.isReverse
                view.findViewById<SmartRefreshLayout>(R.id.podcasts_detail_refresh_layout).autoRefresh()
            }
        }
    }

    /**
     * The label is set on every call. The colour state is changed only when the value differs from
     * shownSubscribe, and the first call after a view is created always flips it, because
     * shownSubscribe starts as null.
     */
    internal fun updateSubscribeBtn(isSubscribe: Boolean) {
        view?.let {
            it.findViewById<CButton>(R.id.podcasts_detail_subscribe).text = if (isSubscribe) "Unsubscribe" else "Subscribe"
            // isReversal is toggled rather than set from isSubscribe, so it is toggled only when
            // the value differs from the one last shown.
            if (shownSubscribe == isSubscribe) return@let
            shownSubscribe = isSubscribe
            it.findViewById<CButton>(R.id.podcasts_detail_subscribe).isReversal = !it.findViewById<CButton>(R.id.podcasts_detail_subscribe).isReversal
            // The reversal branch sets the reversal font colour, and the other branch sets the
            // normal font colour, so each state carries its own text colour.
            if (it.findViewById<CButton>(R.id.podcasts_detail_subscribe).isReversal) {
                it.findViewById<CButton>(R.id.podcasts_detail_subscribe).mStrokeColor = color(it, R.color.podcast_button_reversal_solid)
                it.findViewById<CButton>(R.id.podcasts_detail_subscribe).mSolidColor = color(it, R.color.podcast_button_reversal_stroke)
                it.findViewById<CButton>(R.id.podcasts_detail_subscribe).mFontReversalColor = color(it, R.color.podcast_button_reversal_font)
            } else {
                it.findViewById<CButton>(R.id.podcasts_detail_subscribe).mSolidColor = color(it, R.color.podcast_button_unreversal_solid)
                it.findViewById<CButton>(R.id.podcasts_detail_subscribe).mStrokeColor = color(it, R.color.podcast_button_unreversal_stroke)
                it.findViewById<CButton>(R.id.podcasts_detail_subscribe).mFontColor = color(it, R.color.podcast_button_unreversal_font)
            }
        }
    }

    /**
     * Created on first use and reused across view recreations. Its isReverse flag is the order
     * sent to the server by loadPodcast.
     */
    val detailAdapter: PodcastDetailAdapter by lazy {
        object : PodcastDetailAdapter() {
            override fun onClickItem(newsArrItem: NewsArrItem) {
                NewsDetailFragment.startById(this@PodcastDetailFragment, newsArrItem.id)
            }

            /**
             * The request asks for the opposite of isAdded. A true result flips the flag, swaps
             * the icon and, when the item was just added, shows a confirmation dialog. A false
             * result shows a failure toast instead.
             */
            override fun onClickAddPlayList(newsArrItem: NewsArrItem, imageView: ImageView) {
                mApi.addToPlaylist(!newsArrItem.isAdded, newsArrItem.id)
                        .doOnSubscribe {
                            showLoading()
                        }
                        .doFinally {
                            closeLoading()
                        }
                        .`as`(AutoDispose.autoDisposable(scopeOnDestory))
                        .subscribePlus {
                            if (it) {
                                newsArrItem.isAdded = !newsArrItem.isAdded
                                if (newsArrItem.isAdded) {
                                    imageView.setImageResource(R.drawable.news_footer_playlist_remove)
                                    dialog {
                                        message(R.string.pod_playlist_added_content)
                                        title(R.string.pod_playlist_added)
                                        cancelable(true)
                                        onOK {
                                            dismiss()
                                        }
                                        show()
                                    }
                                } else {
                                    imageView.setImageResource(R.drawable.news_footer_playlist_add)
                                }
                            } else {
                                toast("request failure.")
                            }
                        }
            }

            override fun onClickDownload(newsArrItem: NewsArrItem, btnDownload: DownloaderButton) {
                // Download handling is passed to handlerDownloadBtn along with the activity and
                // the item's button.
                handlerDownloadBtn(basicActivity, btnDownload)
            }
        }
    }

    /**
     * Built lazily from the activity and this fragment, and used to broadcast subscription changes
     * made here.
     */
    internal val updateTools: PodDataNotifyHelper by lazy {
        PodDataNotifyHelper(basicActivity, this)
    }

    override fun onDestroyView() {
        basicActivity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(playerRoom)
        // Cleared so the next view's fresh button is painted by its first updateSubscribeBtn call.
        shownSubscribe = null
        super.onDestroyView()
    }

    /**
     * The argument key each factory writes decides which mode onViewCreated takes. Each factory
     * stores only one of the two keys.
     */
    companion object {
        private val SERIES_ID = "SERIES_ID"
        private val PODCASTS_ENTITY = "PODCASTS_ENTITY"
        fun instance(seriesId: String): PodcastDetailFragment {
            val fragment = PodcastDetailFragment()
            val arg = Bundle()
            arg.putString(SERIES_ID, seriesId)
            fragment.arguments = arg
            return fragment
        }

        fun instance(entity: PodcastEntity): PodcastDetailFragment {
            val fragment = PodcastDetailFragment()
            val arg = Bundle()
            arg.putParcelable(PODCASTS_ENTITY, entity)
            fragment.arguments = arg
            return fragment
        }
    }
}
