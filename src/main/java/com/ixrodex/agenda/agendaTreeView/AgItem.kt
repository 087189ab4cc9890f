/*
 * Exposes an AgendaVo as display strings for the agenda_item layout in the tree view. Each value
 * is computed from the data each time it is read, and the paired show checks decide which lines
 * appear.
 */
package com.ixrodex.agenda.agendaTreeView

import android.text.TextUtils
import com.ixrodex.R
import com.ixrodex.agenda.AgendaVo
import com.ixrodex.agenda.JourneyItem
import com.ixrodex.agenda.LevelItem
import com.ixrodex.agenda.timeBetween
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.widget.treeView.LayoutItemType

class AgItem(val data: AgendaVo) : LayoutItemType {
    val roomName
        get() = if (!TextUtils.isEmpty(data.room)) data.room!! else ""

    /**
     * For example, sessionId "12" and duration "30 min" give "ID 12 | 30 min"; an empty sessionId
     * gives the duration alone.
     */
    val idDuration
        get() = if (data.sessionId.isEmpty()) data.duration
        else "ID ${data.sessionId} | " + data.duration

    fun showIdDuration() = data.sessionId.isNotEmpty() || data.duration.isNotEmpty()

    val timeBetween
        get() = data.timeBetween()

    /**
     * Empty when there are no leaders, a fixed label for two or more, otherwise the name of the
     * single leader.
     */
    val speakerName
        get() =
            if (null == data.leaders || data.leaders.isEmpty()) ""
            else if (data.leaders.size > 1) "Multiple Speakers"
            else data.leaders[0].name

    fun showSpeackerName() = !speakerName.isBlank()

    fun showJourneyName() = (data.journeyItemList?.joinToString { it.text() } ?: "").isNotEmpty()

    /**
     * Item texts are joined with joinToString's default ", " separator.
     */
    val journeyName
        get() = "Journeys: " + data.journeyItemList?.joinToString { it.text() }

    fun showLevelName() = (data.levelItemList?.joinToString { it.text() } ?: "").isNotEmpty()

    val levelName
        get() = "Levels: " + data.levelItemList?.joinToString { it.text() }

    override fun getLayoutId(): Int {
        return R.layout.agenda_item
    }
}
