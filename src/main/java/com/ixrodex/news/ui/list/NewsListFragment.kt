/*
 * Shows a paged news feed in a RecyclerView with pull-to-refresh and load-more, and can show its
 * own title bar. doRefresh resets paging to index 0 and rebuilds the node list from scratch.
 * doLoadMore requests the page after currentIndex and builds onto the current displayList. Any
 * page with fewer than 20 items ends paging. While visible, it adds a search button to the
 * activity's title bar and removes it again when hidden. Taps on post or member rows open a detail
 * screen.
 */
package com.ixrodex.news.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixrodex.CxTrackingFirebase
import com.ixrodex.R
import com.ixrodex.news.source.entities.NewsEntity
import com.ixrodex.news.source.remote.NewsApi
import com.ixrodex.news.ui.detail.NewsDetailFragment
import com.ixrodex.news.ui.list.mainBinder.DefaultPostBean
import com.ixrodex.news.ui.list.mainBinder.MemberBean
import com.ixrodex.news.ui.post.PostFragment
import com.ixrodex.news.ui.search.NewsSearchManger
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.subscribePlus
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.visible
import com.melvetix.widget.dsl.dimen
import com.melvetix.widget.recycleView.ExpandAdapter
import com.melvetix.widget.recycleView.NodeWrap
import com.melvetix.widget.title.TitleBar
import com.uber.autodispose.AutoDispose
import kotlinx.android.synthetic.main.news_list_fragment.*
import kotlinx.android.synthetic.main.news_list_fragment.view.*

class NewsListFragment : BasicFragment() {
    // Rebuilt on every onSupportVisible, so onPopBackTitleButton removes the instance added most
    // recently.
    lateinit var searchBtnInTitle: ImageView
    // Read from the arguments in onCreate, before onCreateView uses it to set the layout's own
    // title bar visibility.
    private var includeTitleBar = false

    private val api: NewsApi = NewsApi()
    // Lazy, so basicActivity is first read when onViewCreated uses the render, not when the
    // fragment is constructed.
    private val newsListRender: NewsListRender by lazy {
        NewsListRender(basicActivity)
    }
    private val newsAdapter: ExpandAdapter = ExpandAdapter()
    private val newsSearchManger: NewsSearchManger by lazy {
        NewsSearchManger(basicActivity, api)
    }

    companion object {
        /**
         * The "includeTitleBar" key must match the one read back in onCreate.
         */
        fun instance(includeTitleBar: Boolean = false): NewsListFragment {
            return NewsListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("includeTitleBar", includeTitleBar)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the flag stays false.
        includeTitleBar = arguments?.getBoolean("includeTitleBar") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.news_list_fragment, container, false)
        val titleBar : TitleBar = root.findViewById(R.id.title_bar)
        titleBar.visible(includeTitleBar)
        return root
    }

    private fun onCreateTitleButton(){
        // Searches the whole activity hierarchy. If no bar is found, the button is built but never
        // attached.
        val titleBar : TitleBar? = basicActivity.findViewById(R.id.title_bar)
        searchBtnInTitle = ImageView(basicActivity).apply {
            setBackgroundResource(R.drawable.news_title_ic_search)
            layoutParams = LinearLayout.LayoutParams(dimen(R.dimen.dp_28), dimen(R.dimen.dp_28))
            .apply { marginEnd = dimen(R.dimen.dp_4) }

            // The button is attached only when titleBar is non-null, so a click can only reach
            // this with a bar present.
            onClick { newsSearchManger.showPopAt(titleBar!!)
                CxTrackingFirebase.cxTracking("newsFeed_click_action")
                    .addition1("search")
                    .submit()}
        }
        if (titleBar != null) {
            val rightContainer :LinearLayout = titleBar.findViewById(com.melvetix.R.id.right_container)
            // Index 0 puts the search button before any existing right-side items.
            rightContainer.addView(searchBtnInTitle, 0)
            val leftContainer :LinearLayout = titleBar.findViewById(com.melvetix.R.id.left_container)
        }
    }

