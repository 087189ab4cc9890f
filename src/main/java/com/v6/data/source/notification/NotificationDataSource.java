/*
 * Declares the lookup of one notification by id, the write-back of a changed one, and a clear. The
 * writes return nothing.
 */
package com.v6.data.source.notification;

import com.cyrozo.ixrodex.greendao.Notication;

import io.reactivex.Observable;

/**
 * Where the user's notifications and surveys come from: the server, the device's database, or
 * the repository over both.
 */
public interface NotificationDataSource {

    Observable<Notication> getNotification(String id);

    void updateNotification(Notication item);

    void clear();
}
