/*
 * Function that gives a participant type bean's id as a CharSequence, for example as a
 * joinToString transform.
 */
package com.ixrodex.agenda

import com.ixrodex.api.admin.SendNotificationInfo

object ParticipantIdText : (SendNotificationInfo.ParticipantTypeBean) -> CharSequence {
    override fun invoke(it: SendNotificationInfo.ParticipantTypeBean): CharSequence {
        return it.id
    }
}
