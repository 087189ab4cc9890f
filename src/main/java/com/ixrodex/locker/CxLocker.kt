/*
 * Wraps the LockerService endpoints as suspend calls that each run execute() inside safeCall; a
 * failed call gives null. availableLockers maps the answer's data array to Lockers, or gives an
 * empty list when the answer or the array is missing. reservation accepts only a data object and
 * otherwise returns null, so JSON null or an array means no reservation. The write calls send a
 * body built by body() and return the raw answer, which succeeded() judges.
 */
package com.ixrodex.locker

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixrodex.api.BasicApi
import retrofit2.Call
import retrofit2.adapter.rxjava2.safeCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The smart-locker service of the campus: its lockers, the user's reservation, booking a locker,
 * opening (unlock) and closing (lock) the reserved one, and ending the reservation. The lockers
 * are devices behind the server; every call answers with the server's JSON (its "result" is
 * "succeeded" when done), or null when the call failed.
 */
class CxLocker : BasicApi<CxLocker.LockerService>(LockerService::class.java) {

    interface LockerService {
        /**
         * Retrofit leaves out a query parameter whose value is null, so the default null
         * buildingId sends no buildingId at all.
         */
        @GET("/m/locker/list")
        fun lockers(@Query("meetingId") meetingId: String, @Query("buildingId") buildingId: String?): Call<JsonObject>

        @GET("/m/locker/reservation")
        fun reservation(@Query("meetingId") meetingId: String): Call<JsonObject>

        @POST("/m/locker/book")
        fun book(@Body body: JsonObject): Call<JsonObject>

        @POST("/m/locker/open")
        fun open(@Body body: JsonObject): Call<JsonObject>

        @POST("/m/locker/close")
        fun close(@Body body: JsonObject): Call<JsonObject>

        @POST("/m/locker/end")
        fun end(@Body body: JsonObject): Call<JsonObject>
    }

    /** The campus' free lockers (of one building when given). */
    suspend fun availableLockers(buildingId: String? = null): List<Locker> =
        safeCall { api.lockers(meeting().id, buildingId).execute().body() }
            ?.getAsJsonArray("data")
            ?.map { mGson.fromJson(it, Locker::class.java) }
            ?: emptyList()

    /** The user's reserved locker, or null. */
    suspend fun reservation(): Locker? =
        safeCall { api.reservation(meeting().id).execute().body() }
            ?.get("data")?.takeIf { it.isJsonObject }
            ?.let { Gson().fromJson(it, Locker::class.java) }

    /**
     * The answer is returned unchecked; succeeded() tells whether the booking was done.
     */
    suspend fun requestLockerBooking(lockerId: String): JsonObject? = safeCall {
        api.book(body("lockerId", lockerId)).execute().body()
    }

    /** Unlocks the reserved locker. */
    suspend fun openLocker(lockerId: String): JsonObject? = safeCall {
        api.open(body("lockerId", lockerId)).execute().body()
    }

    /** Locks the reserved locker. */
    suspend fun closeLocker(lockerId: String): JsonObject? = safeCall {
        api.close(body("lockerId", lockerId)).execute().body()
    }

    suspend fun endReservation(lockerId: String): JsonObject? = safeCall {
        api.end(body("lockerId", lockerId)).execute().body()
    }

    /**
     * Every write body carries the locker id and the current meeting's id. For example, with
     * lockerId "L7" and meeting().id "m1" the body is {"lockerId":"L7","meetingId":"m1"}.
     */
    private fun body(key: String, value: String) = JsonObject().apply {
        addProperty(key, value)
        addProperty("meetingId", meeting().id)
    }

    /**
     * succeeded() needs a primitive result whose string is exactly "succeeded". A null answer, a
     * missing result, an object, or "SUCCEEDED" in another case all give false.
     */
    companion object {
        /** True when the answer says the call was done. */
        fun succeeded(res: JsonObject?): Boolean = res?.get("result")?.takeIf { it.isJsonPrimitive }?.asString == "succeeded"
    }
}
