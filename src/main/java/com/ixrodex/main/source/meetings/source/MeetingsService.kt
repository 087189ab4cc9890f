/*
 * Declares the Retrofit endpoints for meetings, one meeting, the user's campus selection and the
 * unread counts. Each call returns an RxJava Single that emits the parsed body once or fails.
 */
package com.ixrodex.main.source.meetings.source

import com.google.gson.JsonObject
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.main.source.meetings.entities.MessageInfo
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The server's meetings and campuses: the lists (the meeting-selector list "mec", or the older
 * "meetings"), one meeting, the user's selection and the unread counts.
 */
interface MeetingsService {

    /**
     * The caller's string is sent unchanged as the request's Cache-Control header.
     */
    @GET("/m/mec/")
    fun mec(@Header("Cache-Control") cacheControl: String): Single<ArrayList<Meeting>>

    @GET("/m/meetings/")
    fun meetingsV1(@Header("Cache-Control") cacheControl: String): Single<ArrayList<Meeting>>

    /**
     * The id goes into the path here, but into the meetingId query parameter in meetingV1.
     */
    @GET("/m/meeting/{meetingId}")
    fun meeting(@Path("meetingId") meetingId: String): Single<Meeting>

    @GET("/m/meeting/")
    fun meetingV1(@Query("meetingId") meetingId: String): Single<Meeting>

    @GET("/m/meetingsSelector/")
    fun getMeetingsSelector(): Single<ApiResponse<List<String>>>

    /**
     * The reply comes back as a raw JsonObject, not an ApiResponse.
     */
    @POST("/m/meetingsSelector/")
    fun postMeetingsSelector(@Body body: JsonObject): Single<JsonObject>

    @GET("/m/userInfoCount/")
    fun getUserInfoCount(): Single<ArrayList<MessageInfo>>
}
