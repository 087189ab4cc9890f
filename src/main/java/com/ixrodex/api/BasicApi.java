package com.ixrodex.api;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixrodex.AppConfig;
import com.ixrodex.api.interceptor.HeaderInterceptor;
import com.ixrodex.basic.BusinessApp;
import com.ixrodex.main.source.meetings.entities.Meeting;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.utils.GlobalHelper;
import com.melvetix.http.StringConverter;
import com.melvetix.http.interceptor.CacheControlNetworkInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the new code's server APIs: builds the Retrofit service S against the server address of
 * AppConfig (END_POINT), on one shared OkHttp client that carries the app's interceptors (session
 * headers) and an HTTP cache, and gives subclasses the session's user and meeting.
 */
public abstract class BasicApi<S> {

    /** Seconds a cached reply may be used when asked for from the cache: 30 days. */
    private static final int MAX_STALE = 2592000;

    private static OkHttpClient sClient;

    /** Cache-Control value that makes the request go to the server. */
    protected final String noCache = "public, no-cache";

    /** Cache-Control value that answers from the cache only (an error when nothing is cached). */
    protected final String fromCache = "public, only-if-cached, max-stale=" + MAX_STALE;

    protected final Gson mGson = new GsonBuilder()
            .registerTypeAdapter(String.class, new StringConverter())
            .create();

    private final Class<S> mServiceClass;
    private S mApi;
    private String mApiUrl;

    public BasicApi(@NonNull Class<S> serviceClass) {
        mServiceClass = serviceClass;
    }

    /**
     * The service; built again when the server address setting has changed since the last call.
     */
    @NonNull
    public synchronized S getApi() {
        String url = AppConfig.INSTANCE.getEND_POINT();
        if (mApi == null || !url.equals(mApiUrl)) {
            mApi = new Retrofit.Builder()
                    .baseUrl(url + "/")
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(mServiceClass);
            mApiUrl = url;
        }
        return mApi;
    }

    /** Cache-Control value that lets a cached reply up to 30 days old answer. */
    public String cache() {
        return "public, max-stale=" + MAX_STALE;
    }

    /** The signed-in user; an empty one when nobody is signed in. */
    @NonNull
    public UserEntity user() {
        UserEntity user = GlobalHelper.INSTANCE.getUser();
        return user != null ? user : new UserEntity();
    }

    /** The selected meeting or campus; an empty one when none is selected. */
    @NonNull
    public Meeting meeting() {
        Meeting meeting = GlobalHelper.INSTANCE.getMeeting();
        return meeting != null ? meeting : new Meeting();
    }

    /** The OkHttp client every service shares. */
    @NonNull
    public static synchronized OkHttpClient client() {
        if (sClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .addNetworkInterceptor(new CacheControlNetworkInterceptor());
            try {
                File dir = new File(BusinessApp.instance().getCacheDir(), "http_cache");
                builder.cache(new Cache(dir, 10L * 1024 * 1024));
            } catch (IllegalStateException e) {
                // No application yet: the client works without a cache.
            }
            sClient = builder.build();
        }
        return sClient;
    }
}
