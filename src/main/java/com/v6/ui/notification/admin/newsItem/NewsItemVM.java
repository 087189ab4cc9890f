/*
 * Holds the state behind the picker screen. It fetches pages of link-type items from the admin API
 * for one URL and keyword, collects them in mData, and exposes loading and footer status as
 * observables for the layout. requestUrl(true) restarts at page 0 and replaces the list, while
 * requestUrl(false) appends the next page; a page of fewer than 20 items marks the end. select
 * records the tapped item and then triggers the activity's back press, which returns the choice.
 */
package com.v6.ui.notification.admin.newsItem;

import static com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status.ERROR;
import static com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status.GONE;
import static com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status.LOADING;
import static com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status.THE_END;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.v6.BaseActivity;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.SendNotificationInfo;
import com.v6.data.source.AdminApi;

import java.util.ArrayList;
import java.util.List;

public class NewsItemVM extends BaseViewModel {


    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(GONE);
    public final ObservableBoolean dataLoading = new ObservableBoolean(true);
    public final ObservableField<List<SendNotificationInfo.LinkTypeBean>> mData =
            new ObservableField<>(new ArrayList<>());
    public final ObservableField<Boolean> isEnd = new ObservableField<>(false);
    //selected
    public SendNotificationInfo.LinkTypeBean mSelected;

    /**
     * Stands for no selection, so mSelected is never null and callers can compare ids without a
     * null check.
     */
    public final SendNotificationInfo.LinkTypeBean mSelectedNone = new SendNotificationInfo.LinkTypeBean();

    /**
     * Zero-based index of the next page to request. It advances only after a page arrives, so a
     * failed load-more asks for the same page again.
     */
    private int pageIndex = 0;

    public final ObservableField<String> keyword = new ObservableField<>("");

    private BaseActivity mActivity;
    private String mUrl;
    AdminApi mApi = MeetingInjection.Companion.get().getAdminApi();

    public NewsItemVM(BaseActivity activity, String url, SendNotificationInfo.LinkTypeBean selected) {
        mActivity = activity;
        mUrl = url;
        // A missing selection, or one without an id, is replaced by the no-selection bean.
        if (selected == null || selected.getId() == null) {
            mSelected = mSelectedNone;
        } else {
            mSelected = selected;
        }
    }

    @Override
    public void subscribe() {
        // Only raises dataLoading; it does not call requestUrl itself.
        dataLoading.set(true);
    }

    public void requestUrl(boolean refresh) {
        if (refresh) {
            pageIndex = 0;
            isEnd.set(false);
            dataLoading.set(true);
        }

        addDisposable(mApi.requestNewsItem(true, mUrl, pageIndex + "", keyword.get())
                .doOnSubscribe(disposable -> {
                    // A refresh shows the activity's loading dialog and hides the footer, while a
                    // load-more shows the footer spinner instead.
                    if (refresh) {
                        loadMoreStatus.set(GONE);
                        mActivity.showLoading(false);
                    } else {
                        loadMoreStatus.set(LOADING);
                    }
                }).doOnComplete(() -> {
                    if (refresh) {
                        mActivity.closeLoading();
                        dataLoading.set(false);
                    } else {
                        loadMoreStatus.set(GONE);
                    }
                }).doOnError(throwable -> {
                    if (refresh) {
                        mActivity.closeLoading();
                        dataLoading.set(false);
                    }
                    // After a failure the footer shows ERROR in either mode.
                    loadMoreStatus.set(ERROR);
                }).subscribe(list -> {
                    // A short page is the last one; for example, a page of 15 items sets isEnd and
                    // the THE_END footer.
                    if (list.size() < 20) {
                        loadMoreStatus.set(THE_END);
                        isEnd.set(true);
                    }

                    if (refresh) {
                        mData.get().clear();
                    }
                    mData.get().addAll(list);
                    // mData still holds the same list object after clear and addAll, so
                    // notifyChange is needed to tell bound views that the content changed.
                    mData.notifyChange();

                    pageIndex++;
                }, Throwable::printStackTrace));
    }

    public void onRefreshListener() {
        loadMoreStatus.set(GONE);
        requestUrl(true);
    }

    public void onLoadMoreListener() {
        // Ignores a second load-more while one is still in flight.
        if (loadMoreStatus.get() == LOADING) {
            return;
        }

        loadMoreStatus.set(LOADING);
        requestUrl(false);
    }

    public SendNotificationInfo.LinkTypeBean getSelected() {
        return mSelected;
    }

    public void select(SendNotificationInfo.LinkTypeBean data) {
        // Tapping the item that is already selected clears the selection; data.getId() must not be
        // null.
        if (data.getId().equals(mSelected.getId())) {
            mSelected = mSelectedNone;
        } else {
            mSelected = data;
        }
        // The screen closes after every tap, so the result goes back to the caller at once.
        mActivity.onBackPressedSupport();
    }

}
