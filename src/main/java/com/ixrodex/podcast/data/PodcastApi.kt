/*
 * Wraps the podcast HTTP endpoints as Retrofit calls returning RxJava Singles, each scoped to the
 * meeting id from meeting(). Read calls send that id as a query parameter, while write calls build
 * a JSON body by hand with org.json and POST it. Two fields hold the last successful podcast list
 * and playlist, filled through doOnSuccess. Most methods pass their Single through io2main before
 * returning it.
 */
package com.ixrodex.podcast.data

import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.utils.io2main
import com.google.gson.JsonObject

import io.reactivex.Single

import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class PodcastApi : BasicApi<PodcastApi.PodcastService>(PodcastApi.PodcastService::class.java) {

    /**
     * Set only by getPlayList when a fetch succeeds, and null until then.
     */
    var podMyPlaylistJson: PodMyPlaylistJson? = null
    /**
     * Backs getPodcasts(useCache = true). It is overwritten on every successful fetch, even when
     * no cache was requested.
     */
    var podcastGsonCache: ApiResponse<ArrayList<PodcastEntity>>? = null

    /**
     * With useCache true and a cached response present, that response comes back as Single.just
     * with no request and without io2main. Otherwise the network result replaces the cache.
     */
    fun getPodcasts(useCache: Boolean = false): Single<ApiResponse<ArrayList<PodcastEntity>>> {
        val cache = podcastGsonCache
        if (useCache && cache != null) {
            return Single.just(cache)
        }
        // meeting().id is read when this method runs, not when the Single is subscribed, so a
        // Single built earlier keeps the old id.
        return getApi().getPodcasts(meeting().id)
                .doOnSuccess { podcastGsonCache = it }
                .compose(io2main())
    }


    /**
     * Fetches one page of series; with the default size, podcastSeriesList(0) sends index=0 and
     * size=9999.
     */
    fun podcastSeriesList(index: Int, size: Int = 9999): Single<ApiResponse<java.util.ArrayList<PodcastEntity>>> {
        return getApi().podcastSeriesList(meeting().id, index, size)
                .compose(io2main())
    }

    /**
     * Returns the Single without io2main, so the caller picks the schedulers.
     */
    fun podcastSeriesDetail(seriesId: String, sort: Int, index: Int, size: Int = 10): Single<ApiResponse<PodcastEntity>> {
        return getApi().podcastSeriesDetail(meeting().id, seriesId, sort, index, size)
    }


    fun getPlayList(): Single<PodMyPlaylistJson> {
        return getApi().getPodcastPlayList(meeting().id)
                .doOnSuccess { podMyPlaylistJson = it }
                .compose(io2main())
    }

    fun subscribePod(isAdd: Boolean, podcastId: String): Single<JsonObject> {
        val jsonBody = JSONObject()
        jsonBody.put("subscribe", isAdd)
        jsonBody.put("podcastId", podcastId)
        jsonBody.put("meetingId", meeting().id)
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), jsonBody.toString())
        return getApi().podcastSubscribe(body)
                .compose(io2main())
    }


    /**
     * Maps the reply to true only when its result field is exactly "succeeded" and to false for
     * any other value. A reply with no result field makes the mapping throw, so the Single errors.
     */
    fun addToPlaylist(isAdd: Boolean, newsId: String): Single<Boolean> {
        val jsonBody = JSONObject()
        jsonBody.put("is_add", isAdd)
        jsonBody.put("newsId", newsId)
        jsonBody.put("meetingId", meeting().id)
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), jsonBody.toString())
        return getApi().addToPlayList(body)
                .compose(io2main())
                .map { "succeeded" == it.get("result").asString }
    }

    /**
     * Posts to the same endpoint as addToPlaylist, but sends isPlayed:true in place of is_add and
     * returns the raw JSON reply.
     */
    fun playedPodcastEpisode(newsId: String): Single<JsonObject> {

        val jsonBody = JSONObject()
        jsonBody.put("isPlayed", true)
        jsonBody.put("newsId", newsId)
        jsonBody.put("meetingId", meeting().id)
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), jsonBody.toString())
        return getApi().addToPlayList(body)
                .compose(io2main())
    }

    fun podcastPlayListOrder(list: List<String>): Single<JsonObject> {
        val jsonBody = JSONObject()
        // The strings keep list order, so listOf("a", "b") is sent as
        // {"data":["a","b"],"meetingId":...}.
        jsonBody.put("data", JSONArray(list))
        jsonBody.put("meetingId", meeting().id)
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), jsonBody.toString())
        return getApi().podcastPlayListOrder(body)
                .compose(io2main())

    }

    /**
     * Every path starts with a slash, so Retrofit resolves each one from the host root of the base
     * URL rather than below any base path.
     */
    interface PodcastService {

        @GET("/m/podcasts")
        fun getPodcasts(@Query("meetingId") meetingId: String): Single<ApiResponse<ArrayList<PodcastEntity>>>

        @GET("/m/podcastPlayList")
        fun getPodcastPlayList(@Query("meetingId") meetingId: String): Single<PodMyPlaylistJson>

        @GET("/m/podcastSeriesList")
        fun podcastSeriesList(@Query("meetingId") meetingId: String,
                              @Query("index") index: Int,
                              @Query("size") size: Int): Single<ApiResponse<ArrayList<PodcastEntity>>>

        @GET("/m/podcastSeriesDetail")
        fun podcastSeriesDetail(@Query("meetingId") meetingId: String,
                                @Query("seriesId") seriesId: String,
                                @Query("sort") sort: Int,
                                @Query("index") index: Int,
                                @Query("size") size: Int): Single<ApiResponse<PodcastEntity>>

        @POST("/m/podcastSubscribe")
        fun podcastSubscribe(@Body body: RequestBody): Single<JsonObject>

        @POST("/m/podcastPlayList")
        fun addToPlayList(@Body body: RequestBody): Single<JsonObject>

        @POST("/m/podcastPlayListOrder")
        fun podcastPlayListOrder(@Body body: RequestBody): Single<JsonObject>
    }
}
