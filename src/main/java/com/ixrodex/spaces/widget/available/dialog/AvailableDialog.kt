/*
 * Opens the availability dialog for a bookable space in two ways. One opens it at once for a
 * resource that already carries free/busy data. The other first fetches availability for a room or
 * seat, from now to the current time in the meeting's zone passed through max(). That fetch runs
 * on the io scheduler, shows a loading indicator, and is disposed with the activity's lifecycle.
 * It then either pops the dialog or shows a not-available message. Both map the dialog's callback
 * flags to the same three strings: "other", "desk" or "room".
 */
package com.ixrodex.spaces.widget.available.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ixrodex.CxMetrics
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.SpacesFragment
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.max
import com.melvetix.common.ext.truncate2Min
import com.melvetix.widget.dialog.CXDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZonedDateTime

fun showAvailableDialog(
    basicActivity: BasicActivity,
    resource: ResourceFreeBusyDecorator,
    startTime: ZonedDateTime,
    onDialogDismiss: () -> Unit = {}
) {
    AvailableDialog.popup(
        basicActivity, resource, startTime, true, { decorator, other ->
            val path = if (other) "other" else if (decorator.isDesk()) "desk" else "room"
            // The chosen string is stored under the bookings route's own path key, so the bookings
            // page gets it as its section argument.
            SimpleRouter.P_BOOKINGS.start(basicActivity, bundle = Bundle().apply {
                putString(SimpleRouter.P_BOOKINGS.path, path)
            })
        }, onDialogDismiss
    )
}

fun getAvailable2Popup(type: String, entity: ResourceEntity, context: BasicActivity) {
    // This is a case-insensitive substring test, so "MeetingRoom" counts as a room. Every other
    // type, desks included, goes through the seats call.
    val isRoomCategory = type.contains("room", true)
    val id = entity.resourceId
    // A null or empty id returns here with no request, loading indicator or message.
    if (id.isNullOrEmpty()) return
    if (isRoomCategory) {
        // The rooms call takes (start, end, id) but the seats call takes (id, start, end). Both
        // start at the current epoch second.
        SpacesBus.rooms().getRoomAvailable(
            System.currentTimeMillis() / 1000,
            ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).max().toEpochSecond(),
            id ?: ""
        )
    } else {
        SpacesBus.seats().getSeatAvailable(
            id ?: "",
            System.currentTimeMillis() / 1000,
            ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).max().toEpochSecond()
        )
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { context.showLoading(false) }
        .doFinally { context.closeLoading() }
        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context)))
        .subscribe({
            // A response with no data shows the same message as the error branch and stops before
            // the dialog.
            if (it.data == null) {
                CXDialog(context as FragmentActivity).message(
                    "${entity.name ?: "This space"} is not currently available to book, " +
                            "or you do not have permissions to book it."
                ).onOK().show()
                return@subscribe
            }
            val data = it.data!!
            // The fetched data is decorated with the entity before being stored back and handed to
            // the dialog.
            data.decorateTo(entity)
            it.data = data
            // Unlike showAvailableDialog, this passes false, and its start time is the current
            // time run through truncate2Min.
            AvailableDialog.popup(
                context, it.data!!, ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).truncate2Min(), false,
                { decorator, other ->
                    CxMetrics.tracking(10)
                    // Here the callback opens SpacesFragment with a calendar selected, instead of
                    // routing to the bookings page.
                    context.start(SpacesFragment.instance().apply {
                        selectCalendar(
                            if (other) "other" else if (decorator.isDesk()) "desk" else "room"
                        )
                    })
                }
            )
        }, {
            // Any failure is printed and answered with the same message as missing data.
            it.printStackTrace()
            CXDialog(context as FragmentActivity).message(
                "${entity.name ?: "This space"} is not currently available to book, " +
                        "or you do not have permissions to book it."
            ).onOK().show()
        })
}
