/*
 * Declares the seat-booking calls as RxJava Singles. They reserve a seat by id for a Long
 * start/end span, delete a reservation, read the current user's or an attendee's seats, and read
 * free/busy data for one seat or several. Unlike the room calls there is no update, and every read
 * call takes an optional meetingId.
 */
package com.ixrodex.spaces.api

import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.google.gson.JsonObject

import io.reactivex.Single

/**
 * In getAttendeeSeats the defaulted meetingId comes before required parameters. A caller can omit
 * it only by passing attendeeId, start and end as named arguments.
 */
interface ISpacesSeatsApi {

    /**
     * 新建预定对象
     */
    fun reserveSeat(
        seatId: String,
        start: Long,
        end: Long,
        delegateFor: String? = null
    ): Single<ApiResponse<JsonObject>>

    /**
     * 删除预定对象
     */
    fun deleteSeatEvent(reservationId: String): Single<ApiResponse<String>>

    /**
     * 获取当前用户预定对象
     */
    fun getUserSeats(meetingId: String? = null): Single<ApiResponse<List<ResourceBookDecorator>>>

    /**
     * 获取当前用户某个预定对象
     */
    fun getUserSeat(
        reservationId: String,
        meetingId: String? = null
    ): Single<ApiResponse<ResourceBookDecorator>>

    /**
     * 获取用户预定对象
     */
    fun getAttendeeSeats(
        meetingId: String? = null,
        attendeeId: String?,
        start: String,
        end: String
    ): Single<ApiResponse<List<ResourceBookDecorator>>>

    /**
     * 获取当前座位及预订情况
     */
    fun getSeatAvailable(
        resourceId: String,
        after: Long,
        before: Long,
        meetingId: String? = null
    ): Single<ApiResponse<ResourceFreeBusyDecorator>>

    /**
     * 获取可用的座位
     */
    fun getSeatsAvailable(
        ids: List<String>,
        after: Long,
        before: Long,
        meetingId: String? = null
    ): Single<ApiResponse<List<ResourceFreeBusyDecorator>>>
}
