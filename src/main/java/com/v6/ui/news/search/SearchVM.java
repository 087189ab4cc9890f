/*
 * Runs a search through HomeDataSource.searchNewsRes with the text and filters fixed at
 * construction. It publishes the reply and the page's loading, header and footer states as
 * observable fields for the result page's binding. Each success replaces newsRes whole, and a
 * failure keeps the last result and shows the footer's error state.
 */
package com.v6.ui.news.search;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NewsRes;
import com.v6.data.source.HomeDataSource;

/**
 * A search of the older news: the text and the filters picked in the feed's search popup (type,
 * region, topic ids, each a comma-joined list or empty), and the items found.
 */
public class SearchVM extends BaseViewModel {

    public final ObservableField<NewsRes> newsRes = new ObservableField<>();
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    public final ObservableField<Boolean> isEnd = new ObservableField<>(true);
    public final ObservableField<Boolean> hideHeader = new ObservableField<>(true);

    private final HomeDataSource homeDataSource;
    private final String query;
    private final String type;
    private final String region;
    private final String topic;

    public SearchVM(String query, String type, String region, String topic) {
        this.homeDataSource = MeetingInjection.Companion.get().getHomeDataSource();
        // Null text or filters become empty strings, and the text loses its outer spaces. For
        // example, "  tax " is searched and shown as "tax".
        this.query = query == null ? "" : query.trim();
        this.type = type == null ? "" : type;
        this.region = region == null ? "" : region;
        this.topic = topic == null ? "" : topic;
    }

    public String getQuery() {
        return query;
    }

    @Override
    public void subscribe() {
        // The first search passes networkOnly false; only a refresh passes true.
        search(false);
    }

    public void onRefreshList() {
        search(true);
    }

    /**
     * All the items found come in one reply, so there is never more to load.
     */
    public void onLoadMoreList() {
        isEnd.set(true);
        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
    }

    private void search(boolean networkOnly) {
        isLoading.set(true);
        addDisposable(homeDataSource.searchNewsRes(query, type, region, topic, "", networkOnly)
                .subscribe(res -> {
                    isLoading.set(false);
                    newsRes.set(res);
                    hideHeader.set(false);
                    // Every success marks the end, since the reply holds all the items found.
                    isEnd.set(true);
                    loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                }, e -> {
                    e.printStackTrace();
                    // isLoading is cleared on failure too, so the refresh indicator stops; newsRes
                    // keeps the previous reply.
                    isLoading.set(false);
                    loadMoreStatus.set(LoadMoreFooterView.Status.ERROR);
                }));
    }
}
