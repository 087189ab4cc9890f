/*
 * Wraps the notification endpoints of apiServices, adding the token and, for most calls, the
 * meetingId that BaseApi supplies. Most results run on the io scheduler and are delivered on the
 * main thread. The read calls build JSON bodies by hand. readNotifications marks several ids for
 * the current meeting, and readNotification marks one and turns the reply into a Boolean.
 * syncToNotifications uploads the read state of locally stored notifications grouped by meeting,
 * and a Paper flag keeps it from sending again once it has succeeded.
 */
package com.v6.ui.notification.notification.source

import com.cyrozo.ixrodex.greendao.Notication
import com.cyrozo.ixrodex.temp.BaseApi
import io.paperdb.Paper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NotificationApi : BaseApi() {
    fun getNotifications(): Single<List<NotificationEntity>> {
        return apiServices.getNotifications(token, meetingId, fromNetwork)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun delNotifications(id: String): Observable<Boolean> {
        return apiServices.delNotifications(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    fun delAll(): Observable<Boolean> {
        return apiServices.delAllNotifications(token, meetingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun readNotifications(vararg ids: String): Single<String> {
        // The vararg ids become a JSON array that is stored below as text, so ids "a" and "b" give
        // the string ["a","b"] rather than a nested array.
        var jsonArray = JSONArray(ids.toList())
        val jsonObject = JSONObject()
        try {
            jsonObject.put("meetingId", meetingId)
            jsonObject.put("notificationIds", jsonArray.toString())
        } catch (e: JSONException) {
            e.printStackTrace();
        }
        //rawJson
        val type = "application/json".toMediaTypeOrNull()
        val rawJson = RequestBody.create(type, jsonObject.toString())
        return apiServices.readNotification(token, rawJson)
    }

    fun syncToNotifications(notifications: List<Notication>): Single<String> {
        // Once a sync has succeeded the flag stays true, and later calls emit an empty string
        // without sending any request.
        var isSync = Paper.book().read("IS_SYNC_TO_SERVER", false)
        if (isSync == true) {
            return Single.just("")
        }
        val jsonObject = JSONObject()
        val requests = ArrayList<Single<String>>()
        try {
            //Map<MeetingId, List>
            val map = HashMap<String, ArrayList<Notication>>()
            // Groups notifications by local_meetingId, so three notifications from two meetings
            // give two map entries and later two requests.
            notifications.forEach {
                if (map.containsKey(it.local_meetingId).not()) {
                    map[it.local_meetingId] = arrayListOf()
                }
                map[it.local_meetingId]!!.add(it)
            }
            val it = map.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                // Only notifications marked read add ids, and a meeting with none still gets a
                // request with an empty array.
                var jsonArray = JSONArray(entry.value.filter {
                    it.isRead == true
                }.map {
                    it.id
                })
                // Each meeting is sent in its own request with the same two keys.
                val entryObject = JSONObject()
                entryObject.put("meetingId", entry.key)
                entryObject.put("notificationIds", jsonArray)
                requests.add(apiServices.readNotification(token,
                        RequestBody.create("application/json".toMediaTypeOrNull(), entryObject.toString())))
            }
        } catch (e: JSONException) {
            e.printStackTrace();
        }
        //rawJson
        val type = "application/json".toMediaTypeOrNull()
        val rawJson = RequestBody.create(type, jsonObject.toString())
        // With no notifications the map is empty, so one request with an empty object body is
        // sent, which keeps the chain non-empty so it can still complete and write the flag.
        if (requests.isEmpty()) {
            requests.add(apiServices.readNotification(token, rawJson))
        }
        // concat runs the requests one after another, and lastOrError emits the last reply. Any
        // failing request errors the whole Single, so the flag stays unset and a later call tries
        // again.
        return Single.concat(requests).lastOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { Paper.book().write("IS_SYNC_TO_SERVER", true) }
    }

    fun readNotification(id: String): Single<Boolean> {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("meetingId", meetingId)
            jsonObject.put("notificationId", id)
        } catch (e: JSONException) {
            e.printStackTrace();
        }
        val type = "application/json".toMediaTypeOrNull()
        val rawJson = RequestBody.create(type, jsonObject.toString())
        // Uses the singular notificationId key and reports true only when the reply's result field
        // equals "succeeded".
        return apiServices.readNotificationTemp(token, rawJson)
                .map { it.get("result").asString == "succeeded" }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
