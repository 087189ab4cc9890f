/*
 * Base for resource wrappers. It adds no stored fields of its own, so its Parcel layout is exactly
 * ResourceEntity's. decorateTo copies a source resource's properties onto this one. The companion
 * also offers isBusy, a pure interval test on long bounds.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

open class ResourceDecorator : ResourceEntity {
    constructor() {

    }

    constructor(source: Parcel) : super(source)

    /**
     * Most properties are overwritten even when the source value is null. resourceId, sensorId and
     * featureInstances are the exceptions: each keeps its current value when the source has a null
     * or empty one.
     */
    fun decorateTo(target: ResourceEntity) {
        this.buildingName = target.buildingName
        this.resourceId = target.resourceId.takeIf { !it.isNullOrEmpty() } ?: this.resourceId
        this.image = target.image
        this.active = target.active
        this.campusName = target.campusName
        this.id = target.id
        this.floorName = target.floorName
        this.capacity = target.capacity
        this.name = target.name
        this.floorId = target.floorId
        this.externalId = target.externalId
        this.type = target.type
        this.buildingId = target.buildingId
        this.buildingExternalId = target.buildingExternalId
        this.floorExternalId = target.floorExternalId
        this.points = target.points
        this.bookingType = target.bookingType
        target.featureInstances?.takeIf { it.isNotEmpty() }?.let {
            this.featureInstances = target.featureInstances
        }
        this.extra = target.extra
        this.sensorId = target.sensorId.takeIf { !it.isNullOrEmpty() } ?: this.sensorId
        this.computedLatLng = target.computedLatLng
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceDecorator> {
        override fun createFromParcel(parcel: Parcel): ResourceDecorator {
            return ResourceDecorator(parcel)
        }

        override fun newArray(size: Int): Array<ResourceDecorator?> {
            return arrayOfNulls(size)
        }

        // Returns false when start~end lies inside ignoreStart~ignoreEnd,
        // otherwise whether start~end overlaps checkerStart~checkerEnd
        fun isBusy(
            start: Long,
            end: Long,
            checkerStart: Long,
            checkerEnd: Long,
            ignoreStart: Long = 0L,
            ignoreEnd: Long = 0L
        ) : Boolean {
            // Example: start=10, end=20 against checker 15..25 is busy by the first clause.
            // start=10, end=15 is not busy, since every clause needs end strictly past a bound or
            // start+1 at most a bound, so intervals that only touch don't count. With the default
            // ignore bounds of 0, the skip applies only when start and end are both 0.
            return if (ignoreStart <= start && ignoreEnd >= start && ignoreStart <= end && ignoreEnd >= end) false else
                start <= checkerStart && end > checkerStart || start + 1L <= checkerEnd && end > checkerEnd || checkerStart <= start && checkerEnd > start || checkerStart + 1L <= end && checkerEnd > end
        }
    }
}
