/*
 * When subscribed, reads the meeting's stored notifications from the greenDAO session and hands
 * the list to NotificationApi, which this object creates on first use and keeps.
 */
package com.v6.ui.notification.notification.source

import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.greendao.NoticationDao
import io.reactivex.Single

/**
 * The meeting notifications of the older code: NotificationApi over the server, with what older
 * versions kept on the device (greenDAO) uploaded once.
 */
object NotificationSource {

    private val api by lazy { NotificationApi() }

    /**
     * Tells the server which of the meeting's notifications were read on this device before read
     * states lived on the server; NotificationApi sends this only once per install.
     */
    fun syncNotificationToServer(meetingId: String): Single<String> {
        // The query runs only when the Single is subscribed, on the subscribing thread. A database
        // error ends the Single with that error, and nothing is sent.
        return Single.fromCallable {
            OldIxroDex.getApplication().DBSession().noticationDao.queryBuilder()
                .where(NoticationDao.Properties.Local_meetingId.eq(meetingId))
                .list()
        }.flatMap { api.syncToNotifications(it) }
    }
}
