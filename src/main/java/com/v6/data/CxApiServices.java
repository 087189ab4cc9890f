/*
 * Retrofit turns these method declarations into HTTP calls: each annotation gives the verb and
 * path, and each parameter becomes a query, header, path segment or body. The return type decides
 * how the outcome reaches the caller. Paths start with "/", so they resolve from the host root of
 * the base URL that RemoteHelper sets. A call wrapped in Result never signals an error; its Result
 * holds either the response, whatever its status, or the failure. A bare Single or Observable
 * fails on any non-2xx status. Retrofit leaves out a query or header whose argument is null, so
 * optional filters may be passed as null.
 */
package com.v6.data;

import com.google.gson.JsonObject;
import com.v6.data.entity.DigitalQuestionEntity;
import com.v6.data.entity.DigitalResultVo;
import com.v6.data.entity.RegionVo;
import com.v6.data.response.AttendeeSearchRes;
import com.v6.data.response.ChatListRes;
import com.v6.data.response.ConciergeOptionsRes;
import com.v6.data.response.ConfigRes;
import com.v6.data.response.InboxRes;
import com.v6.data.response.NewTypeRes;
import com.v6.data.response.NewsFiltersVo;
import com.v6.data.response.NewsItem;
import com.v6.data.response.NewsRes;
import com.v6.data.response.NotificationTemplate;
import com.v6.data.response.PreferRes;
import com.v6.data.response.SendNotificationInfo;
import com.v6.data.response.SpeacilEventRes;
import com.v6.ui.notification.notification.source.NotificationEntity;
import com.v6.ui.test.PagerMeeting;
import com.v6.ui.test.V62Meeting;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.entity.AttendeeVo;
import com.cyrozo.ixrodex.entity.CustomProfileVo;
import com.cyrozo.ixrodex.entity.EcontentItemVo;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.ui.main.VersionBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app server's API as the v6 screens call it (built by {@link RemoteHelper}). The session
 * token travels as the "token" query parameter; "Cache-Control" arguments choose between the HTTP
 * cache and the network ("public, no-cache", "public, max-stale=...", "public, only-if-cached, ...").
 */
public interface CxApiServices {

    /* ------------------------------ app ------------------------------ */

    @GET("/m/config/")
    Single<ConfigRes> getAppConfig();

    /**
     * Same path as getAppConfig, plus a type query, with the body read as ConfigRes.Terms; a null
     * type drops the query.
     */
    @GET("/m/config/")
    Single<ConfigRes.Terms> getTerm(@Query("type") String type);

    /**
     * Nothing is sent until the Single is subscribed, and each new subscription sends the request
     * again; this holds for every call here.
     */
    @GET("/m/version/")
    Single<VersionBean> getVersion(@Query("platform") String platform);

    /**
     * The body is parsed straight into User, the type MeetingInjection keeps as the signed-in
     * user.
     */
    @GET("/m/profile/")
    Single<User> getProfile(@Query("token") String token);

    /** Usage metrics (see com.cyrozo.ixrodex.Metric). */
    @POST("/m/activity/")
    Single<JsonObject> trackActivity(@Body JsonObject event);

    /** Remote log lines of DevApi. */
    @POST("/m/remoteLog/")
    Single<JsonObject> remoteLog(@Body JsonObject log);

    /**
     * The access token goes in the query with no body, and the reply stays a raw JsonObject for
     * callers to pick fields from.
     */
    @POST("/m/sso/login/")
    Single<JsonObject> loginBySso(@Query("access_token") String accessToken);

    /* ------------------------------ meetings ------------------------------ */

    @GET("/m/meetings/")
    Observable<Result<List<V62Meeting>>> getMeetingsCache(@Query("token") String token,
                                                        @Header("Cache-Control") String cacheControl);

    /**
     * Takes the same token and Cache-Control pair as getMeetingsCache, but reads the body as
     * PagerMeeting without a Result, so an HTTP error reaches onError.
     */
    @GET("/m/v2/meetings/")
    Observable<PagerMeeting> getMeetingsCacheV2(@Query("token") String token,
                                                @Header("Cache-Control") String cacheControl);

    /**
     * A null meetingId drops that query and leaves only the token.
     */
    @GET("/m/meeting/")
    Single<V62Meeting> getMeeting(@Query("token") String token, @Query("meetingId") String meetingId);

    /**
     * As an Observable it emits the one JsonObject and then completes.
     */
    @GET("/m/userInfoCount/")
    Observable<JsonObject> getUserInfoCount(@Query("token") String token, @Query("meetingId") String meetingId);

