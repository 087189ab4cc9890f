/*
 * Wraps the self-guided tour endpoints. Every public method reads the current meeting id from the
 * inherited meeting(), builds a JSON body containing it, and calls the matching Retrofit endpoint
 * through the inherited api proxy. Listing and detail use PATCH, while submitting stop ids uses
 * POST on the detail path.
 */
package com.ixrodex.guided.api

import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.guided.entities.TourDetailEntity
import com.ixrodex.guided.entities.TourListEntity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

class SelfGuidedApi: BasicApi<SelfGuidedApi.SelfGuided>(SelfGuidedApi.SelfGuided::class.java) {

    /**
     * All paths share the /m/selfGuidedTour prefix, and tourId is substituted into the path
     * segment.
     */
    interface SelfGuided {

        @PATCH("/m/selfGuidedTour")
        fun selfGuidedTourList(@Body json: JsonObject): Single<ApiResponse<TourListEntity>>

        @PATCH("/m/selfGuidedTour/{tourId}")
        fun selfGuidedTourDetail(
            @Path("tourId") tourId: String,
            @Body json: JsonObject
        ): Single<ApiResponse<TourDetailEntity>>

        @POST("/m/selfGuidedTour/{tourId}")
        fun postSelfGuidedTourDetail(
            @Path("tourId") tourId: String,
            @Body json: JsonObject
        ): Single<ApiResponse<String>>

    }

    fun patchSelfGuidedTourList(): Single<ApiResponse<TourListEntity>> {
        // The meeting id is read on each call rather than cached, so every request uses whatever
        // meeting() returns at that moment.
        val meetingId = meeting().id
        val json = JsonObject().apply {
            addProperty("meetingId", meetingId)
        }
        return api.selfGuidedTourList(json)
    }

    fun patchSelfGuidedTourDetail(tourId: String): Single<ApiResponse<TourDetailEntity>> {
        val meetingId = meeting().id
        val json = JsonObject().apply {
            addProperty("meetingId", meetingId)
        }
        return api.selfGuidedTourDetail(tourId, json)
    }

    /**
     * The stop ids are copied into a JSON array in list order. An empty list sends an empty array.
     * For example, ["a","b"] becomes "stopIds":["a","b"] next to "meetingId".
     */
    fun postSelfGuidedTourDetail(tourId: String, stopIds: List<String>): Single<ApiResponse<String>> {
        val meetingId = meeting().id

        val json = JsonObject().apply {
            addProperty("meetingId", meetingId)

            val arr = JsonArray()
            stopIds.forEach { arr.add(it) }
            add("stopIds", arr)
        }
        return api.postSelfGuidedTourDetail(tourId, json)
    }

}
