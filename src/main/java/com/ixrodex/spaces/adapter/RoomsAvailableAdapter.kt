/*
 * Maps a room-status ApiResponse into one holding free/busy decorators. Code, error and result are
 * copied, so callers check the answer just as before. Each room becomes an hourly-booked room, and
 * its busy flags are set from after, in epoch seconds, and its busy times.
 */
package com.ixrodex.spaces.adapter

import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.spaces.entities.RoomsAvailableEntity
import com.ixrodex.spaces.entities.adapter.IRoomsAvailableAdapter

/** Rooms of a status answer as free/busy resources, keeping the answer's code and error. */
class RoomsAvailableAdapter : IRoomsAvailableAdapter<ApiResponse<List<RoomsAvailableEntity>>> {

    override fun transform(after: Long, remote: ApiResponse<List<RoomsAvailableEntity>>): ApiResponse<List<ResourceFreeBusyDecorator>> =
        ApiResponse<List<ResourceFreeBusyDecorator>>().also { out ->
            out.code = remote.code
            out.error = remote.error
            out.result = remote.result
            // A null data list stays null rather than becoming an empty list.
            out.data = remote.data?.map { room ->
                ResourceFreeBusyDecorator().apply {
                    resourceId = room.resourceId
                    name = room.resourceName
                    type = "room"
                    bookingType = "hourly"
                    image = room.roomImage
                    campusName = room.campusName
                    // Capacity is kept as text in the decorator.
                    capacity = room.capacity.toString()
                    buildingName = room.buildingName
                    buildingId = room.buildingId
                    buildingExternalId = room.buildingExternalId
                    floorName = room.floorName
                    externalId = room.externalId
                    // Only a JSON array is read, with each element taken as a string; any other
                    // shape leaves featureInstances null.
                    featureInstances = room.featureInstances?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
                    applyBusyTimes(after, room.busy_time)
                }
            }
        }
}
