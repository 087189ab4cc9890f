/*
 * Describes one home-screen navigation entry, with a badge count that data binding observes, and
 * lets it travel as a Parcel. Only action, label, icon_id and label_color are parcelled, so count
 * and customAction come back as 0 and null after a round trip. getColor turns label_color into a
 * color, falling back to a meeting- or campus-specific navigation font color.
 */
package com.ixrodex.main.source.meetings.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ixrodex.BR
import com.ixrodex.R
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.ext.color

data class HomeIcons(
        var action: String = "",
        var label: String = "",
        var icon_id: String = "",
        var label_color: Int = -1,
        var customAction: (() -> Unit)? = null
) : BaseObservable(), Parcelable {
    @Bindable
    var count: Int = 0
        set(value) {
            field = value
            // Notifying BR.count makes bound views refresh the badge each time the count is set.
            notifyPropertyChanged(BR.count)
        }

    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(label)
        parcel.writeString(icon_id)
        parcel.writeInt(label_color)
    }

    /**
     * -1 means no custom color, and an id that fails to resolve falls back the same way.
     */
    fun getColor(context: Context) = if (label_color == -1)
        context.color(if (GlobalHelper.meeting.isMeeting())
            R.color.overview_meeting_navigation_font
        else R.color.overview_campus_navigation_font)
    else try {
        context.color(label_color)
    } catch (e: Exception) {
        e.printStackTrace()
        context.color(if (GlobalHelper.meeting.isMeeting()) R.color.overview_meeting_navigation_font else R.color.overview_campus_navigation_font)
    }

    companion object CREATOR : Parcelable.Creator<HomeIcons> {
        override fun createFromParcel(parcel: Parcel): HomeIcons {
            return HomeIcons(parcel)
        }

        override fun newArray(size: Int): Array<HomeIcons?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


}
