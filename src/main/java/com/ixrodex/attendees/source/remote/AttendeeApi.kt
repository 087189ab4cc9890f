/*
 * Wraps the attendee-related endpoints of the current meeting: attendee lists, tags, companies,
 * follow and connect actions, location sharing and seat bookings. AttendeeService declares the raw
 * Retrofit calls, and AttendeeApi fills in the meeting id from meeting() and the token and user id
 * from user() before calling them through getApi(). Most wrappers subscribe on the IO scheduler
 * and deliver results on the Android main thread. getOrgStructure and getUserSeats set no
 * scheduler, and the two locationSharing calls set only the IO subscription. The action calls
 * reduce the JSON reply to a Boolean by checking its "result" field.
 */
package com.ixrodex.attendees.source.remote

import com.ixrodex.AppConfig
import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.attendees.source.entities.AttendeesVo
import com.ixrodex.attendees.source.entities.OrgStructureData1
import com.ixrodex.spaces.adapter.SeatBookAdapter
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entity.SeatsBookEntity
import com.google.gson.JsonObject
import com.melvetix.common.ext.param
import com.melvetix.common.ext.requestBody
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Hands the service interface class to BasicApi, and every wrapper below reaches the endpoints
 * through getApi().
 */
class AttendeeApi : BasicApi<AttendeeApi.AttendeeService>(AttendeeService::class.java) {
    /**
     * Paths start with a slash, so Retrofit resolves them against the host root of the base URL,
     * and each query value is sent exactly as the caller passes it.
     */
    interface AttendeeService {
        @GET("/m/attendees/")
        fun getAttendee(
            @Query("meetingId") meetingId: String,
            @Query("attendeeId") id: String,
            @Query("pure") pure: String
        ): Single<AttendeeEntity>

        @GET("/m/attendee-companies/")
        fun getCompanies(
            @Query("meetingId") id: String
        ): Single<ArrayList<String>>

        /**
         * Paged listing; getFollowing, getConnectingMe and getConnecting take the same parameters,
         * so the same paging and filter rules apply to all four.
         */
        @GET("/m/v2/attendees/")
        fun getAttendees(
            @Query("meetingId") meetingId: String,
            @Query("pageSize") pageSize: Int,
            @Query("index") index: Int,
            @Query("company") company: String,
            @Query("keyword") keyword: String,
            @Query("tag") tag: String
        ): Single<AttendeesVo>

        @GET("/m/following/")
        fun getFollowing(
            @Query("meetingId") meetingId: String,
            @Query("pageSize") pageSize: Int,
            @Query("index") index: Int,
            @Query("company") company: String,
            @Query("keyword") keyword: String,
            @Query("tag") tag: String
        ): Single<AttendeesVo>

        @GET("/m/connectingMe/")
        fun getConnectingMe(
            @Query("meetingId") meetingId: String,
            @Query("pageSize") pageSize: Int,
            @Query("index") index: Int,
            @Query("company") company: String,
            @Query("keyword") keyword: String,
            @Query("tag") tag: String
        ): Single<AttendeesVo>

        @GET("/m/connecting/")
        fun getConnecting(
            @Query("meetingId") meetingId: String,
            @Query("pageSize") pageSize: Int,
            @Query("index") index: Int,
            @Query("company") company: String,
            @Query("keyword") keyword: String,
            @Query("tag") tag: String
        ): Single<AttendeesVo>

        /**
         * Unlike the listing endpoints, page and size are passed as strings here.
         */
        @GET("/m/attendees/orgStructure")
        fun getOrgStructure(
            @Query("attendeeId") attendeeId: String,
            @Query("type") type: String,
            @Query("page") page: String,
            @Query("size") size: String
        ): Single<OrgStructureData1>

        /**
         * Returns raw tag objects; the getTags wrapper below keeps only their "tag" strings.
         */
        @GET("/m/attendee-tags/")
        fun getTags(
            @Query("meetingId") id: String
        ): Single<ArrayList<JsonObject>>

        @POST("/m/follow")
        fun follow(@Body body: RequestBody): Single<JsonObject>

