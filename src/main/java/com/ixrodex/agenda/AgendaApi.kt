/*
 * Wraps Retrofit endpoints for meeting agendas and attendees, sending the token from user() and
 * the id from meeting() with each call. The attendee list is paged: refreshAttendeeList resets the
 * shared page index and keyword, and loadMoreAttendeeList reuses them, so a refresh has to come
 * before any load-more. The agenda list picks cached or fresh data through the Cache-Control
 * header and a per-meeting timestamp kept with Paper. The three agenda updates each POST a JSON
 * body and map the JsonObject reply into a Result.
 */
package com.ixrodex.agenda

import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.api.BasicApi
import com.ixrodex.basic.BusinessApp
import com.ixrodex.legacy.entity.AttendeeVo
import com.google.gson.JsonObject
import io.paperdb.Paper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 议程接口
 *
 */
class AgendaApi : BasicApi<AgendaApi.Api>(Api::class.java) {
    /**
     * Index of the next attendee page to request. Refresh sets it to 0, and every successful
     * attendee response adds one, so after a refresh and two load-mores it is 3.
     */
    private var attendeePageIndex: Int = 0

    /**
     * Keyword used by the last refreshAttendeeList, sent again when loading more pages.
     */
    private var attendeeKeyword: String = ""

    /**
     * 强制从网络获取新的数据
     */
    val fromNetwork: String = "public, no-cache"


    /**
     * 优先从缓存中获取数据，缓存最多可过期 30 天
     */
    val fromCache: String = "public,  max-stale=" + 86400 * 30

    /**
     * Current time in whole seconds, with milliseconds cut off by integer division; for example
     * 1234567 ms gives "1234".
     */
    fun timestamp(): String {
        return (System.currentTimeMillis() / 1000).toString()
    }

    /**
     * 刷新参会者，页数从头开始
     */
    fun refreshAttendeeList(
        useCache: Boolean = false,
        agendaId: String,
        keyword: String = ""
    ): Single<AttendeeVo> {
        // Resets the paging state before the request is built, so a later loadMoreAttendeeList
        // continues from this fresh first page and sends this keyword.
        attendeePageIndex = 0
        attendeeKeyword = keyword

        // The branches differ only in the Cache-Control header. No index is passed, so the Api
        // default of 0 is sent, and a success moves attendeePageIndex to 1 for the next load-more.
        return (
                if (useCache) {
                    getApi().getAttendee2(
                        user().token, meeting().id,
                        agendaId = agendaId, keyword = keyword, cache = fromCache
                    )
                } else {
                    getApi().getAttendee2(
                        user().token, meeting().id,
                        agendaId = agendaId, keyword = keyword, cache = fromNetwork// 默认从网络获取数据
                    )
                }
                ).doOnSuccess {
            // 获取成功就将页数加一
            attendeePageIndex += 1
        }
    }

    /**
     * 加载更多的数据
     */
    fun loadMoreAttendeeList(agendaId: String): Single<AttendeeVo> {
        // Sends the current page index and adds one only on success, so a failed request is
        // retried with the same index. The keyword from the last refresh is sent with every
        // later page.
        return getApi().getAttendee2(
            user().token, meeting().id,
            index = attendeePageIndex, agendaId = agendaId, keyword = attendeeKeyword,
            cache = fromNetwork
        ).doOnSuccess {
            // 获取成功就将页数加一
            attendeePageIndex += 1
        }
    }

