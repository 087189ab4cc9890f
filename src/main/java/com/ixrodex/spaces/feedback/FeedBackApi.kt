/*
 * Puts three Retrofit feedback endpoints behind blocking helpers that add the current meeting's
 * id. Each helper runs its call through run on the calling thread. The result is the success body,
 * else the error body parsed as JSON, else null when anything throws.
 */
package com.ixrodex.spaces.feedback

import com.google.gson.JsonObject
import com.ixrodex.api.BasicApi
import com.ixrodex.utils.GlobalHelper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The space feedback calls: the buildings with their floors, the issue categories, and sending a
 * report. Each call blocks (run it off the main thread) and gives the server's reply, or null when
 * the request failed.
 */
class FeedBackApi : BasicApi<FeedBackApi.FeedBackService>(FeedBackService::class.java) {

    interface FeedBackService {
        @GET("/m/spaces/feedback/buildings")
        fun buildings(@Query("meetingId") meetingId: String): Call<JsonObject>

        @GET("/m/spaces/feedback/categories")
        fun categories(@Query("meetingId") meetingId: String): Call<JsonObject>

        @POST("/m/spaces/feedback/submit")
        fun submit(@Body body: JsonObject): Call<JsonObject>
    }

    fun buildings(): JsonObject? = run { api.buildings(meetingId()) }

    fun catgegory(): JsonObject? = run { api.categories(meetingId()) }

    fun submit(category: String, requestClass: String, building: String, floor: String, describe: String, image: String): JsonObject? =
        run {
            // The body has the meeting id and the six form fields, with describe sent under
            // "description".
            api.submit(JsonObject().apply {
                addProperty("meetingId", meetingId())
                addProperty("category", category)
                addProperty("requestClass", requestClass)
                addProperty("building", building)
                addProperty("floor", floor)
                addProperty("description", describe)
                addProperty("image", image)
            })
        }

    /**
     * Empty when no meeting is set, and the calls still go out with that empty id.
     */
    private fun meetingId(): String = GlobalHelper.meeting?.id ?: ""

    /**
     * A 2xx reply gives body(); otherwise the error body is parsed, so a 400 with {"error":"..."}
     * returns that object. A non-object error body makes asJsonObject throw, and the catch returns
     * null, as it does for network failures.
     */
    private fun run(call: () -> Call<JsonObject>): JsonObject? = try {
        val response = call().execute()
        response.body() ?: response.errorBody()?.string()?.let { com.google.gson.JsonParser.parseString(it).asJsonObject }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
