/*
 * Adds the list itself to the shared attendees header view model. Each request reads the header's
 * following switch, the trimmed keyword and the picked company and tag, and asks
 * AttendeeRepository for one page. subscribe fills the pickers with an All entry put first. It
 * also registers one callback that reloads page 0 whenever the following switch or a picker index
 * changes, and unSubscribe removes it. page holds the last loaded index, and loadMoreStatus drives
 * the footer.
 */
package com.v6.ui.home.tab2;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.attendee.AttendeeRepository;
import com.v6.widget.IncludeAttendeesHeaderVM;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The people tab of the older home (v6_home_partner): the meeting's attendees, or only those the
 * user follows, narrowed by the header's keyword, company and tag; pull to reload, scroll to the
 * end for the next page. Switching a header filter reloads the list.
 */
public class AttendeeListVm extends IncludeAttendeesHeaderVM {

    /**
     * The first entry of each picker; picking it sends an empty filter.
     */
    public static final String ALL_COMPANIES = "All Companies";
    public static final String ALL_TAGS = "All Tags";

    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    public final ObservableField<List<AttendeeItemVo>> attendeesItem = new ObservableField<>();

    private final AttendeeRepository repository;
    private int page = 0;

    private final Observable.OnPropertyChangedCallback filterChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            onRefreshAttendeeList();
        }
    };

    public AttendeeListVm() {
        repository = MeetingInjection.Companion.get().getAttendeeRepository();
        // Seeding one-entry arrays keeps selected() returning empty filters until the real lists
        // arrive.
        companies.set(new String[]{ALL_COMPANIES});
        tags.set(new String[]{ALL_TAGS});
    }

    @Override
    public void subscribe() {
        onRefreshAttendeeList();
        addDisposable(repository.getCompanies(false).subscribe(list -> {
            List<String> all = new ArrayList<>();
            all.add(ALL_COMPANIES);
            all.addAll(list);
            // A failure only prints the stack trace, so the picker keeps what it had.
            companies.set(all.toArray(new String[0]));
        }, Throwable::printStackTrace));
        addDisposable(repository.getTags(false).subscribe(list -> {
            List<String> all = new ArrayList<>();
            all.add(ALL_TAGS);
            all.addAll(list);
            tags.set(all.toArray(new String[0]));
        }, Throwable::printStackTrace));
        // Registered after the first refresh has started, so only later changes of these three
        // fields cause reloads; the keyword is not watched and applies from the next request.
        isSelectFollowing.addOnPropertyChangedCallback(filterChanged);
        selCompaniesIndex.addOnPropertyChangedCallback(filterChanged);
        selTagIndex.addOnPropertyChangedCallback(filterChanged);
    }

    @Override
    public void unSubscribe() {
        // The callbacks go first, so no filter change after this point starts a new load.
        isSelectFollowing.removeOnPropertyChangedCallback(filterChanged);
        selCompaniesIndex.removeOnPropertyChangedCallback(filterChanged);
        selTagIndex.removeOnPropertyChangedCallback(filterChanged);
        super.unSubscribe();
    }

    /** The picked entry; "" for the first one ("All ...") or none. */
    private static String selected(String[] values, Integer index) {
        int i = index == null ? 0 : index;
        // Example: with {All Companies, X}, index 1 gives X, while index 0, a null index or an
        // index past the array gives an empty string.
        return values == null || i <= 0 || i >= values.length ? "" : values[i];
    }

    private io.reactivex.Observable<ArrayList<AttendeeItemVo>> page(int index) {
        repository.setCacheIsDirty(true);
        String key = keyword == null ? "" : keyword.trim();
        return repository.getAttendeeList(isSelectFollowing.get(), index, key,
                selected(companies.get(), selCompaniesIndex.get()), selected(tags.get(), selTagIndex.get()), false);
    }

    public void onRefreshAttendeeList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        dataLoading.set(true);
        // A refresh clears the footer first, so a list that had reached THE_END can page again.
        addDisposable(page(0)
                .doFinally(() -> dataLoading.set(false))
                .subscribe(list -> {
                    page = 0;
                    attendeesItem.set(list);
                }, e -> {
                    // A failed refresh shows an empty list rather than keeping the old rows.
                    e.printStackTrace();
                    attendeesItem.set(new ArrayList<>());
                }));
    }

    public void OnLoadMoreAttendeeList() {
        LoadMoreFooterView.Status status = loadMoreStatus.get();
        // ERROR and GONE allow a new try, while LOADING and THE_END block repeated calls as the
        // list sits scrolled to its end.
        if (status == LoadMoreFooterView.Status.LOADING || status == LoadMoreFooterView.Status.THE_END) return;
        loadMoreStatus.set(LoadMoreFooterView.Status.LOADING);
        // A one-slot array, because the lambdas can't assign a local variable; it tells the
        // completion handler whether any page arrived.
        final boolean[] received = {false};
        addDisposable(page(page + 1).subscribe(more -> {
            received[0] = true;
            if (more.isEmpty()) {
                loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
            } else {
                // page only advances on a non-empty page, so a failed request asks for the same
                // index next time. For example, after a refresh page is 0, the request is for 1,
                // and a filled reply sets page to 1 and appends to a new list.
                page++;
                List<AttendeeItemVo> all = new ArrayList<>();
                if (attendeesItem.get() != null) all.addAll(attendeesItem.get());
                all.addAll(more);
                attendeesItem.set(all);
                loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
            }
        }, e -> {
            e.printStackTrace();
            loadMoreStatus.set(LoadMoreFooterView.Status.ERROR);
        }, () -> {
            // A page past the end completes without a list.
            if (!received[0]) loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
        }));
    }
}
