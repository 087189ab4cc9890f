/*
 * Converts a status reply of type T into the shared free/busy list, wrapped in ApiResponse.
 */
package com.ixrodex.spaces.entities.adapter

import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator

/** Turns a room status answer into free/busy resources, the slots counted from after (epoch s). */
interface IRoomsAvailableAdapter<T> {
    fun transform(after: Long, remote: T): ApiResponse<List<ResourceFreeBusyDecorator>>
}
