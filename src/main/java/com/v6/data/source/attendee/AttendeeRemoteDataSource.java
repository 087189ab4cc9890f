/*
 * Wraps the attendee API calls for one meeting, using a token, meeting id and user id fixed at
 * construction. Write actions build a JSON body, and reads unwrap the Retrofit result or reply.
 * Every returned stream subscribes on the io scheduler and delivers on the Android main thread.
 * The paged list methods share the listSizes map: each page received stores its item count under
 * its list key. A later call for that key with page above zero then ends at once when that count
 * was below the page size.
 */
package com.v6.data.source.attendee;

import com.google.gson.JsonObject;
import com.v6.data.CxApiServices;
import com.v6.data.response.AttendeeSearchRes;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.entity.AttendeeVo;
import com.cyrozo.ixrodex.entity.CustomProfileVo;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.Result;

public class AttendeeRemoteDataSource implements AttendeeDataSource {
    /**
     * Page size sent to every paged endpoint and the threshold noNextPage compares against. A page
     * holding fewer items than this marks its list as ended.
     */
    private static final int API_PAGE_SIZE = 20;

    private final CxApiServices apiServices;
    /**
     * These three values are set once and added to each request that needs them, so one instance
     * serves one user in one meeting.
     */
    private final String token;
    private final String meetingId;
    private final String userId;

    public AttendeeRemoteDataSource(CxApiServices apiServices, String token, String meetingId, String userId) {
        this.apiServices = apiServices;
        this.token = token;
        this.meetingId = meetingId;
        this.userId = userId;
    }

