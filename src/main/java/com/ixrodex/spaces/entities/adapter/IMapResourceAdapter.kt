/*
 * One asynchronous step that returns the given resources, in the same type, for that meeting.
 */
package com.ixrodex.spaces.entities.adapter

import io.reactivex.Single

/** Completes the resources of one floor map (mapId) of a campus. */
interface IMapResourceAdapter<T> {
    fun transform(resources: T, meetingId: String, mapId: String): Single<T>
}
