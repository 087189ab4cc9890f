/*
 * Reports scanned beacons to the server and fetches two beacon lists from it. Each call builds a
 * CxRequest on a REST path, adds the current user's token as a query parameter and passes the
 * generated request to the inherited request method. sendBeaonUUID subscribes itself and only logs
 * the outcome. beaconDataList and beaconList return the resulting Observable, so the caller
 * decides how to consume the RespHandler.
 */
package com.cyrozo.ixrodex.beacon;

import pellara.widget.log.L;

import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.BaseApiClient;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.http.RespHandler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Api extends BaseApiClient {

    /**
     * 上传扫描到的UUID
     */
    public void sendBeaonUUID(String uuid, String major, String minor) {
        L.d("CXBeacon", "sendBeaonUUID  uuid:" + uuid);

        L.d("CXBeacon", "sendBeaonUUID  major:" + major);
        L.d("CXBeacon", "sendBeaonUUID  minor:" + minor);

        User user = OldIxroDex.getApplication().getCurrentUser();        //获取当前的用户
        // With no signed-in user there is no token to send, so the upload is skipped without any
        // log or error.
        if (user == null) {
            return;
        }

        String token = user.getToken();
        String rest = "/m/beacons/";
        CxRequest builder = new CxRequest(rest)
                .addQueryParameter("token", token)
                .addQueryParameter("beaconId", uuid);

        // major and minor are optional; a null value leaves that parameter out of the query rather
        // than sending it empty.
        if (null != major) {
            builder.addQueryParameter("major", major);
        }

        if (null != minor) {
            builder.addQueryParameter("minor", minor);
        }
        Observable<RespHandler> ob = request(builder.generator());

        // The subscription is fire-and-forget. The response body is only logged, a failure only
        // prints its stack trace, and the Disposable is not kept, so the upload cannot be
        // cancelled from here.
        ob.subscribe(new Observer<RespHandler>() {
            @Override
            public void onNext(RespHandler respHandler) {
                L.d("CXBeacon", "sendBeaonUUID onCompleted: " + respHandler.getBody());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                L.d("CXBeacon", "sendBeaonUUID onCompleted");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

        });
    }

    /**
     * 获取beacon信息列表
     */
    public Observable<RespHandler> beaconDataList() {
        String token = OldIxroDex.getApplication().getCurrentUser().getToken();
        String rest = "/m/beaconDataList/";
        CxRequest builder = new CxRequest(rest)
                .addQueryParameter("token", token);
        // Returned without subscribing; whatever the caller attaches decides what happens with the
        // response.
        Observable<RespHandler> ob = request(builder.generator());
        return ob;
    }

    /**
     * 获取beacon列表数据
     */
    public Observable<RespHandler> beaconList() {
        String token = OldIxroDex.getApplication().getCurrentUser().getToken();
        String rest = "/m/beaconList/";
        CxRequest builder = new CxRequest(rest)
                .addQueryParameter("token", token);
        Observable<RespHandler> ob = request(builder.generator());
        return ob;
    }


}
