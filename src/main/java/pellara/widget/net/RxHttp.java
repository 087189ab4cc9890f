/*
 * A stateless singleton whose observables defer a blocking HTTP call until subscription.
 */
package pellara.widget.net;

import com.melvetix.http.RemoteHelper;

import io.reactivex.Observable;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The old code's HTTP calls as observables: each subscription runs the request once on the app's shared client
 * ({@link RemoteHelper#getHttpClient()}) and emits its response, whose body the subscriber reads.
 */
public class RxHttp {
    private static RxHttp sInstance;

    public static synchronized RxHttp getInstance() {
        if (sInstance == null) sInstance = new RxHttp();
        return sInstance;
    }

    public Observable<Response> access(Request.Builder builder) {
        return access(builder, (byte) 1);
    }

    /**
     * The request of [builder]; [priority] is the old code's queue rank (1 first), the calls here run as the
     * subscriber schedules them.
     */
    public Observable<Response> access(Request.Builder builder, byte priority) {
        // fromCallable runs execute() on the subscribing thread each time and builds a new request
        // from the same builder. I/O failures go to onError, while HTTP error statuses arrive as
        // normal responses whose body the subscriber must close.
        return Observable.fromCallable(() -> RemoteHelper.INSTANCE.getHttpClient().newCall(builder.build()).execute());
    }
}
