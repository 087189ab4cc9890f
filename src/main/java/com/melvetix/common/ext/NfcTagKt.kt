/*
 * Gets a MifareClassic handle for a tag. If that throws, it retries with a rebuilt Tag whose
 * technology extras have been patched. The rebuild writes the Tag to a Parcel and reads its fields
 * back in the same order Tag writes them. It then edits the per-technology Bundles, writes the
 * fields out again in that order and recreates the Tag through Tag.CREATOR.
 */
package com.melvetix.common.ext

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.NfcA
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import kotlin.experimental.or

fun Tag?.toMifareClassicFixed(): MifareClassic {
    return try {
        return MifareClassic.get(this)
    } catch (e:Exception) {
        /**
         * 修复MIFARE Classic类中SAK丢失的问题
         * */
        MifareClassic.get(cleanupTag(this))
    }
}

private fun cleanupTag(tag: Tag?): Tag? {
    if (tag == null) {
        return null
    }

    val techList = tag.techList

    // Parcel the Tag object
    val parcel = Parcel.obtain()
    tag.writeToParcel(parcel, 0)
    parcel.setDataPosition(0)

    // A negative length means no ID bytes follow, which leaves id null.
    val len = parcel.readInt()
    //获取tag的ID
    var id: ByteArray? = null
    if (len >= 0) {
        id = ByteArray(len)
        parcel.readByteArray(id)
    }

    val technologies = IntArray(parcel.readInt())
    parcel.readIntArray(technologies)
    val techLists = parcel.createTypedArray(Bundle.CREATOR)
    val serviceHandle = parcel.readInt()

    val isMock = parcel.readInt()
    val tagService: IBinder? = if (isMock == 0) {
        parcel.readStrongBinder()
    } else {
        null
    }
    parcel.recycle()

    var nfcaIdx = -1
    var sak: Short = 0
    // 第一个 NfcA 条目中原有的 sak
    var oldSak: Short = 0
    var techListsModified = false
    var mifareClassicIdx = -1
    // The SAK of every NfcA entry is ORed into one value, starting from the first entry's SAK. For
    // SAKs 0x08 and 0x10, the result is 0x18.
    for (i in techList.indices) {
        if (techList[i] == NfcA::class.java.name) {
            if (nfcaIdx == -1) {
                nfcaIdx = i
                if (techLists?.get(i) != null && techLists[i]!!.containsKey("sak")) {
                    oldSak = techLists[i]!!.getShort("sak")
                    sak = oldSak
                }
            } else {
                if (techLists?.get(i) != null && techLists[i]!!.containsKey("sak")) {
                    sak = sak or techLists[i]!!.getShort("sak")
                }
            }
        } else if (techList[i] == MifareClassic::class.java.name) {
            mifareClassicIdx = i
        }
    }

    // Only the first NfcA Bundle receives the merged SAK.
    if (oldSak != sak) {
        techLists?.get(nfcaIdx)?.putShort("sak", sak)
        techListsModified = true
    }
    // A MifareClassic entry without extras borrows the first NfcA Bundle.
    if (nfcaIdx != -1 && mifareClassicIdx != -1 && techLists?.get(mifareClassicIdx) == null) {
        if (techLists != null) {
            techLists[mifareClassicIdx] = techLists[nfcaIdx]
        }
        techListsModified = true
    }
    // If nothing was patched, the original tag is returned as is.
    if (!techListsModified) {
        return tag
    }

    // Marshall the modified Tag object
    val newParcel = Parcel.obtain()
    newParcel.writeInt(id!!.size)
    newParcel.writeByteArray(id)
    newParcel.writeInt(technologies.size)
    newParcel.writeIntArray(technologies)
    newParcel.writeTypedArray(techLists, 0)
    newParcel.writeInt(serviceHandle)
    newParcel.writeInt(isMock)
    // The binder is written only for non-mock tags, matching how it was read.
    if (isMock == 0) {
        newParcel.writeStrongBinder(tagService)
    }
    newParcel.setDataPosition(0)

    // Construct a new, modified Tag object
    val newTag = Tag.CREATOR.createFromParcel(newParcel)
    newParcel.recycle()
    return newTag
}
