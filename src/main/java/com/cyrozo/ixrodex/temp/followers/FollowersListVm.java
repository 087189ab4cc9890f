/*
 * Loads followers for the list screen and refreshes the company and tag filter options. A refresh
 * resets paging and starts the page-0 followers request, plus, in community mode, the company and
 * tag requests. It counts requests started against requests finished and turns dataLoading off
 * when the two counts match. Load-more asks for the next page, appends a non-empty result to the
 * same list and drives the footer status. The company, tag and keyword filters from the parent
 * class are read each time a followers request is built.
 */
package com.cyrozo.ixrodex.temp.followers;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.ixrodex.AppConfig;
import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.attendee.AttendeeRepository;
import com.v6.widget.IncludeAttendeesHeaderVM;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FollowersListVm extends IncludeAttendeesHeaderVM {
    public final ObservableField<List<AttendeeItemVo>> followersItem = new ObservableField<>();
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);

    /**
     * Last page loaded. It is reset to 0 by a refresh and moves on only when a non-empty next page
     * arrives.
     */
    private int pageIndex = 0;

    // Finished and started requests of a refresh; loading ends when both match.
    private int repsStatus = 0;
    private int repsTask = 0;

    /**
     * Set once in the constructor. It decides whether a refresh also loads companies and tags.
     */
    public final ObservableField<Boolean> isInCommunity = new ObservableField<>(false);
    AttendeeRepository repository;

    public FollowersListVm(Context context, boolean isInCommunity) {
        super();
        repository = MeetingInjection.Companion.get().getAttendeeRepository();
        this.isInCommunity.set(isInCommunity);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void subscribe() {
        // Only raises the flag. This method starts no request by itself.
        dataLoading.set(true);
    }

    private Disposable refreshFollowersData() {
        // The task count is reset before subscribing. Each inner request then adds one when it is
        // subscribed, giving 1 outside community mode and 3 inside it.
        repsTask = 0;

        // The inner requests are subscribed inside create, after the outer doOnSubscribe has reset
        // the page index and the finished count.
        Disposable sub = Observable.create(emitter -> {
            this.addDisposable(getFollowersObs(0)
                    .doOnSubscribe(d -> repsTask++)
                    .subscribe(result -> {
                                followersItem.set(result);
                                emitter.onNext(++repsStatus);
                            },
                            throwable -> {
                                // A failure counts as finished and is reported like a success.
                                emitter.onNext(++repsStatus);
                                throwable.printStackTrace();
                            }));

            if (isInCommunity.get()) {
                this.addDisposable(getCompaniesObs()
                        .doOnSubscribe(d -> repsTask++)
                        .subscribe(result -> {
                                    // The "All Companies" entry at index 0 stands for no filter,
                                    // which is why getFollowersObs only uses indexes above 0.
                                    result.add(0, "All Companies");
                                    companies.set(result.toArray(new String[result.size()]));
                                    emitter.onNext(++repsStatus);
                                },
                                throwable -> {
                                    emitter.onNext(++repsStatus);
                                    throwable.printStackTrace();
                                }));
            }

            if (isInCommunity.get()) {
                this.addDisposable(getTagsObs()
                        .doOnSubscribe(d -> repsTask++)
                        .subscribe(result -> {
                                    // The no-filter label at index 0 depends on recruiter mode.
                                    result.add(0, AppConfig.INSTANCE.getUseRecruiterMode() ? "All Attendees" : "All Tags");
                                    tags.set(result.toArray(new String[result.size()]));
                                    emitter.onNext(++repsStatus);
                                },
                                throwable -> {
                                    emitter.onNext(++repsStatus);
                                    throwable.printStackTrace();
                                }));
            }
        })
                .doOnSubscribe(d -> {
                    pageIndex = 0;
                    repsStatus = 0;
                    dataLoading.set(true);
                })
                .subscribe(result -> {
                    // The emitted value is ignored and the fields are compared instead. In
                    // community mode with three requests, completions emit 1, 2 and 3, and
                    // dataLoading turns false only at 3.
                    if (repsStatus == repsTask) {
                        dataLoading.set(false);
                    }
                }, Throwable::printStackTrace);

        return sub;
    }

    private Disposable nextFollowersData() {
        // Requests pageIndex + 1. Since pageIndex only moves on after a non-empty result, a failed
        // load asks for the same page again next time.
        Disposable sub = getFollowersObs(pageIndex + 1)
                .doOnSubscribe(d -> loadMoreStatus.set(LoadMoreFooterView.Status.LOADING))
                .doOnError(t -> loadMoreStatus.set(LoadMoreFooterView.Status.ERROR))
                .doOnComplete(() -> loadMoreStatus.set(LoadMoreFooterView.Status.GONE))
                .subscribe(result -> {
                            if (!result.isEmpty()) {
                                pageIndex++;
                                // Appends to the list object already held, which needs an earlier
                                // refresh to have set followersItem.
                                followersItem.get().addAll(result);

                                // The list was changed in place and its reference is unchanged, so
                                // observers must be notified by hand.
                                followersItem.notifyChange();
                                loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                            } else {
                                loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                            }
                        },
                        Throwable::printStackTrace);
        return sub;
    }


    private Observable<List<AttendeeItemVo>> getFollowersObs(int pageIndex) {
        // The company filter applies only for an index from 1 to length - 1. With ["All
        // Companies", "A", "B"], index 2 gives "B", while index 0 gives "".
        String company = selCompaniesIndex.get() > 0 && selCompaniesIndex.get() < companies.get().length ? companies.get()[selCompaniesIndex.get()] : "";
        // The tag filter follows the same index rule as companies, and also gives "" while tags is
        // still null.
        String tag = tags.get() != null && selTagIndex.get() > 0 && selTagIndex.get() < tags.get().length ? tags.get()[selTagIndex.get()] : "";
        return repository.getFollowers(false, pageIndex, company, keyword, tag);
    }

    private Observable<ArrayList<String>> getCompaniesObs() {
        return repository.getCompanies(true);
    }

    private Observable<ArrayList<String>> getTagsObs() {
        return repository.getTags(true);
    }

    public void onRefreshAttendeeList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        // The repository cache is marked dirty before the refresh, so the requests below are made
        // after that flag is set.
        repository.setCacheIsDirty(true);
        refreshFollowersData();
    }

    public void OnLoadMoreAttendeeList() {
        repository.setCacheIsDirty(true);

        // Stops a second page request from starting while one is still in flight. The cache is
        // still marked dirty above.
        if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) return;
        loadMoreStatus.set(LoadMoreFooterView.Status.LOADING);
        addDisposable(nextFollowersData());
    }
}
