/*
 * Copies a map floor's building and floor external ids onto every resource in a response, after
 * looking the floor up among the meeting's map groups.
 */
package com.ixrodex.spaces.entities.adapter

import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.entities.MapResourceEntity

import io.reactivex.Single

class MapsResourceAdapter : IMapResourceAdapter<ApiResponse<MapResourceEntity>> {

    /**
     * A null or empty resource list is returned as it is, without fetching map groups.
     */
    override fun transform(resources: ApiResponse<MapResourceEntity>, meetingId: String, mapId: String): Single<ApiResponse<MapResourceEntity>> =
            if (resources.data?.resources.isNullOrEmpty()) Single.just(resources)
            else SpacesBus.getMapsGroups(false, meetingId).map { it.data ?: arrayListOf() }.map { maps ->
                // Stamp the building and floor external ids of the first floor matching mapId onto every resource
                for (map in maps) {
                    for (floor in (map.floors ?: emptyList())) {
                        // The match is by floor id against mapId, and the response's own objects
                        // are changed in place.
                        if (floor.id == mapId) {
                            resources.data?.resources?.forEach {
                                it.buildingExternalId = map.externalId
                                it.floorExternalId = floor.externalId
                            }
                            // Leaves the lambda at the first matching floor, so later floors with
                            // the same id are never applied.
                            return@map resources
                        }
                    }
                }
                // With no matching floor, the resources come back unchanged.
                resources
            }
}
