/*
 * Builds the Retrofit service and reports whether the device is online. Each call to
 * provideCxApiService builds a new Gson and Retrofit; nothing is cached here. isNetworkAvailable
 * only reads the connectivity state and sends nothing.
 */
package com.v6.data

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.GsonBuilder
import com.ixrodex.api.BasicApi
import com.ixrodex.basic.BasicConfiguration
import com.melvetix.http.StringConverter
import com.ixrodex.basic.BusinessApp
import com.cyrozo.ixrodex.ui.login.DateDeserializer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date

/**
 * Builds [CxApiServices] against the app's server address (the one setting of
 * [BasicConfiguration]) on the app's shared HTTP client, which adds the app's headers (token,
 * meeting, device) and the HTTP cache that the services' Cache-Control arguments use.
 */
object RemoteHelper {

    fun provideCxApiService(): CxApiServices {
        // The registered adapters replace Gson's own for String and Date fields, and setLenient
        // accepts JSON that strict parsing would reject.
        val gson = GsonBuilder()
            .registerTypeAdapter(String::class.java, StringConverter())
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .setLenient()
            .create()
        return Retrofit.Builder()
            .baseUrl(BasicConfiguration.apiUrl() + "/")
            .client(BasicApi.client())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(CxApiServices::class.java)
    }

    /**
     * Whether the device has a connected network; false before the application has started.
     */
    fun isNetworkAvailable(): Boolean {
        // Only IllegalStateException is turned into false; any other failure from instance()
        // propagates.
        val context: Context = try {
            BusinessApp.instance()
        } catch (e: IllegalStateException) {
            return false
        }
        // The safe cast gives null when the service is absent or of another type, which also means
        // false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val info = manager.activeNetworkInfo
        // activeNetworkInfo is null when there is no active network; "connected" means a link is
        // up, not that the server answers.
        return info != null && info.isConnected
    }
}
