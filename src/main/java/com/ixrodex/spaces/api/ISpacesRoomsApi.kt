/*
 * Declares the room-booking calls as RxJava Singles, each yielding one ApiResponse or an error.
 * The calls create, update and delete a reservation, read the current user's reservations, and
 * read free/busy data for one room or a list of rooms. Times are Long in the availability calls
 * but a String end in getUserRoomEvents.
 */
package com.ixrodex.spaces.api

import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.spaces.adapter.RoomsAvailableAdapter
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.spaces.entities.RoomsAvailableEntity
import com.ixrodex.spaces.entities.adapter.IRoomsAvailableAdapter
import com.google.gson.JsonObject

import io.reactivex.Single

/**
 * Default arguments declared here bind every implementation, and overrides cannot redefine them.
 * This includes the RoomsAvailableAdapter, which is created anew on each getRoomsAvailable call
 * that omits it. That adapter is typed on the raw RoomsAvailableEntity list response, while the
 * call yields ResourceFreeBusyDecorator items.
 */
interface ISpacesRoomsApi {

    /**
     * 新建预定对象
     */
    fun insertRoomEvent(
        resource: ResourceBookDecorator,
        isOnlineMeeting: Boolean,
        delegateFor: String? = null
    ): Single<ApiResponse<JsonObject>>

    /**
     * 更新预定对象
     */
    fun updateRoomEvent(
        resource: ResourceBookDecorator,
        isOnlineMeeting: Boolean
    ): Single<ApiResponse<JsonObject>>

    /**
     * 删除预定对象
     */
    fun deleteRoomEvent(reservationId: String): Single<ApiResponse<String>>

    /**
     * 获取当前用户预定对象
     */
    fun getUserRoomEvents(
        meetingId: String? = null,
        end: String? = null
    ): Single<ApiResponse<List<ResourceBookDecorator>>>

    /**
     * 获取某个房间的预订事件
     */
    fun getUserRoomEvent(
        reservationId: String,
        meetingId: String? = null
    ): Single<ApiResponse<ResourceBookDecorator>>

    /**
     * 获取当前房间及预订情况
     */
    fun getRoomAvailable(
        after: Long,
        before: Long,
        resourceId: String
    ): Single<ApiResponse<ResourceFreeBusyDecorator>>

    /**
     * 获取可用的房源间，带解析Adapter
     */
    fun getRoomsAvailable(
        after: Long,
        before: Long,
        ids: List<String>,
        adapter: IRoomsAvailableAdapter<ApiResponse<List<RoomsAvailableEntity>>> = RoomsAvailableAdapter()
    ): Single<ApiResponse<List<ResourceFreeBusyDecorator>>>

}
