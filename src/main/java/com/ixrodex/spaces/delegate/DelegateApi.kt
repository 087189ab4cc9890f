/*
 * Wraps the delegation endpoints: reading and setting a user's delegates, reading the users one is
 * delegated for, and reading delegated bookings of rooms or desks. The two booking calls fetch raw
 * entities by type and convert them through DelegateBookAdapter. They then build a new ApiResponse
 * that keeps the original code, error and result but carries the converted list. Each call returns
 * a Single, so nothing is requested until it is subscribed.
 */
package com.ixrodex.spaces.delegate

import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.spaces.delegate.entities.DelegateBookAdapter
import com.ixrodex.spaces.delegate.entities.DelegateBookEntity
import com.ixrodex.spaces.delegate.entities.DelegateUserEntity
import com.ixrodex.spaces.entities.ResourceDelegateDecorator
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.ArrayList

class DelegateApi : BasicApi<DelegateApi.DelegateService>(DelegateService::class.java) {


    fun getDelegateUsers(): Single<ApiResponse<ArrayList<DelegateUserEntity>>> {
        return api.getDelegateUsers()
    }

    /**
     * Builds the body {"users": [id, ...]}; the array is filled first and then added to the outer
     * object. An empty list sends an empty array.
     */
    fun postDelegateUsers(ids: List<String>): Single<JsonObject> {
        return api.postDelegateUser(JsonObject().apply {
            JsonArray().apply {
                ids.forEach { add(it) }
            }.also { add("users", it) }
        })
    }

    fun getDelegateForUsers(): Single<ApiResponse<ArrayList<DelegateUserEntity>>> {
        return api.getDelegateForUsers()
    }

    /**
     * transform itself returns a Single, hence flatMap; an error from either the request or the
     * conversion ends the returned Single.
     */
    fun getDelegateBookingRoom(): Single<ApiResponse<List<ResourceDelegateDecorator>>> {
        return api.getDelegateBooking("room").flatMap { apiResult ->
            DelegateBookAdapter().transform(apiResult.data)
                    .map {
                        // The status fields are copied so callers see the server's result
                        // unchanged, with only data replaced by decorators.
                        ApiResponse<List<ResourceDelegateDecorator>>().apply {
                            this.code = apiResult.code
                            this.error = apiResult.error
                            this.result = apiResult.result
                            this.data = it
                        }
                    }
        }
    }

    /**
     * Same as getDelegateBookingRoom except for the "desk" type value.
     */
    fun getDelegateBookingDesk(): Single<ApiResponse<List<ResourceDelegateDecorator>>> {
        return api.getDelegateBooking("desk").flatMap { apiResult ->
            DelegateBookAdapter().transform(apiResult.data)
                    .map {
                        ApiResponse<List<ResourceDelegateDecorator>>().apply {
                            this.code = apiResult.code
                            this.error = apiResult.error
                            this.result = apiResult.result
                            this.data = it
                        }
                    }
        }
    }

    interface DelegateService {

        @GET("/m/spaces/delegateUsers")
        fun getDelegateUsers(): Single<ApiResponse<ArrayList<DelegateUserEntity>>>

        @POST("/m/spaces/delegateUsers")
        fun postDelegateUser(@Body body: JsonObject): Single<JsonObject>

        @GET("/m/spaces/delegateForUsers")
        fun getDelegateForUsers(): Single<ApiResponse<ArrayList<DelegateUserEntity>>>

        /**
         * The callers above pass "room" or "desk" as type.
         */
        @GET("/m/spaces/delegateBooking")
        fun getDelegateBooking(@Query("type") type: String):
                Single<ApiResponse<List<DelegateBookEntity>>>
    }
}
