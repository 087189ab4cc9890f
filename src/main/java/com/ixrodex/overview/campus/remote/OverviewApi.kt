/*
 * Fetches the current meeting's notifications for the home strip, uncached, and sorts them newest
 * first.
 */
package com.ixrodex.overview.campus.remote

import com.ixrodex.api.BasicApi
import com.ixrodex.overview.campus.entities.OverviewNotification
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * What the home's overview loads: the bulletins (the current meeting's notifications, newest
 * first).
 */
class OverviewApi : BasicApi<OverviewApi.OverviewService>(OverviewService::class.java) {

    interface OverviewService {
        @GET("/m/notifications/")
        fun getNotifications(
            @Query("meetingId") meetingId: String,
            @Header("Cache-Control") cache: String
        ): Single<ArrayList<OverviewNotification>>
    }

    fun getNotifications(): Single<ArrayList<OverviewNotification>> =
        api.getNotifications(meeting()?.id ?: "", noCache)
            .map { list -> ArrayList(list.sortedByDescending { it.sentDateTime ?: "" }) }
}