    private fun onPopBackTitleButton(){
        val titleBar : TitleBar? = basicActivity.findViewById(R.id.title_bar)
        // When no bar or container is found, the call chain does nothing.
        titleBar?.findViewById<ViewGroup>(R.id.right_container)?.removeView(searchBtnInTitle)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        onCreateTitleButton()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        onPopBackTitleButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireView()){
            // A pull-to-refresh reloads the first page and also refetches the search filters.
            refreshLayout.setOnRefreshListener {
                doRefresh()
                newsSearchManger.fetchFilters()
            }
            refreshLayout.setOnLoadMoreListener { doLoadMore() }
            // Binders are registered before the layout manager and adapter are attached to the
            // list.
            newsListRender.registerClass2Binder(newsAdapter)
            recyclerView.layoutManager = newsListRender.layoutManager(newsAdapter)
            recyclerView.adapter = newsAdapter
            newsAdapter.setOnItemClick { nodeWrap, i ->
                toDetail(nodeWrap, i)
            }
            doRefresh()
            newsSearchManger.fetchFilters()
            // The condition is true only when a meeting exists and its includeMemberPosts is
            // false. A missing meeting or a null flag gives false.
            btn_post.gone(GlobalHelper.getMeeting()?.includeMemberPosts == false)
            btn_post.onClick {
                CxTrackingFirebase.cxTracking("newsFeedCreate_post").submit()
                val fragment = PostFragment.instance().apply {
                    // Returning from the post screen reloads the first page, so the new post is
                    // listed.
                    onBackPressed1 = {
                        doRefresh()
                    }
                }
                start(
                    fragment
                )
            }
        }

    }
    // Post rows open detail with a shared-element transition from the row's indicator. Member rows
    // start detail plainly. Other node types are ignored.
    private fun toDetail(nodeWrap: NodeWrap, p: Int) {
        if (nodeWrap.raw is DefaultPostBean) {
            val data  = nodeWrap.raw.data
            // The holder is null when the row is not laid out, so a null shared element is passed
            // on.
            val holder = newsAdapter.getRecyclerView()?.findViewHolderForAdapterPosition(p)
            val sharedElement = holder?.itemView?.findViewById<View>(R.id.indicator)
            NewsDetailFragment.startWithShareView(this, data, sharedElement, p)
            CxTrackingFirebase.cxTracking("newsFeed_click_action")
                .name(data.title)
                .addition1("select")
                .submit()
        } else if (nodeWrap.raw is MemberBean) {
            val data = nodeWrap.raw.data
            val fragment = NewsDetailFragment.instance(data)
            start(fragment)
            CxTrackingFirebase.cxTracking("newsFeed_click_action")
                .name(data.title)
                .addition1("select")
                .submit()
        }
    }

    // Cleared in doRefresh and not filled anywhere in this class.
    val weeksPostsMap = HashMap<Long, ArrayList<NewsEntity>>()
    // Reassigned to the list returned by generaAllNode after each successful load.
    var displayList = ArrayList<NodeWrap>()
    // Index of the last page loaded successfully.
    var currentIndex = 0

    private fun doLoadMore(){
        // After a refresh currentIndex is 0, so this requests "1" and raises currentIndex to 1 on
        // success. A failed request leaves it unchanged, so the next attempt asks for the same
        // page.
        api.getNews(index = (currentIndex+1).toString())
            .doOnSubscribe { showLoading() }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(scopeOnDestory))
            .subscribePlus {
                // a page shorter than 20 items is the last one
                if (it.data.size < 20){
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }else{
                    refreshLayout.finishLoadMore(true)
                }
                ++currentIndex
                // The existing displayList is passed in, so the new page is built onto the rows
                // already shown.
                displayList = newsListRender.generaAllNode(displayList,
                    NewsFeedDivision.classifierAll(it.data)
                )
                newsAdapter.setData(displayList)
                newsAdapter.notifyDataSetChanged()
            }
    }

    fun doRefresh(){
        currentIndex = 0
        weeksPostsMap.clear()
        // Re-enables load-more after an earlier page had marked the end.
        requireView().refreshLayout.resetNoMoreData()
        api.getNews(index = currentIndex.toString())
            .doOnSubscribe { showLoading() }
            .doOnError { refreshLayout.finishRefresh(false) }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(scopeOnDestory))
            .subscribePlus {
                refreshLayout.finishRefresh(true)
                // For example, a first page of 12 items marks the feed as complete at once.
                if (it.data.size < 20){
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    refreshLayout.setNoMoreData(true)
                }
                // A fresh ArrayList is used, so rows from earlier pages are dropped.
                displayList = newsListRender.generaAllNode(ArrayList(),
                    NewsFeedDivision.classifierAll(it.data)
                )
                newsAdapter.setData(displayList)
                newsAdapter.notifyDataSetChanged()
            }
    }

}
