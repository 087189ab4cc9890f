/*
 * Runs a month-grid calendar in which the user picks one day or a range of days, then picks start
 * and end times from dropdowns built in fixed minute steps, and hands both times to
 * onApplyListener on confirm. notifyDateSelector fills the inner DatePickerAdapter with a
 * Sunday-to-Saturday padded grid and stores the shown month in setZonedDateTime. The adapter reads
 * the outer min, max and month fields while it binds cells, and it calls onDateChanged after each
 * day click so the selected times can be moved to the new days or cleared. Nothing renders and the
 * month and year buttons do nothing until notifyDateSelector has been called once.
 */
package com.melvetix.widget.picker

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvetix.R
import com.melvetix.common.ext.color
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.isSameDay
import com.melvetix.common.ext.min
import com.melvetix.common.ext.minusMinutes
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.plusMinutes
import com.melvetix.common.ext.toast
import com.melvetix.common.ext.toUpperCase
import com.melvetix.common.ext.truncate2Hours
import com.melvetix.common.ext.truncate2Min
import com.melvetix.widget.dsl.sp
import com.melvetix.widget.popup.DropdownPopup
import com.melvetix.widget.popup.DropdownSelectAdapter

import kotlinx.android.synthetic.main.inf_widget_date_item.view.*
import kotlinx.android.synthetic.main.inf_widget_date_picker.view.*

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Wraps an already inflated layout, and init wires every listener at construction, so the view
 * must contain each widget id used below.
 */
class DatePicker(val view: View) {
    /**
     * Called only from the confirm button, with the selected start and end times, each holding
     * both a day and a time of day.
     */
    var onApplyListener: (fdate: ZonedDateTime, sdate: ZonedDateTime) -> Unit = { _, _ ->
    }
    /**
     * A null max never disables days; a non-null one disables later cells and clears an end time
     * that moves past it.
     */
    private var maxZonedDateTime: ZonedDateTime? = null
    /**
     * A null min falls back to the current time, both in the grid and in the time lists.
     */
    private var minZonedDateTime: ZonedDateTime? = null
    /**
     * Holds the month currently shown; it stays null until notifyDateSelector runs, and bind and
     * the navigation buttons check it first.
     */
    private var setZonedDateTime: ZonedDateTime? = null
    /**
     * The start and end entities are changed in place by onDateChanged and by the start picker, so
     * each keeps its identity while its time moves.
     */
    private var selStartTime: TimeRangeEntity? = null
    private var selEndTime: TimeRangeEntity? = null
    /**
     * Only values above 0 are used by getStartZonedDateTime and getTimeRange, so both -1 and 0
     * mean unset.
     */
    private var startHour = -1
    private var startMinute = -1
    private var endHour = -1
    private var endMinute = -1
    private var onlyCurrentMonthEnable = true
    /**
     * Step in minutes and must be above zero: getStartZonedDateTime divides by it and getTimeRange
     * advances by it in a loop.
     */
    private var timeRangeDuration = 15
    private val adapter = DatePickerAdapter()

    /**
     * Refreshes both labels, not just its own, so either setter leaves both texts in step with the
     * fields.
     */
    private fun setSelStartTime(value: TimeRangeEntity?) {
        this.selStartTime = value
        view.inf_widget_date_starttime!!.text = selStartTime?.label() ?: "Start Time"
        view.inf_widget_date_endtime!!.text = selEndTime?.label() ?: "End Time"
    }

    private fun setSelEndTime(value: TimeRangeEntity?) {
        this.selEndTime = value
        view.inf_widget_date_starttime!!.text = selStartTime?.label() ?: "Start Time"
        view.inf_widget_date_endtime!!.text = selEndTime?.label() ?: "End Time"
    }

    /**
     * Setters like this one only store the value; the grid shows the change when cells are next
     * bound.
     */
    fun setMinDate(zonedDateTime: ZonedDateTime) {
        minZonedDateTime = zonedDateTime
    }


    fun setOnlyCurrentMonthEnable(onlyCurrentMonthEnable: Boolean) {
        this.onlyCurrentMonthEnable = onlyCurrentMonthEnable
    }


    fun setMaxDate(zonedDateTime: ZonedDateTime) {
        maxZonedDateTime = zonedDateTime
    }


    fun setStartHour(startHour: Int) {
        this.startHour = startHour
    }

