/*
 * Gives API classes two ways to send an OkHttp request through RxHttp with a priority byte.
 * request wraps the Response in a RespHandler and emits it on the Android main thread. baseRequest
 * emits the raw Response on a new thread.
 */
package com.cyrozo.ixrodex.http;

import pellara.widget.net.RxHttp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Request;
import okhttp3.Response;

public class BaseApiClient {
    public static final String TAG = "CXBeacon";

    public Observable<RespHandler> request(Request.Builder builder) {
        return request(builder, (byte) 1);
    }

    public Observable<RespHandler> request(Request.Builder builder, byte priority) {
        return RxHttp.getInstance().access(builder, priority)//run in io thread
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .<RespHandler>map(RespHandler::new)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> baseRequest(Request.Builder builder, byte priority) {
        return RxHttp.getInstance().access(builder, priority)//run in io thread
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread());
    }
}
