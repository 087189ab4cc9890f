/*
 * Caches one OkHttpClient and one Retrofit CommonApi behind the object's lock. Adding a hook drops
 * both caches, so the next access rebuilds them. The rebuild applies the default timeouts first
 * and then every hook in the order added, which lets a hook override the timeouts. Clients handed
 * out earlier keep their old settings.
 */
package com.melvetix.http

import com.ixrodex.basic.BasicConfiguration
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/**
 * The app's shared HTTP client and the infrastructure's own remote calls. The application adds its settings to the
 * client through [attachToBuilder]; the base URL is the app's one setting ([BasicConfiguration.apiUrl]).
 */
object RemoteHelper {
    private val builderHooks = ArrayList<(OkHttpClient.Builder) -> Unit>()
    private var mHttpClient: OkHttpClient? = null
    private var mCommonApi: CommonApi? = null

    /** Adds [method]'s settings to the shared client; the client is rebuilt with every hook so far. */
    @Synchronized
    fun attachToBuilder(method: (OkHttpClient.Builder) -> Unit) {
        builderHooks.add(method)
        mHttpClient = null
        mCommonApi = null
    }

    val httpClient: OkHttpClient
        @Synchronized get() = mHttpClient ?: OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .apply { builderHooks.forEach { hook -> hook(this) } }
            .build()
            .also { mHttpClient = it }

    @Synchronized
    fun commonApi(): CommonApi = mCommonApi ?: Retrofit.Builder()
        .baseUrl(BasicConfiguration.apiUrl().trimEnd('/') + "/")
        .client(httpClient)
        .build()
        .create(CommonApi::class.java)
        .also { mCommonApi = it }

    interface CommonApi {
        /** Downloads [url] as a stream. */
        @Streaming
        @GET
        fun callDownLoadUrl(@Url url: String): Call<ResponseBody>
    }
}
