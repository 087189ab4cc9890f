/*
 * Builds the ordered list of entries for the spaces settings screen, each with a resolved
 * background color, an icon, a router path and localized title and description.
 * localSettingsSource always adds the office entry first, adds the delegate entry only when
 * AppConfig.hasDelegateBook is set, then adds the see-bookings entry only when
 * GlobalHelper.meeting allows it. Each color comes from bg(), called on the list before the entry
 * is added, so colors alternate by position.
 */
package com.ixrodex.spaces.settings

import android.content.Context
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.main.source.meetings.entities.hasSeeBooking
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.ext.color
import com.melvetix.common.ext.string
import kotlinx.android.parcel.Parcelize

class SpacesSettingsSource(val context: Context) {

    val officeColor = R.color.spaces_settings_my_office
    val calendarColor = R.color.spaces_settings_my_calendar

    /**
     * Reads the list size before the new item is added, so it picks the color for the next
     * position: size 0 gives officeColor, size 1 gives calendarColor and size 2 gives officeColor
     * again. It returns a color resource id, which callers turn into a color value with
     * context.color.
     */
    @ColorRes
    fun ArrayList<SettingsItemEntity>.bg(): Int {
        val remainder = size % 2 //奇偶数区分背景色
        if (remainder == 0) {
            return officeColor
        }
        return calendarColor
    }

    fun localSettingsSource(): ArrayList<SettingsItemEntity> {
        val items = ArrayList<SettingsItemEntity>()
        items.add(
            SettingsItemEntity(
                context.color(items.bg()),
                R.drawable.spaces_setting_item_office.toString(),
                SimpleRouter.P_SCHEDULING_OFFICE.path,
                context.string(R.string.spaces_settings_home_location),
                context.string(R.string.spaces_settings_home_location_desc)
            )
        )
        if (AppConfig.hasDelegateBook) {
            items.add(
                SettingsItemEntity(
                    context.color(items.bg()),
                    R.drawable.spaces_setting_item_delegate.toString(),
                    SimpleRouter.P_SCHEDULING_DELEGATE.path,
                    context.string(R.string.spaces_settings_home_delegate),
                    context.string(R.string.spaces_settings_home_delegate_desc)
                )
            )
        }
        if (GlobalHelper.meeting.hasSeeBooking()) {
            items.add(
                SettingsItemEntity(
                    context.color(items.bg()),
                    R.drawable.spaces_setting_item_delegate.toString(),
                    SimpleRouter.P_SEE_BOOKINGS.path,
                    context.string(R.string.spaces_settings_home_see_booking),
                    context.string(R.string.spaces_settings_home_see_booking_desc)
                )
            )
        }
        return items
    }

    /**
     * Parcelable, so items can travel in a Bundle or Intent; color holds a resolved color value,
     * not a resource id.
     */
    @Parcelize
    data class SettingsItemEntity(
        @ColorInt
        val color: Int,
        val icon: String,
        val action: String,
        val title: String,
        val desc: String
    ) : Parcelable

}
