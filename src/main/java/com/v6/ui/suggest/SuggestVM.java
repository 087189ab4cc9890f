/*
 * Searches AttendeeRepository with the keyword typed on the page and the sharable id given at
 * construction. Each refresh replaces attendees with the reply as a whole, and the page's binding
 * passes it on to the list.
 */
package com.v6.ui.suggest;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.AttendeeSearchRes;
import com.v6.data.source.attendee.AttendeeRepository;

import java.util.List;

/**
 * View model of the attendee suggestion page (v6_page_suggest): the attendees whose name matches
 * the typed keyword, for the item given by sharableId. The search answers one page (the server's
 * first 20), so there is never more to load.
 */
public class SuggestVM extends BaseViewModel {

    /**
     * Starts as an empty string, so a refresh before any typing searches with "". onRefreshList
     * reads the value at the moment of the call.
     */
    public final ObservableField<String> keyword = new ObservableField<>("");
    public final ObservableBoolean isDataRefresh = new ObservableBoolean(false);
    public final ObservableField<List<AttendeeSearchRes.AttendeesBean>> attendees = new ObservableField<>();
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);

    private final String mSharableId;
    private final AttendeeRepository repository = MeetingInjection.Companion.get().getAttendeeRepository();

    public SuggestVM(String sharableId) {
        mSharableId = sharableId;
    }

    /** Searches again with the current keyword; the refresh flag is up while the request runs. */
    public void onRefreshList() {
        // The footer hides at the start of each search and comes back only through OnLoadMoreList.
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        // The flag is raised on subscribe and lowered on success, failure or dispose, so leaving
        // the page mid-search still lowers it. A failure keeps the last attendees.
        addDisposable(repository.searchAttendee(false, mSharableId, keyword.get())
                .doOnSubscribe(d -> isDataRefresh.set(true))
                .doFinally(() -> isDataRefresh.set(false))
                .subscribe(attendees::set, Throwable::printStackTrace));
    }

    /** The search has no further pages. */
    public void OnLoadMoreList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
    }
}
