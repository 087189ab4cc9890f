/*
 * Builds a booking form in code from the ResourceBookDecorator in the arguments: title and notes
 * fields, the time range in the meeting's zone, buttons that move the end by 30 minutes, and Save.
 * Save copies the text into that decorator and sends it to insertRoomEvent or updateRoomEvent,
 * chosen by the EDIT flag. On success the listener gets "desk" or "room" and the start; on failure
 * a toast shows the message. Pending requests are cleared along with the view.
 */
package com.ixrodex.spaces.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.toZonedDateTime
import io.reactivex.disposables.CompositeDisposable
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Books a room, or edits a room booking ([isEdit]): its title, notes and end (in 30-minute steps,
 * never before 30 minutes after the start). Saving tells the listener which kind was booked and
 * its start.
 */
class BookFragment : BasicFragment() {

    companion object {
        private const val EDIT = "EDIT"
        private const val ENTITY = "ENTITY"

        fun instance(isEdit: Boolean, entity: ResourceBookDecorator): BookFragment = BookFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EDIT, isEdit)
                putParcelable(ENTITY, entity)
            }
        }
    }

    /**
     * Set by the host through onBookedResult. Without it, a successful save shows no further
     * effect beyond the loading closing.
     */
    private var onBooked: ((String, ZonedDateTime) -> Unit)? = null
    private val disposables = CompositeDisposable()
    /**
     * Read from the arguments in onCreateView, then changed in place by the end-time buttons and
     * by Save.
     */
    private lateinit var booking: ResourceBookDecorator

    fun onBookedResult(listener: (String, ZonedDateTime) -> Unit) {
        onBooked = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Without an entity argument, an empty decorator is used.
        booking = arguments?.getParcelable<ResourceBookDecorator>(ENTITY) ?: ResourceBookDecorator()
        val zone = GlobalHelper.meeting.getZoneId()
        // Month abbreviation, day, and 12-hour time with AM/PM.
        val format = DateTimeFormatter.ofPattern("MMM dd, h:mm a")
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        val title = EditText(context).apply { setText(booking.summary ?: ""); hint = "Title" }
        val notes = EditText(context).apply { setText(booking.description ?: ""); hint = "Notes" }
        val time = TextView(context)
        val showTime = {
            time.text = booking.after.toZonedDateTime(zone).format(format) + " - " + booking.before.toZonedDateTime(zone).format(format)
        }
        showTime()
        val shorter = Button(context).apply { text = "-30 min" }
        val longer = Button(context).apply { text = "+30 min" }
        val save = Button(context).apply { text = "Save" }
        shorter.setOnClickListener {
            // The end moves back only while at least 30 minutes would remain after the start. With
            // after at 0 and before at 3_600_000, one tap gives 1_800_000. A second tap leaves it
            // there, because 0 is less than 1_800_000.
            if (booking.before - 30 * 60_000L >= booking.after + 30 * 60_000L) booking.before -= 30 * 60_000L
            showTime()
        }
        longer.setOnClickListener {
            // No upper limit is applied to the end.
            booking.before += 30 * 60_000L
            showTime()
        }
        save.setOnClickListener {
            booking.summary = title.text.toString()
            booking.description = notes.text.toString()
            save(booking)
        }
        root.addView(title)
        root.addView(notes)
        root.addView(time)
        root.addView(LinearLayout(context).apply { addView(shorter); addView(longer) })
        root.addView(save)
        return root
    }

    private fun save(entity: ResourceBookDecorator) {
        // A false or missing EDIT flag creates a new booking; the second argument, false, is
        // passed to both calls as given.
        val request = if (arguments?.getBoolean(EDIT) == true) SpacesBus.rooms().updateRoomEvent(entity, false)
        else SpacesBus.rooms().insertRoomEvent(entity, false)
        disposables.add(request.subscribeIO().observeMain()
            .doOnSubscribe { showLoading(false) }
            .doFinally { closeLoading() }
            .subscribe({
                // For an error answer, a toast shows the message and the listener is not called.
                if (it.isError) {
                    toast(it.message() ?: "The booking was not saved.")
                } else {
                    // Reports "desk" when the entity isDesk(), otherwise "room", with the start
                    // converted to the meeting's zone.
                    onBooked?.invoke(if (entity.isDesk()) "desk" else "room", entity.after.toZonedDateTime(GlobalHelper.meeting.getZoneId()))
                }
            }, {
                it.printStackTrace()
                toast(it.message ?: "The booking was not saved.")
            }))
    }

    override fun onDestroyView() {
        // clear() disposes pending saves so their callbacks don't reach a destroyed view, and it
        // leaves the container usable for the next view.
        disposables.clear()
        super.onDestroyView()
    }
}
