/*
 * Wraps one Retrofit GET whose JSON array is parsed directly into SponsorsEntity groups, sent with
 * the current meeting's id and the user's token.
 */
package com.cyrozo.ixrodex.temp.sponsors

import com.ixrodex.api.BasicApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The sponsors of the current meeting, by group.
 */
class SponsorsApi : BasicApi<SponsorsApi.Api>(SponsorsApi.Api::class.java) {

    interface Api {
        @GET("/m/sponsors/")
        fun getSponsors(@Query("meetingId") meetingId: String, @Query("token") token: String): Single<ArrayList<SponsorsEntity>>
    }

    /**
     * Needs a selected meeting and a signed-in user at call time. The request runs on the io
     * scheduler and reports on the main thread.
     */
    fun getSponsors(): Single<ArrayList<SponsorsEntity>> =
        api.getSponsors(meeting().id, user().token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
