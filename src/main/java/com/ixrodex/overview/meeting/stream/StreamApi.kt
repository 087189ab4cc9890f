/*
 * Issues the meeting stream's network calls through a Retrofit service and turns the raw replies
 * into simple results for callers. Each public method reads the session token, and where needed
 * the user's email, name or meeting id, from user() and meeting() at call time. It then calls one
 * StreamService endpoint, maps the reply, and passes the Single through io2main().
 */
package com.ixrodex.overview.meeting.stream

import com.cyrozo.ixrodex.ui.main.Feed
import com.cyrozo.ixrodex.ui.main.FeedDetailEntity
import com.ixrodex.api.BasicApi
import com.ixrodex.utils.io2main
import com.google.gson.JsonObject
import com.melvetix.common.ext.toArrayList
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class StreamApi : BasicApi<StreamApi.StreamService>(StreamService::class.java) {

    fun like(
        id: String,
        type: String
    ): Single<Boolean> {
       // The like counts as done when the reply's type field is 0 or 1; any other integer yields
       // false.
       return api.like(id, user().token, type, user().useremail)
            .compose(io2main())
            .map { it.get("type")
                .asInt == 1 || it.get("type").asInt == 0 }
            .compose(io2main())
    }

    fun fetchFeeds(types: String, index: Int): Single<ArrayList<Feed.FeedsEntity>> {
       // Pages are requested twenty at a time with the index passed through unchanged; a null
       // feeds list becomes an empty ArrayList, so subscribers never see null.
       return api.getFeeds(
           meeting().id,
           user().token,
           index,
           "20",
           types
       )
            .map { it.feeds?.toArrayList() ?: arrayListOf() }
           .compose(io2main())
    }

    fun getComments(mFeedId: String): Single<FeedDetailEntity> {
       return api.getComments(mFeedId,
            user().token)
            .compose(io2main())
    }

    fun postComments(mFeedId: String, mContent: String): Single<Boolean> {
        val payload = JSONObject()
        // A JSONException is only printed, so the request still goes out with whichever fields
        // were set before it.
        try {
            // The names are joined with no separator, so Ann and Lee give AnnLee.
            payload.putOpt("username",  user().firstName + user().lastName)
            payload.putOpt("useremail", user().useremail)
            payload.putOpt("content", mContent)
            payload.putOpt("meetingId", meeting().id)

        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        val json = payload.toString()
        val body = json.toRequestBody("application/json".toMediaTypeOrNull())
        // Only a type string equal to succeeded maps to true.
        return api.postComments(mFeedId, user().token, body)
                .map { it.get("type").asString == "succeeded" }
                .compose(io2main())
    }

    /**
     * Every endpoint carries the session token as a query parameter; post is never called from
     * this class.
     */
    interface StreamService {
        @POST("/m/feeds/")
        fun post(@Query("token") token: String, @Body body: RequestBody): Single<JsonObject>

        @GET("/m/feeds/")
        fun getFeeds(
            @Query("meetingId") meetingId: String,
            @Query("token") token: String,
            @Query("index") index: Int,
            @Query("pageSize") pageSize: String,
            @Query("types") types: String
        ): Single<Feed>

        @POST("/m/like/")
        fun like(
                @Query("feedId") feedId: String,
                @Query("token") token: String,
                @Query("type") type: String,
                @Query("useremail") useremail: String): Single<JsonObject>

        @GET("/m/feedDetail")
        fun getComments(
                @Query("id") mFeedId: String,
                @Query("token") token: String
        ): Single<FeedDetailEntity>

        @POST("/m/feeds/{mFeedId}")
        fun postComments(
            @Path("mFeedId") mFeedId: String,
            @Query("token") token: String,
            @Body body: RequestBody
        ): Single<JsonObject>

    }

}
