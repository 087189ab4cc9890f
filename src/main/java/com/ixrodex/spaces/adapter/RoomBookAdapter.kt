/*
 * Turns a room booking into a ResourceBookDecorator. Only the booking's first room counts. When
 * the floor-map resources hold a room with the same resourceId, its placed data is copied through
 * decorateTo; otherwise the fields come from the booking's own room record. Times, text,
 * participants, organizer, check-in and the online flag come from the booking in both cases.
 */
package com.ixrodex.spaces.adapter

import com.ixrodex.spaces.entities.ParticipantsEntity
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.spaces.entities.RoomBookEntity
import com.ixrodex.spaces.entities.adapter.IResourceAdapter

/** A room booking with its room as placed on the floor maps (or as the booking names it). */
class RoomBookAdapter : IResourceAdapter<RoomBookEntity, ResourceBookDecorator> {

    override fun transform(entity: RoomBookEntity, resources: List<ResourceEntity>): ResourceBookDecorator {
        val room = entity.rooms?.firstOrNull()
        return ResourceBookDecorator().apply {
            // A match needs both the same id and isRoom(), so a desk that shares the id is not
            // used.
            val placed = resources.firstOrNull { it.resourceId == room?.resourceId && it.isRoom() }
            // With neither a match nor a room in the booking, no resource fields are set; only the
            // booking fields below are set.
            if (placed != null) decorateTo(placed) else room?.let {
                resourceId = it.resourceId
                name = it.resourceName
                type = "room"
                image = it.roomImage
                campusName = it.campusName
                capacity = it.capacity
                buildingName = it.buildingName
                buildingId = it.buildingId
                buildingExternalId = it.buildingExternalId
                floorName = it.floorName
                floorId = it.floorId
                externalId = it.externalId
            }
            after = entity.start2ZonedDateTime()
            before = entity.end2ZonedDateTime()
            summary = entity.summary
            description = entity.description
            reservationId = entity.eventId
            // The attendees are put into a new ArrayList.
            participants = entity.attendees?.let { ArrayList(it) }
            // The organizer is rebuilt as a ParticipantsEntity and keeps its isSelf flag.
            organizer = entity.organizer?.let { ParticipantsEntity(it.photo, it.attendeeId, it.email, it.name, isSelf = it.isSelf) }
            checkIn = entity.checkIn
            setOnlineMeeting(entity.isOnlineMeeting)
        }
    }
}