    /* ------------------------------ travel ------------------------------ */

    @GET("/m/travels/")
    Single<com.ixrodex.travel.TravelData> getTravels(@Query("meetingId") String meetingId, @Query("token") String token);

    /** Multi-location meetings: one entry a day. */
    @GET("/m/v2/travels/")
    Single<List<com.ixrodex.travel.TravelData>> getTravelsV2(@Query("meetingId") String meetingId, @Query("token") String token);

    /**
     * The meeting id comes before the token, as in the travel calls above; the order in the
     * signature does not change the request.
     */
    @GET("/m/personalLogistics/")
    Single<List<com.cyrozo.ixrodex.temp.travel.itinerary.Itinerary>> getItinerary(@Query("meetingId") String meetingId, @Query("token") String token);

    /**
     * No trailing slash here, unlike most paths; the path is requested exactly as written.
     */
    @GET("/m/concierge/options")
    Single<List<ConciergeOptionsRes>> conciergeOptions(@Query("token") String token);

    /**
     * The RequestBody is sent unchanged, with its own media type, and the token stays in the
     * query.
     */
    @POST("/m/concierge/send")
    Single<JsonObject> conciergeSend(@Query("token") String token, @Body RequestBody body);

    /* ------------------------------ attendees ------------------------------ */

    @GET("/m/attendees/")
    Observable<Result<AttendeeItemVo>> getAttendee(@Query("token") String token,
                                                   @Query("meetingId") String meetingId,
                                                   @Query("attendeeId") String attendeeId);

    /**
     * Same path as getAttendee; the paging and filter queries decide the answer. pageSize and
     * index are ints, so they are always sent, while a null keyword, company or tag is left out.
     * For example, pageSize 20, index 0 and keyword null give
     * ?token=…&meetingId=…&pageSize=20&index=0.
     */
    @GET("/m/attendees/")
    Observable<Result<AttendeeVo>> getAttendees(@Query("token") String token,
                                                @Query("meetingId") String meetingId,
                                                @Query("pageSize") int pageSize,
                                                @Query("index") int index,
                                                @Query("keyword") String keyword,
                                                @Query("company") String company,
                                                @Query("tag") String tag);

    /** Attendees who share their location with others. */
    @GET("/m/attendees/")
    Observable<Result<AttendeeVo>> getAttendeeSharing(@Query("token") String token,
                                                      @Query("meetingId") String meetingId,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("index") int index,
                                                      @Query("keyword") String keyword,
                                                      @Query("company") String company,
                                                      @Query("sharing") boolean sharing,
                                                      @Query("tag") String tag);

    /** Attendees of the organiser's own company. */
    @GET("/m/attendees/")
    Observable<Result<AttendeeVo>> getInternalAttendees(@Query("token") String token,
                                                        @Query("meetingId") String meetingId,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("index") int index,
                                                        @Query("keyword") String keyword,
                                                        @Query("company") String company,
                                                        @Query("tag") String tag,
                                                        @Query("internal") String internal);

    /**
     * Here pageSize is a String, so null leaves it out. Putting Cache-Control first in the
     * arguments does not change the request.
     */
    @GET("/m/attendees/search/")
    Observable<Result<AttendeeSearchRes>> searchAttendee(@Header("Cache-Control") String cacheControl,
                                                         @Query("token") String token,
                                                         @Query("meetingId") String meetingId,
                                                         @Query("sharableId") String sharableId,
                                                         @Query("pageSize") String pageSize,
                                                         @Query("keyword") String keyword);

    /**
     * Same paging and filter queries as getAttendees, but with no Cache-Control argument to choose
     * between cache and network.
     */
    @GET("/m/following/")
    Observable<Result<AttendeeVo>> getFollowing(@Query("token") String token,
                                                @Query("meetingId") String meetingId,
                                                @Query("pageSize") int pageSize,
                                                @Query("index") int index,
                                                @Query("keyword") String keyword,
                                                @Query("company") String company,
                                                @Query("tag") String tag);

    /**
     * The Cache-Control argument is sent as given. "public, only-if-cached, max-stale=..." answers
     * from the HTTP cache only, and a cache miss gives a 504 status inside the Result rather than
     * an error.
     */
    @GET("/m/followingMe/")
    Observable<Result<AttendeeVo>> getFollowingMe(@Header("Cache-Control") String cacheControl,
                                                  @Query("token") String token,
                                                  @Query("meetingId") String meetingId,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("index") int index,
                                                  @Query("keyword") String keyword,
                                                  @Query("company") String company,
                                                  @Query("tag") String tag);

