/*
 * Wraps ColleagueApiService calls from getApi() as Rx Singles: a ColleagueEntity list for a time
 * window, a share-status update for attendee ids, and an attendee list requested with the fixed
 * argument "viewer".
 */
package com.ixrodex.spaces.seebookings.colleague.api

import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiListResponse
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.spaces.seebookings.colleague.entities.ColleagueEntity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Single

class ColleagueApi : BasicApi<ColleagueApiService>(ColleagueApiService::class.java) {
    /**
     * Both bounds are sent to the service as decimal strings.
     */
    fun shareUserSeats(start: Long,
                       end: Long): Single<ApiListResponse<ColleagueEntity>> = getApi().shareUserSeats(start.toString(),end.toString())

    /**
     * Sends {"attendeeIds": [...], "status": status} and emits true only when the response's
     * isError is false; an empty id list still sends an empty array.
     */
    fun postUpdateShare(attendeeIds: List<String>,status: String): Single<Boolean> {
        return  getApi().updateShare(JsonObject().apply {
            val array = JsonArray()
            attendeeIds.forEach { array.add(it) }
            add("attendeeIds", array)
            addProperty("status", status)
        }).map { !it.isError }
    }

    fun getSharingAttendees(): Single<ApiListResponse<AttendeeEntity>> = getApi().getSharingAttendees("viewer")
}
