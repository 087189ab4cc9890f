/*
 * Fetches a campus page template from the server and turns it into a TemplatesInfosEntity. The
 * Retrofit interface declares the GET endpoint. templatesInfos fills in meetingId from meeting()
 * and maps the response's "data" object through Gson. Network work runs on the IO scheduler, and
 * results arrive on the Android main thread.
 */
package com.ixrodex.templates.infos.api

import com.ixrodex.api.BasicApi
import com.ixrodex.templates.infos.entities.TemplatesInfosEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Query

object InfosApi : BasicApi<InfosApi.TemplatesService>(TemplatesService::class.java) {

    interface TemplatesService {
        /**
         * When parentId is null, Retrofit leaves that query parameter out of the request.
         */
        @GET("/m/campusPage/")
        fun campusPage(
                @Query("meetingId") meetingId: String,
                @Query("pageName") pageName: String,
                @Query("parentId") parentId: String?
        ): Single<JsonObject>
    }

    fun templatesInfos(
            pageName: String,
            parentId: String? = null
    ): Single<TemplatesInfosEntity> {
        return api.campusPage(
                meetingId = meeting().id,
                pageName = pageName,
                parentId = parentId
        ).map {
            // Only the nested "data" object is parsed, so other top-level fields of the response
            // are ignored.
            Gson().fromJson<TemplatesInfosEntity>(
                    it.getAsJsonObject("data"),
                    TemplatesInfosEntity::class.java
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
