package com.ixrodex.agenda

import android.app.Activity
import android.widget.PopupWindow

/**
 * For notify the agendas that the data change
 */
internal val action_agenda_list_change = "agendas-list-refresh"

const val IS_MY_AGENDA = "is_my_Agenda"

/**
 * agenda request code
 */
const val AG_REQ_CODE= 1000

const val AGENDA_ID = "agendaId"

/**
 * Whether the current meeting runs at several venues (Meeting.useMultiLocation, set by AgendaVm):
 * sessions are then grouped by their own day and shown in their own time zone.
 */
var useMultiVenue = false
/**
 * Add the shadow effect for the activity
 */
fun Activity.popupWithShadow(popupWindow: PopupWindow) {
    // Window attributes must be assigned back for the new alpha to take effect.
    val lp = this.window.attributes
    lp.alpha = 0.7f
    this.window.attributes = lp
    // This listener replaces any dismiss listener already set on the popup, so full opacity is
    // restored on every dismiss.
    popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            val lp = this@popupWithShadow.window.attributes
            lp.alpha = 1f
            this@popupWithShadow.window.attributes = lp
        }
    })
}
