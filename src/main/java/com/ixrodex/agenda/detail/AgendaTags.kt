/*
 * Names every action a session's detail page can offer; DetailVm.menus decides which ones appear
 * and in what order.
 */
package com.ixrodex.agenda.detail

/**
 * The actions of a session's detail page, one button each (AgendaMenu.getByTag).
 */
enum class AgendaTags {
    AG_LIVE_MAP,
    AG_ADD_CALENDAR,
    AG_NOTIFY_ME,
    AG_NOTIFY_ME_ACTIVE,
    AG_SURVEY,
    AG_CONTENT,
    AG_INTERNAL_NOTES,
    AG_JOIN_VIRTUALLY,
    AG_REMOVE_AGENDA,
    AG_ADD_AGENDA,
    AG_AGENDA_FULL,
    AG_ADD_GUEST,
    AG_UPDATE_REMOVE_GUEST,
    AG_ADDITIONAL_DEMOS,
    AG_CONVERSATION,
    AG_CHAT
}