    fun setStartMinute(startMinute: Int) {
        this.startMinute = startMinute
    }

    fun setEndHour(endHour: Int) {
        this.endHour = endHour
    }

    fun setEndMinute(endMinute: Int) {
        this.endMinute = endMinute
    }

    fun setTimeRangeDuration(timeRangeDuration: Int) {
        this.timeRangeDuration = timeRangeDuration
    }

    /**
     * Goes straight to the adapter without rebinding or calling onDateChanged, so the selected
     * times are not moved and the grid shows the day only after the next notifyDataSetChanged.
     */
    fun setFirstDate(fdate: ZonedDateTime) {
        adapter.setFirstDate(fdate)
    }


    fun setSecondDate(sdate: ZonedDateTime) {
        adapter.setSecondDate(sdate)
    }


    /**
     * Sets the start time as given, with no check against the selected day, min or the end time.
     */
    fun selStartTime(time: ZonedDateTime) {
        setSelStartTime(TimeRangeEntity(time))
    }


    fun selEndTime(time: ZonedDateTime) {
        setSelEndTime(TimeRangeEntity(time))
    }

    init {
        view.inf_widget_date_picker_container.layoutManager = GridLayoutManager(view.context, 7)
        view.inf_widget_date_picker_container.adapter = adapter
        // Each navigation button rebuilds the grid through notifyDateSelector.
        view.inf_widget_years_previous.onClick {
            if (setZonedDateTime == null) return@onClick
            notifyDateSelector(setZonedDateTime!!.minusYears(1))
        }
        view.inf_widget_years_forward.onClick {
            if (setZonedDateTime == null) return@onClick
            notifyDateSelector(setZonedDateTime!!.plusYears(1))
        }
        view.inf_widget_month_previous.onClick {
            if (setZonedDateTime == null) return@onClick
            notifyDateSelector(setZonedDateTime!!.minusMonths(1))
        }
        view.inf_widget_month_forward.onClick {
            if (setZonedDateTime == null) return@onClick
            notifyDateSelector(setZonedDateTime!!.plusMonths(1))
        }
        // Any mode switch clears both days in the adapter, and its onDateChanged(null, null) call
        // then clears both selected times.
        view.inf_widget_date_picker_multi.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.inf_widget_date_picker_oneday) {
                adapter.isMultiDate(false)
            } else {
                adapter.isMultiDate(true)
            }
        }
        view.inf_widget_date_starttime.onClick {
            val fdate = adapter.getFirstDate()
            if (fdate == null) {
                view.context.toast("Please select the date first!")
                return@onClick
            }
            // Lists times for the first day starting from min, or from now when min is unset.
            val min = minZonedDateTime ?: ZonedDateTime.now().truncate2Min()
            val times = getTimeRange(fdate, min).map {
                TimeRangeEntity(it).apply {
                    isSelected(
                        if (selStartTime == null) {
                            false
                        } else {
                            this.zonedDateTime.isEqual(selStartTime!!.zonedDateTime)
                        }
                    )
                }
            }
            // This local adapter hides the DatePicker's grid adapter, so every adapter call from
            // here to the end of this handler goes to the dropdown list.
            val adapter = DropdownSelectAdapter<TimeRangeEntity>()
            adapter.setData(times)
            val popup = DropdownPopup(view.context)
                .setWidth(view.inf_widget_date_starttime.measuredWidth)
                .setHeight(400)
                .strategySelector(adapter)
            // The negative y offset, together with Gravity.TOP, raises the popup above the anchor
            // instead of below it.
            popup.showAsDropDown(
                view.inf_widget_date_starttime,
                0,
                (view.context.sp(24) + 444) * -1,
                Gravity.TOP or Gravity.START
            )
            // If the new start is later than the end, the end entity is moved to two steps after
            // the start: with a 15 minute step, start 10:00 and end 09:30, the end becomes 10:30.
            adapter.setOnItemClickListener { _, data, pos ->
                data.isSelected(true)
                setSelStartTime(data)
                if (selEndTime != null) {
                    if (selEndTime!!.zonedDateTime.isBefore(selStartTime!!.zonedDateTime)) {
                        this@DatePicker.selEndTime?.apply {
                            this.zonedDateTime = this@DatePicker.selStartTime!!.zonedDateTime.plusMinutes(timeRangeDuration * 2)
                        }
                    }
                }
                adapter.notifyItemChanged(pos)
                popup.dismiss()
                // Needed again because setSelStartTime refreshed the labels before the end time
                // was moved above.
                view.inf_widget_date_starttime!!.text = selStartTime?.label() ?: "Start Time"
                view.inf_widget_date_endtime!!.text = selEndTime?.label() ?: "End Time"
            }
        }
        // The end list is built for the second day, or for the first day when only one is chosen.
        view.inf_widget_date_endtime.onClick {
            if (selStartTime == null) {
                view.context.toast("Please select the start time!")
                return@onClick
            }
            val sdate = adapter.getSecondDate() ?: adapter.getFirstDate()!!
            // The list begins one step after the start: with a 15 minute step and a 10:00 start on
            // the same day, the first entry is 10:15. On a later day the start does not apply, and
            // the list begins at the day's start or startHour.
            val times = getTimeRange(
                sdate,
                selStartTime!!.zonedDateTime.plusMinutes(timeRangeDuration)
            ).map {
                TimeRangeEntity(it).apply {
                    isSelected(
                        if (selEndTime == null) {
                            false
                        } else {
                            this.zonedDateTime.isEqual(selEndTime!!.zonedDateTime)
                        }
                    )
                }
            }
            val adapter = DropdownSelectAdapter<TimeRangeEntity>()
            adapter.setData(times)
            val popup = DropdownPopup(view.context)
                .setWidth(view.inf_widget_date_endtime.measuredWidth)
                .setHeight(400)
                .strategySelector(adapter)
            popup.showAsDropDown(
                view.inf_widget_date_endtime,
                0,
                (view.context.sp(24) + 444) * -1,
                Gravity.TOP or Gravity.START
            )
            // The chosen end is stored with no check against the start time; confirm checks only
            // that both times are set.
            adapter.setOnItemClickListener { _, data, pos ->
                data.isSelected(true)
                setSelEndTime(data)
                adapter.notifyItemChanged(pos)
                popup.dismiss()
                view.inf_widget_date_starttime!!.text = selStartTime?.label() ?: "Start Time"
                view.inf_widget_date_endtime!!.text = selEndTime?.label() ?: "End Time"
            }
        }
        // Runs after each day click and each mode switch. A null first day clears both times.
        // Otherwise the times move to the new days and are cleared if they fall outside the
        // limits: a 09:00 start moved onto a day whose min is 10:00 is cleared, and the end is
        // cleared with it.
        adapter.onDateChanged = { fdate, sdate ->
            val min = minZonedDateTime ?: ZonedDateTime.now().truncate2Min()
            fdate ?: run {
                setSelStartTime(null)
                setSelEndTime(null)
            }
            if (selStartTime != null && fdate != null) {
                // Moving a selected time to the new date keeps its time of day. The entity is
                // changed in place, so the same object stays
                // referenced.
                selStartTime?.apply {
                    this.zonedDateTime = this.zonedDateTime.with(fdate.toLocalDate())
                }
                if (selStartTime!!.zonedDateTime.isBefore(min)) {
                    setSelStartTime(null)
                    setSelEndTime(null)
                }
            }
            val _sdate = sdate ?: fdate
            if (selEndTime != null && _sdate != null) {
                selEndTime?.apply {
                    this.zonedDateTime = this.zonedDateTime.with(_sdate.toLocalDate())
                }
                if (maxZonedDateTime != null && selEndTime!!.zonedDateTime.isAfter(
                        maxZonedDateTime!!
                    )
                ) {
                    setSelEndTime(null)
                }
            }
            view.inf_widget_date_starttime!!.text = selStartTime?.label() ?: "Start Time"
            view.inf_widget_date_endtime!!.text = selEndTime?.label() ?: "End Time"
        }
        // Reports the entities' current times, which the date and start handlers may have shifted
        // in place since they were picked.
        view.inf_widget_date_confirm.onClick {
            if (selStartTime == null) {
                view.context.toast("Please select the start time!")
                return@onClick
            }
            if (selEndTime == null) {
                view.context.toast("Please select the end time!")
                return@onClick
            }
            onApplyListener(
                selStartTime!!.zonedDateTime,
                selEndTime!!.zonedDateTime
            )
        }
    }

    /**
     * Stores the min() of the argument as the shown month, then builds the grid list of days in
     * ascending order.
     */
    fun notifyDateSelector(zonedDateTime: ZonedDateTime) {
        val now = zonedDateTime.min()
        setZonedDateTime = now
        val data = ArrayList<ZonedDateTime>()
        // Pad the grid back to the preceding Sunday and forward to the following Saturday
        var date = now.withDayOfMonth(1)
        // Uses ISO day numbers (Monday 1 to Sunday 7). For a 30 day month whose first day is a
        // Wednesday, three days (Tue, Mon, Sun) are inserted at the front, the last day is a
        // Thursday, and Friday and Saturday are appended, giving 35 cells, five rows of 7. A month
        // that starts on Sunday gets no leading cells.
        if (date.dayOfWeek.value != 7) {
            do {
                date = date.minusDays(1)
                data.add(0, date)
            } while (date.dayOfWeek.value != 7)
        }
        date = now.withDayOfMonth(1)
        data.add(date)
        // Starts at 1 because the first day was already added, so the month adds lengthOfMonth
        // entries in total.
        for (index in 1 until now.toLocalDate().lengthOfMonth()) {
            date = date.plusDays(1)
            data.add(date)
        }
        if (date.dayOfWeek.value != 6) {
            do {
                date = date.plusDays(1)
                data.add(date)
            } while (date.dayOfWeek.value != 6)
        }
        adapter.setData(data)
        // The month label starts from the enum name, which is all capitals before lowercasing.
        view.inf_widget_year.text = "${now.year}".toLowerCase().toUpperCase(0, 1)
        view.inf_widget_month.text = now.month.toString().toLowerCase().toUpperCase(0, 1)
    }

    /**
     * The time is a var so DatePicker can move an entity to another day or time without replacing
     * it. The selection flag is exposed to DropdownSelectAdapter through ISelectEntity.
     */
    class TimeRangeEntity(var zonedDateTime: ZonedDateTime) : DropdownSelectAdapter.ISelectEntity {
        private var selected = false
        override fun isSelected(): Boolean {
            return selected
        }

        fun isSelected(isSelected: Boolean) {
            selected = isSelected
        }

        /**
         * Zero-padded 12-hour time with an AM/PM marker, for example "09:30 AM".
         */
        override fun label(): String {
            val Fmt = DateTimeFormatter.ofPattern("hh:mm a")
            return Fmt.format(this.zonedDateTime)
        }

        /**
         * Longer form with year, full month name, day and unpadded 12-hour time.
         */
        fun label2(): String {
            val Fmt = DateTimeFormatter.ofPattern("yyyy MMMM dd h:mm a")
            return Fmt.format(this.zonedDateTime)
        }
    }

    /**
     * selDate is the day the list is built for; date is the earliest moment allowed, which
     * getStartZonedDateTime rounds down to a step.
     */
    private fun getTimeRange(
        selDate: ZonedDateTime,
        date: ZonedDateTime
    ): ArrayList<ZonedDateTime> {
        val dates = ArrayList<ZonedDateTime>()
        var cus_date_start = getStartZonedDateTime(date, selDate)

        // Ends at selDate.plusDays(1).min() unless endHour is set, in which case the end falls on
        // selDate at that hour.
        val cus_date_end_temp = selDate.plusDays(1).min()
        var cus_date_end = cus_date_end_temp
        // As with the start, an endHour or endMinute of 0 counts as unset. Without an end hour,
        // the end is midnight after selDate.
        if (endHour > 0) {
            var newDate = selDate.truncate2Hours().withHour(endHour)
            if (endMinute > 0) {
                newDate = newDate.truncate2Min().withMinute(endMinute)
            }
            cus_date_end = newDate
        }

        // When the day's end comes before the first slot, the user gets a toast and the dropdown
        // receives an empty list.
        if (cus_date_end.isBefore(cus_date_start)) {
            view.context.toast("Can not select this time!")
            return dates
        }

        // Both ends are inclusive: start 09:00, end 10:00 and a 15 minute step give 09:00, 09:15,
        // 09:30, 09:45 and 10:00. When start equals end, the do-while still yields one entry.
        do {
            dates.add(cus_date_start)
            cus_date_start = cus_date_start.plusMinutes(timeRangeDuration)
        } while (cus_date_start.isAfter(cus_date_end).not())

        return dates
    }

    /**
     * An inner class so it can read the picker's min, max, shown month and onlyCurrentMonthEnable
     * while binding. In multi mode its setters and click handler keep fdate no later than sdate,
     * and the range highlight in bind relies on that order.
     */
    internal inner class DatePickerAdapter : RecyclerView.Adapter<DatePickerAdapter.DatePickerViewHolder>() {
        private val data = ArrayList<ZonedDateTime>()
        /**
         * Replaced by DatePicker's init; the default does nothing.
         */
        var onDateChanged: (fdate: ZonedDateTime?, sdate: ZonedDateTime?) -> Unit =
            { fdate, sdate ->
            }
        private var multiDate = false;
        private var fdate: ZonedDateTime? = null
        private var sdate: ZonedDateTime? = null

        /**
         * Copies the given list into its own, so later changes to the caller's list do not reach
         * the grid.
         */
        fun setData(data: ArrayList<ZonedDateTime>) {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * Switching modes always drops both days and reports the empty selection before redrawing.
         */
        fun isMultiDate(multiDate: Boolean) {
            this.multiDate = multiDate
            this.fdate = null
            this.sdate = null
            onDateChanged(null, null)
            notifyDataSetChanged()
        }

        @JvmName("isMultiDate")
        fun isMultiDate(): Boolean {
            return this.multiDate
        }

        @JvmName("getFirstDate")
        fun getFirstDate(): ZonedDateTime? {
            return this.fdate
        }

        /**
         * One-day mode stores the day as given. Multi mode applies min() and swaps when the new
         * day is later than sdate: with sdate on the 10th, setting the 12th gives fdate the 10th
         * and sdate the 12th.
         */
        @JvmName("setFirstDate")
        fun setFirstDate(fdate:ZonedDateTime) {
            if(this.isMultiDate().not()){
                this.fdate = fdate
                return
            }
            if(this.sdate != null && fdate!!.isAfter(this.sdate)){
                this.fdate = this.sdate!!.min()
                this.sdate = fdate.min()
            }else{
                this.fdate = fdate.min()
            }
        }

        @JvmName("getSecondDate")
        fun getSecondDate(): ZonedDateTime? {
            return this.sdate
        }

        /**
         * One-day mode has no second slot, so the day goes into fdate. In multi mode a day before
         * fdate swaps the two, and with no fdate the day becomes fdate.
         */
        @JvmName("setSecondDate")
        fun setSecondDate(sdate:ZonedDateTime) {
            if(this.isMultiDate().not()){
                this.fdate = sdate
                return
            }
            if(this.fdate != null && sdate!!.isBefore(this.fdate)){
                this.sdate = this.fdate!!.min()
                this.fdate = sdate.min()
            }else if(this.fdate == null){
                this.fdate = sdate.min()
            }else{
                this.sdate = sdate.min()
            }
        }

        inner class DatePickerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

            @SuppressLint("ResourceAsColor")
            fun bind(data: ZonedDateTime) {
                // Returns before setting any text, so cells stay blank until a month has been
                // shown.
                if (setZonedDateTime == null) return
                view.inf_widget_date_item.text = "${data.dayOfMonth}"
                // Cleared first because the disabled branches below return before a click handler
                // is attached again, so a recycled cell must not keep an earlier one.
                view.inf_widget_date_item.setOnClickListener(null)
                val lastDate = setZonedDateTime!!.withDayOfMonth(
                    setZonedDateTime!!.toLocalDate().lengthOfMonth()
                )
                // Holds the first day of the shown month; together with lastDate it marks the
                // month's bounds when onlyCurrentMonthEnable is set.
                val nextMonthDate = setZonedDateTime!!.withDayOfMonth(1)
                val minDate = minZonedDateTime?.min() ?: ZonedDateTime.now().min()
                // The min and max checks come first and disable a cell in either mode; the
                // month-bounds check only applies when onlyCurrentMonthEnable is true.
                if (data.isBefore(minDate)) {
                    view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_unable)
                    view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_unable))
                    return
                } else if (maxZonedDateTime != null && data.isAfter(maxZonedDateTime!!)) {
                    view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_unable)
                    view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_unable))
                    return
                } else if (onlyCurrentMonthEnable) {
                    if (data.isBefore(nextMonthDate)) {
                        view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_unable)
                        view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_unable))
                        return
                    } else if (data.isAfter(lastDate)) {
                        view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_unable)
                        view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_unable))
                        return
                    } else if (fdate != null && data.isSameDay(fdate!!)) {
                        view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_sel)
                        view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_sel))
                    } else if (sdate != null && data.isSameDay(sdate!!)) {
                        view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_sel)
                        view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_sel))
                    } else if (fdate != null && sdate != null) {
                        val fdateLong = fdate!!.toEpochSecond()
                        val sdateLong = sdate!!.toEpochSecond()
                        val dataLong = data.toEpochSecond()
                        if (fdateLong > dataLong || sdateLong < dataLong) {
                            view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_nor)
                            view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_nor))
                        } else {
                            view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_sel_a9)
                            view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_sel))
                        }
                    } else {
                        view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_nor)
                        view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_nor))
                    }
                } else {
                    if (fdate != null && data.isSameDay(fdate!!)) {
                        view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_sel)
                        view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_sel))
                    } else if (sdate != null && data.isSameDay(sdate!!)) {
                        view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_sel)
                        view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_sel))
                    } else if (fdate != null && sdate != null) {
                        val fdateLong = fdate!!.toEpochSecond()
                        val sdateLong = sdate!!.toEpochSecond()
                        val dataLong = data.toEpochSecond()
                        if (fdateLong > dataLong || sdateLong < dataLong) {
                            view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_nor)
                            view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_nor))
                        } else {
                            view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_sel_a9)
                            view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_sel))
                        }
                    } else {
                        view.inf_widget_date_item.setBackgroundResource(R.drawable.inf_widget_date_item_nor)
                        view.inf_widget_date_item.setTextColor(view.color(R.color.inf_widget_date_item_font_nor))
                    }
                }
                // In multi mode, clicking a chosen day deselects it. With one day chosen, the new
                // day is placed in order: with fdate on the 10th, clicking the 8th gives fdate the
                // 8th and sdate the 10th. A third click while both are set starts over, with only
                // that day as fdate.
                view.inf_widget_date_item.onClick {
                    if (multiDate) {
                        if (data == fdate) {
                            fdate = null
                        } else if (data == sdate) {
                            sdate = null
                        } else if (fdate == null) {
                            if (sdate != null && sdate!!.isBefore(data)) {
                                fdate = sdate
                                sdate = data
                            } else {
                                fdate = data
                            }
                        } else if (sdate == null) {
                            if (fdate!!.isAfter(data)) {
                                sdate = fdate
                                fdate = data
                            } else {
                                sdate = data
                            }
                        } else {
                            fdate = data
                            sdate = null

                        }
                    } else {
                        // In one-day mode clicking the chosen day again clears it; any other day
                        // replaces it.
                        fdate = if (data == fdate) {
                            null
                        } else {
                            data
                        }
                    }
                    // Redraws all cells, because the range highlight can change on any of them,
                    // then lets DatePicker update the times and labels.
                    notifyDataSetChanged()
                    onDateChanged(fdate, sdate)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatePickerViewHolder {
            return DatePickerViewHolder(parent.inflate(R.layout.inf_widget_date_item, false))
        }

        override fun onBindViewHolder(holder: DatePickerViewHolder, position: Int) {
            holder.bind(data[position])
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    /**
     * The earliest slot is date rounded down to a multiple of the step: 10:07 with a 15 minute
     * step becomes 10:00. The slot can therefore be up to one step earlier than date.
     */
    private fun getStartZonedDateTime(
        date: ZonedDateTime,
        selDate: ZonedDateTime
    ): ZonedDateTime {
        val trace = date.minusMinutes(date.minute % timeRangeDuration)
        // The base is selDate.min(), or startHour:startMinute on selDate when startHour is set.
        var cus_date_start_temp = selDate.min()
        var cus_date_start = cus_date_start_temp
        if (startHour > 0) {
            var newDate = selDate.truncate2Hours().withHour(startHour)
            if (startMinute > 0) {
                newDate = newDate.truncate2Min().withMinute(startMinute)
            }
            cus_date_start = newDate
        }
        // The rounded time only replaces the base on the same day and when it is later. With
        // startHour 8 and now at 10:07, today's list starts at 10:00, while any other day starts
        // at 08:00.
        if (selDate.isSameDay(trace)) {
            if (trace.isAfter(cus_date_start)) {
                cus_date_start = trace
            }
        }
        return cus_date_start
    }
}
