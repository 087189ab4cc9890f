/*
 * Sends a check-in for a reservation by posting a JSON body with reservationId and type, and
 * returns the raw JSON reply as a Single.
 */
package com.ixrodex.spaces.checkin

import com.ixrodex.api.BasicApi
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

object CheckInApi : BasicApi<CheckInApi.CheckInService>(CheckInApi.CheckInService::class.java) {

    fun checkIn(reservationId: String, type: String): Single<JsonObject> =
            api.checkIn(JsonObject().apply {
                addProperty("reservationId", reservationId)
                addProperty("type", type)
            })

    interface CheckInService {
        // The request body is the JsonObject built in checkIn above.
        @POST("/m/spaces/checkIn")
        fun checkIn(@Body request: JsonObject): Single<JsonObject>
    }


}
