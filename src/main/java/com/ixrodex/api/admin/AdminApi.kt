/*
 * Wraps AdminApiService, a Retrofit interface for notification administration, in methods that
 * fill in the current meeting id and user token from BasicApi's meeting() and user(). Calls that
 * return Result are unwrapped to their response bodies. All wrappers run on the io scheduler and
 * deliver on the main thread. Cached reads pick a Cache-Control header value that lets an HTTP
 * cache answer with stale data or forces revalidation. The two send methods turn a
 * SendNotificationRes into a JSON request body by reflecting over its declared fields and differ
 * only in how Booleans are encoded.
 */
package com.ixrodex.api.admin

import android.text.TextUtils
import com.ixrodex.api.BasicApi
import com.google.gson.JsonArray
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
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

class AdminApi: BasicApi<AdminApi.AdminApiService>(AdminApiService::class.java) {

    /**
     * An empty type is still sent as an empty type query parameter, since Retrofit leaves out only
     * null query values; the Single yields the participant-type groups of the current meeting.
     */
    fun entitlementGroup(type:String= "") = getApi().getEntitlementGroup(meeting().id,user().token,type)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Each emitted Result is mapped to the parsed body of its HTTP response; the venue id and
     * token travel as query parameters.
     */
    fun getVenueNotificationTemplates(vid: String): Observable<NotificationTemplate> {
        return getApi().getVenueNotificationTemplates(vid, user().token)
            .map { it.response()!!.body()!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Methods returning Observable<Result<...>> report network failures and HTTP responses inside
     * the Result instead of as stream errors, and the wrapper methods then unwrap the body.
     */
    interface AdminApiService {
        @GET("/m/venueNotificationtemplates")
        fun getVenueNotificationTemplates(@Query("venueId") vid: String, @Query("token") token: String): Observable<Result<NotificationTemplate>>

        /**
         * Cache-Control is passed per call, so the caller decides whether a cached copy may
         * answer; see getSendNotificationInfo(Boolean).
         */
        @GET("/m/notificationApp/Info")
        fun getSendNotificationInfo(
                @Header("Cache-Control") list: String,
                @Query("meetingId") mid: String,
                @Query("token") token: String): Observable<Result<SendNotificationInfo>>

        /**
         * Unlike getSendNotificationInfo, the meeting id goes in the path here, not in the query
         * string.
         */
        @GET("/m/notificationApp/entitlementGroup/{meetingId}")
        fun getEntitlementGroup(@Path("meetingId") mid: String,
                                @Query("token") token: String,
                                @Query("type")  type: String = ""
        ): Single<ArrayList<SendNotificationInfo.ParticipantTypeBean>>

        @GET
        fun requestLinkTypeUrl(@Url url: String): Observable<Result<List<SendNotificationInfo.LinkTypeBean>>>

        /**
         * index and keyword are appended as query parameters to the given URL, together with a
         * caller-chosen Cache-Control header.
         */
        @GET
        fun requestNewsItem(
                @Header("Cache-Control") list: String,
                @Url url: String,
                @Query("index") page: String,
                @Query("keyword") keyword: String): Observable<Result<List<SendNotificationInfo.LinkTypeBean>>>

        /**
         * The token appears twice, once inside the JSON body that sendNotification builds and once
         * as a query parameter.
         */
        @POST("/m/notificationApp/send/")
        fun sendNotification(
                @Body array: RequestBody,
                @Query("token") token: String): Observable<JsonObject>

        @POST("/m/notificationApp/me/")
        fun sendNotification2me(
                @Body array: RequestBody,
                @Query("token") token: String): Observable<JsonObject>

        /**
         * 读取通知
         */
        @POST("/m/notifications/")
        fun readNotification(
                @Query("token") token: String,
                @Body body: RequestBody):Single<String>


        /**
         * 读取通知
         */
        @POST("/m/notifications/")
        fun readNotificationTemp(
                @Query("token") token: String,
                @Body body: RequestBody):Single<JsonObject>

        /**
         * 删除通知
         */
        @DELETE("/m/notifications/")
        fun delNotifications(
                @Query("token") token: String,
                @Query("notificationId") notificationId: String):Observable<Boolean>



        @POST("/m/activity/")
        fun trackEvent(
                @Query("token") token: String,
                @Body request:JsonObject): Single<JsonObject>


        /**
         * 删除通知
         */
        @DELETE("/m/notifications/")
        fun delAllNotifications( @Query("token") token: String,
                                 @Query("meetingId") meetingId: String):Observable<Boolean>


        /**
         * 自定义metric，无缓存
         */
        @POST
        fun metrics(
            @Url url: String,
            @Header("cxtoken") cxtoken:String,
            @Header("cxdomain") cxdomain:String,
            @Header("cxversion") cxversion:String,
            @Header("cxversioncode") cxversioncode:String,
            @Header("cxdeviceversion") cxdeviceversion:String,
            @Header("cxtimezone") cxtimezone:String,
            @Header("cxdevicetype") cxdevicetype:String,
            @Header("cxdeviceos") cxdeviceos:String,
            @Body json:JsonArray): Single<JsonObject>
    }

    /**
     * true sends max-stale=2592000, which lets an HTTP cache serve a response up to 2592000
     * seconds (30 days) past its freshness; false sends no-cache, which makes the cache revalidate
     * with the server.
     */
    fun getSendNotificationInfo(isUseCache: Boolean): Observable<SendNotificationInfo> {
        val maxAge = if (isUseCache) "public,  max-stale=2592000" else "public, no-cache"
        return getApi().getSendNotificationInfo(maxAge, meeting().id, user().token)
            .map { it.response()!!.body()!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches the given URL with no token or cache header and unwraps the body the same way as the
     * other Result calls.
     */
    fun requestUrl(url: String): Observable<List<SendNotificationInfo.LinkTypeBean>> {
        return  getApi().requestLinkTypeUrl(url)
                .map { it.response()!!.body()!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null keyword becomes an empty string, so the keyword parameter is always present; the
     * cache choice works as in getSendNotificationInfo.
     */
    fun requestNewsItem(isUseCache: Boolean, url: String, index: String, keyword: String?): Observable<List<SendNotificationInfo.LinkTypeBean>> {
        val maxAge = if (isUseCache) "public,  max-stale=2592000" else "public, no-cache"
        return getApi().requestNewsItem(maxAge, url, index, keyword ?: "")
            .map { it.response()!!.body()!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * meetingId and token are put first, so a reflected field with the same name would overwrite
     * them.
     */
    fun sendNotification(res: SendNotificationRes): Observable<JsonObject> {
        val request = JSONObject()
        try {
            request.put("meetingId", meeting().id)
            request.put("token", user().token)
            // copies the filled fields of res into the request; Booleans are sent as 1 (true) or 2
            val fields = res.javaClass.declaredFields
            // declaredFields returns only the fields declared on the runtime class of res, not
            // inherited ones.
            for (i in fields.indices) {
                // Kotlin backing fields are private, so get() would throw IllegalAccessException
                // without this.
                fields[i].isAccessible = true
                val strName = fields[i].name
                // Types are matched by the suffix of their string form, for example "class
                // java.lang.String". A primitive boolean field reads "boolean" and matches no
                // branch, and neither does a field of any other type.
                val type = fields[i].genericType.toString()
                if (type.endsWith("String")) {
                    val strValue = fields[i].get(res) as String
                    // Empty strings are left out of the request entirely.
                    if (!TextUtils.isEmpty(strValue)) request.put(strName, strValue)
                }
                if (type.endsWith("JSONArray")) {
                    val arrValue = fields[i].get(res) as JSONArray?
                    if (arrValue != null && arrValue.length() > 0) request.put(strName, arrValue)
                }
                if (type.endsWith("Boolean")) {
                    // A null Boolean counts as false here, so it is sent as 2.
                    request.put(strName, if (fields[i].get(res) as Boolean? == true) 1 else 2)
                }
            }
        } catch (e: JSONException) {
            // After a JSON or access failure the loop stops, but the request is still sent with
            // the fields added so far.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Without an explicit charset in the media type, OkHttp encodes the string as UTF-8.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), request.toString())
        return getApi().sendNotification(body, user().token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Copies res into the body with the same reflection as sendNotification, except that Booleans
     * are sent as JSON true or false, with null sent as false.
     */
    fun sendNotification2me(res: SendNotificationRes): Observable<JsonObject> {
        val request = JSONObject()
        try {
            request.put("meetingId", meeting().id)
            request.put("token", user().token)
            val fields = res.javaClass.declaredFields
            for (i in fields.indices) {
                fields[i].isAccessible = true
                val strName = fields[i].name
                val type = fields[i].genericType.toString()

                if (type.endsWith("String")) {
                    val strValue = fields[i].get(res) as String
                    if (!TextUtils.isEmpty(strValue)) request.put(strName, strValue)
                }
                if (type.endsWith("JSONArray")) {
                    val arrValue = fields[i].get(res) as JSONArray?
                    if (arrValue != null && arrValue.length() > 0) request.put(strName, arrValue)
                }
                if (type.endsWith("Boolean")) {
                    request.put(strName,  ((fields[i].get(res) as Boolean?)?:false))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), request.toString())
        return getApi().sendNotification2me(body, user().token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


}
