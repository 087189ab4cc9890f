/*
 * Holds a selectable date-time split into day, 12-hour hour, minute and AM/PM, each in its own
 * Observer. The constructor clamps the initial time into the start-end range, the get* methods
 * hand option lists to a callback, the with* methods write single parts, and toZonedDateTime
 * recombines them.
 */
package com.ixrodex.widget.wheel.date

import com.melvetix.common.ext.Observer
import com.melvetix.common.ext.min
import com.melvetix.common.ext.plusDays
import com.melvetix.common.ext.plusHours
import com.melvetix.common.ext.plusMinutes
import com.melvetix.common.ext.truncate2Day
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
业务规则
 */
class DateEntity(
    var mStartTime: ZonedDateTime,
    var mEndTime: ZonedDateTime,
    mSelectedTime: ZonedDateTime
) {


    val mSelectedDay: Observer<ZonedDateTime>
    val mSelectedHour: Observer<Int>
    val mSelectedMinute: Observer<Int>
    val mSelectedAmOrPm: Observer<AmOrPm>

    /**
     * The selected time is pulled up to start or down to end when it falls outside that range.
     */
    init {
        //时限
        if (mEndTime.isBefore(mStartTime)) mEndTime = mStartTime.plusDays(90)
        //时间
        val selectedTime = mSelectedTime
            .let {
                //默认时间
                if (it.isBefore(mStartTime)) mStartTime else it
            }
            .let {
                //有效时间
                if (mSelectedTime.isAfter(mEndTime)) mEndTime else it
            }

        this@DateEntity.mSelectedDay = Observer(selectedTime.truncate2Day())
        // Hour is kept as 0–11 with AM/PM apart: 15:40 stores hour 3, minute 40, PM, and
        // toZonedDateTime adds 12 back for 15.
        this@DateEntity.mSelectedHour = Observer(selectedTime.hour % 12)
        this@DateEntity.mSelectedMinute = Observer(selectedTime.minute)
        this@DateEntity.mSelectedAmOrPm = Observer(if (selectedTime.hour >= 12) AmOrPm.PM else AmOrPm.AM)
    }

    /** 准备日期列表：起始日前30天到后365天*/
    fun getDays( method :(List<ZonedDateTime>)->Unit){
        val startDate = -30
        val endDate = 365
        // Yields 396 days, offset -30 through 365 from mStartTime.min().
        method((startDate..endDate).map {
            mStartTime.min().plusDays(it)
        })
    }

    /** 准备时：12, 1～11
     */
    fun getHours(method: (List<Long>) -> Unit) {

        val start = 1
        val end = 11
        val hours = (start..(end)).map {
                    it.toLong()
                }.toMutableList()
                .apply {
                    add(0,12L)
                }
        method(hours)
    }

    /** 准备分钟：0～59，按 step 间隔  */
    fun getMinutes(step: Int = 1, method: (List<Long>) -> Unit) {
        val start = 0
        val end = 59
        val stepColur = step
        // A step of 5 gives 0, 5, …, 55; a step of zero or less makes Kotlin's step throw
        // IllegalArgumentException.
        method((start..end step stepColur).map(Int::toLong))
    }
    fun getAmOrPm(method: (List<AmOrPm>) -> Unit) {
        method(
                 listOf( AmOrPm.AM, AmOrPm.PM)
        )
    }

    /**selected 为日期列表中的某天*/
    fun withDay(selected: ZonedDateTime) {
        // Counts whole calendar days between the current day and selected, then shifts the stored
        // value by that count, so it keeps its own zone rather than taking selected's.
        val diffDays = ChronoUnit.DAYS.between(mSelectedDay.get().truncate2Day().toLocalDate(), selected.truncate2Day().toLocalDate())
        mSelectedDay.set(mSelectedDay.get().plusDays(diffDays))
    }
    /**hour 为 12, 1～11 中的某个，12 记为 0 */
    fun withHour(hour: Int) {
        // Picker value 12 maps to 0, so 12 AM rebuilds as hour 0 and 12 PM as hour 12.
        if (hour == 12) mSelectedHour.set(0)
        else mSelectedHour.set(hour)
    }

    fun withMinute(minute: Int) {
        mSelectedMinute.set(minute)
    }
    /**amOrPm 为 am 或 pm */
    fun withAmOrPm(amOrPm: AmOrPm) {
        mSelectedAmOrPm.set(amOrPm)
    }

    fun toZonedDateTime(): ZonedDateTime {
        return mSelectedDay.get().truncate2Day()
            .plusHours(mSelectedHour.get() + if (mSelectedAmOrPm.get() == AmOrPm.PM) 12 else 0)
            .plusMinutes(mSelectedMinute.get())
    }

}
