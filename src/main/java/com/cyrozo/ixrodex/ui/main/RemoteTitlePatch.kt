/*
 * Sets the MainActivity page title, preferring a label from the current meeting's home icons or
 * nav menus that matches an action id. A fallback is used when there is no match. Fragment
 * variants do nothing when their activity is not a MainActivity.
 */
package com.cyrozo.ixrodex.ui.main

import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment
import com.cyrozo.ixrodex.R

fun BasicFragment.fixTitle(actionId: String, default: String) {
  if (basicActivity is MainActivity) { val main = (basicActivity as MainActivity)
    main.setPageTitle(getRemoteTitle(actionId) ?: default)
  }
}

fun BasicFragment.fixTitleWithDefault(default: String) {
  if (basicActivity is MainActivity) { val main = (basicActivity as MainActivity)
    main.setPageTitle(default)
  }
}

fun MainActivity.fixTitle(actionId: String, default: String) {
  setPageTitle(getRemoteTitle(actionId) ?: default)
}

/**
 * Home icons are searched before nav menus, so the first matching action wins, and no meeting or
 * no match gives null.
 */
fun getRemoteTitle(actionId: String): String? {
  val l = ArrayList<HomeIcons>()
  GlobalHelper.getMeeting()?.homeIcons?.apply { l.addAll(this) }
  GlobalHelper.getMeeting()?.navMenus?.apply { l.addAll(this) }
  return l.find { it.action == actionId }?.label
}

/**
 * "keynotes" and "upcoming" get fixed titles, and every other type looks up "p_agenda?type=…" with
 * the agenda string as fallback.
 */
fun MainActivity.agendaTitle(type: String) {
  when (type) {
    "keynotes" -> setPageTitle("KEYNOTES")
    "upcoming" -> setPageTitle("FEATURED SESSIONS")
    "sessions" -> fixTitle("p_agenda?type=$type", getString(R.string.agenda))
    else -> fixTitle("p_agenda?type=$type", getString(R.string.agenda))
  }
}