    @Override
    public Observable<AttendeeItemVo> getAttendee(String attendeeId) {
        // Unwraps the Retrofit Result to its response body, so the stream emits the parsed
        // attendee item itself.
        return apiServices.getAttendee(token, meetingId, attendeeId)
                .map(response -> response.response().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a connect or disconnect action for one attendee. It emits true only when the reply has
     * a "result" field equal to "succeeded"; any other reply, including one without that field,
     * gives false.
     */
    public Single<Boolean> connect(String attendeeId, boolean connecting) {
        JSONObject payload = new JSONObject();

        // The catch only prints the trace, so the request still goes out with whatever fields were
        // put before the failure.
        try {
            payload.put("userId", userId);
            payload.put("attendeeId", attendeeId);
            payload.put("meetingId", meetingId);
            payload.put("action", connecting ? "connect" : "disconnect");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text is sent as an application/json request body; the same pattern is used by
        // every write method below.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), payload.toString());

        return apiServices.connect(body)
                .map(jsonObject -> jsonObject.has("result") && jsonObject.get("result").getAsString().equals("succeeded"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the user id and token in a JSON body and emits the profile list from the service as it
     * comes.
     */
    public Single<ArrayList<CustomProfileVo>> customerProfile(){
        JSONObject payload = new JSONObject();

        try {
            payload.put("userId", userId);
            payload.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), payload.toString());

        return apiServices.customerProfile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Overload that asks by company id, passing the token as a separate argument instead of in a
     * JSON body.
     */
    public Single<ArrayList<CustomProfileVo>> customerProfile(String companyId){
        return apiServices.customerProfile(token, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Pagination Handling
    // Consider next page size before executing page API
    // Obtain the size of attendee list from previous call.
    // Size of the previous page of each list, keyed by list, so one list does not limit another.
    private final Map<String, Integer> listSizes = new ConcurrentHashMap<>();

    /**
     * Returns true only when page is above 0 and the count stored for this list is below 20. Page
     * 0 always passes, so a first page is always fetched and overwrites the stored count; a list
     * never fetched has no entry and also passes. Example: if "internal" last returned 7 items,
     * asking page 1 gives true; if it returned 20, page 1 gives false.
     */
    private boolean noNextPage(String list, int page) {
        Integer size = listSizes.get(list);
        return page > 0 && size != null && size < API_PAGE_SIZE;
    }
    @Override
    public Observable<ArrayList<AttendeeItemVo>> getAttendeeList(boolean isFollow, int page, String keywords, String company,
                                                                 String tag, boolean filter) {

        // The key follows the same branch order as the endpoint choice below: isFollow wins over
        // filter, so isFollow and filter both true still use "following".
        String list = isFollow ? "following" : (filter ? "sharing" : "attendees");
        // Previous page was smaller than page size, so there is no next page
        if (noNextPage(list, page)) {
            // An empty Observable completes without emitting, so subscribers receive no list at
            // all rather than an empty one.
            return Observable.empty();
        }

        // Whichever endpoint is chosen, the chain below unwraps the body, stores its count before
        // emitting, and copies the attendees into a new ArrayList.
        Observable<Result<AttendeeVo>> listResObservable;
        if (isFollow) {
            listResObservable = apiServices.getFollowing(token, meetingId, API_PAGE_SIZE, page, keywords, company, tag);
        } else if (filter) {
            listResObservable = apiServices.getAttendeeSharing(token, meetingId, API_PAGE_SIZE, page, keywords, company, true, tag);
        } else {
            listResObservable = apiServices.getAttendees(token, meetingId, API_PAGE_SIZE, page, keywords, company, tag);
        }

        // Records the size of the page just received. A page shorter than 20, for example 7 items,
        // makes the next call with page > 0 for the same list return nothing. Each list keeps its
        // own size, so a page from one list does not limit the next page of another.
        return listResObservable.map(result -> result.response().body())
                .doOnNext(attendeeVo -> listSizes.put(list, attendeeVo.attendees.size())) // Updating the list size with next page list size
                .map(attendeeVo -> attendeeVo.attendees)
                .flatMap(attendeeVoItems -> Observable.fromIterable(attendeeVoItems).toList().map(items -> new ArrayList<>(items)).toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Pages the "connectingMe" list with the same size check; here the service emits the list
     * response directly, with no Result to unwrap.
     */
    public Single<ArrayList<AttendeeItemVo>> connectingMe(int page, String keywords, String company, String tag) {

        // Previous page was smaller than page size, so there is no next page
        if (noNextPage("connectingMe", page)) {
            // A Single must emit a value, so an ended list yields an empty ArrayList here, where
            // the Observable methods complete empty.
            return Single.just(new ArrayList<>());
        }

        return apiServices.connectingMe(token, meetingId, API_PAGE_SIZE, page, keywords, company, tag)
                .doOnSuccess(attendeeVo -> listSizes.put("connectingMe", attendeeVo.attendees.size())) // Updating the list size with next page list size
                .map(listRes -> listRes.attendees)
                .flatMap(attendeeVoItems -> Observable.fromIterable(attendeeVoItems).toList().map(items -> new ArrayList<>(items)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pages the "connecting" list; the reply is unwrapped from its Result before the count is
     * stored under "connecting".
     */
    public Single<ArrayList<AttendeeItemVo>> connecting(int page, String keywords, String company, String tag) {

        // Previous page was smaller than page size, so there is no next page
        if (noNextPage("connecting", page)) {
            return Single.just(new ArrayList<>());
        }

        return apiServices.connecting(token, meetingId, API_PAGE_SIZE, page, keywords, company, tag)
                .map(response -> response.response().body())
                .doOnSuccess(attendeeVo -> listSizes.put("connecting", attendeeVo.attendees.size())) // Updating the list size with next page list size
                .map(listRes -> listRes.attendees)
                .flatMap(attendeeVoItems -> Observable.fromIterable(attendeeVoItems).toList().map(items -> new ArrayList<>(items)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends accept when accept is true and ignore when false. The raw JSON reply is emitted as is,
     * and AttendeeRepository reads its result field.
     */
    public Single<JsonObject> connectingUpdate(String id, Boolean accept) {
        JSONObject payload = new JSONObject();

        try {
            payload.put("userId", userId);
            payload.put("attendeeId", id);
            payload.put("meetingId", meetingId);
            payload.put("action", accept ? "accept" : "ignore");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), payload.toString());
        return apiServices.connectingUpdate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pages the "internal" list, passing a fixed "1" as the last query argument, and emits a plain
     * List rather than an ArrayList.
     */
    public Observable<List<AttendeeItemVo>> getInternalAttendees(int page, String keywords, String company, String tag) {

        // Previous page was smaller than page size, so there is no next page
        if (noNextPage("internal", page)) {
            return Observable.empty();
        }

        return apiServices.getInternalAttendees(token, meetingId, API_PAGE_SIZE, page, keywords, company, tag, "1")
                .map(result -> result.response().body())
                .doOnNext(attendeeVo -> listSizes.put("internal", attendeeVo.attendees.size())) // Updating the list size with next page list size
                .map(attendeeVo -> attendeeVo.attendees)
                .flatMap(attendeeVoItems -> Observable.fromIterable(attendeeVoItems).toList().toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pages the "followers" list; the cache string is passed straight to the service, and
     * AttendeeRepository fills it with values such as "public, no-cache".
     */
    public Observable<List<AttendeeItemVo>> getFollowers(String cache, int page, String keywords, String company, String tag) {

        // Previous page was smaller than page size, so there is no next page
        if (noNextPage("followers", page)) {
            return Observable.empty();
        }

        return apiServices.getFollowingMe(cache, token, meetingId, API_PAGE_SIZE, page, keywords, company, tag)
                .map(result -> result.response().body())
                .doOnNext(attendeeVo -> listSizes.put("followers", attendeeVo.attendees.size())) // Updating the list size with next page list size
                .map(attendeeVo -> attendeeVo.attendees)
                .flatMap(attendeeVoItems -> Observable.fromIterable(attendeeVoItems).toList().toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the cache string through and emits the company names from the response body.
     */
    public Observable<ArrayList<String>> getCompanies(String cache) {
        return apiServices.getCompanies(token, meetingId, cache)
                .map(result -> result.response().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Flattens the reply into single JSON objects, reads each one's "tag" string and gathers them
     * back into one ArrayList. An object without "tag" makes get return null, and the stream then
     * fails.
     */
    public Observable<ArrayList<String>> getTags(String cache) {
        return apiServices.getTags(token, meetingId, cache)
                .flatMap(jsonObjects -> Observable.fromIterable(jsonObjects))
                .map(jsonObject -> {
                    return jsonObject.get("tag").getAsString();
                })
                .toList()
                .map(items -> {
                    return new ArrayList<>(items);
                })
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the action string as given for one attendee. It emits true only when the reply's
     * "result" equals "succeeded".
     */
    public Observable<Boolean> updateFollow(String cache, String id, String action) {

        JSONObject payload = new JSONObject();

        try {
            payload.put("userId", userId);
            payload.put("attendeeId", id);
            payload.put("action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), payload.toString());
        return apiServices.updateFollow(cache, body)
                .map(jsonObject -> jsonObject.has("result") && jsonObject.get("result").getAsString().equals("succeeded"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<AttendeeSearchRes.AttendeesBean>> searchAttendee(String cache, String sharableId, String keyword) {

        // Passes "20" as a fixed string argument, applies no paging check and emits only the
        // attendees list from the search response.
        return apiServices.searchAttendee(cache, token, meetingId, sharableId, "20", keyword)
                .map(result -> result.response().body())
                .map(AttendeeSearchRes::getAttendees)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the participants as a JSON array with participantType "selected". The meeting id and
     * token go both in the body and as separate call arguments.
     */
    public Observable<JsonObject> newsShareNotification(String newsId, JSONArray participantsId){
        JSONObject payload = new JSONObject();

        try {
            payload.put("newsId", newsId);
            payload.put("participants", participantsId);
            payload.put("participantType", "selected");
            payload.put("token", token);
            payload.put("meetingId", meetingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), payload.toString());

        return apiServices.newsShareNotification(meetingId, token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Required by AttendeeDataSource; it has no effect, and listSizes keeps its stored counts.
     */
    @Override
    public void clearAttendee() {
    }


}