        @POST("/m/connect/")
        fun connect(@Body request: RequestBody): Single<JsonObject>

        @POST("/m/shareLocation/invite")
        fun invite(@Body request: RequestBody): Single<JsonObject>

        @POST("/m/shareLocation/respond")
        fun respond(@Body request: RequestBody): Single<JsonObject>

        /**
         * These two take a Gson JsonObject as the body, while the follow, connect and
         * shareLocation calls take a RequestBody built with requestBody().
         */
        @POST("/m/locationSharing/request")
        fun locationSharingRequest(@Body request: JsonObject): Single<JsonObject>

        @POST("/m/locationSharing/response")
        fun locationSharingResponse(@Body request: JsonObject): Single<JsonObject>

        /**
         * The v1 form sends the filters as query parameters and the v2 form sends the same four
         * fields as a JSON body; getUserSeats picks one through AppConfig.useApiV2.
         */
        @GET("/m/desk/getUserSeats")
        fun getUserSeats(
            @Query("meetingId") meetingId: String,
            @Query("attendeeId") attendeeId: String,
            @Query("start") start: String,
            @Query("end") end: String
        ): Single<ApiResponse<List<SeatsBookEntity>>>

        @POST("/m/v2/desk/getUserSeats")
        fun getUserSeatsV2(@Body data: JsonObject): Single<ApiResponse<List<SeatsBookEntity>>>
    }

