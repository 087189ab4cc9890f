/*
 * Wraps a Retrofit service with one GET call, sending meeting().id as the meetingId query, and
 * exposes it as an Rx Single. The request runs on the IO scheduler and the response arrives on the
 * Android main thread, so subscribers may touch views directly.
 */
package com.ixrodex.special.health.api

import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.special.health.entities.HealthFromEntity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Query

/** The special health pass of the signed-in user for the current campus. */
object HealthFromApi : BasicApi<HealthFromApi.HealthFromService>(HealthFromService::class.java) {

    fun healthFrom(): Single<ApiResponse<HealthFromEntity>> =
        api.healthFrom(meeting().id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    interface HealthFromService {
        @GET("/m/specialHealthForm")
        fun healthFrom(@Query("meetingId") meetingId: String): Single<ApiResponse<HealthFromEntity>>
    }
}
