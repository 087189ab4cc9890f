/*
 * Wraps the podcast endpoints of apiServices, and each call returns a Single composed with
 * RX.applySingleSchedulers. Every request passes the inherited token, and each request also sends
 * meetingId. The write calls build a JSON body with org.json and send it as application/json. The
 * podcast list and the playlist are stored in two mutable fields when their requests succeed, but
 * only getPodcasts reads its stored value back.
 */
package com.v6.ui.podcast.data

import pellara.widget.utils.RX
import com.google.gson.JsonObject
import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

class PodcastApi : BaseApi() {

    /**
     * Set by getPodcasts after a successful fetch; stays null until then.
     */
    var podcastGsonCache: PodcastGson? = null
    /**
     * Overwritten on each successful getPlayList; nothing in this class reads it.
     */
    var podMyPlaylistJson: PodMyPlaylistJson? = null

    /**
     * A cached value is returned without a request only when useCache is true. For example,
     * getPodcasts(true) before any fetch still goes to the network and fills the cache.
     */
    fun getPodcasts(useCache: Boolean = false): Single<PodcastGson> {
        val cache = podcastGsonCache
        if (useCache && cache != null) return Single.just(cache)
        return apiServices.getPodcasts(token, meetingId)
            .doOnSuccess { podcastGsonCache = it }
            .compose(RX.applySingleSchedulers())
    }

    /**
     * Always fetches, with no cache check, and replaces podMyPlaylistJson on success.
     */
    fun getPlayList(): Single<PodMyPlaylistJson> {
        return apiServices.getPodcastPlayList(token, meetingId)
            .doOnSuccess { podMyPlaylistJson = it }
            .compose(RX.applySingleSchedulers())
    }

    fun subscribePod(isAdd: Boolean, podcastId: String): Single<JsonObject> {
        val jsonObject = JSONObject().apply {
            put("subscribe", isAdd)
            put("podcastId", podcastId)
            put("meetingId", meetingId)
        }
        val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
        return apiServices.podcastSubscribe(token, requestBody).compose(RX.applySingleSchedulers())
    }

    fun addToPlaylist(isAdd: Boolean, newsId: String): Single<JsonObject> {
        val jsonObject = JSONObject().apply {
            put("is_add", isAdd)
            put("newsId", newsId)
            put("meetingId", meetingId)
        }
        val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
        return apiServices.addToPlayList(token, requestBody).compose(RX.applySingleSchedulers())
    }

    /**
     * Posts to the same endpoint as addToPlaylist, but sends an isPlayed flag set to true instead
     * of is_add.
     */
    fun playedPodcastEpisode(newsId: String): Single<JsonObject> {
        val jsonObject = JSONObject().apply {
            put("isPlayed", true)
            put("newsId", newsId)
            put("meetingId", meetingId)
        }
        val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
        return apiServices.addToPlayList(token, requestBody).compose(RX.applySingleSchedulers())
    }

    /**
     * Sends the ids as a JSON array under data in list order. For example, ["a","b"] becomes
     * {"data":["a","b"],"meetingId":...}.
     */
    fun podcastPlayListOrder(list: List<String>): Single<JsonObject> {
        val jsonObject = JSONObject().apply {
            put("data", JSONArray(list))
            put("meetingId", meetingId)
        }
        val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
        return apiServices.podcastPlayListOrder(token, requestBody).compose(RX.applySingleSchedulers())
    }
}
