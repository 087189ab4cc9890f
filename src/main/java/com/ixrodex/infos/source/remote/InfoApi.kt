/*
 * Rx wrappers over a Retrofit InfoService covering campus pages, dinings, the parking list and
 * page, and geofence entry. Each wrapper calls the service held in `api` from BasicApi. Most
 * wrappers fill the meeting id from meeting(), and each one passes its Single through io2main().
 */
package com.ixrodex.infos.source.remote

import com.ixrodex.api.BasicApi
import com.ixrodex.infos.source.entities.dining.DiningEntities
import com.ixrodex.infos.source.entities.info.CampusInfosEntity
import com.ixrodex.infos.source.entities.info.ParkingInfoEntity
import com.ixrodex.utils.io2main
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class InfoApi : BasicApi<InfoApi.InfoService>(InfoApi.InfoService::class.java) {

    /**
     * These are the page names campusPage documents as supported.
     */
    companion object {
        const val CAMPUS_PAGE_PERKS = "perks"
        const val CAMPUS_PAGE_DETAILS = "campusDetail"
        const val CAMPUS_PAGE_INFO = "campusInfo"
        const val CAMPUS_PAGE_FITNESS = "fitness"
    }

    /**
     * Supported [pageName]s:
     *     Ticket perks: "perks"
     *     CampusDetail: "campusDetail"
     *     Campus Infomation: "campusInfo"
     *     Fitness: "fitness"
     */
    fun campusPage(pageName: String, parentId: String? = null): Single<CampusInfosEntity> {
        // Only the response's "data" object is mapped, using a new Gson each call. If "data" is
        // absent, fromJson returns null, and the Single then fails in map.
        return api.campusPage(meeting().id, pageName, parentId)
                .map { t: JsonObject ->
                    Gson().fromJson(t.getAsJsonObject("data"), CampusInfosEntity::class.java)
                }
                .compose(io2main())
    }


    fun dinings(): Single<DiningEntities> {
        return api.dinings(meeting().id)
                .compose(io2main())
    }

    fun frogParking(id: String? = null): Single<JsonArray> {
        // A null id falls back to the current meeting's id.
        return api.frogparking(id ?: meeting().id)
                .compose(io2main())
    }

    /**
     * This call needs no meeting id, and the service returns ParkingInfoEntity directly instead of
     * unwrapping "data".
     */
    fun frogParkingPage(): Single<ParkingInfoEntity> {
        return api.frogParkingPage()
                .compose(io2main())
    }

    fun geofenceEnter(targetMeetingId: String): Single<JsonObject> {
        // The request body is the JSON object {"meetingId": targetMeetingId}.
        return api.geofenceEnter(JsonObject().apply {
            addProperty("meetingId", targetMeetingId)
        })
                .compose(io2main())
    }

    interface InfoService {

        @GET("/m/dinings/")
        fun dinings(@Query("meetingId") meetingId: String): Single<DiningEntities>

        @GET("/m/campusPage/")
        fun campusPage(@Query("meetingId") meetingId: String,
                       @Query("pageName") pageName: String,
                       @Query("parentId") parentId: String?): Single<JsonObject>

        @GET("/m/frogparking/getList")
        fun frogparking(@Query("meetingId") meetingId: String): Single<JsonArray>

        @GET("/m/frogparking/getPage")
        fun frogParkingPage(): Single<ParkingInfoEntity>

        @POST("/m/geofence/enter")
        fun geofenceEnter(@Body jsonObject: JsonObject): Single<JsonObject>
    }
}