    /**
     * The body is the only request data. Cache-Control on a POST triggers no cache lookup, because
     * the HTTP cache stores GET responses only.
     */
    @POST("/m/follow")
    Observable<JsonObject> updateFollow(@Header("Cache-Control") String cacheControl, @Body RequestBody body);

    /**
     * Returns a bare AttendeeVo, so an HTTP error fails the Single; connecting below wraps the
     * same type in a Result.
     */
    @GET("/m/connectingMe/")
    Single<AttendeeVo> connectingMe(@Query("token") String token,
                                    @Query("meetingId") String meetingId,
                                    @Query("pageSize") int pageSize,
                                    @Query("index") int index,
                                    @Query("keyword") String keyword,
                                    @Query("company") String company,
                                    @Query("tag") String tag);

    /**
     * A Result inside a Single succeeds even when the request fails, so the caller has to inspect
     * the Result to tell.
     */
    @GET("/m/connecting/")
    Single<Result<AttendeeVo>> connecting(@Query("token") String token,
                                          @Query("meetingId") String meetingId,
                                          @Query("pageSize") int pageSize,
                                          @Query("index") int index,
                                          @Query("keyword") String keyword,
                                          @Query("company") String company,
                                          @Query("tag") String tag);

    /**
     * Only the body goes with the request; there is no token or meeting query.
     */
    @POST("/m/connect/")
    Single<JsonObject> connect(@Body RequestBody body);

    /** Accepts or ignores a connection request. */
    @POST("/m/connecting/")
    Single<JsonObject> connectingUpdate(@Body RequestBody body);

    /**
     * Gson builds the ArrayList of strings straight from a JSON array.
     */
    @GET("/m/attendee-companies/")
    Observable<Result<ArrayList<String>>> getCompanies(@Query("token") String token,
                                                       @Query("meetingId") String meetingId,
                                                       @Header("Cache-Control") String cacheControl);

    /**
     * Each element stays a raw JsonObject, and there is no Result, so errors end the stream.
     */
    @GET("/m/attendee-tags/")
    Observable<List<JsonObject>> getTags(@Query("token") String token,
                                         @Query("meetingId") String meetingId,
                                         @Header("Cache-Control") String cacheControl);

    /**
     * The POST and GET forms share one name and path: this one sends a prebuilt body, the other
     * sends the token and company id as queries.
     */
    @POST("/m/customer-profile/")
    Single<ArrayList<CustomProfileVo>> customerProfile(@Body RequestBody body);

    /**
     * A null companyId drops that query and leaves the token alone.
     */
    @GET("/m/customer-profile/")
    Single<ArrayList<CustomProfileVo>> customerProfile(@Query("token") String token,
                                                       @Query("companyId") String companyId);

    /* ------------------------------ messages ------------------------------ */

    @GET("/m/inbox/")
    Observable<Result<InboxRes>> getInBoxList(@Query("token") String token,
                                              @Query("meetingId") String meetingId,
                                              @Query("index") int index,
                                              @Query("pageSize") int pageSize);

    /**
     * Unlike the inbox call, this one has no Result wrapper, so a failed request ends the stream
     * with an error. index and pageSize are always sent.
     */
    @GET("/m/chat/")
    Observable<ChatListRes> getChatList(@Query("token") String token,
                                        @Query("meetingId") String meetingId,
                                        @Query("attendeeId") String attendeeId,
                                        @Query("index") int index,
                                        @Query("pageSize") int pageSize);

    /**
     * Gson writes the map as one JSON object of string fields, and the reply arrives inside a
     * Result.
     */
    @POST("/m/chat/")
    Observable<Result<JsonObject>> sendMsg(@Body Map<String, String> params);

    /* ------------------------------ news ------------------------------ */

    @GET("/m/news/")
    Observable<Result<NewsRes>> getNews(@Query("meetingId") String meetingId,
                                        @Query("keyword") String keyword,
                                        @Query("type") String type,
                                        @Query("region") String region,
                                        @Query("sortType") String sortType,
                                        @Query("topic") String topic,
                                        @Query("pageSize") String pageSize,
                                        @Query("token") String token,
                                        @Header("Cache-Control") String cacheControl);

