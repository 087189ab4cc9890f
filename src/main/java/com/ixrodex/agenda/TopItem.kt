/*
 * Groups agenda entries under a key and a date-time string, and formats its day, short weekday and
 * short month in the agenda time zone.
 */
package com.ixrodex.agenda

import com.ixrodex.legacy.utls.CAppTime
import com.ixrodex.legacy.utls.CxTimes

data class TopItem(
    val key: String,
    val dateTime: String,
    val list: MutableList<AgendaVo>
) {
    fun getDay(): String {
        return CxTimes.covertCustom(dateTime, "dd",timeZone = agendaDateTimeZone())
    }
    fun getShortWeek(): String {
       return CxTimes.covertCustom(dateTime, "EEE",timeZone = agendaDateTimeZone())
    }
    fun getShortMonth(): String {
        return CxTimes.covertCustom(dateTime, "MMM",timeZone = agendaDateTimeZone())
    }
    /**
     * Today is judged from key, not dateTime, and in the configured app time zone.
     */
    fun isToday():Boolean{
        return CxTimes.isToday(key,CAppTime.Config.TimeZone)
    }
}