    /**
     * 议程列表
     */
    fun getAgendaList(
        useCache: Boolean = false, entitlements: String = "", type: String
    ): Single<List<AgendaVo>> {
        // 如果还能从缓存中拿到数据
        return if (useCache) {
            // Reads the timestamp that the last network request saved for this meeting, using a
            // key built from the meeting id. If nothing has been saved yet, the value can be null,
            // which the nullable timestamp parameter accepts.
            val agendaTimestamp = Paper.book().read<String>(
                "AGENDA_TIMESTAMP" + meeting().id
            )
            // The saved timestamp is sent with the cache-preferring header, which allows a
            // response up to 30 days stale (86400 × 30 = 2592000 seconds).
            getApi().agendasList(
                user().token,
                meeting().id, entitlements = entitlements,
                timestamp = agendaTimestamp,
                cacheControl = fromCache, type = type
            )
        } else {
            // The fresh path saves the current seconds under the meeting's key and sends timestamp
            // "0". The write happens before the request is made, so it is stored whether or not
            // the request succeeds.
            val newTimestamp = timestamp()
            // 保存时间戳
            Paper.book().write("AGENDA_TIMESTAMP" + meeting().id, newTimestamp)
            getApi().agendasList(
                user().token,
                meeting().id, entitlements = entitlements, timestamp = "0",
                cacheControl = noCache, type = type
            )
        }

    }

    /**
     * 议程详情
     */
    fun getAgendaDetail(agendaId: String): Single<AgendaDetailVo> {
        // The only method here that sets threads. It subscribes on the IO scheduler and delivers
        // on the Android main thread, while the other methods return Singles with no schedulers
        // set.
        return getApi().agendaDetail(user().token, agendaId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 将某个日程添加到自己的日程中
     */
    fun updateMyAgenda(agendaId: String, isAdd: Int): Single<Result> {
        // Body fields are meeting id, agenda id, user email and the isAdd flag. JSONObject.putOpt
        // skips a key whose value is null.
        val jsonObject = JSONObject()
        jsonObject.putOpt("meetingId", meeting().id)
        jsonObject.putOpt("agendaId", agendaId)
        jsonObject.putOpt("useremail", user().email)
        jsonObject.putOpt("isAdd", isAdd)
        // Sends the JSON text as the POST body with media type application/json.
        val jsonBody: RequestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(), jsonObject.toString()
        )
        return getApi().updateMyAgenda(user().token, jsonBody)
            .map {
                // Success means the result field is exactly "succeeded"; any other text is a
                // failure.
                val isSucceed: Boolean = it.get("result").asString == "succeeded"
                // Defaults to the text "[]" when the reply has no agendaIds field, so callers
                // always get a string.
                var agendaIds = "[]"
                if (it.has("agendaIds")) {
                    agendaIds = it.get("agendaIds").asString
                }
                // On success the message comes from a string resource and the code is fixed at
                // 200. On failure both are read from the reply's error and code fields. For
                // example, a reply with result "failed", error "conflict" and code 409 gives
                // Result(false, "conflict", 409, "[]").
                if (isSucceed) Result(
                    isSucceed,
                    message = BusinessApp.instance().getString(R.string.agenda_item_add_succeed),
                    code = 200, agendaIds = agendaIds
                )
                else Result(
                    isSucceed, it.get("error").asString, it.get("code").asInt,
                    agendaIds = agendaIds
                )
            }

    }

    /**
     * 替换掉日程
     */
    fun replaceMyAgenda(agendaId: String, replaceIds: String): Single<Result> {
        // Same body as updateMyAgenda, but isAdd is always 1 and replaceIds is added as an extra
        // field.
        val jsonObject = JSONObject()
        jsonObject.putOpt("meetingId", meeting().id)
        jsonObject.putOpt("agendaId", agendaId)
        jsonObject.putOpt("useremail", user().email)
        jsonObject.putOpt("isAdd", 1)
        jsonObject.putOpt("replaceIds", replaceIds)
        val jsonBody: RequestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(), jsonObject.toString()
        )
        return getApi().replaceMyAgenda(user().token, jsonBody)
            .map {
                // Unlike updateMyAgenda, agendaIds is not read from the reply, so the Result keeps
                // the default "[]" on both branches. On success the code stays at 200.
                val isSucceed: Boolean = it.get("result").asString == "succeeded"
                if (isSucceed) Result(
                    isSucceed,
                    message = BusinessApp.instance().getString(R.string.agenda_item_add_succeed)
                )
                else Result(
                    isSucceed, it.get("error").asString, it.get("code").asInt
                )
            }

    }

