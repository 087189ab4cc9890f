/*
 * Serves the home screen's news data for one signed-in User: news types, topic filters, regions,
 * news pages, calendar events, notification deletion and info counts. Every call sends the User's
 * token and, where needed, the id of the meeting held by GlobalHelper, which is read again on each
 * call rather than stored. News pages can be requested network-only or cache-first, the choice
 * being made through HTTP cache-directive strings passed to the service. All results are delivered
 * on the Android main thread after io-thread work.
 */
package com.v6.data.source;

import com.ixrodex.utils.GlobalHelper;
import com.google.gson.JsonObject;
import com.v6.data.CxApiServices;
import com.v6.data.response.NewTypeRes;
import com.v6.data.response.NewsFiltersVo;
import com.v6.data.response.NewsItem;
import com.v6.data.response.NewsRes;
import com.v6.data.response.SpeacilEventRes;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.Meeting;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class HomeDataSource {
    /**
     * Held for the life of this source; the token is read from it on each call, so a different
     * user needs a new HomeDataSource.
     */
    private User currentUser;
    private CxApiServices appServices;

    public HomeDataSource( CxApiServices appServices, User currentUser){
        this.currentUser = currentUser;
        this.appServices = appServices;
    }

    public Observable<List<NewTypeRes.Data>> getNewsTypes(){
        // The last selected meeting is read once, when the Observable is built, and is captured by
        // the filter below; it is separate from the GlobalHelper meeting whose id is sent.
        Meeting lastSoredMeeting = OldIxroDex.getApplication().getLastSelectedMeeting();
        return  appServices.getNewsType(currentUser.getToken(), GlobalHelper.INSTANCE.getMeeting().getId())
                .map(res -> res.response().body().data)
                .map(list ->
                        StreamSupport.stream(list)
                            .filter(e -> lastSoredMeeting.getIncludeMemberPosts() || !e.name.toLowerCase().equals("member posts"))
                            .collect(Collectors.toList())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<List<NewTypeRes.Data>> getNewsFilter(){
        return  appServices.getPrefer(currentUser.getToken(), GlobalHelper.INSTANCE.getMeeting().getId())
                    .map(prefers -> prefers.response().body())
                    .map(res -> {
                        // Every item of every filter category named topics, compared in lower
                        // case, becomes one NewTypeRes.Data with its id, name and promo image as
                        // logo; with no such category the list is empty.
                        List<NewTypeRes.Data> result = new ArrayList<>();
                        StreamSupport.stream(res.getData().getFilters())
                                .filter(filters -> filters.getCategoryName().toLowerCase().equals("topics"))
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


    public Single<List<NewsFiltersVo>> getNewsFilters(){
        return  appServices.getNewsFilters(currentUser.getToken(), GlobalHelper.INSTANCE.getMeeting().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    public Observable<List<NewTypeRes.Data>> getNewsRegions(){
        return  appServices.getNewsRegions(currentUser.getToken())
                .map(res -> res.response().body().data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<List<NewsItem>> getNews(String type, String region, String topic, boolean netWorkOnly){
        return  getNewsRes(type, region, topic, netWorkOnly)
                .map(newsRes -> newsRes.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<NewsRes> getNewsRes(String type, String region, String topic, boolean netWorkOnly){
        // source1 tells the network layer to skip cached copies, while source2 accepts a stored
        // response up to 86400 seconds, one day, stale.
        Observable<NewsRes> source1 = getNewsResSource(type, region, topic, "public, no-cache");
        Observable<NewsRes> source2 = getNewsResSource(type, region, topic,"public,  max-stale=86400" );
        if(netWorkOnly){
            return  source1;
        }else {
            // concat subscribes to source2 first and firstOrError keeps its first item; source1
            // runs only if source2 completes with no item, an error from source2 ends the stream,
            // and if neither emits the stream fails.
            return Observable.concat(source2, source1).firstOrError().toObservable();
        }
    }

    /**
     * Same network-only or cache-first choice as getNewsRes, with a search string and a sort type
     * added to the request.
     */
    public Observable<NewsRes> searchNewsRes(String searchStr, String type, String region, String topic
                                             , String sortType, boolean netWorkOnly){
        Observable<NewsRes> source1 = getNewsResSource(searchStr, type, region, topic, sortType, "public, no-cache");
        Observable<NewsRes> source2 = getNewsResSource(searchStr,type, region, topic, sortType,"public,  max-stale=86400" );
        if(netWorkOnly){
            return  source1;
        }else {
            return Observable.concat(source2, source1).firstOrError().toObservable();
        }
    }


    private Observable<NewsRes> getNewsResSource(String type, String region, String topic, String cacheStrategy){
        // A plain news listing is sent as a search with an empty search string and an empty sort
        // type.
        return getNewsResSource("", type, region, topic, "", cacheStrategy);
    }

    private Observable<NewsRes> getNewsResSource(String searchStr, String type, String region, String topic, String sortType, String cacheStrategy){
        // Arguments follow the service's order, where sortType comes before topic; the meeting id
        // is looked up when this method runs.
        return appServices.getNews(
                            GlobalHelper.INSTANCE.getMeeting().getId()
                            , searchStr
                            , type
                            , region
                            , sortType
                            , topic
                            , "10"
                            , currentUser.getToken()
                            , cacheStrategy
                    )
                    .map(newsRes -> newsRes.response().body())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<List<SpeacilEventRes>> getCalendar(boolean refresh, String time){
        // Refreshing accepts a cached copy up to 10 seconds old; otherwise only the cache is
        // consulted, accepting entries up to 2592000 seconds, 30 days, stale.
        String cache = refresh? "public, max-age=10" : "public, only-if-cached, max-stale=2592000";
        return  appServices.getSpecialEvent(currentUser.getToken(), GlobalHelper.INSTANCE.getMeeting().getId(), time, cache)
                .map(res -> res.response().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> delAllNotification(){
        return  appServices.delAllNotifications(currentUser.getToken(), GlobalHelper.INSTANCE.getMeeting().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The raw JsonObject is passed through, leaving parsing of the counts to the caller.
     */
    public Observable<JsonObject> getUserInfoCount(){
        return  appServices.getUserInfoCount(currentUser.getToken(), GlobalHelper.INSTANCE.getMeeting().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }


}
