/*
 * Gathers the news actions of one user in one meeting: likes, comments, saving, sticky content,
 * ratings, community posts and preference reads and updates, plus the news type, filter and region
 * lists. The email, token, user id and meeting id fixed at construction go into each request,
 * either in a JSON body built with org.json or as service arguments. Write calls mostly map the
 * reply's result field to a Boolean that is true only for succeeded, and every public call runs
 * its network work on the io scheduler and delivers on the Android main thread.
 */
package com.v6.data.source;

import android.text.TextUtils;

import pellara.widget.app.App;

import com.google.gson.JsonObject;
import com.v6.IxroDex;
import com.v6.data.CxApiServices;
import com.v6.data.response.NewTypeRes;
import com.v6.data.response.NewsFiltersVo;
import com.v6.data.response.NewsItem;
import com.v6.data.response.NewsRes;
import com.v6.data.response.PreferRes;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.Meeting;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public class NewsApi {

    /**
     * Identity values for every request, set once, so a different user or meeting needs a new
     * NewsApi.
     */
    private final String userEmail;
    private final String token;
    private final String userId;
    private final String meetingId;
    private final CxApiServices apiServices;

    public NewsApi(CxApiServices apiServices, String userEmail, String token, String userId, String meetingId) {
        this.userEmail = userEmail;
        this.token = token;
        this.userId = userId;
        this.meetingId = meetingId;
        this.apiServices = apiServices;
    }

    public Observable<Boolean> like(String newsId, boolean isAdd){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("newsId", newsId);
            // The like is tied to the user's email; the stored token is not sent with this
            // request.
            jsonObject.putOpt("useremail", userEmail);
            jsonObject.putOpt("isAdd", isAdd);
        } catch (JSONException e) {
            // As in the other builders here, a JSONException is only printed and the partly built
            // body is still posted.
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return  apiServices.like(requestBody)
                .map(res -> "succeeded".equals( res.get("result").getAsString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<Boolean> comment(String newsId, String comment){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("newsId", newsId);
            jsonObject.putOpt("useremail", userEmail);
            jsonObject.putOpt("comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Unlike like, the comment call also passes the token as its own argument, next to the
        // email in the body.
        return  apiServices.newsComment(requestBody, token)
                .map(res -> "succeeded".equals( res.get("result").getAsString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The meetingId parameter shadows the field, so a caller can read a news item from a meeting
     * other than the one this NewsApi was built with.
     */
    public Observable<NewsItem> getNewsById(String meetingId, String newsId){
        return apiServices.getNewById(meetingId, token, newsId)
                .map(getResultDataFunction())
                .doOnError(e -> e.printStackTrace())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unwraps a Retrofit Result to its body; if reading the body throws, the failure is rethrown
     * as a plain Exception whose message is the response's text, which doOnError then prints.
     */
    private Function<Result<NewsItem>, NewsItem> getResultDataFunction(){
        return new Function<Result<NewsItem>, NewsItem>() {
            @Override
            public NewsItem apply(Result<NewsItem> result) throws Exception {
                try {
                    return result.response().body();
                }catch (Exception e){
                    throw new Exception(result.response().toString());
                }
            }
        };
    }




    public Observable<Boolean> saveNews(String newsId, boolean save){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("userId", userId);
            jsonObject.putOpt("meetingId", meetingId);
            jsonObject.putOpt("newsId", newsId);
            // One endpoint serves both directions: save true sends action save, and false sends
            // unsave.
            jsonObject.putOpt("action", save?"save":"unsave");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return apiServices.saveNews(requestBody, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(res -> res.get("result").getAsString().equals("succeeded"));
    }

    /**
     * Sends the same body as saveNews with save false, but hands back the raw reply instead of a
     * Boolean.
     */
    public  Observable<JsonObject> unSaveNews(String newsId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("userId", userId);
            jsonObject.putOpt("meetingId", meetingId);
            jsonObject.putOpt("newsId", newsId);
            jsonObject.putOpt("action", "unsave");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return apiServices.saveNews(requestBody, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<NewsRes> getSavedNews(boolean fromLocal, String timeStamp){
        // Local reads accept a cached reply up to 2592000 seconds, 30 days, stale; otherwise
        // no-cache makes any stored copy be checked with the server first.
        String cacheStrategy = fromLocal?"public,  max-stale=2592000":"public, no-cache";
        return  apiServices.getSavedNews(meetingId, token, timeStamp, cacheStrategy)
                    .map(res -> res.response().body())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<NewsItem>> getStickyContents( String contentType){
        // contentType is passed through unchanged, and the reply body is emitted as the list.
        return apiServices.getStickyContents(meetingId, token, contentType)
                .map(res -> res.response().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> viewStickyContent(String newsId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("newsId", newsId);
            jsonObject.putOpt("userId", userId);
            jsonObject.putOpt("meetingId", meetingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

      // Posts the news, user and meeting ids; as in saveNews, the Boolean check comes after
      // observeOn and runs on the main thread.
      return  apiServices.viewStickyContent(requestBody, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(res -> res.get("result").getAsString().equals("succeeded"));
    }

    public Observable<JsonObject> rateNews(String newsId, float rating){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("newsId", newsId);
            jsonObject.putOpt("userId", userId);
            // putOpt stores the float as a JSON number; a NaN or infinite rating makes org.json
            // throw, which is only printed, so the body goes out without rate.
            jsonObject.putOpt("rate", rating);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return apiServices.newsRate(requestBody,token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<Boolean> postToCommunity(String message, String attachStr){

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("meeting", meetingId);
            jsonObject.put("content", message);
            // Name and email come from the application's current user at call time; first and last
            // names are joined with nothing between them, so Ann and Lee give AnnLee.
            User currentUser = IxroDex.getApplication().getCurrentUser();
            jsonObject.put("username",  currentUser.getFirstName() + currentUser.getLastName());
            jsonObject.put("useremail",  currentUser.getUseremail());
            jsonObject.put("token",  token);
            // A non-empty attachStr is sent as a JPEG base64 data URI with type uImage; a null or
            // empty one sends type uMessage, and because the last put wins, imageData ends as an
            // empty string.
            if (!TextUtils.isEmpty(attachStr)) {

                jsonObject.put("type", "uImage");
                jsonObject.put("imageData", "data:image/jpeg;base64,"+attachStr);

            } else {
                jsonObject.put("imageData", attachStr);
                jsonObject.put("type", "uMessage");
                jsonObject.put("imageData", "");
            }

        }catch (Exception e){
            // Any exception, including one from a null current user, is only printed, and the
            // partly built body is still posted.
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return  apiServices.postToCommunity(requestBody, token)
                .map(r -> r.get("result").getAsString().equals("succeeded"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the token argument instead of the stored one, together with the stored meeting id.
     */
    public Observable<PreferRes> getPrefer(String token) {
        return apiServices.getPrefer(token, meetingId)
                .map(res -> res.response().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A JSONException reaches the caller instead of being printed; a null regions list leaves the
     * region key out, while contents and filters are added as arrays as given.
     */
    public Observable<Boolean> updatePrefer(String userId, List<String> contents, List<String> regions, List<String> filters,
                                            boolean sendPreferenceNotification) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("contentTypes", new JSONArray(contents));
        if(regions!=null){
            jsonObject.put("region", new JSONArray(regions));
        }
        jsonObject.put("filters", new JSONArray(filters));
        jsonObject.put("sendPreferenceNotification", sendPreferenceNotification);
        jsonObject.put("meetingId", meetingId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return apiServices.updatePrefer(requestBody)
                .map(res -> {
                    // The Gson reply is turned back into text and reparsed with org.json, so a
                    // missing result field defaults to failed and gives false.
                    String result = res.toString();
                    return new JSONObject(result).optString("result", "failed").equals("succeeded");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<NewTypeRes.Data>> getNewsFilter(){
        // The category name comes from a string resource and is matched exactly, case included,
        // unlike the lower-cased topics match in HomeDataSource; matching items become
        // NewTypeRes.Data the same way.
        String prefer_key = App.getContext().getString(com.cyrozo.ixrodex.R.string.prefer_key);
        return  apiServices.getPrefer(token, meetingId)
                .map(prefers -> prefers.response().body())
                .map(res -> {
                    List<NewTypeRes.Data> result = new ArrayList<>();
                    StreamSupport.stream(res.getData().getFilters())
                            .filter(filters -> filters.getCategoryName().equals(prefer_key))
                            .forEach(filters -> {
                                StreamSupport.stream(filters.getItems()).forEach(item -> {
                                    NewTypeRes.Data type = new NewTypeRes.Data();
                                    type.id = item.getId();
                                    type.name = item.getName();
                                    type.logo = item.getPromoImage();
                                    result.add(type);
                                });
                            });

                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request as in HomeDataSource, but keyed by the token and meeting id stored here instead
     * of the current GlobalHelper meeting.
     */
    public Single<List<NewsFiltersVo>> getNewsFilters(){
        return  apiServices.getNewsFilters(token, meetingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
    public Observable<List<NewTypeRes.Data>> getNewsRegions(){
        return  apiServices.getNewsRegions(token)
                .map(res -> res.response().body().data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<List<NewTypeRes.Data>> getNewsTypes(){
        // As in HomeDataSource, the member posts type is kept only when the last selected meeting
        // includes member posts; that meeting is read when this method is called, not when the
        // reply arrives.
        Meeting lastSoredMeeting = OldIxroDex.getApplication().getLastSelectedMeeting();
        return  apiServices.getNewsType(token, meetingId)
                .map(res -> res.response().body().data)
                .map(list ->
                        StreamSupport.stream(list)
                                .filter(e -> lastSoredMeeting.getIncludeMemberPosts() || !e.name.toLowerCase().equals("member posts"))
                                .collect(Collectors.toList())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    private class ServerResponseFunc<T> implements Function<Response<T>, T> {
        @Override
        public T apply(Response<T> tResponse) throws Exception {
            return null;
        }
    }

    private class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable throwable) {
            return Observable.error(new Throwable());
        }
    }
}
