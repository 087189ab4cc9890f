/*
 * Wraps a Retrofit service for the global directory endpoints in methods that turn plain arguments
 * into query strings or JSON bodies before calling it. BasicApi supplies the service through
 * getApi() and the current meeting through meeting(). Both directoryGlobal and checkIn read that
 * meeting's id. Every call returns an RxJava Single carrying the response.
 */
package com.ixrodex.globaldirectory.source

import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiListResponse
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.globaldirectory.source.entities.GlobalDirectoryEntity
import com.ixrodex.globaldirectory.source.entities.GlobalDirectoryIdName
import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

class GlobalDirectoryApi : BasicApi<GlobalDirectoryApi.GlobalDirectoryService>(
    GlobalDirectoryService::class.java
) {

    /**
     * Page numbers and sizes are sent as strings, and Retrofit leaves any null optional parameter
     * out of the query.
     */
    fun directoryGlobal(
        page: Int,
        keyword: String?,
        keywordType: String?,
        checkedIn: String?,
        pageSize: Int = 20,
        isFavorites: String?
    ): Single<ApiListResponse<GlobalDirectoryEntity>> {
        val meeting = meeting();
        // A null or empty meeting id becomes null here, so the meetingId parameter is dropped
        // rather than sent blank.
        return getApi().directoryGlobal(
            page.toString(),
            keyword,
            keywordType,
            checkedIn,
            pageSize.toString(),
            isFavorites,
            meeting.id.takeIf { it.isNullOrEmpty().not() }
        )
    }

    fun directoryGlobalCampus(): Single<ApiListResponse<GlobalDirectoryIdName>> {
        return getApi().directoryGlobalCampus()
    }

    fun directoryGlobalAttributes(attendeeId: String): Single<ApiListResponse<String>> {
        return getApi().directoryGlobalAttributes(attendeeId)
    }

    /**
     * Sends the body {"attendeeId": id} as a PATCH; delDirectoryGlobalFavorite sends the same body
     * as a DELETE on the same path.
     */
    fun patchDirectoryGlobalFavorite(attendeeId: String): Single<ApiResponse<JsonObject>> {
        return getApi().patchDirectoryGlobalFavorite(
            JsonObject().apply { addProperty("attendeeId", attendeeId) }
        )
    }

    fun delDirectoryGlobalFavorite(attendeeId: String): Single<ApiResponse<JsonObject>> {
        return getApi().delDirectoryGlobalFavorite(
            JsonObject().apply { addProperty("attendeeId", attendeeId) }
        )
    }

    /**
     * Unlike directoryGlobal, the meeting id is sent without the empty check, and the raw
     * JsonObject is returned without an ApiResponse wrapper.
     */
    fun checkIn(): Single<JsonObject> {
        return getApi().checkIn(JsonObject().apply { addProperty("meetingId", meeting().id) })
    }

    /**
     * Each path starts with a slash, so Retrofit resolves it against the host root of the base URL
     * and drops any path the base URL has.
     */
    interface GlobalDirectoryService {
        @GET("/m/directory/global")
        fun directoryGlobal(
            @Query("page") page: String,
            @Query("keyword") keyword: String?,
            @Query("keywordType") keywordType: String?,
            @Query("checkedIn") checkedIn: String?,
            @Query("pageSize") pageSize: String,
            @Query("isFavorites") isFavorites: String?,
            @Query("meetingId") meetingId: String?
        ): Single<ApiListResponse<GlobalDirectoryEntity>>

        @GET("/m/directory/global/campus")
        fun directoryGlobalCampus(): Single<ApiListResponse<GlobalDirectoryIdName>>

        @GET("/m/directory/global/attributes")
        fun directoryGlobalAttributes(@Query("attendeeId") attendeeId: String): Single<ApiListResponse<String>>

        @PATCH("/m/directory/global/favorite")
        fun patchDirectoryGlobalFavorite(@Body body: JsonObject): Single<ApiResponse<JsonObject>>

        @HTTP(method = "DELETE", path = "/m/directory/global/favorite", hasBody = true)
        fun delDirectoryGlobalFavorite(@Body body: JsonObject): Single<ApiResponse<JsonObject>>

        @POST("/m/campus/checkIn")
        fun checkIn(@Body body: JsonObject): Single<JsonObject>
    }
}