    /**
     * There is no Cache-Control argument, so the caller makes no cache choice for a single item.
     */
    @GET("/m/news/detail/")
    Observable<Result<NewsItem>> getNewById(@Query("meetingId") String meetingId,
                                            @Query("token") String token,
                                            @Query("newsId") String newsId);

    /**
     * Read as NewTypeRes, the same type the regions call below returns.
     */
    @GET("/m/newsType/")
    Observable<Result<NewTypeRes>> getNewsType(@Query("token") String token, @Query("meetingId") String meetingId);

    /**
     * Takes only the token, so the answer does not depend on a meeting.
     */
    @GET("/m/newsRegions/")
    Observable<Result<NewTypeRes>> getNewsRegions(@Query("token") String token);

    /**
     * An empty JSON array yields an empty list, not an error.
     */
    @GET("/m/newsFilters/")
    Single<List<NewsFiltersVo>> getNewsFilters(@Query("token") String token, @Query("meetingId") String meetingId);

    /**
     * Reads the same path that updatePrefer writes to.
     */
    @GET("/m/preference/")
    Observable<Result<PreferRes>> getPrefer(@Query("token") String token, @Query("meetingId") String meetingId);

    /**
     * The body carries everything, with no token query.
     */
    @POST("/m/preference/")
    Observable<JsonObject> updatePrefer(@Body RequestBody body);

    /**
     * Has no token query, while newsComment, newsRate and saveNews each add one.
     */
    @POST("/m/newsLike/")
    Observable<JsonObject> like(@Body RequestBody body);

    /**
     * The body comes before the token in the signature, the reverse of most calls; the order does
     * not change the request.
     */
    @POST("/m/newsComment/")
    Observable<JsonObject> newsComment(@Body RequestBody body, @Query("token") String token);

    /**
     * Like newsComment, it sends a prebuilt body plus the token query.
     */
    @POST("/m/newsRate/")
    Observable<JsonObject> newsRate(@Body RequestBody body, @Query("token") String token);

    /** Saves ("save") or removes ("unsave") a news item from the user's saved list. */
    @POST("/m/savedNews/")
    Observable<JsonObject> saveNews(@Body RequestBody body, @Query("token") String token);

    /**
     * timestamp is sent as given; a null timestamp or Cache-Control is left out.
     */
    @GET("/m/savedNews/")
    Observable<Result<NewsRes>> getSavedNews(@Query("meetingId") String meetingId,
                                             @Query("token") String token,
                                             @Query("timestamp") String timestamp,
                                             @Header("Cache-Control") String cacheControl);

    /**
     * contentType filters the items, and the list arrives inside a Result.
     */
    @GET("/m/stickyContents/")
    Observable<Result<List<NewsItem>>> getStickyContents(@Query("meetingId") String meetingId,
                                                         @Query("token") String token,
                                                         @Query("contentType") String contentType);

    /**
     * Same path as getStickyContents but sent as a POST, so it is never answered from the HTTP
     * cache.
     */
    @POST("/m/stickyContents/")
    Observable<JsonObject> viewStickyContent(@Body RequestBody body, @Query("token") String token);

    /**
     * The reply is a bare JsonObject, so a failed request ends the stream with an error.
     */
    @POST("/m/feeds/")
    Observable<JsonObject> postToCommunity(@Body RequestBody body, @Query("token") String token);

    /** Shares a news item with other attendees. */
    @POST("/m/notificationApp/send/")
    Observable<JsonObject> newsShareNotification(@Query("meetingId") String meetingId,
                                                 @Query("token") String token,
                                                 @Body RequestBody body);

    /** Shares a news item by e-mail with someone inside the company. */
    @POST("/m/internalShare/")
    Observable<JsonObject> sendInternal(@Body RequestBody body);

    /**
     * time goes as a string query; a null Cache-Control argument leaves the header out, so the
     * request goes without one.
     */
    @GET("/m/special-event/")
    Observable<Result<List<SpeacilEventRes>>> getSpecialEvent(@Query("token") String token,
                                                              @Query("meetingId") String meetingId,
                                                              @Query("time") String time,
                                                              @Header("Cache-Control") String cacheControl);

    /* ------------------------------ e-content ------------------------------ */

    @GET("/m/econtent/")
    Single<EcontentItemVo> getEcontent(@Query("token") String token,
                                       @Query("meetingId") String meetingId,
                                       @Query("contentId") String contentId);

    /* ------------------------------ digital transformation ------------------------------ */

