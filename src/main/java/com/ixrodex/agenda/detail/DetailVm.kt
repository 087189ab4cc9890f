/*
 * Turns one session's detail into the page's observable date text and button list. load() fetches
 * the detail through AgendaApi and, on success, passes it to setDetail, which stores it and
 * refreshes both observables. setDetail also works on its own with a detail obtained elsewhere.
 * Until a detail arrives, both observables stay empty.
 */
package com.ixrodex.agenda.detail

import androidx.databinding.ObservableField
import com.ixrodex.agenda.AgendaApi
import com.ixrodex.agenda.AgendaDetailVo
import com.ixrodex.agenda.agendaDateTimeZone
import com.ixrodex.legacy.utls.CxTimes
import com.ixrodex.utils.GlobalHelper
import io.reactivex.Single

/**
 * State of a session's detail page (agenda_detail_fragment): the session, its time span and the
 * action buttons it offers.
 */
class DetailVm(val agendaId: String) {
    val agendaApi = AgendaApi()
    var data: AgendaDetailVo? = null
    val agMenuObs = ObservableField<List<AgendaMenu>>(emptyList())
    val dateFromTo = ObservableField("")

    /**
     * Nothing is fetched until the returned Single is subscribed, and the observables change on
     * whichever thread delivers the success.
     */
    fun load(): Single<AgendaDetailVo> = agendaApi.getAgendaDetail(agendaId).doOnSuccess { setDetail(it) }

    fun setDetail(detail: AgendaDetailVo) {
        data = detail
        dateFromTo.set(timeSpan(detail))
        agMenuObs.set(menus(detail))
    }

    /** "June 10, 2025 9:00 AM - 10:00 AM" in the agenda's time zone. */
    fun timeSpan(detail: AgendaDetailVo): String {
        val zone = agendaDateTimeZone()
        val start = CxTimes.covertCustom(detail.startDateTime, "MMMM d, yyyy h:mm a", timeZone = zone)
        val end = CxTimes.covertCustom(detail.endDateTime, "h:mm a", timeZone = zone)
        // For example, a start of "June 10, 2025 9:00 AM" and an end of "10:00 AM" give "June 10,
        // 2025 9:00 AM - 10:00 AM". An end with the same clock time as the start, or an empty end,
        // gives the start alone.
        return if (end.isEmpty() || start.endsWith(end)) start else "$start - $end"
    }

    /** The buttons the session offers, in the order the page shows them. */
    fun menus(detail: AgendaDetailVo): List<AgendaMenu> {
        val list = mutableListOf<AgendaMenu>()
        if (detail.roomId.isNotEmpty() || detail.address.isNotEmpty() || detail.googleMapURL.isNotEmpty()) {
            list.add(AgendaMenu.getByTag(AgendaTags.AG_LIVE_MAP))
        }
        list.add(AgendaMenu.getByTag(AgendaTags.AG_ADD_CALENDAR))
        list.add(AgendaMenu.getByTag(if (detail.isNotify) AgendaTags.AG_NOTIFY_ME_ACTIVE else AgendaTags.AG_NOTIFY_ME))
        if (detail.surveylink.isNotEmpty()) list.add(AgendaMenu.getByTag(AgendaTags.AG_SURVEY))
        if (!detail.contents.isNullOrEmpty()) list.add(AgendaMenu.getByTag(AgendaTags.AG_CONTENT))
        if (detail.showSpeakerNotes && detail.speakerNotes.isNotEmpty()) list.add(AgendaMenu.getByTag(AgendaTags.AG_INTERNAL_NOTES))
        if (detail.virtualTurnOn && detail.virtualLink.isNotEmpty()) list.add(AgendaMenu.getByTag(AgendaTags.AG_JOIN_VIRTUALLY))
        // The agenda button shows unless the selected meeting has myAgendaTurnOn set to false, and
        // it still shows when no meeting is selected. A session already on the agenda offers
        // removal even when it is full.
        if (GlobalHelper.meeting?.myAgendaTurnOn != false) {
            list.add(
                AgendaMenu.getByTag(
                    when {
                        detail.isMyAgenda -> AgendaTags.AG_REMOVE_AGENDA
                        detail.isFull -> AgendaTags.AG_AGENDA_FULL
                        else -> AgendaTags.AG_ADD_AGENDA
                    }
                )
            )
        }
        if (!detail.demoLink.isNullOrEmpty()) list.add(AgendaMenu.getByTag(AgendaTags.AG_ADDITIONAL_DEMOS))
        if (!detail.conversationLink.isNullOrEmpty()) list.add(AgendaMenu.getByTag(AgendaTags.AG_CONVERSATION))
        // Only the chat button is built with the detail itself.
        if (detail.chat != null && detail.chat.action.isNotEmpty()) list.add(AgendaMenu.getByTag(AgendaTags.AG_CHAT, detailVo = detail))
        return list
    }
}
