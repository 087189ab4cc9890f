/*
 * Holds static state only. One shared subject is exposed read-only as an Observable, and
 * notifications are cancelled through the application's NotificationManager.
 */
package com.melvirex;

import android.app.NotificationManager;
import android.content.Context;

import com.cyrozo.ixrodex.greendao.ChatItem;
import com.melvetix.filebase.Filebase;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The old code's push notifications: the stream of chat messages that arrive by push ({@link #getChatEmitter()}),
 * and removing a chat's notification once it is read.
 */
public class NotificationHelper {
    /** Meeting id of notifications raised by beacons rather than by a meeting. */
    public static final String BEACONING = "beaconing";

    /**
     * A PublishSubject replays nothing: subscribers see only messages emitted after they
     * subscribe.
     */
    private static final PublishSubject<ChatItem> sChatEmitter = PublishSubject.create();

    /** Chat messages as they arrive by push. */
    public static Observable<ChatItem> getChatEmitter() {
        return sChatEmitter;
    }

    /** Removes the notification of chat [id], posted under [tag]. */
    public static void clearChatMsgById(String tag, String id) {
        NotificationManager manager = (NotificationManager) Filebase.INSTANCE.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification is cancelled only when both the tag and the id match the posted one. The
        // id used is the string's hashCode, or 0 for a null id.
        if (manager != null) manager.cancel(tag, id == null ? 0 : id.hashCode());
    }
}
