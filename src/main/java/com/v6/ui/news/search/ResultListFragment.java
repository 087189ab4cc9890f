/*
 * Holds the searchList binding adapter, through which the result page's layout passes the items
 * found to the list's ResultAdapter.
 */
package com.v6.ui.news.search;

import androidx.databinding.BindingAdapter;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.v6.data.response.NewsItem;

import java.util.List;

/**
 * The list part of the search result page (layout v6_page_search_result): the news a search
 * found reach the page's adapter through its binding.
 */
public class ResultListFragment {

    /**
     * Shows the items found; the list's adapter must be the result page's.
     */
    @BindingAdapter("searchList")
    public static void bindSearch(IRecyclerView view, List<NewsItem> data) {
        // Any other adapter, or none yet, leaves the list untouched; null data reaches setData,
        // which shows no rows.
        if (view.getIAdapter() instanceof SearchResultActivity.ResultAdapter) {
            ((SearchResultActivity.ResultAdapter) view.getIAdapter()).setData(data);
        }
    }
}
