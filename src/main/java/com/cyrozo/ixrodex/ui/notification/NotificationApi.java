/*
 * Server calls for deleting notifications. Both build a DELETE to the same path with the current
 * user's token as a query parameter, run the request on the io scheduler and deliver the result on
 * a new thread. The response is mapped to a success flag through RespHandler.IsSuccess.
 */
package com.cyrozo.ixrodex.ui.notification;

import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.http.BaseApiClient;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class NotificationApi extends BaseApiClient {
    /**
     * Selects the single notification to delete by its notificationId query parameter.
     */
    public Observable<Boolean> deleteNotification(String notificationId) {
        String token = OldIxroDex.getApplication().getCurrentUser().getToken();

        return request(new CxRequest("/m/notifications/")
                        .addQueryParameter("token", token)
                        .addQueryParameter("notificationId", notificationId)
                        .generator().delete(),
                (byte) 1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(RespHandler::IsSuccess);
    }

    /**
     * Sends the current meeting id from MainActivity in place of a notification id; otherwise the
     * request is built exactly like deleteNotification.
     */
    public Observable<Boolean> deleteAllNotification(){
        String meetingId = MainActivity.getMeetingId();
        String token = OldIxroDex.getApplication().getCurrentUser().getToken();
        return request(new CxRequest("/m/notifications/")
                        .addQueryParameter("token", token)
                        .addQueryParameter("meetingId", meetingId)
                        .generator().delete(),
                (byte) 1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(RespHandler::IsSuccess);
    }

}
