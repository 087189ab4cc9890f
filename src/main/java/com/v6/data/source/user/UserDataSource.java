/*
 * Loads the signed-in user's attendee record through the BaseApi services, passing its token and
 * meeting id. The request runs on the io scheduler. Each result is unwrapped to its response body,
 * and the record is delivered on the main thread for UI code.
 */
package com.v6.data.source.user;

import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.temp.BaseApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user as the current meeting's attendee list knows them.
 */
public class UserDataSource extends BaseApi {

    /**
     * The attendee record of the given user in the current meeting, delivered on the main thread.
     */
    public Observable<AttendeeItemVo> getAttendee(String userId) {
        return getApiServices().getAttendee(getToken(), getMeetingId(), userId)
                .map(result -> result.response().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
