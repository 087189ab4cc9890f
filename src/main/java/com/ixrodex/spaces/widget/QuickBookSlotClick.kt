package com.ixrodex.spaces.widget

import android.app.Dialog
import android.view.View
import com.melvetix.common.base.BasicActivity

import org.threeten.bp.ZonedDateTime

/**
 * 带时间的快定
 */
internal class QuickBookSlotClick(val dialog: QuickBookDialog,
                                  val resourceId: String,
                                  val isRoom: Boolean,
                                  val startTime: ZonedDateTime,
                                  val endTime: Long,
                                  val view: View,
                                  val context: BasicActivity,
                                  val popupDialog: Dialog,
                                  val inMeeting: Boolean)
