/*
 * Fetches the app config and version-check data from two GET endpoints, and caches each successful
 * result in GlobalHelper before passing it on to subscribers.
 */
package com.ixrodex.main.source.config.source

import com.ixrodex.api.BasicApi
import com.ixrodex.main.source.config.entities.CheckVersion
import com.ixrodex.main.source.config.entities.Config
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.io2main

import io.reactivex.Single

import retrofit2.http.GET

class ConfigApi : BasicApi<ConfigApi.ConfigService>(ConfigService::class.java) {
    fun config(): Single<Config> {
        return api.config().compose(io2main<Config>())
                .doOnSuccess {
                    // This runs only on success, so a failed request leaves the previously cached
                    // config untouched.
                    GlobalHelper.config = it
                }
    }

    fun version(): Single<CheckVersion> {
        return api.version().compose(io2main<CheckVersion>())
                .doOnSuccess {
                    GlobalHelper.version = it
                }
    }


    /**
     * This Retrofit interface is handed to BasicApi as the service type behind api.
     */
    interface ConfigService {
        @GET("/m/config/")
        fun config(): Single<Config>

        @GET("/m/version/")
        fun version(): Single<CheckVersion>
    }
}