    @GET("/m/digital/questions/")
    Observable<Result<List<DigitalQuestionEntity>>> getDigitalQuestions(@Query("token") String token);

    /**
     * Answers travel only in the body, while the question and result calls take the token as a
     * query.
     */
    @POST("/m/digital/answers/")
    Observable<JsonObject> sendDigitalAnswers(@Body RequestBody body);

    /**
     * Returns RegionVo without a Result wrapper, so an HTTP error reaches onError.
     */
    @GET("/m/digital/regions/")
    Observable<RegionVo> newsRegions(@Query("token") String token);

    /**
     * A null region drops that query and sends only the token.
     */
    @GET("/m/digital/result/")
    Observable<Result<List<DigitalResultVo>>> getDigitalResult(@Query("token") String token, @Query("region") String region);

    /* ------------------------------ notifications ------------------------------ */

    @GET("/m/notifications/")
    Single<List<NotificationEntity>> getNotifications(@Query("token") String token,
                                                      @Query("meetingId") String meetingId,
                                                      @Header("Cache-Control") String cacheControl);

    /**
     * Same GET as getNotifications, but parsed into Notication rather than NotificationEntity.
     */
    @GET("/m/notifications/")
    Observable<List<Notication>> getOldNotifications(@Query("token") String token,
                                                     @Query("meetingId") String meetingId,
                                                     @Header("Cache-Control") String cacheControl);

    /**
     * isNew is a string query sent as given; null leaves it out.
     */
    @GET("/m/surveys/")
    Observable<List<Notication>> getOldSurveys(@Query("token") String token,
                                               @Query("meetingId") String meetingId,
                                               @Query("isNew") String isNew,
                                               @Header("Cache-Control") String cacheControl);

    /** Marks notifications as read. */
    @POST("/m/notifications/")
    Single<String> readNotification(@Query("token") String token, @Body RequestBody body);

    /**
     * Same POST as readNotification, with the reply parsed as a JsonObject instead of a String.
     */
    @POST("/m/notifications/")
    Single<JsonObject> readNotificationTemp(@Query("token") String token, @Body RequestBody body);

    /**
     * The DELETE carries no body; the notification id travels as a query, and the reply is parsed
     * as a Boolean.
     */
    @DELETE("/m/notifications/")
    Observable<Boolean> delNotifications(@Query("token") String token, @Query("notificationId") String notificationId);

    /**
     * Same DELETE path, told apart from delNotifications only by sending meetingId instead of
     * notificationId.
     */
    @DELETE("/m/notifications/")
    Observable<Boolean> delAllNotifications(@Query("token") String token, @Query("meetingId") String meetingId);

    /* ------------------------------ admin notifications ------------------------------ */

    @GET("/m/venueNotificationtemplates")
    Observable<Result<NotificationTemplate>> getVenueNotificationTemplates(@Query("venueId") String venueId,
                                                                          @Query("token") String token);

    /**
     * Cache-Control comes first, followed by the meeting and token queries, and the reply arrives
     * inside a Result.
     */
    @GET("/m/notificationApp/Info")
    Observable<Result<SendNotificationInfo>> getSendNotificationInfo(@Header("Cache-Control") String cacheControl,
                                                                     @Query("meetingId") String meetingId,
                                                                     @Query("token") String token);

    /**
     * The meeting id fills the path segment, URL-encoded by Retrofit, while token and type stay
     * queries: meeting "42" requests /m/notificationApp/entitlementGroup/42?token=…&type=….
     */
    @GET("/m/notificationApp/entitlementGroup/{meetingId}")
    Single<ArrayList<SendNotificationInfo.ParticipantTypeBean>> getEntitlementGroup(@Path("meetingId") String meetingId,
                                                                                    @Query("token") String token,
                                                                                    @Query("type") String type);

    /** The full URL comes from the server's notification info. */
    @GET
    Observable<Result<List<SendNotificationInfo.LinkTypeBean>>> requestLinkTypeUrl(@Url String url);

    @GET
    Observable<Result<List<SendNotificationInfo.LinkTypeBean>>> requestNewsItem(@Header("Cache-Control") String cacheControl,
                                                                               @Url String url,
                                                                               @Query("index") String index,
                                                                               @Query("keyword") String keyword);

    /**
     * Same path as newsShareNotification, but only the token goes as a query and the meeting is
     * not sent.
     */
    @POST("/m/notificationApp/send/")
    Observable<JsonObject> sendNotification(@Body RequestBody body, @Query("token") String token);
}
