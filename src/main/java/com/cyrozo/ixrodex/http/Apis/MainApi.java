/*
 * Builds requests from the signed-in user and the currently selected meeting, sends them through
 * the inherited request call, and delivers the parsed results on the Android main thread. Both
 * methods read the user from the application and the meeting from CXGlobalTools on every call, so
 * a user and a meeting must be set before either method runs. profileVisible reduces the reply to
 * its success flag. fetchFeeds parses the body into feed entries and emits a single list.
 */
package com.cyrozo.ixrodex.http.Apis;

import com.google.gson.Gson;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.BaseApiClient;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.ui.main.Feed;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls of the meeting's main page: the activity stream and the user's visibility to the other
 * attendees.
 */
public class MainApi extends BaseApiClient {

    /**
     * Hides the user from (true) or shows them to (false) the current meeting's attendee list;
     * emits whether the server accepted it.
     */
    public Observable<Boolean> profileVisible(boolean invisible) {
        User user = OldIxroDex.getApplication().getCurrentUser();
        // The token goes in the query string, while userId, meetingId and the flag are added with
        // addParam.
        CxRequest cxRequest = new CxRequest("/m/update-invisible/")
                .addQueryParameter("token", user.getToken())
                .addParam("userId", user.getUserId())
                .addParam("meetingId", CXGlobalTools.INSTANCE.getCurrentMeeting().getId())
                .addParam("invisible", invisible);

        // Only IsSuccess is passed on, and the body is ignored. No subscribeOn is set here, unlike
        // fetchFeeds, so the upstream runs on whatever thread request or the subscriber chooses.
        return request(cxRequest.generator(), (byte) 1)
                .map(resp -> resp.IsSuccess())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * One page of 20 posts of the meeting's activity stream; type narrows it to one source
     * ("" for all), index is the page.
     */
    public Single<List<Feed.FeedsEntity>> fetchFeeds(String type, String index) {
        User user = OldIxroDex.getApplication().getCurrentUser();
        CxRequest cxRequest = new CxRequest("/m/feeds/")
                .addQueryParameter("token", user.getToken())
                .addQueryParameter("meetingId", CXGlobalTools.INSTANCE.getCurrentMeeting().getId())
                .addQueryParameter("type", type)
                .addQueryParameter("index", index)
                .addQueryParameter("pageSize", "20");

        // singleOrError turns the stream into a Single. The Single fails if request completes
        // without an item or emits more than one.
        return request(cxRequest.generator(), (byte) 1)
                .map(resp -> {
                    // Gson returns null for a null or empty body, and for a body of {} it gives a
                    // Feed whose feeds is null. Both cases fall through to the empty list below,
                    // so subscribers never receive null.
                    Feed feed = new Gson().fromJson(resp.getBody(), Feed.class);
                    List<Feed.FeedsEntity> feeds = feed == null ? null : feed.getFeeds();
                    return feeds == null ? (List<Feed.FeedsEntity>) new ArrayList<Feed.FeedsEntity>() : feeds;
                })
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
