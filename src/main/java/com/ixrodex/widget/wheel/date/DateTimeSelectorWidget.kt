package com.ixrodex.widget.wheel.date

import android.view.View
import android.widget.TextView
import com.ixrodex.R
import com.melvetix.widget.picker.WheelView
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The date-and-time wheels (day, hour, minute in 30-minute steps, AM/PM) of a
 * common_date_time_selector layout, for times from [start] to [end] in the given zone. Every turn
 * of a wheel reports the time picked to onSelected; "Done" reports it to onDone.
 */
class DateTimeSelectorWidget(private val zoneId: ZoneId) {

    private var start: ZonedDateTime = ZonedDateTime.now(zoneId)
    private var end: ZonedDateTime = start.plusDays(90)
    private var selected: ZonedDateTime = start
    private var onSelected: (ZonedDateTime) -> Unit = {}
    private var onDone: (ZonedDateTime) -> Unit = {}

    fun start(time: ZonedDateTime) = apply { start = time.withZoneSameInstant(zoneId) }

    fun end(time: ZonedDateTime) = apply { end = time.withZoneSameInstant(zoneId) }

    fun selected(time: ZonedDateTime) = apply { selected = time.withZoneSameInstant(zoneId) }

    fun onSelected(listener: (ZonedDateTime) -> Unit) = apply { onSelected = listener }

    fun onDone(listener: (ZonedDateTime) -> Unit) = apply { onDone = listener }

    /** Fills the wheels under [view] and starts listening to them. */
    fun build(view: View): DateTimeSelectorWidget {
        val entity = DateEntity(start, end, selected)
        val dayWheel = view.findViewById<WheelView>(R.id.wheel_date_picker_day)
        val hourWheel = view.findViewById<WheelView>(R.id.wheel_date_picker_hours)
        val minuteWheel = view.findViewById<WheelView>(R.id.wheel_date_picker_minutes)
        val amPmWheel = view.findViewById<WheelView>(R.id.wheel_date_picker_am_pm)
        val dayFormat = DateTimeFormatter.ofPattern("EEE, MMM dd")
        val picked = { onSelected(clamp(entity.toZonedDateTime())) }

        entity.getDays { days ->
            dayWheel?.setItems(days.map { it.format(dayFormat) }, days.indexOfFirst { !it.isBefore(entity.mSelectedDay.get()) })
            dayWheel?.setOnItemSelectedListener { entity.withDay(days[it]); picked() }
        }
        entity.getHours { hours ->
            val hour = entity.mSelectedHour.get().let { if (it == 0) 12L else it.toLong() }
            hourWheel?.setItems(hours.map { it.toString() }, hours.indexOf(hour))
            hourWheel?.setOnItemSelectedListener { entity.withHour(hours[it].toInt()); picked() }
        }
        entity.getMinutes(30) { minutes ->
            val shown = minutes.indexOfLast { it <= entity.mSelectedMinute.get() }
            // the time takes the minute the wheel shows (the half hour at or below the one given)
            entity.withMinute(minutes[shown].toInt())
            minuteWheel?.setItems(minutes.map { "%02d".format(it) }, shown)
            minuteWheel?.setOnItemSelectedListener { entity.withMinute(minutes[it].toInt()); picked() }
        }
        entity.getAmOrPm { halves ->
            amPmWheel?.setItems(halves.map { it.name }, halves.indexOf(entity.mSelectedAmOrPm.get()))
            amPmWheel?.setOnItemSelectedListener { entity.withAmOrPm(halves[it]); picked() }
        }
        view.findViewById<TextView>(R.id.wheel_date_picker_done)?.setOnClickListener { onDone(clamp(entity.toZonedDateTime())) }
        return this
    }

    /** A time before the start or after the end is moved to it. */
    private fun clamp(time: ZonedDateTime): ZonedDateTime = when {
        time.isBefore(start) -> start
        time.isAfter(end) -> end
        else -> time
    }
}
