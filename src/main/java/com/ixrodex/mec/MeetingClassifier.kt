/*
 * Splits meetings into campus and community lists, and sorts other types into upcoming, past and
 * today lists against the current local day. sortAll orders the lists with the sorter lists, and
 * the getters keep only selected campus ids when AppConfig.hasMecSelector is set.
 */
package com.ixrodex.mec

import com.ixrodex.AppConfig
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.main.source.meetings.entities.isCampus
import com.ixrodex.utils.AppTime
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.TimeZone

data class MeetingClassifier(
        var selectedMeeting: ArrayList<String>, val rawData: ArrayList<Meeting>,
        val allCampus: ArrayList<Meeting>, val allCommunity: ArrayList<Meeting>,
        val upcomingSource: ArrayList<Meeting>, val pastSource: ArrayList<Meeting>,
        val todaySource: ArrayList<Meeting>
) {
    /**
     * Earliest start comes first.
     */
    val upcomingSorters = mutableListOf(Comparator<Meeting> { o1, o2 ->
        val ot1 = AppTime.timestamp(o1.startDate)
        val ot2 = AppTime.timestamp(o2.startDate)
        if (ot1 < ot2) -1 else if (ot1 == ot2) 0 else 1
    })

    /**
     * Latest start comes first, so the most recent past meeting leads.
     */
    val pastSorters = mutableListOf(Comparator<Meeting> { o1, o2 ->
        val ot1 = AppTime.timestamp(o1.startDate)
        val ot2 = AppTime.timestamp(o2.startDate)
        if (ot1 > ot2) -1 else if (ot1 == ot2) 0 else 1
    })

    val todaySorters = mutableListOf(Comparator<Meeting> { o1, o2 ->
        val ot1 = AppTime.timestamp(o1.startDate)
        val ot2 = AppTime.timestamp(o2.startDate)
        if (ot1 < ot2) -1 else if (ot1 == ot2) 0 else 1
    })

    /**
     * Empty by default, so campus order stays as given until comparators are added.
     */
    val campusSorter = mutableListOf<Comparator<Meeting>>()

    fun sortAll() {
        // Campus comparators are chained with then: the first one decides, and each later one only
        // breaks its ties.
        var comparator = campusSorter.firstOrNull()
        campusSorter.drop(1).forEach {
            comparator = comparator?.then(it)
        }
        comparator?.let {
            allCampus.sortWith(it)
        }
        // These lists get one full stable sort per comparator in turn, so the last comparator
        // decides the order. Earlier comparators only settle its ties.
        upcomingSorters.forEach {
            upcomingSource.sortWith(it)
        }
        pastSorters.forEach {
            pastSource.sortWith(it)
        }
        todaySorters.forEach {
            todaySource.sortWith(it)
        }
    }

    fun getSelectedCampus(): List<Meeting> {
        // Without the selector, every campus meeting counts as selected.
        return if (AppConfig.hasMecSelector) allCampus.filter {
            selectedMeeting.contains(it.id)
        } else {
            allCampus
        }
    }

    fun getRawCampus(): List<Meeting> {
        return rawData.filter { it.isCampus() }
    }

    fun getDisplayingMeeting(): List<Meeting> {
        return if (AppConfig.hasMecSelector) rawData.filter {
            // Keeps every non-campus meeting, and keeps a campus meeting only if its id is
            // selected.
            !(!selectedMeeting.contains(it.id) && it.isCampus())
        } else {
            rawData
        }
    }

    companion object {
        fun classifierAll(rawData: ArrayList<Meeting>, selected: ArrayList<String>): MeetingClassifier {
            val allCampus = arrayListOf<Meeting>()
            val allCommunity = arrayListOf<Meeting>()
            val upcomingSource = arrayListOf<Meeting>()
            val pastSource = arrayListOf<Meeting>()
            val todaySource = arrayListOf<Meeting>()
            // The day edges are read once, so every meeting is compared against the same bounds.
            val todayMorning = todayMorningTimestamp
            val todayNight = todayNightTimestamp
            rawData.forEach {
                when (it.type) {
                    "Campus" -> allCampus.add(it)
                    "Community" -> allCommunity.add(it)
                    else -> {
                        val startTime = AppTime.timestamp(it.startDate)
                        val endTime = AppTime.timestamp(it.endDate)
                        // Start time is checked first. A meeting starting tomorrow is upcoming
                        // whatever its end, and one that began yesterday and ends tomorrow passes
                        // both checks and lands in today.
                        when {
                            startTime > todayNight -> upcomingSource.add(it)
                            endTime < todayMorning -> pastSource.add(it)
                            else -> todaySource.add(it)
                        }
                    }
                }
            }
            return MeetingClassifier(selected, rawData, allCampus, allCommunity, upcomingSource, pastSource, todaySource)
        }

        /**
         * Recomputed on every read from the clock and the default time zone, giving the last
         * millisecond of today.
         */
        private val todayNightTimestamp: Long
            get() = TimeZone.getDefault().let { timeZone ->
                val calendar = Calendar.getInstance(timeZone)
                calendar.timeInMillis = System.currentTimeMillis()
                calendar[Calendar.HOUR_OF_DAY] = 23
                calendar[Calendar.MINUTE] = 59
                calendar[Calendar.SECOND] = 59
                calendar[Calendar.MILLISECOND] = 999
                calendar.timeInMillis
            }

        /**
         * The first millisecond of today in the default time zone.
         */
        private val todayMorningTimestamp: Long
            get() = TimeZone.getDefault().let { timeZone ->
                val calendar = Calendar.getInstance(timeZone)
                calendar.timeInMillis = System.currentTimeMillis()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                calendar.timeInMillis
            }
    }
}
