/*
 * Fetches the special-event list for the current meeting as SpeEventVo objects. The GET request
 * carries the user's token and the meeting id, goes through BaseApiClient.request at priority 4,
 * is parsed on a new thread and reaches subscribers on the Android main thread.
 */
package com.cyrozo.ixrodex.http.Apis;

import com.google.gson.reflect.TypeToken;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.entity.SpeEventVo;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.BaseApiClient;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AgendaApi extends BaseApiClient {

    public Observable<List<SpeEventVo>> getSpecialEvents() {
        User user =   OldIxroDex.getApplication().getCurrentUser();
        String token = user.getToken();
        CxRequest cxRequest = new CxRequest("/m/special-event/")
                .addQueryParameter("token", token)
                .addQueryParameter("meetingId", MainActivity.getMeetingId());

        // No body parameter is added, so generator() yields a GET request.
        return request(cxRequest.generator(),(byte) 4)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(respHandler -> {
                    respHandler.setTargetFromType(new TypeToken<List<SpeEventVo>>() {
                    }.getType());
                    List<SpeEventVo> target = (List<SpeEventVo>) respHandler.getTarGetBean();
                    // setTargetFromType parses only successful responses, so after a failed
                    // response the bean is null and subscribers get an empty list.
                    return target != null ? target : new ArrayList<SpeEventVo>();
                }).observeOn(AndroidSchedulers.mainThread());
    }
}
