/*
 * Maps a desk-status answer into free/busy decorators, keeping the answer's code, error and
 * result. afterSeconds defaults to the moment the adapter is built. An adapter reused later
 * therefore still measures its 30-minute to 9-hour spans from its creation time.
 */
package com.ixrodex.spaces.adapter

import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.spaces.entity.SeatsAvailableEntity
import org.threeten.bp.Instant

/** Desks of a status answer as free/busy resources, the slots counted from now. */
class SeatsAvailableAdapter(private val afterSeconds: Long = Instant.now().epochSecond) {

    fun transform(remote: ApiResponse<List<SeatsAvailableEntity>>): ApiResponse<List<ResourceFreeBusyDecorator>> =
        ApiResponse<List<ResourceFreeBusyDecorator>>().also { out ->
            out.code = remote.code
            out.error = remote.error
            out.result = remote.result
            out.data = remote.data?.map { seat ->
                ResourceFreeBusyDecorator().apply {
                    // seat_id is preferred, and resourceId is used only when seat_id is null.
                    resourceId = seat.seat_id ?: seat.resourceId
                    name = seat.seat_name
                    type = "desk"
                    // Unlike rooms, desks take their booking type, floor id, points and features
                    // straight from the answer.
                    bookingType = seat.bookingType
                    image = seat.roomImage
                    campusName = seat.campusName
                    buildingName = seat.buildingName
                    buildingId = seat.buildingId
                    buildingExternalId = seat.buildingExternalId
                    floorName = seat.floorName
                    floorId = seat.floorId
                    externalId = seat.externalId
                    points = seat.points
                    featureInstances = seat.featureInstances
                    // Uses the adapter's fixed start for every desk, so all desks in one answer
                    // are measured from the same moment.
                    applyBusyTimes(afterSeconds, seat.busy_time)
                }
            }
        }
}
