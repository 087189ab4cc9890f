/*
 * Wraps the news endpoints of the current meeting in RxJava Singles. Every call reads the token
 * and meeting from the BasicApi helpers user() and meeting() at call time. Each call runs on the
 * IO scheduler and delivers its result on the main thread through io(). Write calls send a JSON
 * body and reduce the reply to a Boolean through succeeded(). rate instead maps the reply to the
 * new average and fails the Single when the server refuses.
 */
package com.ixrodex.news.source.remote

import com.google.gson.JsonObject
import com.ixrodex.api.BasicApi
import com.ixrodex.news.source.entities.NewsEntities
import com.ixrodex.news.source.entities.NewsEntity
import com.ixrodex.news.ui.search.FilterVo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * News of the current meeting for the newer screens: the feed by page (narrowed by filters,
 * regions, keyword, type), the filters to search by, one item, and what the user does with an
 * item (like, comment, rate, save) or posts to the community.
 */
class NewsApi : BasicApi<NewsApi.Service>(Service::class.java) {

    /** A group of filters the search can use, each filter with its id and name. */
    class FilterGroup(var id: String = "", var name: String = "", var filters: ArrayList<FilterVo> = arrayListOf())

    /**
     * Retrofit endpoints: every call passes the token as a query parameter, the reads also pass
     * the meeting id, and the writes send their fields in a JSON body.
     */
    interface Service {
        @GET("/m/news/")
        fun getNews(
            @Query("meetingId") meetingId: String,
            @Query("token") token: String,
            @Query("filters") filters: String,
            @Query("regions") regions: String,
            @Query("keyword") keyword: String,
            @Query("type") type: String,
            @Query("index") index: String,
            @Query("pageSize") pageSize: String
        ): Single<NewsEntities>

        @GET("/m/newsFilters/")
        fun getFilters(@Query("token") token: String, @Query("meetingId") meetingId: String): Single<List<FilterGroup>>

        @GET("/m/news/detail/")
        fun getNewsById(@Query("meetingId") meetingId: String, @Query("token") token: String, @Query("newsId") newsId: String): Single<NewsEntity>

        @POST("/m/newsLike/")
        fun like(@Query("token") token: String, @Body body: JsonObject): Single<JsonObject>

        @POST("/m/newsComment/")
        fun comment(@Query("token") token: String, @Body body: JsonObject): Single<JsonObject>

        @POST("/m/newsRate/")
        fun rate(@Query("token") token: String, @Body body: JsonObject): Single<JsonObject>

        @POST("/m/savedNews/")
        fun save(@Query("token") token: String, @Body body: JsonObject): Single<JsonObject>

        @POST("/m/feeds/")
        fun post(@Query("token") token: String, @Body body: JsonObject): Single<JsonObject>
    }

    /**
     * Every public method ends with this, so the request runs off the main thread and subscribers
     * may update views directly.
     */
    private fun <T> Single<T>.io(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * True only when "result" is a JSON primitive whose string is "succeeded"; a missing field, an
     * object or any other text gives false.
     */
    private fun JsonObject.succeeded() = get("result")?.takeIf { it.isJsonPrimitive }?.asString == "succeeded"

    /** One page (PAGE_SIZE items) of the feed; the ids are comma-joined, empty for any. */
    fun getNews(filters: String = "", regions: String = "", keyword: String = "", type: String = "", index: String = "0"): Single<NewsEntities> =
        api.getNews(meeting().id, user().token, filters, regions, keyword, type, index, PAGE_SIZE.toString()).io()

    /**
     * The argument order matches Service.getFilters (token first, then meeting id), unlike getNews
     * and getNewsById.
     */
    fun getFilters(): Single<List<FilterGroup>> = api.getFilters(user().token, meeting().id).io()

    fun getNewsById(newsId: String): Single<NewsEntity> = api.getNewsById(meeting().id, user().token, newsId).io()

    /** Likes (add) or unlikes the item; true when the server took it. */
    fun like(newsId: String, add: Boolean): Single<Boolean> = api.like(user().token, JsonObject().apply {
        // Likes are keyed by the user's email, while rate and save send userId.
        addProperty("newsId", newsId)
        addProperty("useremail", user().useremail)
        addProperty("isAdd", add)
    }).map { it.succeeded() }.io()

    fun comment(newsId: String, comment: String): Single<Boolean> = api.comment(user().token, JsonObject().apply {
        // False from succeeded() reaches the caller as a normal value, not as an error; only
        // transport or parse failures fail the Single.
        addProperty("newsId", newsId)
        addProperty("useremail", user().useremail)
        addProperty("comment", comment)
    }).map { it.succeeded() }.io()

    /** Rates the item; the new average rating, or null when the server refused. */
    fun rate(newsId: String, rate: Float): Single<Float> = api.rate(user().token, JsonObject().apply {
        // On success the reply's "rate" is returned, falling back to the rating sent when the
        // field is absent; on refusal the Single fails with the server's "message" text, so
        // callers handle a refusal in their error callback.
        addProperty("newsId", newsId)
        addProperty("userId", user().userId)
        addProperty("rate", rate)
    }).map { if (it.succeeded()) it.get("rate")?.asFloat ?: rate else throw IllegalStateException(it.get("message")?.asString) }.io()

    fun save(newsId: String, save: Boolean): Single<Boolean> = api.save(user().token, JsonObject().apply {
        // Unlike the other writes, save also sends the meeting id in the body, and encodes the
        // flag as the action "save" or "unsave".
        addProperty("userId", user().userId)
        addProperty("meetingId", meeting().id)
        addProperty("newsId", newsId)
        addProperty("action", if (save) "save" else "unsave")
    }).map { it.succeeded() }.io()

    /**
     * Posts to the community: the message and, when given, a photo as base64 JPEG data.
     */
    fun postToCommunity(message: String, photoBase64: String?): Single<Boolean> = api.post(user().token, JsonObject().apply {
        // The meeting id goes under "meeting" here, not "meetingId" as in save.
        addProperty("meeting", meeting().id)
        addProperty("content", message)
        // Trimmed so a user with an empty last name is sent as "Ann" rather than "Ann ".
        addProperty("username", "${user().firstName} ${user().lastName}".trim())
        addProperty("useremail", user().useremail)
        // A null or empty photo posts a text message with empty image data; otherwise the base64
        // text is wrapped as a JPEG data URI and the type becomes "uImage".
        if (photoBase64.isNullOrEmpty()) {
            addProperty("type", "uMessage")
            addProperty("imageData", "")
        } else {
            addProperty("type", "uImage")
            addProperty("imageData", "data:image/jpeg;base64,$photoBase64")
        }
    }).map { it.succeeded() }.io()

    companion object {
        // Sent as a string in every getNews request; callers page by passing the next index.
        const val PAGE_SIZE = 20
    }
}
