package com.ixrodex.spaces.entities.adapter

import io.reactivex.Single

/**
 * Completes the resources of one floor map of a meeting with what the map groups know about them.
 */
interface IMapResourceAdapter<T> {
    fun transform(resources: T, meetingId: String, mapId: String): Single<T>
}
