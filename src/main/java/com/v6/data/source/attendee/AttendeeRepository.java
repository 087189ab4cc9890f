/*
 * Fronts AttendeeRemoteDataSource, forwarding most calls and adding an in-memory cache of
 * attendees keyed by id, plus a dirty flag. Each item on every page fetched through
 * getAttendeeList, from any of its three lists, is written into the cache. The first unfiltered
 * page of all attendees can be answered from that cache while the flag is clear. The flag is set
 * through setCacheIsDirty and cleared when an attendee-list or internal-list stream completes.
 * Several lookups build two remote calls with different cache strings; when chosen, the
 * stale-allowed call is tried first and the no-cache call follows only if it emits nothing.
 */
package com.v6.data.source.attendee;

import android.text.TextUtils;

import com.ixrodex.utils.GlobalHelper;
import com.google.gson.JsonObject;
import com.v6.data.response.AttendeeSearchRes;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.entity.CustomProfileVo;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;

public class AttendeeRepository implements AttendeeDataSource {
    private final AttendeeRemoteDataSource remoteDataSource;
    /**
     * Keyed by attendee id: a repeated id replaces its value but keeps its first position in the
     * LinkedHashMap, so the order is first-seen order. Nothing in this class removes entries.
     */
    private Map<String, AttendeeItemVo> mCachedAttendees;

    /**
     * While true, getAttendeeList always goes to the server, and getCompanies and getTags skip the
     * stale-allowed call.
     */
    private boolean mCacheIsDirty = false;

    public boolean ismCacheIsDirty() {
        return mCacheIsDirty;
    }

    /**
     * Setting true forces the next attendee list to come from the server; completion of an
     * attendee-list or internal-list stream sets it back to false.
     */
    public void setCacheIsDirty(boolean mCacheIsDirty) {
        this.mCacheIsDirty = mCacheIsDirty;
    }

    public AttendeeRepository(AttendeeRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;

        mCachedAttendees = new LinkedHashMap<>();
    }

    @Override
    public Observable<AttendeeItemVo> getAttendee(String id) {
        return remoteDataSource.getAttendee(id);
    }

    public Single<Boolean> connect(String attendeeId, boolean connecting) {
        return remoteDataSource.connect(attendeeId, connecting);
    }

    public Single<ArrayList<CustomProfileVo>> customerProfile(String companyId){
        return remoteDataSource.customerProfile(companyId);
    }

    @Override
    public Observable<ArrayList<AttendeeItemVo>> getAttendeeList(boolean isFollow, int page, String keywords, String company,
                                                                 String tag, boolean filter) {
        // Built before the branch so every path can use it. The remote source runs its page-count
        // check now, but the Retrofit request starts only on subscription, so the cache branch
        // sends none.
        Observable<ArrayList<AttendeeItemVo>> remoteAttendees = getAndSaveRemoteAttendees(isFollow, page, keywords, company, tag, filter);

        // The cache holds every attendee received, whatever the list, page or filters, so only
        // the first page of all attendees without keywords, company or tag is answered from it.
        boolean cacheFits = page == 0 && !isFollow && !filter && TextUtils.isEmpty(keywords)
                && TextUtils.isEmpty(company) && TextUtils.isEmpty(tag);
        // Example: page 0, no filters, flag clear and 35 cached attendees emits all 35 as one
        // list, whatever the page size.
        if (cacheFits && !mCacheIsDirty && !mCachedAttendees.isEmpty()) { // Respond immediately with cache if available and not dirty
            return Observable.fromIterable(mCachedAttendees.values())
                    .toList().map(items -> new ArrayList<>(items)).toObservable();
        } else if (mCacheIsDirty || !cacheFits) { // Cache is dirty or does not fit the request, load from server
            return remoteAttendees;
        } else { // Cache is empty and not dirty: take the first non-empty page from server, which also fills the cache.
            // Skips empty pages and keeps the first non-empty list. If the stream completes
            // without one, firstOrError fails with NoSuchElementException.
            return remoteAttendees
                    .filter(list -> !list.isEmpty())
                    .firstOrError()
                    .toObservable();
        }
    }

