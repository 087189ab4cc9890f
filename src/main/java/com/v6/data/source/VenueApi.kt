/*
 * Loads meetings through apiServices, using Cache-Control header values to pick between a stored
 * HTTP response and a fresh one, and writes every emitted list into the local meeting DAO.
 * getMeeting builds on getMeetingList to find one meeting by id, and falls back to a direct
 * single-meeting request.
 */
package com.v6.data.source

import com.v6.ui.test.V62Meeting
import com.v6.utils.DataConvert
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import retrofit2.adapter.rxjava2.Result

class VenueApi : BaseApi() {
    /**
     * Both lists are flattened and filtered to the wanted id, and firstOrError takes the first
     * match. Because network comes first in concat, the cached list is read only when the fresh
     * list has no match. An error, or no match in either list, switches to apiServices.getMeeting.
     */
    fun getMeeting(id: String): Single<V62Meeting> {
        val cache = getMeetingList(true)
                .flatMap { Observable.fromIterable(it) }
                .filter { it.id == id }

        val network = getMeetingList(false)
                .flatMap { Observable.fromIterable(it) }
                .filter { it.id == id }

        return Observable.concat(network, cache)
                .firstOrError()
                .onErrorResumeNext(Function<Throwable, SingleSource<out V62Meeting>> {
                    it.printStackTrace()
                    apiServices.getMeeting(getUser().token,id)
                })
    }


    fun getMeetingList(usingCache: Boolean): Observable<List<V62Meeting>> {
        return if ("hpecampus" == "cognizant") {
            if (usingCache) {
                val cache = apiServices.getMeetingsCacheV2(getUser().token, "public,only-if-cached, max-stale=2592000")
                val network = apiServices.getMeetingsCacheV2(getUser().token, "public, no-cache")
                Observable.concat(cache, network).firstOrError().toObservable().map { it.data.list }.doOnNext { saveMeetingToDB(it) }
            } else {
                apiServices.getMeetingsCacheV2(getUser().token, "public, no-cache").map { it.data.list }.doOnNext { saveMeetingToDB(it) }
            }
        } else {
            if (usingCache) {
                // only-if-cached asks for a stored response. The filter drops it unless it
                // succeeded with a body, so concat moves on to the no-cache request.
                val cache: Observable<Result<List<V62Meeting>>> = apiServices.getMeetingsCache(getUser().token, "public,only-if-cached, max-stale=2592000")
                        .filter { it.response()?.isSuccessful == true && it.response()?.body() != null }
                val network = apiServices.getMeetingsCache(getUser().token, "public, no-cache")
                Observable.concat(cache, network).firstOrError().toObservable().map { it.response()!!.body() }.doOnNext { saveMeetingToDB(it) }
            } else {
                apiServices.getMeetingsCache(getUser().token, "public, no-cache").map { it.response()!!.body() }.doOnNext { saveMeetingToDB(it) }
            }
        }
    }

    /**
     * Converts each meeting with DataConvert and calls insertOrReplace, so rows with the same key
     * are overwritten on repeated loads.
     */
    private fun saveMeetingToDB(v62Meetings: List<V62Meeting>) {
        Observable.fromIterable(v62Meetings).subscribe({
            val meeting = DataConvert.v62Meeting2Meeting(it)
            OldIxroDex.getApplication().DBSession().meetingDao.insertOrReplace(meeting)
        }, { it.printStackTrace() })
    }
}
