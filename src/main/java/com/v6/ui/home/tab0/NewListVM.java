/*
 * Drives the feed tab of the older home screen. subscribe runs once per instance and starts three
 * loads: the feed for currentType, the sticky content, and the filter menus chosen by AppConfig. A
 * feed reply fills newsList and sets the load-more footer. Refresh and filter picks reload the
 * feed from the network, while the menus load only once. All requests go through addDisposable, so
 * they end together with the view model.
 */
package com.v6.ui.home.tab0;

import android.content.Context;
import android.util.Pair;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ixrodex.AppConfig;
import com.ixrodex.basic.BasicConfiguration;
import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NewTypeRes;
import com.v6.data.response.NewsFiltersVo;
import com.v6.data.response.NewsItem;
import com.v6.data.response.NewsRes;
import com.v6.data.source.HomeDataSource;
import com.v6.data.source.NewsApi;
import com.v6.ui.news.detail.NewsDetailActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The news feed of the older home screen: the list of the type picked in the filter menu (all
 * types at first), the sticky content shown above it, and the menus of the search popup (types,
 * the second column of the multi-select menu, and the grouped news filters).
 */
public class NewListVM extends BaseViewModel {

    public final ObservableField<List<NewsItem>> newsList = new ObservableField<>();
    public final ObservableBoolean newDataLoading = new ObservableBoolean(false);
    public final ObservableField<NewsItem> stickyContents = new ObservableField<>();
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    /**
     * Whether the list may ask for more rows; set from each feed reply and switched off by
     * onLoadMoreList.
     */
    public final ObservableField<Boolean> loadMoreEnabled = new ObservableField<>(false);

    /** Rows of the single-select filter menu. */
    public final ObservableField<List<NewTypeRes.Data>> menuItems = new ObservableField<>();
    /** The two columns of the multi-select filter menu: types, then topics or regions. */
    public final ObservableField<Pair<List<NewTypeRes.Data>, List<NewTypeRes.Data>>> multiItems = new ObservableField<>();
    /** The groups of the news-filters menu. */
    public final ObservableField<List<NewsFiltersVo>> mFilters = new ObservableField<>();

    private final Context context;
    private final HomeDataSource homeDataSource;
    private final NewsApi newsApi;

    /** The type the feed shows; empty for all types. */
    private String currentType = "";
    /**
     * Guards against repeat subscribes, such as a page recreated on the same instance starting its
     * loads again.
     */
    private boolean subscribed = false;

    public NewListVM(Context context) {
        this.context = context;
        MeetingInjection injection = MeetingInjection.Companion.get();
        this.homeDataSource = injection.getHomeDataSource();
        this.newsApi = injection.getNewsApi();
    }

    /**
     * Loads the feed (cached copy allowed), the sticky content and the filter menus.
     */
    @Override
    public void subscribe() {
        if (subscribed) return;
        subscribed = true;
        loadNews(false);
        loadStickyContents();
        loadMenus();
    }

    /** Pull to refresh: the feed from the network. */
    public void onRefreshNewsList() {
        // Menus are not reloaded on refresh; only the feed and the sticky banner are.
        loadNews(true);
        loadStickyContents();
    }

    public void refresh() {
        onRefreshNewsList();
    }

    /**
     * The server sends the whole list of a filter in one reply, so there is never more to load.
     */
    public void onLoadMoreList() {
        // Sends no request: the footer just shows the end and loading more is switched off.
        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
        loadMoreEnabled.set(false);
    }

    /**
     * A type picked in the filter menu (empty id for all types): the feed reloads with it.
     */
    public void onFiltersClickListener(String id) {
        // A null id is treated like an empty one, which means all types. The pick is kept for
        // later refreshes.
        currentType = id == null ? "" : id;
        loadNews(true);
    }

    public String getCurrentType() {
        return currentType;
    }

    private void loadNews(boolean networkOnly) {
        newDataLoading.set(true);
        // networkOnly false lets the data source answer from its cached copy; refresh and filter
        // picks pass true.
        addDisposable(homeDataSource.getNewsRes(currentType, "", "", networkOnly)
                .subscribe(this::onNews, e -> {
                    e.printStackTrace();
                    newDataLoading.set(false);
                    loadMoreStatus.set(LoadMoreFooterView.Status.ERROR);
                }));
    }

    private void onNews(NewsRes res) {
        newDataLoading.set(false);
        // A missing reply or missing data becomes an empty list, so the view never receives null
        // from a reply.
        List<NewsItem> list = res == null || res.data == null ? new ArrayList<>() : res.data;
        newsList.set(list);
        // For example, a total of 30 with 20 rows enables load-more and hides the footer. A total
        // of 20 with 20 rows shows the end.
        boolean more = res != null && res.total > list.size();
        loadMoreEnabled.set(more);
        loadMoreStatus.set(more ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
    }

    private void loadStickyContents() {
        addDisposable(newsApi.getStickyContents("")
                .subscribe(list -> stickyContents.set(list == null || list.isEmpty() ? null : list.get(0)),
                        Throwable::printStackTrace));
    }

    private void loadMenus() {
        // The types for the single-select menu are always loaded, whatever the filter mode.
        addDisposable(homeDataSource.getNewsTypes().subscribe(menuItems::set, Throwable::printStackTrace));
        // The news-filters mode loads only the grouped filters. Otherwise, the second column is
        // loaded only when the multi-select menu is on.
        if (AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicConfiguration.HomeContentFilter.NEWS_FILTERS) {
            addDisposable(homeDataSource.getNewsFilters().subscribe(mFilters::set, Throwable::printStackTrace));
        } else if (AppConfig.INSTANCE.getIS_MULTI_SELECT_FILTER()) {
            // In type-filter mode the second column holds the topics, otherwise the regions.
            Observable<List<NewTypeRes.Data>> right = AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicConfiguration.HomeContentFilter.FILTER_TYPE
                    ? homeDataSource.getNewsFilter() : homeDataSource.getNewsRegions();
            // zip emits once both sources have answered, pairing their values in order. If either
            // one fails, multiItems stays unset.
            addDisposable(Observable.zip(homeDataSource.getNewsTypes(), right, Pair::create)
                    .subscribe(multiItems::set, Throwable::printStackTrace));
        }
    }

    /**
     * The sticky content is marked as seen and opened; the banner goes away.
     */
    public void onStickyContentsClick() {
        NewsItem item = stickyContents.get();
        if (item == null) return;
        // The server's reply is ignored: the banner is removed and the detail opens without
        // waiting for it.
        addDisposable(newsApi.viewStickyContent(item.id).subscribe(ok -> {
        }, Throwable::printStackTrace));
        stickyContents.set(null);
        NewsDetailActivity.Companion.start(context, item);
    }
}
