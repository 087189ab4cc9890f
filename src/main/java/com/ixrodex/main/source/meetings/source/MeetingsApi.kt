/*
 * Fetches meetings through the service held by BasicApi and picks the endpoint variant by
 * AppConfig.hasMecSelector. Most calls run through io2main; the two selector calls do not, so
 * their caller picks the threads. Successful fetches also write the shared GlobalHelper state: the
 * whole list goes to GlobalHelper.meetings, and a single meeting replaces GlobalHelper.meeting
 * only when its id matches.
 */
package com.ixrodex.main.source.meetings.source

import com.ixrodex.AppConfig
import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.main.source.meetings.entities.MessageInfo
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.io2main
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single

class MeetingsApi: BasicApi<MeetingsService>(MeetingsService::class.java) {

    fun meeting(meetingId: String = meeting().id): Single<Meeting> {
        val observable = if (AppConfig.hasMecSelector) {
            api.meeting(meetingId)
        } else {
            api.meetingV1(meetingId)
        }
        return observable.compose(io2main())
            .doOnSuccess {
                // Only refreshes the global meeting if it is the one just fetched; other ids leave
                // it untouched.
                if (it.id == GlobalHelper.meeting?.id) {
                    GlobalHelper.meeting = it
                }
            }
    }

    fun getMeetingFromList(meetingId: String): Single<Meeting> {
        val observableCurrentMeeting = meetings(true).toObservable()
            .flatMap { Observable.fromIterable(it) }
            .filter { it.id.equals(meetingId) }
        val observableHistoryList = meetings(false).toObservable()
            .flatMap { Observable.fromIterable(it) }
            .filter { it.id.equals(meetingId) }
        // concat subscribes the cached-list search first and only requests the uncached list if
        // that search emits no match. firstOrError fails when neither list has the id or a request
        // fails, and either failure falls through to a direct api.meeting lookup.
        return Observable.concat(observableCurrentMeeting, observableHistoryList).firstOrError()
            .onErrorResumeNext {
                it.printStackTrace()
                api.meeting(meetingId)
            }
            .compose(io2main())
    }

    fun meetings(useCache: Boolean= false): Single<ArrayList<Meeting>> {
        val obs = if (AppConfig.hasMecSelector) {
                // useCache passes cache() instead of noCache; either way a success overwrites
                // GlobalHelper.meetings.
                if (useCache) api.mec(cache())
                else api.mec(noCache)
        } else {
                if (useCache) api.meetingsV1(cache())
                else api.meetingsV1(noCache)
        }

        return obs.compose(io2main())
                .doOnSuccess {
                    GlobalHelper.meetings = it
                    println("getMeetingList success")
                }
    }

    fun getMeetingsSelector(): Single<ApiResponse<List<String>>> {
        return api.getMeetingsSelector()
    }

    fun postMeetingsSelector(selected: List<String>): Single<JsonObject> {

        val body = JsonObject()
        fun getIds(items: List<String>?): JsonArray {
            val a = JsonArray()
            items?.forEach { a.add(it) }
            return a
        }
        // Sends {"meetingIds": [...]}; an empty selection sends an empty array.
        body.add("meetingIds", getIds(selected))

        return api.postMeetingsSelector(body)
    }

    fun getUserInfoCount(): Single<ArrayList<MessageInfo>> {
        return api.getUserInfoCount().compose(io2main())
    }
}
