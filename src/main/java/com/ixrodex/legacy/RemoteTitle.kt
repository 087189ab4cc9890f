/*
 * Gathers the current meeting's home icons, then its menu entries, into one list, and returns the
 * label of the first entry whose action equals actionId.
 */
package com.ixrodex.legacy

import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.utils.GlobalHelper

/**
 * The label the current meeting gives the page of an action (its home icon, else its menu entry);
 * null when no meeting is loaded or none names the action. The same lookup as the older screens'
 * title patch, for the newer code that cannot reach the older main activity.
 */
fun getRemoteTitle(actionId: String): String? {
    val entries = ArrayList<HomeIcons>()
    GlobalHelper.getMeeting()?.homeIcons?.let { entries.addAll(it) }
    GlobalHelper.getMeeting()?.navMenus?.let { entries.addAll(it) }
    return entries.find { it.action == actionId }?.label
}
