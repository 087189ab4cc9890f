/*
 * Turns the free/busy response for one resource into the quick-book dialog's state. Every response
 * first swaps in the available logo. A successful response with data then sets the header to the
 * resource name, and does one of two things. If the resource is free, rooms and hourly desks get a
 * row of 30, 60, 90, 120-minute and 9-hour buttons, and other desks get a single end-of-day
 * button. Otherwise the owner's busy popup is shown. Failed responses go to the failed popup, and
 * each button gets a click object built from the constructor's booking values.
 */
package com.ixrodex.spaces.widget

import android.app.Dialog
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.widget.CButton
import com.ixrodex.widget.progress.decorator.LoadingView
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.color
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.string
import com.melvetix.common.ext.truncate2Min
import com.melvetix.common.ext.visible
import io.reactivex.functions.Consumer
import org.threeten.bp.ZonedDateTime

internal class QuickBookDialogResponseConsumer<T>(
    private val thisApply: View,
    private val isRoom: Boolean,
    private val isHourlyDesk: Boolean,
    private val nowTime: ZonedDateTime,
    private val startTime: ZonedDateTime,
    private val endTime: Long,
    private val owner: QuickBookDialog,
    private val type: String,
    private val context: BasicActivity,
    private val dialog: Dialog,
    private val resourceId: String,
    private val inMeeting: Boolean
) : Consumer<ApiResponse<ResourceFreeBusyDecorator>> {
    override fun accept(response: ApiResponse<ResourceFreeBusyDecorator>) {
        // Posted to the logo view, so the image change runs later on the UI thread, whichever
        // branch below is taken.
        thisApply.findViewById<ImageView>(R.id.spaces_quick_book_logo)
            .post(object : Runnable {
                override fun run() {
                    thisApply.findViewById<ImageView>(R.id.spaces_quick_book_logo)
                        .setImageResource(
                            if (isRoom)
                                R.drawable.spaces_book_room_available
                            else
                                R.drawable.spaces_book_desk_available
                        )
                }
            })

        // Both conditions are needed, so an error response that still carries data goes to the
        // failed popup.
        if (!response.isError && response.data != null) {
            val decorator: ResourceFreeBusyDecorator = response.data!!

            thisApply.findViewById<TextView>(R.id.spaces_quick_book_name).post(object : Runnable {
                override fun run() {
                    // The header argument is "Room <name>" or "Desk <name>", chosen by isRoom.
                    thisApply.findViewById<TextView>(R.id.spaces_quick_book_name).text = context.string(
                        R.string.spaces_quickly_book_header,
                        "${if (isRoom) "Room" else "Desk"} ${decorator.name}"
                    )
                }
            })

            // The resource counts as free only when it is not busy now or within 30 minutes and
            // has no error flag. Any active value other than the string "false" passes.
            if (!decorator.busy && !decorator.busy30 && !decorator.error && decorator.active != "false") {
                // The spinner's stroke is greyed and it is stopped. Its stop listener then shows
                // the NFC availability image for a room or a desk.
                thisApply.findViewById<LoadingView>(R.id.spaces_quick_book_loading).concrete().mStrokeColor =
                    context.color(
                        R.color.spaces_book_dialog_disable
                    )
                thisApply.findViewById<LoadingView>(R.id.spaces_quick_book_loading).concrete().stop()
                thisApply.findViewById<LoadingView>(R.id.spaces_quick_book_loading).concrete()
                    .setOnStoppedListener {
                        thisApply.findViewById<ImageView>(R.id.spaces_quick_book_image).setImageResource(
                            if (isRoom)
                                R.drawable.spaces_nfc_book_room_available
                            else
                                R.drawable.spaces_nfc_book_desk_available
                        )
                    }

                // The result image is scaled in through the owner's animation helper with 560
                // passed as its second argument.
                owner.scaleVisibleAnimation(
                    thisApply.findViewById<ImageView>(R.id.spaces_quick_book_image),
                    560
                )

                // Rooms and hourly desks get the duration row. Desks booked by the day fall to the
                // else branch and get only the end-of-day button.
                if (isRoom || isHourlyDesk) {
                    thisApply.findViewById<TextView>(R.id.spaces_quick_book_description).text =
                        context.getString(R.string.spaces_find_desks_book_duration_for)

                    thisApply.findViewById<HorizontalScrollView>(R.id.spaces_quick_book_time).visible()
                    thisApply.findViewById<CButton>(R.id.spaces_quick_book_today_end_of_day).gone()

                    // Round the current time down to the last half hour
                    val roomNext = nowTime.let { it.minusMinutes(it.minute % 30L) }.truncate2Min()

                    // Set only when the half-hour-rounded time equals startTime and the current
                    // minute is in 15–30 or 45–60. It then takes AppConfig.spaceShowLess15M. For
                    // example, at 10:20 roomNext is 10:00, so a 10:00 start with minute 20 picks
                    // up the config value.
                    val showLESS151Hour =
                        if (roomNext.isEqual(startTime) && ((15 <= nowTime.minute && 30 >= nowTime.minute) || (45 <= nowTime.minute && 60 >= nowTime.minute))) AppConfig.spaceShowLess15M else false
                    // The condition passed to gone also covers the 30-minute slot being busy, an
                    // error, being busy within the hour while the flag above is set, and any desk
                    // when the 9-hour option is enabled.
                    thisApply.findViewById<CButton>(R.id.spaces_quick_book_time_30)
                        .gone(decorator.busy30 || decorator.error || (decorator.busy60 && showLESS151Hour) || (AppConfig.hasAvailableMap9hrs && decorator.isDesk()))
                    thisApply.findViewById<CButton>(R.id.spaces_quick_book_time_60)
                        .gone(decorator.busy60)
                    thisApply.findViewById<CButton>(R.id.spaces_quick_book_time_90)
                        .gone(decorator.busy90)
                    thisApply.findViewById<CButton>(R.id.spaces_quick_book_time_120)
                        .gone(decorator.busy120)
                    // The 9-hour button depends on its own busy flag and also on the 9-hour option
                    // being enabled in AppConfig.
                    thisApply.findViewById<CButton>(R.id.spaces_quick_book_time_9hrs)
                        .gone(decorator.busy9hrs || !AppConfig.hasAvailableMap9hrs)

                    // Each button gets its own handler, and every timeClick call builds a fresh
                    // booking context from the same constructor values.
                    thisApply.findViewById<CButton>(R.id.spaces_quick_book_time_30).onClick(
                        timeClick(
                            30,
                            decorator
                        )
                    )

                    thisApply.findViewById<CButton>(R.id.spaces_quick_book_time_60).onClick(
                        timeClick(
                            60, decorator
                        )
                    )

                    thisApply.findViewById<CButton>(R.id.spaces_quick_book_time_90).onClick(
                        timeClick(
                            90, decorator
                        )
                    )

                    thisApply.findViewById<CButton>(R.id.spaces_quick_book_time_120).onClick(
                        timeClick(
                            120,
                            decorator
                        )
                    )

                    // Labelled 9hrs and books 540 minutes, i.e. 9 hours.
                    thisApply.findViewById<CButton>(R.id.spaces_quick_book_time_9hrs).onClick(
                        timeClick(
                            540,
                            decorator
                        )
                    )

                } else {
                    // Day desks book through to the end of the day using endTime. The duration row
                    // is hidden and only the end-of-day button is shown.
                    thisApply.findViewById<CButton>(R.id.spaces_quick_book_today_end_of_day).onClick(
                        todayEndOfDayClick(
                            decorator
                        )
                    )

                    thisApply.findViewById<TextView>(R.id.spaces_quick_book_description).text =
                        context.getString(R.string.spaces_find_desks_book_duration_for)
                    thisApply.findViewById<HorizontalScrollView>(R.id.spaces_quick_book_time).gone()
                    thisApply.findViewById<CButton>(R.id.spaces_quick_book_today_end_of_day)
                        .visible()
                }
            } else {
                // Reached when the resource is busy now or within 30 minutes, has the error flag,
                // or has active equal to "false".
                owner.busyPopup(thisApply, context, dialog)
            }
        } else {
            // The server message is shown when message() is non-null; otherwise the
            // spaces_quickly_book_busy string is used.
            owner.failedPopup(thisApply, context, response.message()?.let { it } ?: context.string(
                R.string.spaces_quickly_book_busy
            ))
        }
    }

    /** The click of a duration button: books from the start for that many minutes. */
    private fun timeClick(minutes: Int, decorator: ResourceFreeBusyDecorator): (CButton) -> Unit {
        // Bundles the owner, views, dialog and booking fields that each slot click needs.
        val bookingContext = SlotBookingContext(owner, thisApply, context, dialog, resourceId, isRoom, startTime, inMeeting)
        // 30, 60, 90 and 120 each map to their own click class. Any other value, which in this
        // class is only 540, goes to ExtendedSlotClick with the minutes as a Long.
        return when (minutes) {
            30 -> ThirtyMinuteSlotClick(bookingContext, decorator)
            60 -> SixtyMinuteSlotClick(bookingContext, decorator)
            90 -> NinetyMinuteSlotClick(bookingContext, decorator)
            120 -> TwoHourSlotClick(bookingContext, decorator)
            else -> ExtendedSlotClick(bookingContext, decorator, minutes.toLong())
        }
    }

    /** The click of the end-of-day button of a desk booked by the day. */
    private fun todayEndOfDayClick(decorator: ResourceFreeBusyDecorator): (CButton) -> Unit =
        QuickBookEndOfDayClick(QuickBookSlotClick(owner, resourceId, isRoom, startTime, endTime, thisApply, context, dialog, inMeeting), decorator)
}
