/*
 * Backs a screen for picking attendees to share a news item with. It pages through the
 * repository's internal attendee list using the inherited company, tag and keyword filters, keeps
 * a selection that holds each id once, and posts that selection for the news id.
 * onRefreshAttendeeList replaces the list starting at page 0, and OnLoadMoreAttendeeList extends
 * it with the page after pageIndex. attendeesItem and loadMoreStatus are the observable state the
 * view binds to, and loadMoreStatus also blocks overlapping load-more requests. Every subscription
 * is handed to addDisposable.
 */
package com.v6.ui.news.share;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.v6.BaseActivity;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.attendee.AttendeeRepository;
import com.v6.widget.IncludeAttendeesHeaderVM;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MemberShareVM extends IncludeAttendeesHeaderVM {
    private BaseActivity mActivity;

    AttendeeRepository repository;
    public final ObservableField<List<AttendeeItemVo>> attendeesItem = new ObservableField<>();
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    /**
     * Index of the last page appended; reset to 0 on refresh and advanced only after a non-empty
     * next page.
     */
    private int pageIndex = 0;

    private String mNewsId;
    /**
     * Selected attendees, unique by id; getSelectedAttendees returns this same list object, so
     * callers see later changes.
     */
    private ArrayList<AttendeeItemVo> mSelectedIds = new ArrayList<>();

    public ArrayList<AttendeeItemVo> getSelectedAttendees() {
        return mSelectedIds;
    }

    /**
     * Matching is by id, so a different object with the same id counts as already selected.
     * Checking adds vo only if no match exists, and unchecking removes the stored match, so
     * repeating a call changes nothing.
     */
    public void selectAttendee(AttendeeItemVo vo, boolean checked) {
        AttendeeItemVo item = null;
        for (AttendeeItemVo attendee : mSelectedIds) {
            if (attendee.id.equals(vo.id)) {
                item = attendee;
            }
        }

        if (checked) {
            if (item == null) {
                mSelectedIds.add(vo);
            }
        } else {
            if (item != null) {
                mSelectedIds.remove(item);
            }
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public MemberShareVM(BaseActivity context, String newsId) {
        mActivity = context;
        mNewsId = newsId;
        repository = MeetingInjection.Companion.get().getAttendeeRepository();

        // Any change to the following filter flag marks the data as loading again.
        isSelectFollowing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                dataLoading.set(true);
            }
        });
    }

    @Override
    public void subscribe() {
        dataLoading.set(true);
    }

    /**
     * @return 用于刷新与会者列表
     */
    private Disposable refreshAttendeeData() {
        return applyAttendeesObs(0)
                .doOnSubscribe(disposable -> {
                    // Runs at subscription, before the request, so the page index resets even when
                    // the request then fails.
                    pageIndex = 0;
                    dataLoading.set(true);
                })
                .subscribe(attendees -> {
                    attendeesItem.set(attendees);
                    dataLoading.set(false);
                }, throwable -> {
                    dataLoading.set(false);
                    mActivity.toast(mActivity.getResources().getString(R.string.network_error));
                    throwable.printStackTrace();
                });
    }

    /**
     * @return 下一页与会者列表
     */
    private Disposable nextAttendeeData() {
        // Asks for the page after the last one appended; pageIndex itself moves only when a
        // non-empty result arrives.
        return applyAttendeesObs(pageIndex + 1)
                .doOnSubscribe(disposable -> loadMoreStatus.set(LoadMoreFooterView.Status.LOADING))
                .doOnError(throwable -> loadMoreStatus.set(LoadMoreFooterView.Status.ERROR))
                .doOnComplete(() -> loadMoreStatus.set(LoadMoreFooterView.Status.GONE))
                .subscribe(infoList -> {
                    // An empty page marks the end of the list and leaves pageIndex unchanged, so a
                    // later load-more asks for the same page again.
                    if (!infoList.isEmpty()) {
                        pageIndex++;
                        // The existing list is extended in place, so notifyChange is needed
                        // because the field's reference does not change.
                        attendeesItem.get().addAll(infoList);
                        attendeesItem.notifyChange();
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                    } else {
                        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                    }
                }, Throwable::printStackTrace);
    }

    private io.reactivex.Observable<List<AttendeeItemVo>> applyAttendeesObs(int pageIndex) {
        // Index 0 or an out-of-range index gives an empty company filter; with five companies,
        // index 2 picks companies[2], while 0 or 5 gives no company.
        String company = selCompaniesIndex.get() <= 0
                || selCompaniesIndex.get() >= companies.get().length ?
                "" : companies.get()[selCompaniesIndex.get()];

        // With no tags the tag filter is empty; otherwise the tag at selTagIndex is used.
        String tag = tags.get() == null || tags.get().length == 0 ?
                "" : tags.get()[selTagIndex.get()];

        return repository.getInternalAttendees(pageIndex, company, keyword, tag);
    }

    public void newsShareNotification() {
        JSONArray ids = new JSONArray();
        if (mSelectedIds != null) {
            for (AttendeeItemVo id : mSelectedIds) {
                ids.put(id.id);
            }
        }
        // Sharing with nobody is rejected before any request is made.
        if (ids.length() == 0) {
            mActivity.toast("You need to select attendees!");
            return;
        }
        Disposable disposable = repository.newsShareNotification(mNewsId, ids)
                .doOnSubscribe(disposable1 -> mActivity.showLoading(false))
                .doOnTerminate(() -> mActivity.closeLoading())
                .subscribe(obj -> {
                    // Only a result of "succeeded" closes the screen; any other result shows the
                    // network error and keeps the selection.
                    if (obj.get("result").getAsString().equals("succeeded")) {
                        mActivity.toast("Share Successful");
                        mActivity.finish();
                    } else {
                        mActivity.toast(mActivity.getResources().getString(R.string.network_error));
                    }
                }, throwable -> {
                    mActivity.toast(mActivity.getResources().getString(R.string.network_error));
                    throwable.printStackTrace();
                });

        addDisposable(disposable);
    }

    public void onRefreshAttendeeList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        repository.setCacheIsDirty(true);
        addDisposable(refreshAttendeeData());
    }

    public void OnLoadMoreAttendeeList() {
        repository.setCacheIsDirty(true);
        // While a load-more is in flight, further calls return at once until the status leaves
        // LOADING.
        if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) {
            return;
        }
        loadMoreStatus.set(LoadMoreFooterView.Status.LOADING);
        addDisposable(nextAttendeeData());
    }
}