    /**
     * 请求提醒
     */
    fun updateAgendaNotify(agendaId: String, isAdd: Int): Single<Result> {
        // Builds the same body as updateMyAgenda but posts it to the reminder endpoint.
        val jsonObject = JSONObject()
        jsonObject.putOpt("meetingId", meeting().id)
        jsonObject.putOpt("agendaId", agendaId)
        jsonObject.putOpt("useremail", user().email)
        jsonObject.putOpt("isAdd", isAdd)
        val jsonBody: RequestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(), jsonObject.toString()
        )
        return getApi().updateMyReminder(user().token, jsonBody)
            .map {
                // The failure branch reads only the error text, so code keeps its default of 200
                // even when isSucceed is false. The success message reuses the same string
                // resource as adding an agenda item.
                val isSucceed: Boolean = it.get("result").asString == "succeeded"
                if (isSucceed) Result(
                    isSucceed,
                    message = BusinessApp.instance().getString(R.string.agenda_item_add_succeed)
                )
                else Result(
                    isSucceed, it.get("error").asString
                )
            }

    }

    /**
     * Result of an agenda update. The defaults give a success with an empty message, code 200 and
     * agendaIds "[]", so callers can pass only the fields they have.
     */
    data class Result(
        val isSucceed: Boolean = true,
        val message: String = "",
        val code: Int = 200,
        val agendaIds: String = "[]"
    )

    /**
     * 接口文档
     */
    interface Api {

        /**
         * 参会者列表
         * @param meetingId String 会议 id
         * @param socialMapping 是否使用社交映射
         *
         * @param agendaId 议程 绑定 参会者，如果为空，则不启用
         * @param company String 公司
         */
        @Suppress("LongParameterList")
        @GET("/m/attendees/")
        fun getAttendee2(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("pageSize") pageSize: Int = 20,
            @Query("index") index: Int = 0,
            @Query("agendaId") agendaId: String = "",
            @Query("company") company: String = "",
            @Query("keyword") keyword: String = "",
            @Query("socialMapping") socialMapping: String = if (AppConfig.useSocialMapping) "1" else "0",
            @Header("Cache-Control") cache: String = ""
        ): Single<AttendeeVo>


        /**
         * 会议议程列表
         */
        @GET("/m/agendasList/")
        fun agendasList(
            @Query("token") token: String, @Query("meetingId") meetingId: String,
            @Query("eventId") eventId: String = "",
            @Query("entitlements") entitlements: String = "",
            @Query("timestamp") timestamp: String? = "",
            @Header("Cache-Control") cacheControl: String = "",
            @Query("type") type: String
        ): Single<List<AgendaVo>>


        /**
         * 会议议程列表 v2
         */
        @GET("/m/v2/agendasList/")
        fun agendasListV2(
            @Query("token") token: String, @Query("meetingId") meetingId: String,
            @Query("eventId") eventId: String = "",
            @Query("entitlements") entitlements: String = "",
            @Query("timestamp") timestamp: String? = "",
            @Header("Cache-Control") cacheControl: String = "",
            @Query("type") type: String
        ): Single<List<AgendaVo>>


        /**
         * 获取议程的详情
         */
        @GET("/m/agendaDetail/")
        fun agendaDetail(
            @Query("token") token: String, @Query("id") agendaId: String,
            @Header("Cache-Control") cacheControl: String = ""
        ): Single<AgendaDetailVo>

        /**
         * 将日程添加到 私人日程
         */
        @JvmSuppressWildcards
        @POST("/m/updateMyAgenda/")
        fun updateMyAgenda(
            @Query("token") token: String,
            @retrofit2.http.Body body: RequestBody
        ): Single<JsonObject>

        /**
         * 替换掉日程表中的其中一个
         */
        @JvmSuppressWildcards
        @POST("/m/replaceMyAgenda/")
        fun replaceMyAgenda(
            @Query("token") token: String,
            @retrofit2.http.Body body: RequestBody
        ): Single<JsonObject>

        /**
         * 将议程设置提醒
         */
        @JvmSuppressWildcards
        @POST("/m/updateMyReminder/")
        fun updateMyReminder(
            @Query("token") token: String, @Body body: RequestBody
        ): Single<JsonObject>
    }

}
