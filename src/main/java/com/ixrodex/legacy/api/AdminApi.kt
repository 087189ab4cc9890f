/*
 * Wraps a Retrofit service for notification admin endpoints and exposes Rx streams that run on the
 * io scheduler and deliver on the Android main thread. Most calls add the inherited meeting().id
 * and user().token as parameters. Endpoints typed with Result are unwrapped with
 * response()!!.body()!!, so a transport failure or an empty body reaches subscribers as a
 * NullPointerException in onError. sendNotification builds its JSON body by reflecting over the
 * fields of a SendNotificationRes.
 */
package com.ixrodex.legacy.api

import android.text.TextUtils
import com.ixrodex.api.BasicApi
import com.ixrodex.api.admin.NotificationTemplate
import com.ixrodex.api.admin.SendNotificationInfo
import com.ixrodex.api.admin.SendNotificationRes
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Admin Api
 */
class AdminApi : BasicApi<AdminApi.Api>(Api::class.java) {

    /**
     * Endpoints returning Result never error on HTTP failure themselves; the wrapper methods below
     * turn missing responses into errors.
     */
    interface Api {
        @GET("/m/venueNotificationtemplates")
        fun getVenueNotificationTemplates(
            @Query("venueId") vid: String,
            @Query("token") token: String
        ): Observable<Result<NotificationTemplate>>

        @GET("/m/notificationApp/Info")
        fun getSendNotificationInfo(
            @Header("Cache-Control") cacheControl: String,
            @Query("meetingId") meetingId: String,
            @Query("token") token: String
        ): Observable<Result<SendNotificationInfo>>

        @GET
        fun requestLinkTypeUrl(
            @Url url: String
        ): Observable<Result<List<SendNotificationInfo.LinkTypeBean>>>

        @GET
        fun requestNewsItem(
            @Header("Cache-Control") cacheControl: String,
            @Url url: String,
            @Query("index") index: String,
            @Query("keyword") keyword: String
        ): Observable<Result<List<SendNotificationInfo.LinkTypeBean>>>

        @POST("/m/notificationApp/send/")
        fun sendNotification(@Body body: RequestBody, @Query("token") token: String): Observable<JsonObject>

        /**
         * The default empty type is still a non-null value, so Retrofit sends it as an empty query
         * parameter rather than omitting it.
         */
        @GET("/m/notificationApp/entitlementGroup/{meetingId}")
        fun getEntitlementGroup(
            @Path("meetingId") meetingId: String,
            @Query("token") token: String,
            @Query("type") type: String = ""
        ): Single<java.util.ArrayList<SendNotificationInfo.ParticipantTypeBean>>
    }

    fun getSendNotificationInfo(isUseCache: Boolean): Observable<SendNotificationInfo> {
        // max-stale=2592000 seconds (30 days) lets the HTTP cache serve a stale copy up to that
        // age, while no-cache forces revalidation with the server.
        val cache: String = if (isUseCache) "public,  max-stale=2592000" else "public, no-cache"

        // response() is null when the Result holds an error, so the !! turns a network failure
        // into an onError NullPointerException.
        return getApi().getSendNotificationInfo(cache, meeting().id, user().token)
            .map { it.response()!!.body()!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun requestUrl(url: String): Observable<List<SendNotificationInfo.LinkTypeBean>> {
        return getApi().requestLinkTypeUrl(url)
            .map { it.response()!!.body()!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun requestNewsItem(
        isUseCache: Boolean,
        url: String,
        index: String,
        keyword: String?
    ): Observable<List<SendNotificationInfo.LinkTypeBean>> {
        val cache: String = if (isUseCache) "public,  max-stale=2592000" else "public, no-cache"

        // A null keyword becomes "", so the request always carries a keyword parameter.
        return getApi().requestNewsItem(cache, url, index, keyword ?: "")
            .map { it.response()!!.body()!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getVenueNotificationTemplates(vid: String): Observable<NotificationTemplate> {
        return getApi().getVenueNotificationTemplates(vid, user().token)
            .map { it.response()!!.body()!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendNotification(res: SendNotificationRes): Observable<JsonObject> {
        val itemJson = JSONObject()

        // Exceptions are only printed, so a partly filled body is still sent afterwards.
        try {
            itemJson.put("meetingId", meeting().id)
            // The token goes both into the JSON body here and into the query at the send call.
            itemJson.put("token", user().token)

            // Only fields declared on this class are read, not inherited ones.
            val declaredFields = res.javaClass.declaredFields

            // Copy non-empty String / JSONArray fields and Boolean flags (1 = true, 2 = otherwise)
            for (i in declaredFields.indices) {
                // Needed so private fields can be read; otherwise get() throws
                // IllegalAccessException.
                declaredFields[i].isAccessible = true
                val name = declaredFields[i].name
                val type = declaredFields[i].genericType
                // Field types are matched by the ending of their type name, so any type whose name
                // ends in "String" is cast to String here. A String field holding null is left out
                // of the body.
                if (type.toString().endsWith("String")) {
                    val value = declaredFields[i].get(res) as String?
                    if (!TextUtils.isEmpty(value)) {
                        itemJson.put(name, value)
                    }
                }

                // A null or empty array is left out of the body.
                if (type.toString().endsWith("JSONArray")) {
                    val value = declaredFields[i].get(res) as JSONArray?
                    if (value != null && value.length() > 0) {
                        itemJson.put(name, value)
                    }
                }

                // A non-null Kotlin Boolean is a primitive field named "boolean", which this
                // lowercase-sensitive check skips; only boxed Boolean? fields match.
                if (type.toString().endsWith("Boolean")) {
                    // true maps to 1; false and null both map to 2, so a field holding null, e.g.
                    // an unset flag, is still sent as 2.
                    val value = declaredFields[i].get(res) as Boolean?
                    itemJson.put(name, if (value == true) 1 else 2)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // The JSON object becomes the raw request body with an application/json media type.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), itemJson.toString())
        return getApi().sendNotification(body, user().token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    /** 全部引用类型列表 */
    fun entitlementGroup(type: String = ""): Single<java.util.ArrayList<SendNotificationInfo.ParticipantTypeBean>> {
        // This Single is not unwrapped from Result, so HTTP errors reach subscribers through the
        // adapter's own onError.
        return getApi().getEntitlementGroup(meeting().id, user().token, type).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
