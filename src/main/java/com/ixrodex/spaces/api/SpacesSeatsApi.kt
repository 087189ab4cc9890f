/*
 * Wraps a Retrofit service for desk seats: availability, reserving, listing a user's or attendee's
 * bookings, fetching one booking and cancelling. Most public methods check AppConfig.useApiV2 on
 * every call, and choose between a v1 endpoint and a v2 POST endpoint under /m/v2 that takes the
 * same values as a JSON body. When no meeting id is given, they fall back to meeting().id, and
 * they identify the user through user(). Raw entity lists pass through SeatsAvailableAdapter or
 * SeatBookAdapter. The code, error and result of the raw response are copied onto the resulting
 * ApiResponse. Only deleteSeatEvent sets a scheduler; the other Singles run wherever the caller
 * subscribes them.
 */
package com.ixrodex.spaces.api

import com.ixrodex.AppConfig
import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.spaces.adapter.SeatBookAdapter
import com.ixrodex.spaces.adapter.SeatsAvailableAdapter
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.spaces.entity.SeatsAvailableEntity
import com.ixrodex.spaces.entity.SeatsBookEntity
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Gets its Retrofit proxy through getApi() from BasicApi, which is given the SpacesDesksService
 * class to build.
 */
class SpacesSeatsApi : BasicApi<SpacesSeatsApi.SpacesDesksService>(SpacesSeatsApi.SpacesDesksService::class.java), ISpacesSeatsApi {

    /**
     * Both branches send the seat ids as one comma-joined string, so ["A1","B2"] goes out as
     * "A1,B2". A null meetingId is replaced by the current meeting's id.
     */
    override fun getSeatsAvailable(ids: List<String>,
                                   after: Long,
                                   before: Long,
                                   meetingId: String?): Single<ApiResponse<List<ResourceFreeBusyDecorator>>> {

        var seats: Single<ApiResponse<List<SeatsAvailableEntity>>>
        if (AppConfig.useApiV2) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("meetingId", meetingId ?: meeting().id)
            jsonObject.addProperty("email", user().email)
            jsonObject.addProperty("seatIds", ids.joinToString(","))
            jsonObject.addProperty("before", before)
            jsonObject.addProperty("after", after)
            // The v1 path carries type=desk in its URL, while the v2 path repeats it here in the
            // body.
            jsonObject.addProperty("type", "desk")

            seats = getApi().getSeatsAvailableV2(jsonObject)
        } else {
            seats = getApi().getSeatsAvailable(meetingId ?: meeting().id, user().email, ids.joinToString(","), before, after)
        }