    public Single<ArrayList<AttendeeItemVo>> connectingMe(int page, String keywords, String company, String tag) {
        return remoteDataSource.connectingMe(page, keywords, company, tag)
                .flatMap(attendeeItemVos -> Observable.fromIterable(attendeeItemVos)
                        .filter(attendeeItemVo -> {
                            // requireNonNull throws when no user is logged in, which fails the
                            // Single; the user id is read again for each item.
                            String loginUserId = Objects.requireNonNull(GlobalHelper.INSTANCE.getUser()).getUserId(); // Filter out login user from Connecting me list
                            return !attendeeItemVo.id.equals(loginUserId);
                        }).toList().map(items -> new ArrayList<>(items))
                )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ArrayList<AttendeeItemVo>> connecting(int page, String keywords, String company, String tag) {
        return remoteDataSource.connecting(page, keywords, company, tag)
                .flatMap(attendeeItemVos -> Observable.fromIterable(attendeeItemVos).toList().map(items -> new ArrayList<>(items)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Boolean> connectingUpdate(String id, Boolean action) {
        // Turns the raw reply into true only when "result" equals "succeeded".
        return remoteDataSource.connectingUpdate(id, action)
                .map(jsonObject -> jsonObject.has("result") && jsonObject.get("result").getAsString().equals("succeeded"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<AttendeeItemVo>> getInternalAttendees(int page, String keywords, String company, String tag) {

        // Completion clears the dirty flag as getAttendeeList does, although these items are not
        // written into mCachedAttendees.
        return remoteDataSource.getInternalAttendees(page, keywords, company, tag)
                .flatMap(items -> Observable.fromIterable(items).toList().toObservable())
                .doOnComplete(() -> mCacheIsDirty = false); // When the page lifecycle end, Cache would be ready and not dirty.

    }

    // When true, the cached response is tried first, then the network
    public Observable<List<AttendeeItemVo>> getFollowers(boolean forceRefresh, int page, String keywords, String company, String tag) {

        final Observable<List<AttendeeItemVo>> networdCall = remoteDataSource.getFollowers("public, no-cache", page, keywords, company, tag);

        // 30 * 24 * 60 * 60 is 2,592,000 seconds, so a stored response up to thirty days stale is
        // accepted.
        Observable<List<AttendeeItemVo>> cacheCall = remoteDataSource.getFollowers("public,  max-stale=" + 30 * 24 * 60 * 60, page, keywords, company, tag);

        // concat subscribes to networdCall only after cacheCall completes with no item, and an
        // error from cacheCall ends the stream without trying the network. If both complete empty,
        // as when noNextPage stops the page, firstOrError fails with NoSuchElementException.
        return forceRefresh ? Observable.concat(cacheCall, networdCall).firstOrError().toObservable() : networdCall;
    }

    /**
     * Get list of attendees from server and save into cache.
     */
    private Observable<ArrayList<AttendeeItemVo>> getAndSaveRemoteAttendees(boolean isFollow, int page, String keywords, String company,
                                                                            String tag, boolean filter) {
        // Puts each item into the cache by id as it passes, then rebuilds the list unchanged; the
        // following and sharing lists are saved too.
        return remoteDataSource.getAttendeeList(isFollow, page, keywords, company, tag, filter)
                        .flatMap (attendeeVoList -> Observable.fromIterable (attendeeVoList)
                        .doOnNext(attendeeVo -> {
                            mCachedAttendees.put(attendeeVo.id, attendeeVo); // Save the items into the cache.
                        }).toList().map(items -> new ArrayList<>(items)).toObservable())
                        .doOnComplete(() -> mCacheIsDirty = false); // When the page lifecycle end, cache would be ready and not dirty.

    }

    public Observable<ArrayList<String>> getCompanies(boolean forceRefresh) {

        final Observable<ArrayList<String>> networdCall = remoteDataSource.getCompanies("public, no-cache");

        Observable<ArrayList<String>> cacheCall = remoteDataSource.getCompanies("public,  max-stale=" + 30 * 24 * 60 * 60);

        // The choice follows mCacheIsDirty: when clear, the stale-allowed call is tried first;
        // when dirty, only the no-cache call runs.
        return !mCacheIsDirty ? Observable.concat(cacheCall, networdCall).firstOrError().toObservable() : networdCall;
    }

    public Observable<ArrayList<String>> getTags(boolean forceRefresh) {
        final Observable<ArrayList<String>> networdCall = remoteDataSource.getTags("public, no-cache");

        Observable<ArrayList<String>> cacheCall = remoteDataSource.getTags("public,  max-stale=" + 30 * 24 * 60 * 60);

        return !mCacheIsDirty ? Observable.concat(cacheCall, networdCall).firstOrError().toObservable() : networdCall;
    }

    public Observable<Boolean> updateFollow(boolean forceRefresh, String id, String action) {
        final Observable<Boolean> networdCall = remoteDataSource.updateFollow("public, no-cache", id, action);

        Observable<Boolean> cacheCall = remoteDataSource.updateFollow("public,  max-stale=" + 30 * 24 * 60 * 60, id, action);

        // With forceRefresh, the follow update is first sent with the stale-allowed value, and the
        // no-cache request goes out only if that completes with no result.
        return forceRefresh ? Observable.concat(cacheCall, networdCall).firstOrError().toObservable() : networdCall;
    }

    public Observable<List<AttendeeSearchRes.AttendeesBean>> searchAttendee(boolean forceRefresh, String sharableId, String keyword) {
        final Observable<List<AttendeeSearchRes.AttendeesBean>> networdCall = remoteDataSource.searchAttendee("public, no-cache", sharableId, keyword);

        Observable<List<AttendeeSearchRes.AttendeesBean>> cacheCall = remoteDataSource.searchAttendee("public,  max-stale=" + 30 * 24 * 60 * 60, sharableId, keyword);

        // Same fallback as getFollowers: the search reply from the stale-allowed call is used when
        // present, otherwise the no-cache call.
        return forceRefresh ? Observable.concat(cacheCall, networdCall).firstOrError().toObservable() : networdCall;
    }

    public Observable<JsonObject> newsShareNotification(String newsId, JSONArray participantsId){
        return remoteDataSource.newsShareNotification(newsId, participantsId);
    }

    /**
     * Has no effect; mCachedAttendees keeps its entries.
     */
    @Override
    public void clearAttendee() {
    }
}
