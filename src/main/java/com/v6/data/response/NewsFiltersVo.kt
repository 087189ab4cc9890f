/*
 * Holds a news filter group and its selectable filter entries, and flattens both to a Parcel.
 * NewsFiltersVo carries an id, name and index plus flags for app and web activity. The nested
 * FiltersVo describes one entry, such as its category, region and logo, and is observable, so a
 * change to its selection notifies data binding. Each class's Parcel constructor reads fields in
 * exactly the order its writeToParcel writes them.
 */
package com.v6.data.response

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class NewsFiltersVo() : Parcelable {
    var isActiveInWebFilter = false
    var index                               = ""
    var name                                = ""
    var isActiveInApp                         = false

    var id                                  = ""
    var meetingIds:ArrayList<String>        = ArrayList()
    var filters:ArrayList<FiltersVo>        = ArrayList()

    var isActiveInAppFilter                  = false

    /**
     * Each boolean comes back from one byte, where any nonzero value means true, and missing
     * strings become empty. Reads must match writeToParcel field for field, or every later value
     * shifts into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        isActiveInWebFilter = parcel.readByte() != 0.toByte()
        index = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        isActiveInApp = parcel.readByte() != 0.toByte()
        id = parcel.readString() ?: ""
        isActiveInAppFilter = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as a byte of 1 or 0, because the Parcel constructor reads them back
        // by comparing against zero.
        parcel.writeByte(if (isActiveInWebFilter) 1 else 0)
        parcel.writeString(index)
        parcel.writeString(name)
        parcel.writeByte(if (isActiveInApp) 1 else 0)
        parcel.writeString(id)
        parcel.writeByte(if (isActiveInAppFilter) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsFiltersVo> {
        override fun createFromParcel(parcel: Parcel): NewsFiltersVo {
            return NewsFiltersVo(parcel)
        }

        override fun newArray(size: Int): Array<NewsFiltersVo?> {
            return arrayOfNulls(size)
        }
    }

    class FiltersVo() : BaseObservable() ,Parcelable {

        var category                              = ""
        var index                                 = ""
        var name                                  = ""
        var region                                = ""
        var logo                                  = ""
        var id                                    = ""

        @get:Bindable
        var mLocalSelected: Boolean = false
            set(value) {
                // The field is stored before the notification, so bound views that re-read the
                // property see the new value.
                field = value
                // data-binding id of mLocalSelected
                notifyPropertyChanged(47)
            }

        /**
         * mLocalSelected is set through its setter, so restoring it from a Parcel also fires the
         * binding notification.
         */
        constructor(parcel: Parcel) : this() {
            category = parcel.readString() ?: ""
            index = parcel.readString() ?: ""
            name = parcel.readString() ?: ""
            region = parcel.readString() ?: ""
            logo = parcel.readString() ?: ""
            id = parcel.readString() ?: ""
            mLocalSelected = parcel.readByte() != 0.toByte()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(category)
            parcel.writeString(index)
            parcel.writeString(name)
            parcel.writeString(region)
            parcel.writeString(logo)
            parcel.writeString(id)
            // The selection flag is written last, matching its place as the final read in the
            // Parcel constructor.
            parcel.writeByte(if (mLocalSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FiltersVo> {
            override fun createFromParcel(parcel: Parcel): FiltersVo {
                return FiltersVo(parcel)
            }

            override fun newArray(size: Int): Array<FiltersVo?> {
                return arrayOfNulls(size)
            }
        }

    }
}
