/*
 * Wraps the notification, survey and delete endpoints as Observables that run on the io scheduler
 * and deliver on the Android main thread. Each request uses the token given at construction, and
 * the list requests also use the meeting id. Results pass through unchanged from the API
 * interface.
 */
package com.v6.data.source.notification;

import com.v6.data.CxApiServices;
import com.cyrozo.ixrodex.greendao.Notication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotificationRemoteDataSource implements NotificationDataSource {


    private final CxApiServices apiServices;
    private final String token;
    private final String meetingId;
    /**
     * Public, and not read by any method in this class.
     */
    public final String userEmail;

    public NotificationRemoteDataSource(CxApiServices apiServices, String token, String meetingId, String userEmail) {
        this.apiServices = apiServices;
        this.token = token;
        this.meetingId = meetingId;
        this.userEmail = userEmail;
    }

    @Override
    public Observable<Notication> getNotification(String id) {
        return null;
    }

    /**
     * The page argument is not sent, so one request returns the whole list. cacheControl is
     * forwarded to the API.
     */
    public Observable<List<Notication>> getList(int page, String cacheControl) {
        return apiServices.getOldNotifications(token, meetingId, cacheControl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<Notication>> getSurveys(int page, String cacheControl) {

        // Sends the fixed string "1" along with cacheControl. The page argument is unused here
        // too.
        return apiServices.getOldSurveys(token, meetingId, "1",cacheControl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> delNotification(String id){
        // Deletion sends only the token and the notification id, without the meeting id.
        return apiServices.delNotifications(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void updateNotification(Notication item) {

    }

    @Override
    public void clear() {

    }
}
