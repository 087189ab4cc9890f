package com.ixrodex.spaces.entity

import com.ixrodex.spaces.entities.ResourceBusyTime

/** A desk with its busy times in the asked window, as the desk status call gives it. */
class SeatsAvailableEntity(
    var seat_id: String? = null,
    var seat_name: String? = null,
    var resourceId: String? = null,
    var roomImage: String? = null,
    var campusName: String? = null,
    var buildingName: String? = null,
    var buildingId: String? = null,
    var buildingExternalId: String? = null,
    var floorName: String? = null,
    var floorId: String? = null,
    var externalId: String? = null,
    var placeMarkId: String? = null,
    var bookingType: String? = null,
    var featureInstances: List<String>? = null,
    var points: List<String>? = null,
    var isBusy: Boolean = false,
    var busy_time: List<ResourceBusyTime> = arrayListOf()
)
