/*
 * Turns delegate booking records into ResourceDelegateDecorator items. The list transform first
 * collects every floor from all map groups, then gathers the non-empty resource ids of those
 * floors and fetches those resources. It then keeps only desk bookings that have a desk and room
 * bookings that have a room, converting each one with the single-entity transform. That transform
 * copies the actual user fields and clones the result from SeatBookAdapter or RoomBookAdapter.
 */
package com.ixrodex.spaces.delegate.entities

import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.adapter.RoomBookAdapter
import com.ixrodex.spaces.adapter.SeatBookAdapter
import com.ixrodex.spaces.entities.MapEntity
import com.ixrodex.spaces.entities.ResourceDelegateDecorator
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.spaces.entities.adapter.IResourceAdapter
import io.reactivex.Single

class DelegateBookAdapter : IResourceAdapter<DelegateBookEntity, ResourceDelegateDecorator> {

    override fun transform(remoteEntities: List<DelegateBookEntity>?): Single<List<ResourceDelegateDecorator>> {
        return SpacesBus.getMapsGroups()
                .toApiEntity()
                .map {
                    //楼层集合
                    val maps = ArrayList<MapEntity>()
                    // Floors from every group are flattened into one list; groups with null or
                    // empty floors add nothing.
                    it.forEach { mapGroup ->
                        mapGroup.floors?.let { floors ->
                            if (floors.isNotEmpty()) {
                                maps.addAll(floors)
                            }

                        }
                    }

                    maps
                }.flatMap {

                    //获取所有资源
                    val resourceIds = it.filter {
                        !it.resourceId.isNullOrEmpty()
                    }.map {
                        it.resourceId!!
                    }

                    // Resources for all floors are fetched in one call. A null remoteEntities
                    // still produces an empty result list once the resources arrive.
                    SpacesBus.getMapsResources(*resourceIds.toTypedArray())
                            .map { resources ->
                                (remoteEntities
                                        ?.filter { delegateEntity ->
                                            (delegateEntity.bookingType == "desk" && delegateEntity.desk != null) ||
                                                    (delegateEntity.bookingType == "room" && delegateEntity.room != null)
                                        } ?: arrayListOf())
                                        .map { bookEntity ->
                                            transform(bookEntity, resources)
                                        }
                            }
                }
    }

    override fun transform(entity: DelegateBookEntity, resources: List<ResourceEntity>): ResourceDelegateDecorator {
        val decorator = ResourceDelegateDecorator()
        decorator.actualUserName = entity.actualUserName
        decorator.actualUserId = entity.actualUserId
        // Uses the same desk/room checks as the list filter. Any other entity returns a decorator
        // with only the actual user fields set.
        if (entity.bookingType == "desk" && entity.desk != null) {
            //工位预定
            decorator.clone(SeatBookAdapter().transform(entity.desk, resources))
        } else if (entity.bookingType == "room" && entity.room != null) {
            //会议室预定
            decorator.clone(RoomBookAdapter().transform(entity.room, resources))
        }

        return decorator
    }

}
