/*
 * Turns remote entities into ResourceBookDecorator results after loading the map resources they
 * are matched against.
 */
package com.ixrodex.spaces.entities.adapter

import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.entities.MapEntity
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceEntity

import io.reactivex.Single

interface IResourceAdapter<T, R : ResourceBookDecorator> {

    /**
     * Gathers the floors of every map group, skipping null or empty lists. It then fetches the
     * resources for all floors that have a resourceId in one call. Each remote entity is mapped
     * through the single-entity transform with that same list, and a null list yields an empty
     * result.
     */
    fun transform(remoteEntities: List<T>?): Single<List<R>> = SpacesBus.getMapsGroups().toApiEntity().map { groups ->
        ArrayList<MapEntity>().also { floors ->
            groups.forEach { floor -> floor.floors?.takeIf { it.isNullOrEmpty().not() }?.let { floors.addAll(it) } }
        }
    }.flatMap { floors ->
        val ids = floors.filter { floor -> floor.resourceId.isNullOrEmpty().not() }.map { floor -> floor.resourceId!! }
        SpacesBus.getMapsResources(*ids.toTypedArray()).map { resources -> remoteEntities.orEmpty().map { transform(entity = it, resources = resources) } }
    }

    /**
     * Implementers build one result from one entity and the full fetched resource list.
     */
    fun transform(entity: T, resources: List<ResourceEntity>): R
}
