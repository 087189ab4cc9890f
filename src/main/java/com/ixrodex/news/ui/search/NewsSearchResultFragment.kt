/*
 * Runs one news search and shows its results in a list with pull-to-refresh and load-more. The
 * query lives in the fragment arguments. onViewCreated connects the list to searchAdapter and the
 * two gestures to doRefresh and doLoadMore, then starts the first refresh. Both methods request
 * the page in currentIndex from getNews; refresh replaces the rows and load-more appends to them.
 */
package com.ixrodex.news.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.news.source.remote.NewsApi
import com.ixrodex.utils.subscribePlus
import com.melvetix.common.base.BasicFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.uber.autodispose.AutoDispose

class NewsSearchResultFragment() : BasicFragment() {
    // The search is kept in the arguments, so the fragment the system makes again with no arguments to
    // its constructor searches the same.
    constructor(keyword: String, type: String, regions: String, filters: String) : this() {
        arguments = Bundle().apply {
            putString("keyword", keyword); putString("type", type); putString("regions", regions); putString("filters", filters)
        }
    }
    /**
     * These getters read the arguments on each access and throw if there are no arguments or a key
     * is missing.
     */
    val keyword get() = requireArguments().getString("keyword")!!
    val type get() = requireArguments().getString("type")!!
    val regions get() = requireArguments().getString("regions")!!
    val filters get() = requireArguments().getString("filters")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.news_search_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchAdapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            doRefresh()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            doLoadMore()
        }
        doRefresh()
    }

    var currentIndex = 0

    private fun doRefresh() {
        currentIndex = 0
        // Clears a no-more-data state left by an earlier load, so load-more works again after a
        // refresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
        api.getNews(filters, regions, keyword, type, "$currentIndex").doOnSubscribe {
            showLoading()
        }.doOnError {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
        }.doFinally {
            closeLoading()
        }.`as`(AutoDispose.autoDisposable(scopeOnDestory))
                .subscribePlus {
                    // The code treats 20 as the page size: for example, a total of 12 fits on page
                    // 0, so load-more is turned off.
                    if (it.total < 20) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                    }
                    requireView().findViewById<TextView>(R.id.result_found).text = "${it.total} Results Found"
                    // Clearing the list before appendData makes a refresh replace the rows instead
                    // of adding to them.
                    searchAdapter.list.clear()
                    searchAdapter.appendData(it.data)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
    }

    private fun doLoadMore() {
        // The index is raised before the request, so the first load-more after a refresh asks for
        // page "1".
        api.getNews(filters, regions, keyword, type, "${++currentIndex}").doOnSubscribe {
        }.doOnError {
            // Undoes the increment so that a retried load-more asks for the same page again.
            currentIndex--
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
        }.doFinally {
        }.`as`(AutoDispose.autoDisposable(scopeOnDestory))
                .subscribePlus {
                    searchAdapter.appendData(it.data)
                    // A short page, for example 7 rows, marks the end of the results; a full page
                    // of 20 leaves load-more on.
                    if (it.data.size < 20) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                    } else requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(true)

                }
    }

    /**
     * Both are created once per fragment instance, so searchAdapter keeps its rows when the view
     * is recreated, until the next refresh clears them.
     */
    val api = NewsApi()
    val searchAdapter = NewsSearchAdapter()
}
