package com.ixrodex.spaces.seebookings.colleague.api

import com.google.gson.JsonObject
import com.ixrodex.api.entity.ApiListResponse
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.spaces.seebookings.colleague.entities.ColleagueEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The server's calls for sharing desk bookings with colleagues. */
interface ColleagueApiService {

    /** The desks booked between start and end (epoch millis) by colleagues who share with me. */
    @GET("/m/spaces/shareUserSeats")
    fun shareUserSeats(@Query("start") start: String, @Query("end") end: String): Single<ApiListResponse<ColleagueEntity>>

    /** Sets who may see my bookings: {"attendeeIds": [...], "status": ...}. */
    @POST("/m/spaces/updateShare")
    fun updateShare(@Body body: JsonObject): Single<ApiResponse<Any>>

    /** The people on one side of sharing ("viewer": those who may see my bookings). */
    @GET("/m/spaces/sharingAttendees")
    fun getSharingAttendees(@Query("type") type: String): Single<ApiListResponse<AttendeeEntity>>
}