    /**
     * The companies request runs on the IO scheduler and its result arrives on the main thread, so
     * callers can update views directly.
     */
    fun getCompanies(): Single<ArrayList<String>> = getApi().getCompanies(meeting().id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits each tag object on its own, reads its "tag" string, then gathers the strings back into
     * one list; an empty server list gives an empty ArrayList.
     */
    fun getTags(): Single<ArrayList<String>> =
        getApi().getTags(meeting().id)
            .toObservable()
            .flatMap {
                Observable.fromIterable(it)
            }
            .map {
                it["tag"].asString
            }
            .toList()
            .map {
                // toList yields a plain List, so it is copied into an ArrayList to match the
                // declared return type.
                ArrayList(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Page size is fixed at 20 and index is passed through unchanged; the empty-string defaults
     * mean a call such as getAttendees(0) sends company, keyword and tag as empty values.
     */
    fun getAttendees(
        index: Int,
        company: String = "",
        keyword: String = "",
        tag: String = ""
    ): Single<AttendeesVo> = getApi().getAttendees(
        meeting().id,
        20,
        index,
        company,
        keyword,
        tag
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same paging, filters and threading as getAttendees, against the following endpoint.
     */
    fun getFollowing(
        index: Int,
        company: String = "",
        keyword: String = "",
        tag: String = ""
    ): Single<AttendeesVo> = getApi().getFollowing(
        meeting().id,
        20,
        index,
        company,
        keyword,
        tag
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same paging, filters and threading as getAttendees, against the connectingMe endpoint.
     */
    fun getConnectingMe(
        index: Int,
        company: String = "",
        keyword: String = "",
        tag: String = ""
    ): Single<AttendeesVo> = getApi().getConnectingMe(
        meeting().id,
        20,
        index,
        company,
        keyword,
        tag
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same paging, filters and threading as getAttendees, against the connecting endpoint.
     */
    fun getConnecting(
        index: Int,
        company: String = "",
        keyword: String = "",
        tag: String = ""
    ): Single<AttendeesVo> = getApi().getConnecting(
        meeting().id,
        20,
        index,
        company,
        keyword,
        tag
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * isFollow picks the action "follow" or "unfollow". The reply maps to true only when it has a
     * "result" field equal to "succeeded"; a reply without that field gives false, while a failed
     * request still ends in an error.
     */
    fun follow(id: String, isFollow: Boolean): Single<Boolean> = getApi().follow(
        JSONObject().param("token", user().token)
            .param("userId", user().userId)
            .param("attendeeId", id)
            .param("action", if (isFollow) "follow" else "unfollow")
            .requestBody()
    )
        .map {
            if (it.has("result")) it["result"].asString == "succeeded" else false
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The pure flag is "1" when AppConfig.hasOrgStructureApi is set and "0" otherwise, and the
     * return type is the Single of AttendeeEntity taken from the service.
     */
    fun getAttendee(id: String) = getApi().getAttendee(
        meeting().id,
        id,
        if (AppConfig.hasOrgStructureApi) "1" else "0"
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sets no scheduler, so the request runs on whatever thread subscribes unless the caller adds
     * one.
     */
    fun getOrgStructure(attendeeId: String, type: String, page: String, size: String) = getApi().getOrgStructure(
        attendeeId,
        type,
        page,
        size
    )

    /**
     * Unlike follow, this body also carries the meeting id, and isConnect picks "connect" or
     * "disconnect"; success uses the same "succeeded" check as follow.
     */
    fun connect(id: String, isConnect: Boolean): Single<Boolean> = getApi().connect(
        JSONObject().param("token", user().token)
            .param("userId", user().userId)
            .param("attendeeId", id)
            .param("meetingId", meeting().id)
            .param("action", if (isConnect) "connect" else "disconnect")
            .requestBody()
    )
        .map {
            if (it.has("result")) it["result"].asString == "succeeded" else false
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The body carries no userId, and success here means "result" equals the string "200" rather
     * than "succeeded".
     */
    fun invite(id: String): Single<Boolean> = getApi().invite(
        JSONObject().param("token", user().token)
            .param("attendeeId", id)
            .param("meetingId", meeting().id)
            .requestBody()
    )
        .map {
            if (it.has("result")) it["result"].asString == "200" else false
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * isAccept picks "accept" or "decline", and success uses the same "200" check as invite.
     */
    fun respond(id: String, isAccept: Boolean): Single<Boolean> = getApi().respond(
        JSONObject().param("token", user().token)
            .param("attendeeId", id)
            .param("meetingId", meeting().id)
            .param("type", if (isAccept) "accept" else "decline")
            .requestBody()
    )
        .map {
            if (it.has("result")) it["result"].asString == "200" else false
        }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Only subscribeOn is set, so the reply is delivered on an IO thread and callers must move to
     * the main thread themselves before touching views.
     */
    fun locationSharingRequest(attendeeId: String): Single<JsonObject> {
        val body = JsonObject()
        body.addProperty("attendeeId", attendeeId)
        body.addProperty("meetingId", meeting().id)
        return getApi().locationSharingRequest(body)
            .subscribeOn(Schedulers.io())
    }

    fun locationSharingResponse(attendeeId: String, status: String, requestId: String?): Single<JsonObject> {
        val body = JsonObject()
        body.addProperty("attendeeId", attendeeId)
        body.addProperty("meetingId", meeting().id)
        body.addProperty("status", status)
        // requestId is left out of the body entirely when it is null or empty, instead of being
        // sent blank.
        if (!requestId.isNullOrEmpty()) {
            body.addProperty("requestId", requestId)
        }
        return getApi().locationSharingResponse(body)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sets no scheduler; the v1 or v2 request is chosen once, when the method is called.
     */
    fun getUserSeats(attendeeId: String, start: String, end: String): Single<ApiResponse<List<ResourceBookDecorator>>> {
        val seatsBookList =
            if (AppConfig.useApiV2) {
                val rs = JsonObject()
                rs.addProperty("meetingId", meeting().id)
                rs.addProperty("attendeeId", attendeeId)
                rs.addProperty("start", start)
                rs.addProperty("end", end)
                getApi().getUserSeatsV2(rs)
            } else {
                getApi().getUserSeats(meeting().id, attendeeId, start, end)
            }
        // Convert the booked seats into decorators, keeping the original response status
        return seatsBookList.flatMap { response ->
            SeatBookAdapter().transform(response.data).map {
                // Only data changes type; code, error and result are copied from the raw reply, so
                // callers check the status the same way as with the raw seat list.
                ApiResponse<List<ResourceBookDecorator>>().also { temp ->
                    temp.code = response.code
                    temp.error = response.error
                    temp.result = response.result
                    temp.data = it
                }
            }
        }
    }
}
