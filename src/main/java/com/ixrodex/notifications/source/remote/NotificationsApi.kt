/*
 * Wraps the notification and survey HTTP endpoints declared in NotificationService as RxJava
 * Singles that subscribe on the IO scheduler and deliver on the Android main thread. List calls
 * flatten the response array, stamp each item with the requested meetingId and collect it back
 * into a List; survey items also take their read flag from the local surveys table. Mutation calls
 * reduce the JSON reply to a Boolean that is true only for result "succeeded". deleteNotification
 * and readNotification take the meeting id from meeting() instead of a parameter.
 */
package com.ixrodex.notifications.source.remote

import com.ixrodex.api.BasicApi
import com.ixrodex.db.AppDatabase
import com.ixrodex.notifications.source.entities.NotificationEntity
import com.ixrodex.notifications.source.entities.SurveyEntity
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 通知相关api
 */
class NotificationsApi : BasicApi<NotificationsApi.NotificationService>(NotificationService::class.java) {

    /**
     * Resolved on first use, so the database instance is only fetched when getSurveys first maps
     * an item.
     */
    private val mSurveysDao by lazy { AppDatabase.getInstance().surveysDao }

    interface NotificationService {

        @GET("/m/notifications/")
        fun getNotifications(@Query("meetingId") meetingId: String): Single<ArrayList<NotificationEntity>>

        @GET("/m/surveys/")
        fun getSurveys(@Query("meetingId") meetingId: String, @Query("enableNotification") enableNotification: String): Single<ArrayList<SurveyEntity>>

        @POST("/m/notifications/")
        fun readNotification(@Body body: JsonObject): Single<JsonObject>

        @DELETE("/m/notifications/")
        fun deleteNotification(@Query("meetingId") meetingId: String, @Query("notificationId") notificationId: String): Single<JsonObject>

        /**
         * Same path and verb as deleteNotification; the two requests differ only by the missing
         * notificationId query parameter.
         */
        @DELETE("/m/notifications/")
        fun clearNotifications(@Query("meetingId") meetingId: String): Single<JsonObject>
    }

    /**
     * 获取通知
     */
    fun getNotifications(meetingId: String): Single<List<NotificationEntity>> {
        return api.getNotifications(meetingId)
                .toObservable()
                .flatMap {
                    // Emits each NotificationEntity separately so the map step can stamp it; an
                    // empty server list yields an empty List.
                    Observable.fromIterable(it)
                }
                .map {
                    it.meetingId = meetingId
                    it
                }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 删除某条通知
     */
    fun deleteNotification(id: String): Single<Boolean> {
        return api.deleteNotification(meeting().id, id)
                .map {
                    // False when the key is absent or holds any other value: {"result":"failed"}
                    // gives false and {"result":"succeeded"} gives true.
                    it.has("result") && it["result"].asString == "succeeded"
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 清空通知
     */
    fun clearNotifications(meetingId: String): Single<Boolean> {
        return api.clearNotifications(meetingId)
                .map {
                    it.has("result") && it["result"].asString == "succeeded"
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取问卷列表
     */
    fun getSurveys(meetingId: String): Single<List<SurveyEntity>> {
        return api.getSurveys(meetingId, "1")
                .toObservable()
                .flatMap { Observable.fromIterable(it) }
                .map(object : Function<SurveyEntity, SurveyEntity> {
                    override fun apply(it: SurveyEntity): SurveyEntity {
                        it.meetingId = meetingId
                        // Looks up the locally stored copy by id before the switch to the main
                        // thread. A survey with no local row reads as unread, so read state
                        // carries across refreshes only through the local table.
                        val surveyEntity = mSurveysDao.query(it.id)
                        it.isRead = surveyEntity?.isRead ?: false
                        return it
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 阅读消息
     */
    fun readNotification(id: String): Single<Boolean> {
        val request = JsonObject()
        // Both ids go in the JSON body, unlike delete and clear, which send them as query
        // parameters.
        request.addProperty("meetingId", meeting().id)
        request.addProperty("notificationId", id)
        return api.readNotification(request)
                .map {
                    val result = it["result"]
                    result.asString == "succeeded"
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
