/*
 * Pairs a Retrofit service interface with a wrapper that fills in the current meeting's id and
 * runs the call off the main thread.
 */
package com.cyrozo.ixrodex.temp.overview

import com.google.gson.JsonObject
import com.ixrodex.api.BasicApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Further calls of the event home: the signed-in attendee's Klik profile link ("data"; empty when
 * the attendee has none).
 */
class OtherApi : BasicApi<OtherApi.OtherService>(OtherService::class.java) {

    interface OtherService {
        @GET("/m/klikLink/")
        fun getKlikLink(@Query("meetingId") meetingId: String): Single<JsonObject>
    }

    /**
     * With no selected meeting, meeting() is null and the request goes out with an empty meetingId
     * instead of failing locally. The reply arrives on the main thread.
     */
    fun getKlikLink(): Single<JsonObject> =
        api.getKlikLink(meeting()?.id ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
