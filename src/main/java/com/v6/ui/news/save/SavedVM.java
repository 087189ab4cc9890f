/*
 * Loads the user's saved news through NewsApi.getSavedNews and publishes the reply in observable
 * fields that the page's binding reads: the list, the loading flag, whether the header is hidden
 * and the load-more footer's status. Every finished load marks the list as ended. remove asks the
 * server to unsave an item and, once it agrees, drops the item from the list held in mNewsResource
 * and posts it through NewsVm.postSavedEvent.
 */
package com.v6.ui.news.save;

import androidx.databinding.ObservableField;

import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NewsItem;
import com.v6.data.response.NewsRes;
import com.v6.data.source.NewsApi;
import com.v6.ui.home.tab0.NewsVm;

import java.util.ArrayList;

/**
 * The news items the user saved, and taking one off the list.
 */
public class SavedVM extends BaseViewModel {

    public final ObservableField<NewsRes> mNewsResource = new ObservableField<>();
    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableField<Boolean> isEnd = new ObservableField<>(true);
    public final ObservableField<Boolean> isHideHeader = new ObservableField<>(true);
    public final ObservableField<LoadMoreFooterView.Status> mLoadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);

    private final NewsApi newsApi;

    public SavedVM() {
        this.newsApi = MeetingInjection.Companion.get().getNewsApi();
    }

    /** The list, a cached copy allowed. */
    @Override
    public void subscribe() {
        load(true);
    }

    public void onRefreshList() {
        // Passes false for fromLocal, where subscribe passes true.
        load(false);
    }

    /**
     * The whole list comes in one reply, so there is never more to load.
     */
    public void onLoadMoreList() {
        isEnd.set(true);
        mLoadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
    }

    private void load(boolean fromLocal) {
        isLoading.set(true);
        addDisposable(newsApi.getSavedNews(fromLocal, "").subscribe(res -> {
            isLoading.set(false);
            // A reply without a list gets an empty one, so remove and the binding never see a null
            // list; an empty saved list still unhides the header.
            if (res.data == null) res.data = new ArrayList<>();
            mNewsResource.set(res);
            isHideHeader.set(false);
            isEnd.set(true);
            mLoadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
        }, e -> {
            e.printStackTrace();
            // isLoading is cleared on failure too, so the refresh indicator stops, and
            // mNewsResource keeps the previous list.
            isLoading.set(false);
            mLoadMoreStatus.set(LoadMoreFooterView.Status.ERROR);
        }));
    }

    /**
     * Unsaves the item; once the server agrees it leaves the list.
     */
    public void remove(NewsItem item) {
        addDisposable(newsApi.saveNews(item.id, false).subscribe(ok -> {
            // A refusal from the server leaves the item and the list as they were.
            if (!ok) return;
            item.isSaved = false;
            NewsRes res = mNewsResource.get();
            // Removal goes by NewsItem's equals. total drops only when an item was really taken
            // out, and never below 0.
            if (res != null && res.data != null && res.data.remove(item)) {
                res.total = Math.max(0, res.total - 1);
                // The same NewsRes object is kept, and ObservableField.set does nothing for an
                // unchanged reference, so notifyChange is what makes the binding read the list
                // again.
                mNewsResource.notifyChange();
            }
            // Posted whenever the server agreed, even when the item was not in the held list.
            NewsVm.postSavedEvent(item);
        }, Throwable::printStackTrace));
    }
}
