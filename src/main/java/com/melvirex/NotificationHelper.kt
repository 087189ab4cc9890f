package com.melvirex

import androidx.core.app.NotificationManagerCompat
import com.cyrozo.ixrodex.greendao.ChatItem
import com.ixrodex.basic.BusinessApp
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The older code's side of push: the chat messages that arrive while a chat is open, the meeting
 * id a beacon message carries, and clearing a chat's notifications once it is opened.
 */
object NotificationHelper {

    /** The meeting id of a push sent by a beacon: it belongs to whatever meeting is open. */
    const val BEACONING = "BEACONING"

    private val chatEmitter = PublishSubject.create<ChatItem>()

    /** Chat messages received by push, for an open chat to show at once. */
    @JvmStatic
    fun getChatEmitter(): Observable<ChatItem> = chatEmitter.hide()

    /**
     * Removes the notifications shown for one chat (tagged with the chat's key) once the chat is
     * opened.
     */
    @JvmStatic
    fun clearChatMsgById(chatKey: String, id: String) {
        NotificationManagerCompat.from(BusinessApp.instance()).cancel(chatKey, id.hashCode())
    }
}
