/*
 * Wraps a Retrofit service for content and briefcase endpoints in a singleton whose api and
 * meeting() come from BasicApi. Content lookups pass the current meeting id as a query parameter.
 * Briefcase calls build a JsonObject body inside a safeCall or safeApiCall block, run the request
 * with a blocking execute() and return the parsed body. getEContent alone returns an Rx Single, so
 * its request is not sent until it is subscribed. EContentService extends Briefcase, so one
 * service proxy serves both groups of endpoints.
 */
package com.ixrodex.econtent.source

import com.ixrodex.api.BasicApi
import com.ixrodex.econtent.entities.EContentEntity
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Call
import retrofit2.adapter.rxjava2.ResultWrapper
import retrofit2.adapter.rxjava2.safeApiCall
import retrofit2.adapter.rxjava2.safeCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

object EcontentApi : BasicApi<EcontentApi.EContentService>(EContentService::class.java) {

    /**
     * Reads meeting().id on each call, so the lookup uses whichever meeting is current at that
     * moment.
     */
    fun getEContent(id: String): Single<EContentEntity> {
        return api.getEContent(meeting().id, id)
    }

    suspend fun getList(): ArrayList<EContentEntity>? {
        return safeCall {
            api.getList(meeting().id).execute().body()
        }
    }

    suspend fun getBriefcase(
        pageSize: String,
        index: String,
        keyword: String? = null
    ): JsonObject? {
        return safeCall {
            val json = JsonObject().apply {
                // A null or empty keyword is left out of the body rather than sent as an empty
                // string.
                if (!keyword.isNullOrEmpty())
                    addProperty("keyword", keyword)
                addProperty("pageSize", pageSize)
                addProperty("index", index)
            }
            api.getBriefcase(json).execute().body()
        }
    }

    suspend fun delBriefcase(contentId: String): ResultWrapper<JsonObject?>? {
        return safeApiCall {
            val json = JsonObject().apply {
                addProperty("contentId", contentId)
            }
            api.delBriefcase(json).execute().body()
        }
    }

    suspend fun addBriefcase(contentId: String): ResultWrapper<JsonObject?>? {
        return safeApiCall {
            val json = JsonObject().apply {
                addProperty("contentId", contentId)
            }
            api.addBriefcase(json).execute().body()
        }
    }

    suspend fun getBriefcaseZip(): ResultWrapper<JsonObject?>? {
        return safeApiCall {
            val json = JsonObject()
            api.getBriefcaseZip(json).execute().body()
        }
    }

    interface EContentService : Briefcase {

        /**
         * Shares its path with getList; the extra contentId query is what narrows the request to
         * one entry.
         */
        @GET("/m/econtent/")
        fun getEContent(
            @Query("meetingId") meetingId: String,
            @Query("contentId") contentId: String
        ): Single<EContentEntity>

        @GET("/m/econtent/")
        fun getList(@Query("meetingId") meetingId: String): Call<ArrayList<EContentEntity>>

    }

    interface Briefcase {

        @PATCH("/m/briefcase")
        fun getBriefcase(@Body json: JsonObject): Call<JsonObject>

        /**
         * Retrofit's plain DELETE annotation does not allow a request body, so the generic HTTP
         * form with hasBody is used to send contentId.
         */
        @HTTP(method = "DELETE", path = "/m/briefcase", hasBody = true)
        fun delBriefcase(@Body json: JsonObject): Call<JsonObject>

        @POST("/m/briefcase")
        fun addBriefcase(@Body json: JsonObject): Call<JsonObject>

        @POST("/m/briefcase/zip")
        fun getBriefcaseZip(@Body json: JsonObject):  Call<JsonObject>
    }
}
