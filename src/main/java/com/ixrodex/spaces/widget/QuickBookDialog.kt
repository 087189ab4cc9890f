/*
 * Runs a quick-booking flow for a room or desk inside a dialog. It checks whether the resource is
 * free for a window starting now, offers that window for confirmation, books it, and shows the
 * outcome. Control passes from dialog() to customView(), whose availability query leads either to
 * busyPopup/errorPopup or to a time chip. The chip opens showTimePopup, whose confirm calls
 * bookHourlyResource, which ends in bookedPopup, failedPopup or errorPopup. All shared state lives
 * in the inflated view and is looked up by id each time. The colour and text changes made after
 * the ring stops are set on the LoadingView's stopped listener.
 */
package com.ixrodex.spaces.widget

import android.animation.ValueAnimator
import android.app.Dialog
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.progress.decorator.CrossView
import com.ixrodex.widget.progress.decorator.LoadingView
import com.ixrodex.widget.progress.decorator.TickView
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.color
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.max
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.transparentBackground
import com.melvetix.common.ext.truncate2Min
import com.melvetix.common.ext.visible
import com.melvetix.common.ext.width
import com.melvetix.widget.dialog.CXDialog
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Holds no fields. Every method works only on the customView it is given, so one instance can
 * build several dialogs.
 */
class QuickBookDialog {

    /**
     * Shows the dialog first and only then sets its content view, width 0.88 and dim amount 0.256.
     * When this returns, the dialog is already on screen and its availability query has already
     * started.
     */
    fun dialog(context: BasicActivity, resourceId: String, type: String, inMeeting: Boolean): Dialog {
        val builder = AlertDialog.Builder(context)
            .show()
            .transparentBackground()
            .width(0.88f)
            .setDimAmount(0.256f)

        val customView = customView(context, builder, resourceId, type, inMeeting)
        builder.setContentView(customView)

        return builder
    }

    /**
     * Builds the view and starts the availability query at once. Each later step (busy, error,
     * time chip, booking) is wired through callbacks on that query. Both query calls take seconds,
     * so the millisecond bounds are divided by 1000. The room and seat calls take the resource id
     * in different positions.
     */
    private fun customView(context: BasicActivity, dialog: Dialog, resourceId: String, type: String, inMeeting: Boolean): View {
        val customView = context.inflate(R.layout.spaces_quick_book_dialog, null, false)

        // Both checks are case-insensitive substring matches. A type that matches both is handled
        // as a room, because isRoom is tested first below.
        val isRoom = type.contains("room", true)
        val isHourlyDesk = type.contains("hourlyDesk", true)

        val title = customView.findViewById<TextView>(R.id.spaces_quick_book_name)

        title.text = context.string(R.string.spaces_quickly_book_header, if (isRoom) "Room" else "Desk")
        customView.findViewById<ImageView>(R.id.spaces_quick_book_close).onClick { dialog.dismiss() }

        // Current time in the meeting's zone. The next line rounds it down to the half hour, e.g.
        // 10:47 gives a block start of 10:30 and 10:12 gives 10:00.
        val start = ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).truncate2Min()
        // Start of the current half-hour block
        val blockStart = start.minusMinutes(start.minute % 30L)

        // End of the checked period: 9h/2h for hourly desks, 2h for rooms, end of day otherwise
        val end = when {
            // Hourly desks stop one second before the block boundary. With a 10:30 block start and
            // the 9h flag off, end is 12:29:59; with the flag on, it is 19:29:59.
            !isRoom && isHourlyDesk -> {
                when {
                    AppConfig.hasAvailableMap9hrs -> blockStart.plusHours(9).minusSeconds(1).toEpochMilli()
                    else -> blockStart.plusHours(2).minusSeconds(1).toEpochMilli()
                }
            }
            // Rooms end exactly two hours after the block start, with no second subtracted, e.g.
            // 10:30 gives 12:30.
            isRoom -> blockStart.plusHours(2).toEpochMilli()
            else -> start.max().toEpochMilli()
            }

