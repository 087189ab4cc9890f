/*
 * Fetches a meeting's travel data and personal itineraries over Retrofit as RxJava Singles. Each
 * request is keyed by the current meeting id and user token, runs on the io scheduler and is
 * delivered on the main thread. getBoth zips the two fetches into a Both.
 */
package com.ixrodex.travel

import com.ixrodex.api.BasicApi
import com.ixrodex.travel.itinerary.Itinerary

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import retrofit2.http.GET
import retrofit2.http.Query

class TravelApi : BasicApi<TravelApi.Api>(TravelApi.Api::class.java) {
    interface Api {
        @GET("/m/travels/")
        fun getTravels(@Query("meetingId") meetingId: String, @Query("token") token: String): io.reactivex.Single<TravelData>

        @GET("/m/v2/travels/")
        fun getTravelsV2(@Query("meetingId") meetingId: String, @Query("token") token: String): io.reactivex.Single<List<TravelData>>


        @GET("/m/personalLogistics/")
        fun getItinerary(@Query("meetingId") meetingId: String, @Query("token") token: String): io.reactivex.Single<List<Itinerary>>

    }

    fun getTravelDataV2(): Single<List<TravelData>> {
        return api.getTravelsV2(meeting().id, user().token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // Multi-location meetings use the v2 endpoint; otherwise the single result is wrapped in a list
    fun getTravelData(): Single<List<TravelData>> {
        // A null useMultiLocation counts as false and takes the single-result path.
        return if (meeting().useMultiLocation == true) getTravelDataV2() else api.getTravels(meeting().id, user().token).map { listOf(it) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getPersonalLogistics(): Single<List<Itinerary>> {
        // Any failure here becomes an empty list, so itinerary errors never fail getBoth.
        return api.getItinerary(meeting().id, user().token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn {
            emptyList()
        }
    }

    fun getBoth(): Single<Both> {
        // Both sources are subscribed together; the zip emits once both succeed, and an error from
        // getTravelData fails the whole result.
        return Single.zip<List<TravelData>, List<Itinerary>, Both>(
                getTravelData(), getPersonalLogistics(),
                BiFunction { travelDatas, itineraries ->
                    Both(travelDatas
                            ?: emptyList(), itineraries)
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Pairs the travel list with the itinerary list for a caller that needs both at once.
     */
    data class Both(val travelData: List<TravelData>, val itinerary: List<Itinerary>)
}
