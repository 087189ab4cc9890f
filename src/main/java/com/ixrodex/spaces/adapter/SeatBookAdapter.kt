/*
 * Turns a desk reservation into a ResourceCheckInDecorator, which also carries the check-in
 * reminder minutes. Placed desk data is used when a floor-map desk has the reservation's seat_id.
 * Otherwise the fields come from the reservation itself, and resourceId falls back from seat_id to
 * resourceId.
 */
package com.ixrodex.spaces.adapter

import com.ixrodex.spaces.entities.ResourceCheckInDecorator
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.spaces.entities.adapter.IResourceAdapter
import com.ixrodex.spaces.entity.SeatsBookEntity

/** A desk reservation with its desk as placed on the floor maps (or as the reservation names it). */
class SeatBookAdapter : IResourceAdapter<SeatsBookEntity, ResourceBookDecorator> {

    override fun transform(entity: SeatsBookEntity, resources: List<ResourceEntity>): ResourceBookDecorator =
        ResourceCheckInDecorator().apply {
            // The match needs isDesk() as well as the id, so a room that shares the id is ignored.
            val placed = resources.firstOrNull { it.resourceId == entity.seat_id && it.isDesk() }
            if (placed != null) decorateTo(placed) else {
                resourceId = entity.seat_id ?: entity.resourceId
                name = entity.seat_name
                type = "desk"
                image = entity.roomImage
                campusName = entity.campusName
                buildingName = entity.buildingName
                buildingId = entity.buildingId
                buildingExternalId = entity.buildingExternalId
                floorName = entity.floorName
                externalId = entity.externalId
            }
            after = entity.start2ZonedDateTime()
            before = entity.end2ZonedDateTime()
            // The desk name also serves as the booking's summary.
            summary = entity.seat_name
            reservationId = entity.reservation_id
            checkIn = entity.checkIn
            checkInReminderMinutes = entity.checkInReminderMinutes
        }
}
