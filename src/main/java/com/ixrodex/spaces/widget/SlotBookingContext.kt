package com.ixrodex.spaces.widget

import android.app.Dialog
import android.view.View
import com.melvetix.common.base.BasicActivity
import org.threeten.bp.ZonedDateTime

/**
 * What a quick-book slot needs to book: the dialog with its content view, the resource, and the
 * start of the slot.
 */
internal class SlotBookingContext(
    @JvmField val quickBookDialog: QuickBookDialog,
    @JvmField val rootView: View,
    @JvmField val context: BasicActivity,
    @JvmField val dialog: Dialog,
    @JvmField val resourceId: String,
    @JvmField val isRoom: Boolean,
    @JvmField val startTime: ZonedDateTime,
    @JvmField val inMeeting: Boolean
)
