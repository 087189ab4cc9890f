/*
 * Holds one attendee's profile and relationship flags on top of BasicUserEntity, and turns them
 * into an Android Parcel and back. writeToParcel lets the superclass write its fields first, then
 * appends this class's fields in a fixed order. The Parcel constructor reads the superclass part,
 * then the same fields in the same order, so the two lists must be changed together. CREATOR
 * rebuilds instances through that constructor.
 */
package com.ixrodex.attendees.source.entities

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.basic.BasicUserEntity

class AttendeeEntity : BasicUserEntity {

    /**
     * 更新时间
     */
    var updateTime: String = ""

    /**
     * 更新人
     */
    var updateBy: String = ""

    /**
     * id
     */
    var id: String = ""

    /**
     * 权限
     */
    var entitlement: String = ""

    /**
     * 是否被关注
     */
    var isFollow: Boolean = false

    /**
     * 邮箱是否应该隐藏
     */
    var isEmailDisappear: Boolean = false

    /**
     * 匹配信息
     */
    var mapping: String = ""

    /**
     * 是否连接信息
     */
    var isSocialMapping: Boolean = false

    /**
     * 姓名
     */
    var name: String = ""

    /**
     * 是否显示自定义信息
     */
    var showCustomProfile: Boolean = false

    /**
     * 是否为客户
     */
    var isCustomer: Boolean = false

    /**
     * 是否为演讲者
     */
    var isSpeaker: Boolean = false

    /**
     * 是否已经连接上用户
     */
    var isConnect: Boolean = false

    /**
     * 是否等待连接
     */
    var isConnectPending: Boolean = false

    /**
     * 标签
     */
    var placeMarkStr: String = ""

    /**
     * ranking
     */
    var ranking: Ranking? = Ranking()

    /**
     * 地图id
     */
    var mapId: String? = null

    /**
     * locationShareStatus
     */
    var locationShareStatus: String? = null

    // 是否favorite
    var isFavorite: String? = null

    /**
     * Leaves every field at its default, so ranking starts as a fresh Ranking while mapId,
     * locationShareStatus and isFavorite start as null.
     */
    constructor() : super()

    /**
     * super(parcel) consumes the base-class fields first, which lines up with writeToParcel
     * calling super before writing anything. Each read here must match the write at the same
     * position, or every later field is read from the wrong bytes.
     */
    constructor(parcel: Parcel) : super(parcel) {
        updateTime = parcel.readString() ?: ""
        updateBy = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        entitlement = parcel.readString() ?: ""
        // Each Boolean travels as one byte: a nonzero byte reads as true, matching the 1 or 0
        // written for it.
        isFollow = parcel.readByte() != 0.toByte()
        isEmailDisappear = parcel.readByte() != 0.toByte()
        mapping = parcel.readString() ?: ""
        isSocialMapping = parcel.readByte() != 0.toByte()
        name = parcel.readString() ?: ""
        showCustomProfile = parcel.readByte() != 0.toByte()
        isCustomer = parcel.readByte() != 0.toByte()
        isSpeaker = parcel.readByte() != 0.toByte()
        isConnect = parcel.readByte() != 0.toByte()
        isConnectPending = parcel.readByte() != 0.toByte()
        placeMarkStr = parcel.readString() ?: ""
        // The class loader of the expected type is passed so the nested object can be
        // instantiated, and the result is null when null was written.
        orgStructure = parcel.readParcelable(OrgStructureData::class.java.classLoader)
        ranking = parcel.readParcelable(Ranking::class.java.classLoader)
        // These three properties are nullable, but the elvis turns a written null into "", so
        // after a round trip null comes back as an empty string.
        mapId = parcel.readString() ?: ""
        locationShareStatus = parcel.readString() ?: ""
        isFavorite = parcel.readString() ?: ""
    }

    /**
     * The write order here is the read order in the Parcel constructor, so adding a field means
     * inserting it at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(updateTime)
        parcel.writeString(updateBy)
        parcel.writeString(id)
        parcel.writeString(entitlement)
        parcel.writeByte(if (isFollow) 1 else 0)
        parcel.writeByte(if (isEmailDisappear) 1 else 0)
        parcel.writeString(mapping)
        parcel.writeByte(if (isSocialMapping) 1 else 0)
        parcel.writeString(name)
        parcel.writeByte(if (showCustomProfile) 1 else 0)
        parcel.writeByte(if (isCustomer) 1 else 0)
        parcel.writeByte(if (isSpeaker) 1 else 0)
        parcel.writeByte(if (isConnect) 1 else 0)
        parcel.writeByte(if (isConnectPending) 1 else 0)
        parcel.writeString(placeMarkStr)
        parcel.writeParcelable(orgStructure, flags)
        parcel.writeParcelable(ranking, flags)
        parcel.writeString(mapId)
        parcel.writeString(locationShareStatus)
        parcel.writeString(isFavorite)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework finds the Creator through the static field named CREATOR, which this
     * named companion provides.
     */
    companion object CREATOR : Parcelable.Creator<AttendeeEntity> {
        override fun createFromParcel(parcel: Parcel): AttendeeEntity {
            return AttendeeEntity(parcel)
        }

        override fun newArray(size: Int): Array<AttendeeEntity?> {
            return arrayOfNulls(size)
        }
    }

}
