/*
 * Wraps the meeting's travel and itinerary requests from apiServices as Singles that run on the IO
 * scheduler and deliver on the Android main thread. getBoth zips the travel list with the
 * itinerary into one Both. Because getPersonalLogistics turns any itinerary error into an empty
 * list, only a failure of the travel request makes getBoth fail.
 */
package com.cyrozo.ixrodex.temp.travel

import com.cyrozo.ixrodex.temp.BaseApi
import com.cyrozo.ixrodex.temp.travel.itinerary.Itinerary
import com.ixrodex.travel.TravelData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class TravelApi : BaseApi() {

    fun getTravelDataV2(): Single<List<TravelData>> = apiServices.getTravelsV2(meetingId,token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun getTravelData(): Single<List<TravelData>> = when {
        // A null meeting or a null flag falls back to the single-location endpoint, whose one
        // result is wrapped in a list so that both branches return a list.
        meeting?.useMultiLocation ?: false    -> getTravelDataV2()
        else -> apiServices.getTravels(meetingId, token)
            .map { listOf(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getPersonalLogistics(): Single<List<Itinerary>> = apiServices.getItinerary(meetingId,token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorReturn { listOf() }

    data class Both(val travelData: List<TravelData>, val itinerary: List<Itinerary>)

    fun getBoth() : Single<Both> = Single.zip(getTravelData(), getPersonalLogistics(), BiFunction { mData: List<TravelData>?, mDate: List<Itinerary> -> Both(mData ?: listOf(), mDate) })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}
