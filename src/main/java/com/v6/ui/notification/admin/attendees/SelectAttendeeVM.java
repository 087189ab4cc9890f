/*
 * Holds the attendee picker's state: the selection list shared with the adapter and the calling
 * screen, the last loaded page, and the filter inputs inherited from IncludeAttendeesHeaderVM. A
 * refresh fires the attendee, company and tag requests together and clears dataLoading once all
 * three have answered. Load-more fetches the page after the current one and appends it to the
 * shown list. Filters are read at request time from the current company and tag arrays, whose
 * index 0 holds a placeholder meaning no filter. Calling subscribe, or changing the following
 * flag, only sets dataLoading to true.
 */
package com.v6.ui.notification.admin.attendees;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.ixrodex.AppConfig;
import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.attendee.AttendeeRepository;
import com.v6.widget.IncludeAttendeesHeaderVM;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectAttendeeVM extends IncludeAttendeesHeaderVM {
    public final ObservableField<List<AttendeeItemVo>> attendeesItem = new ObservableField<>();
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    /**
     * Index of the last page shown; a refresh resets it to 0, and only a non-empty next page
     * advances it.
     */
    private int pageIndex = 0;
    /**
     * Counts replies from the three refresh requests, successes and failures alike; dataLoading
     * clears only when it reaches 3.
     */
    private int repsStatus = 0;
    AttendeeRepository repository = MeetingInjection.Companion.get().getAttendeeRepository();
    /**
     * The very list handed in by the activity, mutated in place by selectAttendee and later
     * returned as the screen's result.
     */
    private ArrayList<AttendeeItemVo> mSelectedIds;

    public SelectAttendeeVM(ArrayList<AttendeeItemVo> selectedIds) {
        mSelectedIds = selectedIds;
        // Any change to the following toggle only sets dataLoading; this callback issues no
        // request itself.
        isSelectFollowing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                dataLoading.set(true);
            }
        });
    }

    public ArrayList<AttendeeItemVo> getSelectedAttendees() {
        return mSelectedIds;
    }

    /**
     * Looks up an existing entry by id, adds key only if none is found, and removes the stored
     * instance rather than key. For example, with [id 5] selected, selecting id 5 again leaves one
     * entry, and deselecting it empties the list even if key is a different object.
     */
    public void selectAttendee(AttendeeItemVo key, boolean selected) {
        AttendeeItemVo keyTemp = null;
        for (AttendeeItemVo keyItemVo : mSelectedIds) {
            if (keyItemVo.id.equals(key.id)) {
                keyTemp = keyItemVo;
            }
        }
        if (selected) {
            if (keyTemp == null)
                mSelectedIds.add(key);
        } else if (keyTemp != null) {
            mSelectedIds.remove(keyTemp);
        }
    }

    public void setKeyword(String key) {
        keyword = key;
    }

    @Override
    public void subscribe() {
        dataLoading.set(true);
    }

    private Disposable refreshAttendeeData() {
        // Emits a running count for each of the three replies; error handlers also emit, so one
        // failed request still lets the count reach 3.
        return io.reactivex.Observable.<Integer>create((emitter) -> {
            addDisposable(applyAttendeesObs(0)
                    .subscribe((attendees) -> {
                                attendeesItem.set(attendees);
                                emitter.onNext(++repsStatus);
                            },
                            (e) -> {
                                emitter.onNext(++repsStatus);
                                e.printStackTrace();
                            }));

            addDisposable(applyCompaniesObs()
                    .subscribe((companies) -> {
                                // The placeholder at index 0 is why applyAttendeesObs treats index
                                // 0 as no company filter.
                                companies.add(0, "All Companies");
                                SelectAttendeeVM.this.companies.set(companies.toArray(new String[companies.size()]));
                                emitter.onNext(++repsStatus);
                            },
                            (e) -> {
                                emitter.onNext(++repsStatus);
                                e.printStackTrace();
                            }));

            addDisposable(applyTagsObs()
                    .subscribe((tags) -> {
                                // The placeholder wording depends on recruiter mode, but either
                                // way it sits at index 0 and means no tag filter.
                                tags.add(0, AppConfig.INSTANCE.getUseRecruiterMode() ? "All Attendees" : "All Tags");
                                SelectAttendeeVM.this.tags.set(tags.toArray(new String[tags.size()]));
                                emitter.onNext(++repsStatus);
                            },
                            (e) -> {
                                emitter.onNext(++repsStatus);
                                e.printStackTrace();
                            }));
        }).doOnSubscribe((disposable) -> {
            // doOnSubscribe runs before the create body subscribes the three requests, so the page
            // and reply count are reset before any reply can arrive.
            pageIndex = 0;
            repsStatus = 0;
            dataLoading.set(true);
        }).subscribe((status) -> {
            // attendees, companies and tags have all answered
            if (repsStatus == 3)
                dataLoading.set(false);
        }, (e) -> e.printStackTrace());
    }

    private Disposable nextAttendeeData() {
        // Asks for pageIndex + 1; because pageIndex advances only on a non-empty page, an empty or
        // failed page leaves it unchanged and the next load-more retries the same index.
        return applyAttendeesObs(pageIndex + 1)
                .doOnSubscribe((disposable -> loadMoreStatus.set(LoadMoreFooterView.Status.LOADING)))
                .doOnError((v -> loadMoreStatus.set(LoadMoreFooterView.Status.ERROR)))
                .doOnComplete(() -> loadMoreStatus.set(LoadMoreFooterView.Status.GONE))
                .subscribe((data) -> {
                    if (!data.isEmpty()) {
                        pageIndex++;
                        // Needs a prior refresh to have set the list; appending mutates the held
                        // list, so notifyChange is needed because set is never called.
                        attendeesItem.get().addAll(data);
                        attendeesItem.notifyChange();
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                    } else {
                        // An empty page means there is nothing more to load, so the footer shows
                        // the end state instead of hiding.
                        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                    }
                }, (e) -> e.printStackTrace());
    }

    private io.reactivex.Observable<ArrayList<AttendeeItemVo>> applyAttendeesObs(int pageIndex) {
        // Out-of-range indexes and the placeholders at index 0 both become an empty company or tag.
        String company = selCompaniesIndex.get() > 0 && selCompaniesIndex.get() < companies.get().length ? companies.get()[selCompaniesIndex.get()] : "";
        String tag = selTagIndex.get() > 0 && selTagIndex.get() < tags.get().length ? tags.get()[selTagIndex.get()] : "";
        // Uses the pageIndex parameter, which shadows the field: 0 for a refresh, field + 1 for
        // load-more.
        return repository.getAttendeeList(isSelectFollowing.get(), pageIndex, keyword, company, tag, false);
    }

    private io.reactivex.Observable<ArrayList<String>> applyCompaniesObs() {
        return repository.getCompanies(true);
    }

    private io.reactivex.Observable<ArrayList<String>> applyTagsObs() {
        return repository.getTags(true);
    }

    public void onRefreshAttendeeList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        // The repository cache is marked dirty before every reload.
        repository.setCacheIsDirty(true);
        refreshAttendeeData();
    }

    public void OnLoadMoreAttendeeList() {
        repository.setCacheIsDirty(true);
        // Skips the request while one is already loading; setting LOADING right below makes a
        // second quick call return here. The cache flag is set even when returning early.
        if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) {
            return;
        }
        loadMoreStatus.set(LoadMoreFooterView.Status.LOADING);
        addDisposable(nextAttendeeData());
    }
}
