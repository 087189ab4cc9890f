/*
 * Names the ten menu entries as enum constants, so they are compared by identity rather than by
 * text.
 */
package com.cyrozo.ixrodex.temp.overview

/** The entries the meeting overview's menu can show (see [MeetingMenuVo.getByTag]). */
enum class MenuTag {
    MENU_CALENDAR,
    MENU_AGENDA,
    MENU_ATTENDEES,
    MENU_PARTNERS,
    MENU_E_CONTENT,
    MENU_NEWS,
    MENU_TRAVEL_LOGISTICS,
    MENU_SURVEYS,
    MENU_NOTIFICATION,
    MENU_MAP
}