        // Sorting happens on the raw entities, so the adapter receives them ordered by seat_name.
        // If data is null, the safe call leaves it null and nothing is sorted.
        return seats.map { response ->
            response.data = response.data?.sortedBy {
                it.seat_name
            }
            val seatAdapter = SeatsAvailableAdapter()
            seatAdapter.transform(response)
        }
    }

    /**
     * Sends the single resourceId as seatIds to the same service call as getSeatsAvailable, then
     * picks that resource out of the adapted list; no sorting is done here.
     */
    override fun getSeatAvailable(resourceId: String, after: Long, before: Long, meetingId: String?): Single<ApiResponse<ResourceFreeBusyDecorator>> {

        var seat: Single<ApiResponse<List<SeatsAvailableEntity>>>
        if (AppConfig.useApiV2) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("meetingId", meetingId ?: meeting().id)
            jsonObject.addProperty("email", user().email)
            jsonObject.addProperty("seatIds", resourceId)
            jsonObject.addProperty("before", before)
            jsonObject.addProperty("after", after)
            jsonObject.addProperty("type", "desk")

            seat = getApi().getSeatsAvailableV2(jsonObject)
        } else {
            seat = getApi().getSeatsAvailable(meetingId ?: meeting().id, user().email, resourceId, before, after)
        }


        return seat.map {
            val seatAdapter = SeatsAvailableAdapter()
            seatAdapter.transform(it)
        }.map {
            // If no adapted entry has the requested resourceId, including when data is null, the
            // Single still succeeds. It returns a new response with code "404", this error text
            // and no data, and the server's own code, error and result are dropped. A match keeps
            // those three fields and takes that entry as data.
            val response = ApiResponse<ResourceFreeBusyDecorator>()
            val s = it.data?.firstOrNull {
                it.resourceId == resourceId
            }

            if (s == null) {
                response.error = "No resource can be found on the CMS."
                response.code = "404"
            } else {
                response.code = it.code
                response.error = it.error
                response.result = it.result
                response.data = s
            }
            response
        }

    }


    /**
     * There is no meetingId parameter, so the booking always goes to meeting().id. The user is
     * sent as user().useremail, whereas the availability calls send user().email. The server's
     * JsonObject reply is returned unchanged.
     */
    override fun reserveSeat(seatId: String, start: Long, end: Long, delegateFor: String?): Single<ApiResponse<JsonObject>> {

        val single: Single<ApiResponse<JsonObject>>

        if (AppConfig.useApiV2) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("meetingId", meeting().id)
            jsonObject.addProperty("email", user().useremail)
            jsonObject.addProperty("seatId", seatId)
            jsonObject.addProperty("start", start)
            jsonObject.addProperty("end", end)
            // delegateFor goes into the v2 body only when non-null. On the v1 path it is a
            // nullable @Query, and Retrofit leaves a null query parameter out of the URL.
            if (delegateFor != null) {
                jsonObject.addProperty("delegateFor", delegateFor)
            }

            single = getApi().reserveSeatV2(jsonObject)
        } else {
            single = getApi().reserveSeat(meeting().id, user().useremail, seatId, start, end, delegateFor)
        }

        return single
    }

    override fun getUserSeats(meetingId: String?): Single<ApiResponse<List<ResourceBookDecorator>>> {

        val userSeats: Single<ApiResponse<List<SeatsBookEntity>>>

        if (AppConfig.useApiV2) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("meetingId", meetingId ?: meeting().id)
            jsonObject.addProperty("email", user().useremail)

            userSeats = getApi().getUserSeatsV2(jsonObject)
        } else {
            userSeats = getApi().getUserSeats(meetingId ?: meeting().id, user().useremail)
        }

        // SeatBookAdapter.transform yields a Single, so flatMap chains it. The list it produces
        // becomes data of a new wrapper that keeps the original code, error and result.
        return userSeats.flatMap { response ->
            SeatBookAdapter().transform(response.data).map {
                val r = ApiResponse<List<ResourceBookDecorator>>()
                r.code = response.code
                r.error = response.error
                r.result = response.result
                r.data = it

                r
            }
        }
    }

    /**
     * Has no v2 branch: it always posts a JSON body to the v1 getUserSeats endpoint, selected by
     * its JsonObject overload. start and end travel as strings here, not as the Long timestamps
     * used by the other calls.
     */
    override fun getAttendeeSeats(meetingId: String?, attendeeId: String?, start: String, end: String): Single<ApiResponse<List<ResourceBookDecorator>>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("meetingId", meetingId ?: meeting().id)
        jsonObject.addProperty("attendeeId", attendeeId)
        jsonObject.addProperty("start", start)
        jsonObject.addProperty("end", end)
        return getApi().getUserSeats(jsonObject).flatMap { response ->
            SeatBookAdapter().transform(response.data).map {
                val r = ApiResponse<List<ResourceBookDecorator>>()
                r.code = response.code
                r.error = response.error
                r.result = response.result
                r.data = it

                r
            }
        }
    }

    /**
     * Builds one body shared by both endpoints; the two branches differ only in the service method
     * they call.
     */
    override fun getUserSeat(reservationId: String, meetingId: String?): Single<ApiResponse<ResourceBookDecorator>> {

        val jsonObject = JsonObject()
        jsonObject.addProperty("reservationId", reservationId)
        jsonObject.addProperty("meetingId", meetingId ?: meeting().id)

        if (AppConfig.useApiV2) {
            return getApi().getUserSeatV2(jsonObject).flatMap { response ->
                val adapter = SeatBookAdapter()
                // When data is null, the result is a bare ApiResponse with code, error, result and
                // data all unset, and the adapter is skipped.
                if (response.data == null) {
                    Single.just(ApiResponse<ResourceBookDecorator>())
                } else {
                    adapter.transform(response.data).map {
                        val r = ApiResponse<ResourceBookDecorator>()
                        r.code = response.code
                        r.error = response.error
                        r.result = response.result
                        // Only the first adapted booking is kept. An empty list yields null data
                        // but still carries the server's code.
                        r.data = it.firstOrNull()

                        r
                    }
                }
            }
        } else {
            val request = getApi().getUserSeat(jsonObject).flatMap { response ->
                val adapter = SeatBookAdapter()
                // Same null-data handling as the v2 branch above.
                if (response.data == null) {
                    Single.just(ApiResponse<ResourceBookDecorator>())
                } else {
                    adapter.transform(response.data).map {
                        val r = ApiResponse<ResourceBookDecorator>()
                        r.code = response.code
                        r.error = response.error
                        r.result = response.result
                        r.data = it.firstOrNull()

                        r
                    }
                }
            }
            return request
        }

    }

    override fun deleteSeatEvent(reservationId: String): Single<ApiResponse<String>> {
        // Is always the v1 GET with query parameters, sends user().email, and is subscribed on the
        // IO scheduler.
        return getApi().deleteSeatEvent(meeting().id, user().email, reservationId).subscribeOn(Schedulers.io())
    }

    /**
     * Most operations come in pairs: a v1 method under /m/... and a POST under /m/v2/... taking a
     * JsonObject body.
     */
    interface SpacesDesksService {


        @GET("/m/spaces/resourceStatus?type=desk")
        fun getSeatsAvailable(@Query("meetingId") meetingId: String,
                              @Query("email") email: String,
                              @Query("seatIds") seatIds: String,
                              @Query("before") before: Long,
                              @Query("after") after: Long): Single<ApiResponse<List<SeatsAvailableEntity>>>

        @POST("/m/v2/spaces/resourceStatus?type=desk")
        fun getSeatsAvailableV2(@Body body: JsonObject): Single<ApiResponse<List<SeatsAvailableEntity>>>


        @GET("/m/spaces/resourceStatus?type=desk")
        fun getSeatAvailable(@Query("meetingId") meetingId: String,
                             @Query("email") email: String,
                             @Query("seatIds") seatIds: String,
                             @Query("before") before: Long,
                             @Query("after") after: Long): Single<ApiResponse<List<SeatsAvailableEntity>>>


        /**
         * The v1 reservation is a GET, so every value, including the optional delegateFor, is sent
         * in the query string.
         */
        @GET("/m/desk/reserveSeat")
        fun reserveSeat(@Query("meetingId") meetingId: String,
                        @Query("email") email: String,
                        @Query("seatId") seatId: String,
                        @Query("start") start: Long,
                        @Query("end") end: Long,
                        @Query("delegateFor") delegateFor: String?): Single<ApiResponse<JsonObject>>

        @POST("/m/v2/desk/reserveSeat")
        fun reserveSeatV2(@Body request: JsonObject): Single<ApiResponse<JsonObject>>

        @GET("/m/desk/getUserSeats")
        fun getUserSeats(@Query("meetingId") meetingId: String,
                         @Query("email") email: String): Single<ApiResponse<List<SeatsBookEntity>>>

        /**
         * Overloads the GET getUserSeats on the same path. Kotlin picks this version when it is
         * given a JsonObject, as getAttendeeSeats does.
         */
        @POST("/m/desk/getUserSeats")
        fun getUserSeats(@Body request: JsonObject): Single<ApiResponse<List<SeatsBookEntity>>>

        @POST("/m/v2/desk/getUserSeats")
        fun getUserSeatsV2(@Body request: JsonObject): Single<ApiResponse<List<SeatsBookEntity>>>


        @POST("/m/desk/getUserSeat")
        fun getUserSeat(@Body body: JsonObject): Single<ApiResponse<List<SeatsBookEntity>>>

        @POST("/m/v2/desk/getUserSeat")
        fun getUserSeatV2(@Body body: JsonObject): Single<ApiResponse<List<SeatsBookEntity>>>

        /**
         * Cancelling is a GET whose path ends in a slash, with the reservation named only through
         * query parameters.
         */
        @GET("/m/desk/cancelSeat/")
        fun deleteSeatEvent(@Query("meetingId") meetingId: String,
                            @Query("email") email: String,
                            @Query("reservationId") reservationId: String): Single<ApiResponse<String>>


    }
}