        (if (isRoom)
            SpacesBus.rooms().getRoomAvailable(blockStart.toEpochMilli() / 1000L, end / 1000L, resourceId)
        else
            SpacesBus.seats().getSeatAvailable(resourceId, blockStart.toEpochMilli() / 1000L, end / 1000L))
            .subscribeIO()
            .observeMain()
            .doOnSubscribe {
                // The loading ring starts when the query is subscribed, and every outcome below
                // stops it again.
                customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading)
                    .concrete()
                    .start()
            }
            .subscribe({ response ->
                val decorator = response.data
                // Only an explicit isFree of false counts as busy. An error response or missing
                // data is treated the same way, and busyPopup also closes the dialog after a
                // second.
                if (response.isError || decorator == null || decorator.isFree == false) {
                    busyPopup(customView, context, dialog)
                    return@subscribe
                }

                // Rooms and hourly desks book from the half-hour block start, which can lie in the
                // past (10:30 when it is 10:47). Other desks book from the current minute.
                val bookStart = if (isRoom || isHourlyDesk) blockStart else start
                // The query's end bound is turned back into a time in the block start's zone, so
                // the booking uses the same end that was checked.
                val bookEnd = Instant.ofEpochMilli(end).atZone(blockStart.zone)

                customView.findViewById<TextView>(R.id.spaces_quick_book_description).text =
                    context.string(R.string.spaces_quickly_book_available)

                // The time chip is set up and shown only from the ring's stopped listener, not
                // directly after stop().
                customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading)
                    .concrete()
                    .stop()

                customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading)
                    .concrete()
                    .setOnStoppedListener {
                        customView.findViewById<HorizontalScrollView>(R.id.spaces_quick_book_time).apply {
                            setOnClickListener {
                                // Tapping the chip only opens the confirmation; the booking is
                                // sent from its confirm button. Each tap builds a new
                                // confirmation.
                                showTimePopup(decorator, context, bookStart, bookEnd) {
                                    bookHourlyResource(customView, isRoom, bookStart, bookEnd, resourceId, decorator, context, dialog, inMeeting)
                                }
                            }
                            scaleVisibleAnimation(this, 300)
                        }
                    }
            }, {
                // A failed stream, as opposed to an error response, shows the generic error state
                // and leaves the dialog open.
                it.printStackTrace()
                errorPopup(customView, context)
            })

        return customView
    }

    /**
     * Sends the booking after confirmation and hides the time chip so it cannot be tapped again.
     * Rooms send millisecond bounds in a ResourceBookDecorator filled through
     * decorateTo(decorator). Seats send seconds with one more second removed from the end, e.g.
     * 12:29:59 is sent as 12:29:58.
     */
    internal fun bookHourlyResource(customView: View, isRoom: Boolean, startTime: ZonedDateTime, targetEndTime: ZonedDateTime, resourceId: String, decorator: ResourceFreeBusyDecorator, context: BasicActivity, dialog: Dialog, inMeeting: Boolean) {
        startLoadingAnimation(customView, context)
        customView.findViewById<HorizontalScrollView>(R.id.spaces_quick_book_time).gone()

        (if (isRoom) SpacesBus.rooms().insertRoomEvent(ResourceBookDecorator().apply { summary = GlobalHelper.user?.firstName + "'s Meeting"; after = startTime.toEpochMilli(); before = targetEndTime.toEpochMilli(); this.resourceId = resourceId; decorateTo(decorator) }, false)
        else SpacesBus.seats().reserveSeat(resourceId, startTime.toEpochMilli() / 1000, targetEndTime.minusSeconds(1).toEpochMilli() / 1000))
            .subscribeIO()
            .observeMain()
            .subscribe({
                // An error or empty response shows the server message, falling back to the busy
                // text when there is none. The dialog stays open in this case.
                if (it.isError || it.data == null)
                    failedPopup(customView, context, it.message() ?: context.string(R.string.spaces_quickly_book_busy))
                else
                    bookedPopup(customView, context, isRoom, dialog, inMeeting)
            }, {
                it.printStackTrace()
                errorPopup(customView, context)
            })
    }

    /**
     * Returns the view to a loading look for the booking call. It shows the description row,
     * recolours the ring to the available colour and hides the image.
     */
    internal fun startLoadingAnimation(customView: View, context: BasicActivity) {
        customView.findViewById<LinearLayout>(R.id.spaces_desks_popup_unavailable_desc).visible()
        customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading)
            .concrete()
            .mStrokeColor = context.color(R.color.spaces_available)
        customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading)
            .concrete()
            .start()
        customView.findViewById<ImageView>(R.id.spaces_quick_book_image).gone()
    }

    /**
     * Success path: after the ring stops, the header, description and tick switch to the success
     * colour and room- or desk-specific text.
     */
    internal fun bookedPopup(customView: View, context: BasicActivity, isRoom: Boolean, dialog: Dialog, inMeeting: Boolean) {
        customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading)
            .concrete()
            .stop()

        customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading)
            .concrete()
            .setOnStoppedListener {
                customView.findViewById<TextView>(R.id.spaces_quick_book_description).text = context.string(if (isRoom)
                    R.string.spaces_quickly_book_room
                else
                    R.string.spaces_quickly_book_desk
                )
                context.color(R.color.spaces_success)
                    .let { color ->
                        customView.findViewById<LinearLayout>(R.id.spaces_quick_book_header)
                            .setBackgroundColor(color)
                        customView.findViewById<TickView>(R.id.spaces_quick_book_tick)
                            .concrete()
                            .mColor = color
                    }
            }

        // The dismiss waits for the tick's own end callback plus 1000 ms, so the success state
        // stays on screen for at least that second.
        customView.findViewById<TickView>(R.id.spaces_quick_book_tick)
            .concrete()
            .setOnEndListener {
                customView.postDelayed({
                    dialog.dismiss()
                }, 1000)
            }
    }

    /**
     * Unlike failedPopup and errorPopup, this state closes the dialog by itself.
     */
    internal fun busyPopup(customView: View, context: BasicActivity, dialog: Dialog) {
        customView.findViewById<TextView>(R.id.spaces_quick_book_description).text = context.string(R.string.spaces_quickly_book_busy)
        customView.findViewById<LinearLayout>(R.id.spaces_quick_book_header).setBackgroundColor(context.color(R.color.spaces_book_dialog_busy))
        customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading).concrete().mStrokeColor = context.color(R.color.spaces_book_dialog_busy)
        customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading).concrete().stop()

        customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading)
            .concrete()
            .setOnStoppedListener {
                customView.findViewById<CrossView>(R.id.spaces_quick_book_cross).visible()
                customView.findViewById<CrossView>(R.id.spaces_quick_book_cross).concrete().start()
                scaleAnimation(customView.findViewById<CrossView>(R.id.spaces_quick_book_cross), 300)
            }

        // The one-second dismiss is posted right away rather than from the stopped listener. It
        // therefore runs however long the ring and cross animations take.
        customView.postDelayed({
            dialog.dismiss()
        }, 1000)
    }

    /**
     * Same as busyPopup but with the caller's text and no dismiss, so the user must close the
     * dialog.
     */
    internal fun failedPopup(customView: View, context: BasicActivity, error: String) {
        customView.findViewById<TextView>(R.id.spaces_quick_book_description).text = error
        customView.findViewById<LinearLayout>(R.id.spaces_quick_book_header).setBackgroundColor(context.color(R.color.spaces_book_dialog_busy))
        customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading).concrete().mStrokeColor = context.color(R.color.spaces_book_dialog_busy)
        customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading).concrete().stop()

        customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading)
            .concrete()
            .setOnStoppedListener {
                customView.findViewById<CrossView>(R.id.spaces_quick_book_cross).visible()
                customView.findViewById<CrossView>(R.id.spaces_quick_book_cross).concrete().start()
                scaleAnimation(customView.findViewById<CrossView>(R.id.spaces_quick_book_cross), 300)
            }
    }

    /**
     * Differs from failedPopup only in the fixed error text and the disable colour in place of the
     * busy colour.
     */
    internal fun errorPopup(customView: View, context: BasicActivity) {
        customView.findViewById<TextView>(R.id.spaces_quick_book_description).text = context.string(R.string.spaces_quickly_book_error)
        customView.findViewById<LinearLayout>(R.id.spaces_quick_book_header).setBackgroundColor(context.color(R.color.spaces_book_dialog_disable))
        customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading).concrete().mStrokeColor = context.color(R.color.spaces_book_dialog_disable)
        customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading).concrete().stop()

        customView.findViewById<LoadingView>(R.id.spaces_quick_book_loading)
            .concrete()
            .setOnStoppedListener {
                customView.findViewById<CrossView>(R.id.spaces_quick_book_cross).visible()
                customView.findViewById<CrossView>(R.id.spaces_quick_book_cross).concrete().start()
                scaleAnimation(customView.findViewById<CrossView>(R.id.spaces_quick_book_cross), 300)
            }
    }

    /**
     * Plays a dip to 0.8 and back. Because startDelay equals duration, a value of 300 starts the
     * pulse 300 ms after the call and ends it at 600 ms.
     */
    private fun scaleAnimation(view: View, duration: Long) {
        ValueAnimator.ofFloat(1f, 0.80f, 1f).apply {
            setDuration(duration)
            startDelay = duration
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                view.scaleX = it.animatedValue as Float
                view.scaleY = it.animatedValue as Float
            }
            start()
        }
    }

    /**
     * Makes the view visible at once and fades it in over duration. The scale curve 0.5 → 1.2 → 1
     * only starts after startDelay, so it begins once the fade has finished.
     */
    internal fun scaleVisibleAnimation(view: View, duration: Long) {
        ValueAnimator.ofFloat(0.5f, 1.2f, 1f).apply {
            setDuration(duration)
            startDelay = duration
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                view.scaleX = it.animatedValue as Float
                view.scaleY = it.animatedValue as Float
            }
            start()
        }

        AlphaAnimation(0f, 1f).apply {
            this.duration = duration
            interpolator = AccelerateInterpolator()
        }.let {
            view.startAnimation(it)
        }

        view.visible()
    }

    /**
     * Shows a confirm dialog describing the window and runs block only on confirm. Cancel does
     * nothing.
     */
    internal fun showTimePopup(
        decorator: ResourceFreeBusyDecorator,
        context: BasicActivity,
        date: ZonedDateTime,
        endTime: ZonedDateTime,
        block: () -> Unit
    ) {
        // 'from' and 'to' are quoted literals, so both times print as the word followed by month,
        // day and a 12-hour time with AM/PM.
        val dtFrom = DateTimeFormatter.ofPattern("'from' MMMM dd h:mm a")
        val dtTo = DateTimeFormatter.ofPattern("'to' MMMM dd h:mm a")

        val dtFromDateTime = date.format(dtFrom)
        val dtToDateTime = endTime.format(dtTo)

        // Partial minutes are rounded up
        val timeDiffMinutes = ((endTime.toEpochMilli() - date.toEpochMilli()) / 1000 / 60).let {
            // For 10:30:00 to 12:29:59 the difference is 7199 s: 119 whole minutes with 59 s left
            // over, so 120 is shown. Leftovers under one second are dropped.
            if ((((endTime.toEpochMilli()) - date.toEpochMilli()) / 1000 % 60) > 0) {
                it + 1L
            } else {
                it
            }
        }

        // The wording comes from decorator.isDesk(), independently of the type string that
        // customView checks.
        val resourceType = if (decorator.isDesk()) "reservation" else "room"

        CXDialog(context)
            .title("Confirm Booking")
            .message("You are booking this $resourceType $dtFromDateTime $dtToDateTime ($timeDiffMinutes minutes)")
            .onCancel()
            .onConfirm {
                block()
            }
            .show()
    }
}
