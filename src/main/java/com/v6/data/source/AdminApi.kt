/*
 * Builds admin-side requests on BaseApi's apiServices, meetingId and token. Each method returns an
 * RxJava stream that makes the call on the io scheduler and delivers results on the Android main
 * thread. Several calls unwrap the body from a result wrapper with !!, so a missing response or
 * body surfaces as an error in the stream. sendNotification turns a SendNotificationRes into a
 * JSON body by reflecting over its declared fields before posting it.
 */
package com.v6.data.source

import android.text.TextUtils
import com.google.gson.JsonObject
import com.v6.data.response.NotificationTemplate
import com.v6.data.response.SendNotificationInfo
import com.v6.data.response.SendNotificationRes
import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class AdminApi : BaseApi() {
    fun entitlementGroup(type: String = ""): Single<ArrayList<SendNotificationInfo.ParticipantTypeBean>> {
        // The type argument defaults to an empty string when the caller gives none.
        return apiServices.getEntitlementGroup(meetingId, token, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getVenueNotificationTemplates(vid: String): Observable<NotificationTemplate> {
        return apiServices.getVenueNotificationTemplates(vid,token)
                .map { it.response()!!.body()!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    fun getSendNotificationInfo(isUseCache: Boolean): Observable<SendNotificationInfo> {
        // When cache use is on, the header lets a cached reply be used up to 2592000 seconds
        // stale, which is 30 days. Otherwise it asks for a response that is not served from the
        // cache.
        val cacheControl = if (isUseCache)
            "public,  max-stale=" + 2592000
        else
            "public, no-cache"
        return apiServices.getSendNotificationInfo(cacheControl, meetingId, token)
                .map { it.response()!!.body()!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())


    }

    fun requestUrl(url: String): Observable<List<SendNotificationInfo.LinkTypeBean>> {
        return apiServices.requestLinkTypeUrl(url)
                .map { it.response()!!.body()!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun requestNewsItem(isUseCache: Boolean, url: String, index: String, keyword: String?): Observable<List<SendNotificationInfo.LinkTypeBean>> {
        val cacheControl = if (isUseCache)
            "public,  max-stale=" + 2592000
        else
            "public, no-cache"
        // A null keyword is sent as an empty string.
        return apiServices.requestNewsItem(cacheControl, url, index, keyword ?: "")
                .map { it.response()!!.body()!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    fun sendNotification(res: SendNotificationRes): Observable<JsonObject> {
        // The body starts with meetingId and token, then gains one key for each field of res whose
        // value is set.
        var json = JSONObject()
        try {
            json.put("meetingId", meetingId)
            json.put("token", token)
            // Each field's JSON key is its field name, and its kind is picked by the ending of its
            // generic type name; fields of other types are skipped.
            for (field in res.javaClass.declaredFields) {
                field.isAccessible = true
                val name = field.name
                val type = field.genericType.toString()
                // Null or empty strings are left out of the body.
                if (type.endsWith("String")) {
                    var stringValue = field.get(res) as String?
                    if (!TextUtils.isEmpty(stringValue)) {
                        json.put(name, stringValue)
                    }
                }
                if (type.endsWith("JSONArray")) {
                    var jsonValue = field.get(res) as JSONArray?
                    if (jsonValue != null && jsonValue.length() > 0)
                        json.put(name, jsonValue)
                }

                if (type.endsWith("Boolean")) {
                    var booleanValue = field.get(res) as Boolean?
                    json.put(name, if (booleanValue == true) 1 else 2)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return apiServices.sendNotification(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
