/*
 * Survey record whose meetingId and userId default to the current meeting and user, the keys
 * NotificationLocal filters by.
 */
package com.v6.ui.notification.notification.source

import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.OldIxroDex

data class SurveyEntity(var surveylink:String,var completed:String,var id:String,var name:String,var isRead:Boolean,val meetingId: String = CXGlobalTools.getCurrentMeeting().getId(),val userId:String= OldIxroDex.getApplication().getCurrentUser().getUserId())
