/*
 * Fetches room availability and reads, creates, changes and deletes room bookings through the
 * Retrofit service declared at the bottom. Each read or delete builds its request as either query
 * parameters or, when AppConfig.useApiV2 is set, a JSON body for the POST endpoint with the same
 * field names. Raw responses are reshaped into decorator types by RoomsAvailableAdapter,
 * RoomBookAdapter or a caller-supplied adapter, and code, error and result are copied onto the new
 * ApiResponse. The calendar id is CXSSO.cacheEmail, then GlobalHelper.user's email, then an empty
 * string, except in insert and update, which use only cacheEmail.
 */
package com.ixrodex.spaces.api

import com.ixrodex.AppConfig
import com.ixrodex.CxTrackingFirebase
import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.spaces.adapter.RoomBookAdapter
import com.ixrodex.spaces.adapter.RoomsAvailableAdapter
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.spaces.entities.RoomBookEntity
import com.ixrodex.spaces.entities.RoomsAvailableEntity
import com.ixrodex.spaces.entities.adapter.IRoomsAvailableAdapter
import com.ixrodex.sso.CXSSO
import com.ixrodex.utils.GlobalHelper
import com.google.gson.JsonObject
import com.melvetix.common.ext.param
import com.melvetix.common.ext.requestBody
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class SpacesRoomsApi : BasicApi<SpacesRoomsApi.SpacesRoomsService>(SpacesRoomsApi.SpacesRoomsService::class.java), ISpacesRoomsApi {
    /**
     * The emitted token is never read by the later steps; starting from this Single only defers
     * the service call into flatMap, so it is made on subscription.
     */
    private fun authorize() = Single.just(CXSSO.cacheToken)

    /**
     * Skips authorize() and queries in batches; each group of three requests must finish before
     * the next group starts, because every group is chained onto the previous one with flatMap.
     * Example: 130 non-empty ids give 7 lists (six of 20, one of 10), grouped as 3, 3 and 1, so
     * three rounds of requests. With no non-empty ids no request is made and an empty ApiResponse
     * is transformed.
     */
    override fun getRoomsAvailable(after: Long, before: Long, ids: List<String>, adapter: IRoomsAvailableAdapter<ApiResponse<List<RoomsAvailableEntity>>>): Single<ApiResponse<List<ResourceFreeBusyDecorator>>> {
        // Accumulates every response from all groups; starts empty so the first group has
        // something to flatMap on.
        var singles : Single<List<ApiResponse<List<RoomsAvailableEntity>>>> = Single.just(emptyList())
        // 20 ids per request; the requests of each group of 3 are merged and run together
        for(chunked in ids.filter{ it.isNotEmpty() }.chunked(20).chunked(3)){
            // Stays null until the first request of the group, then holds the merge of all
            // requests in it.
            var observer: Observable<ApiResponse<List<RoomsAvailableEntity>>>? = null
            for (nums in chunked) {
                // subscribeOn(io) on each request lets the merged requests of one group run
                // concurrently instead of one after another.
                val ob = (if(AppConfig.useApiV2) api.getRoomsAvailableV2(
                        JsonObject().apply {
                            addProperty("type", "room")
                            addProperty("timeMin", after)
                            addProperty("timeMax", before)
                            addProperty("meetingId", meeting().id)
                            addProperty("resourceIds", nums.joinToString(","))
                            addProperty("calendarId", CXSSO.cacheEmail ?: GlobalHelper.user?.email ?: "")
                        }) else api.getRoomsAvailable(after, before, meeting().id, nums.joinToString(","), CXSSO.cacheEmail ?: GlobalHelper.user?.email ?: "")).subscribeOn(Schedulers.io())
                observer = if (observer == null) ob.toObservable() else observer.mergeWith(ob)
            }
            // Runs only after the earlier groups succeed, collects this group's responses and
            // appends the earlier ones, so the final list holds newer groups first; order is
            // irrelevant since data is sorted later.
            singles= singles.flatMap{ old-> observer?.toList()?.map{it.addAll(old); it } }
        }
        return singles.map {
            // Any unauthorized response is returned as it is, so callers see the auth failure
            // rather than a partial room list.
            var rooms: ApiResponse<List<RoomsAvailableEntity>>? = it.firstOrNull { room -> room.isUnauthorized }
            if (rooms == null) {
                val data = ArrayList<RoomsAvailableEntity>()
                // Error and empty responses are dropped; map is used only for its side effects,
                // and the last kept response becomes the carrier of code, error and result for the
                // combined data.
                it.filter { room -> !room.isError && !room.data.isNullOrEmpty() }.map { result ->
                    rooms = result
                    data.addAll(result.data!!)
                }
                // Replaces the carrier's data with every room from all kept responses, ordered by
                // resourceName; if none was kept, rooms stays null and the empty response below is
                // used.
                rooms?.data = data.sortedBy { r -> r.resourceName }
            }
            rooms ?: ApiResponse<List<RoomsAvailableEntity>>()
        }.map { adapter.transform(after, it) }
    }

    /**
     * Queries one resource and returns only the entry whose resourceId matches the requested id.
     */
    override fun getRoomAvailable(after: Long, before: Long, resourceId: String): Single<ApiResponse<ResourceFreeBusyDecorator>> {
        return authorize()
                .flatMap {
                    if(AppConfig.useApiV2) {
                        api.getRoomsAvailableV2(JsonObject().apply {
                            addProperty("type", "room")
                            addProperty("timeMin", after)
                            addProperty("timeMax", before)
                            addProperty("meetingId", meeting().id)
                            addProperty("resourceIds", resourceId)
                            addProperty("calendarId", CXSSO.cacheEmail ?: GlobalHelper.user?.email ?: "")
                        })
                    } else api.getRoomsAvailable(after, before, meeting().id, resourceId, CXSSO.cacheEmail ?: GlobalHelper.user?.email ?: "")
                }
                .map { RoomsAvailableAdapter().transform(after, it) }
                .map { resp ->
                    ApiResponse<ResourceFreeBusyDecorator>().also {
                        // A failed request whose data is null also lands in the not-found branch,
                        // so its own code and error are replaced by the 404 below.
                        val item = resp.data?.firstOrNull { room-> room.resourceId == resourceId }
                        if(item == null){
                            it.error = "No resource can be found on the CMS."
                            it.code = "404"
                        }else{
                            it.code = resp.code
                            it.error = resp.error
                            it.result = resp.result
                            it.data = item
                        }
                    }
                }
    }

    /**
     * Builds the JSON body eagerly, so user(), meeting() and the cached email are read when this
     * method is called, not when the Single is subscribed.
     */
    override fun insertRoomEvent(resource: ResourceBookDecorator, isOnlineMeeting: Boolean, delegateFor: String?): Single<ApiResponse<JsonObject>> {
        val people = resource.participants?.map { p-> p.email }
        // start and end are sent in seconds: integer division drops the milliseconds, so after =
        // 90_500 becomes "90".
        val attendees = JSONObject().param("token", user().token)
                .param("meetingId", meeting().id)
                .param("start", (resource.after / 1000).toString())
                .param("end", (resource.before / 1000).toString())
                .param("attendees", JSONArray(people))
                .param("rooms", JSONArray(arrayOf(resource.resourceId)))
                .param("summary", resource.summary ?: "")
                .param("description", resource.description ?: "")
                .param("calendarId", CXSSO.cacheEmail ?: "")
                .param("isOnlineMeeting", if (isOnlineMeeting) 1 else 0)

        // delegateFor is sent only when it is non-empty; otherwise the key is left out of the
        // body.
        if(!delegateFor.isNullOrEmpty()) attendees.param("delegateFor", delegateFor)
        val body = attendees.requestBody()
        // The booking is tracked only on success and only when the resource has a name; a null
        // name returns from the callback without tracking.
        return authorize()
                .flatMap { api.insertRoomEvent(meeting().id, CXSSO.cacheEmail ?: "", body) }
                .doOnSuccess { CxTrackingFirebase.cxTracking("space_book_succeed").name(resource.name?:return@doOnSuccess).submit() }
    }

    /**
     * Same body as insertRoomEvent plus the eventId taken from reservationId (empty if null); it
     * sends no delegateFor and records no tracking event.
     */
    override fun updateRoomEvent(resource: ResourceBookDecorator, isOnlineMeeting: Boolean): Single<ApiResponse<JsonObject>> {
        val people = resource.participants?.map { p-> p.email }
        val attendees = JSONObject().param("token", user().token)
                .param("meetingId", meeting().id)
                .param("start", (resource.after / 1000).toString())
                .param("end", (resource.before / 1000).toString())
                .param("attendees", JSONArray(people))
                .param("rooms", JSONArray(arrayOf(resource.resourceId)))
                .param("summary", resource.summary ?: "")
                .param("description", resource.description ?: "")
                .param("calendarId", CXSSO.cacheEmail ?: "")
                .param("eventId", resource.reservationId ?: "")
                .param("isOnlineMeeting", if (isOnlineMeeting) 1 else 0)

        val body = attendees.requestBody()
        return authorize()
                .flatMap { api.updateRoomEvent(meeting().id, CXSSO.cacheEmail ?: "", body) }
    }

    /**
     * Lists the user's bookings; a null meetingId falls back to the current meeting, and end is
     * passed through as given, even when null.
     */
    override fun getUserRoomEvents(meetingId: String?, end: String?): Single<ApiResponse<List<ResourceBookDecorator>>> {
        return authorize()
                .flatMap {
                    (if (AppConfig.useApiV2) {
                        api.getUserRoomEventsV2(JsonObject().apply {
                            addProperty("meetingId", meetingId ?: meeting().id)
                            addProperty("calendarId", CXSSO.cacheEmail ?: GlobalHelper.user?.email ?: "")
                            addProperty("email", user().useremail)
                            addProperty("end", end)
                        })
                    } else api.getUserRoomEvents(meetingId ?: meeting().id, CXSSO.cacheEmail ?: GlobalHelper.user?.email ?: "", user().useremail, end))
                }
                .flatMap { resp -> RoomBookAdapter().transform(resp.data).map {
                    // A fresh response carries the adapter's decorators while keeping the server's
                    // code, error and result.
                    ApiResponse<List<ResourceBookDecorator>>().also { rsp->
                        rsp.code = resp.code
                        rsp.error = resp.error
                        rsp.result = resp.result
                        rsp.data = it
                    }
                } }
    }

    /**
     * Reads one booking by event id; the meetingId fallback matches getUserRoomEvents.
     */
    override fun getUserRoomEvent(reservationId: String, meetingId: String?): Single<ApiResponse<ResourceBookDecorator>> {
        return authorize()
                .flatMap {
                    (if(AppConfig.useApiV2)
                        api.getUserRoomEventV2(JsonObject().apply {
                            addProperty("meetingId", meetingId ?: meeting().id)
                            addProperty("calendarId", CXSSO.cacheEmail ?: GlobalHelper.user?.email ?: "")
                            addProperty("email", user().useremail)
                            addProperty("eventId", reservationId)
                        })
                    else api.getUserRoomEvent(meetingId ?: meeting().id, CXSSO.cacheEmail ?: GlobalHelper.user?.email ?: "", user().useremail, reservationId)
                    ).flatMap { resp-> RoomBookAdapter().transform(listOfNotNull(resp.data)).map { rsp->
                        ApiResponse<ResourceBookDecorator>().also{
                            it.code = resp.code
                            it.error = resp.error
                            it.result = resp.result
                            it.data = rsp.firstOrNull()
                        }
                   }
                }
        }
    }

    /**
     * Deletes a booking of the current meeting and returns the server response untransformed, with
     * the request subscribed on the io scheduler.
     */
    override fun deleteRoomEvent(reservationId: String): Single<ApiResponse<String>> {
        return authorize()
                .flatMap {
                    (if(AppConfig.useApiV2)
                        api.deleteRoomEventV2(JsonObject().apply {
                            addProperty("meetingId", meeting().id)
                            addProperty("calendarId", CXSSO.cacheEmail ?: GlobalHelper.user?.email ?: "")
                            addProperty("eventId", reservationId)
                        })
                    else api.deleteRoomEvent(meeting().id, CXSSO.cacheEmail ?: GlobalHelper.user?.email ?: "", reservationId)
                    ).subscribeOn(Schedulers.io()) }
                }

    /**
     * Retrofit endpoints: the v1 reads and delete take query parameters while their v2
     * counterparts take a JSON body; insert and update exist only once, taking meetingId and
     * calendarId as query parameters plus a prebuilt body.
     */
    interface SpacesRoomsService {
        /**
         * The room type is fixed in the URL for v1, while the v2 body carries it as the "type"
         * field.
         */
        @GET("/m/spaces/resourceStatus?type=room")
        fun getRoomsAvailable(@Query("timeMin") after: Long,
                              @Query("timeMax") before: Long,
                              @Query("meetingId") meetingId: String,
                              @Query("resourceIds") ids: String,
                              @Query("calendarId") account: String): Single<ApiResponse<List<RoomsAvailableEntity>>>

        @POST("/m/v2/spaces/resourceStatus?type=room")
        fun getRoomsAvailableV2(@Body body: JsonObject): Single<ApiResponse<List<RoomsAvailableEntity>>>

        @POST("/m/spaces/insertEvent/")
        fun insertRoomEvent(@Query("meetingId") meetingId: String,
                            @Query("calendarId") account: String,
                            @Body body: RequestBody): Single<ApiResponse<JsonObject>>

        @POST("/m/spaces/updateEvent/")
        fun updateRoomEvent(@Query("meetingId") meetingId: String,
                            @Query("calendarId") account: String,
                            @Body body: RequestBody): Single<ApiResponse<JsonObject>>

        @GET("/m/spaces/listEvent/")
        fun getUserRoomEvents(@Query("meetingId") meetingId: String,
                              @Query("calendarId") account: String,
                              @Query("email") attendee: String?,
                              @Query("end") end: String?): Single<ApiResponse<List<RoomBookEntity>>>

        @POST("/m/v2/spaces/listEvent/")
        fun getUserRoomEventsV2(@Body body: JsonObject): Single<ApiResponse<List<RoomBookEntity>>>

        @GET("/m/spaces/getEvent/")
        fun getUserRoomEvent(@Query("meetingId") meetingId: String,
                             @Query("calendarId") account: String,
                             @Query("email") attendee: String?,
                             @Query("eventId") eventId: String): Single<ApiResponse<RoomBookEntity>>

        @POST("/m/v2/spaces/getEvent/")
        fun getUserRoomEventV2(@Body body: JsonObject): Single<ApiResponse<RoomBookEntity>>

        @GET("/m/spaces/deleteEvent/")
        fun deleteRoomEvent(@Query("meetingId") meetingId: String,
                            @Query("calendarId") account: String,
                            @Query("eventId") reservationId: String): Single<ApiResponse<String>>

        @POST("/m/v2/spaces/deleteEvent/")
        fun deleteRoomEventV2(@Body body: JsonObject): Single<ApiResponse<String>>
    }
}
