package com.ixrodex.spaces

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.spaces.api.ISpacesRoomsApi
import com.ixrodex.spaces.api.ISpacesSeatsApi
import com.ixrodex.spaces.api.SpacesRoomsApi
import com.ixrodex.spaces.api.SpacesSeatsApi
import com.ixrodex.spaces.entities.MapResourceEntity
import com.ixrodex.spaces.entities.MapsGroupEntity
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.spaces.entities.adapter.MapsResourceAdapter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.db.InfDatabase
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * What the spaces screens share: the room and desk APIs, the campus's buildings with their floor
 * maps and the resources placed on them (kept for the session once loaded), the amenities, the
 * room bookings last loaded, and the building and floor the user picked as their location (kept
 * on the device under [buildIdDBKey] and [floorIdDBKey]).
 */
object SpacesBus {

    const val buildIdDBKey = "SPACES_SELECTED_BUILDING_ID"
    const val floorIdDBKey = "SPACES_SELECTED_FLOOR_ID"

    /** The building of the user's location, "" when none is picked. */
    var mSelectedBuildId: String = stored(buildIdDBKey)

    /** The floor (map id) of the user's location, "" when none is picked. */
    var mSelectedFloorId: String = stored(floorIdDBKey)

    private val rooms: ISpacesRoomsApi by lazy { SpacesRoomsApi() }
    private val seats: ISpacesSeatsApi by lazy { SpacesSeatsApi() }
    private val mapsApi = MapsApi()

    private val mapsGroups = HashMap<String, ApiResponse<ArrayList<MapsGroupEntity>>>()
    private val mapResources = HashMap<String, ApiResponse<MapResourceEntity>>()
    private val events = ArrayList<ResourceBookDecorator>()

    fun rooms(): ISpacesRoomsApi = rooms

    fun seats(): ISpacesSeatsApi = seats

    /**
     * The buildings of [meetingId] with their floors; from memory once loaded unless [refresh],
     * which also forgets the floors' resources loaded before.
     */
    fun getMapsGroups(
        refresh: Boolean = false,
        meetingId: String = GlobalHelper.meeting?.id ?: ""
    ): Single<ApiResponse<ArrayList<MapsGroupEntity>>> {
        synchronized(this) {
            if (refresh) {
                mapsGroups.remove(meetingId)
                mapResources.clear()
            }
            mapsGroups[meetingId]
        }?.let { return Single.just(it) }
        return mapsApi.getApi().getMapsGroups(meetingId).doOnSuccess {
            if (!it.isError && it.data != null) synchronized(this) { mapsGroups[meetingId] = it }
        }
    }

    /**
     * One floor map with the resources placed on it, each resource completed with the external
     * ids of its building and floor.
     */
    fun getMapResources(floorId: String): Single<ApiResponse<MapResourceEntity>> {
        val meetingId = GlobalHelper.meeting?.id ?: ""
        synchronized(this) { mapResources["$meetingId/$floorId"] }?.let { return Single.just(it) }
        return mapsApi.getApi().getMapResources(meetingId, floorId)
            .flatMap { MapsResourceAdapter().transform(it, meetingId, floorId) }
            .doOnSuccess {
                if (!it.isError && it.data != null) synchronized(this) { mapResources["$meetingId/$floorId"] = it }
            }
    }

    /** The resources of all the floors given, one floor after the other. */
    fun getMapsResources(vararg floorIds: String): Single<ArrayList<ResourceEntity>> =
        Observable.fromIterable(floorIds.distinct())
            .concatMapSingle { getMapResources(it).toApiEntity() }
            .collect({ ArrayList<ResourceEntity>() }, { list, map -> list.addAll(map.resources) })

    /** The amenities rooms and desks offer: data holds "roomAmenities" and "deskAmenities". */
    fun amenities(): Single<ApiResponse<JsonObject>> =
        mapsApi.getApi().getAmenities(GlobalHelper.meeting?.id ?: "")

    /** Saves the building and floor the user picked as their location on the server. */
    fun userDefaultLocation(buildId: String, floorId: String): Single<ApiResponse<JsonObject>> =
        mapsApi.getApi().userDefaultLocation(GlobalHelper.meeting?.id ?: "", buildId, floorId)

    /** Keeps the user's room bookings last loaded. */
    fun syncEvents(list: List<ResourceBookDecorator>) {
        synchronized(this) {
            events.clear()
            events.addAll(list)
        }
    }

    private fun stored(key: String): String = try {
        InfDatabase.getInstance().getKVDao().query(key)?.value
            ?.let { Gson().fromJson(it, String::class.java) } ?: ""
    } catch (e: Exception) {
        ""
    }

    private class MapsApi : BasicApi<MapsApi.Service>(Service::class.java) {
        interface Service {
            @GET("/m/spaces/maps")
            fun getMapsGroups(@Query("meetingId") meetingId: String): Single<ApiResponse<ArrayList<MapsGroupEntity>>>

            @GET("/m/spaces/mapResources")
            fun getMapResources(
                @Query("meetingId") meetingId: String,
                @Query("floorId") floorId: String
            ): Single<ApiResponse<MapResourceEntity>>

            @GET("/m/spaces/amenities")
            fun getAmenities(@Query("meetingId") meetingId: String): Single<ApiResponse<JsonObject>>

            @POST("/m/spaces/userDefaultLocation")
            fun userDefaultLocation(
                @Query("meetingId") meetingId: String,
                @Query("buildingId") buildingId: String,
                @Query("floorId") floorId: String
            ): Single<ApiResponse<JsonObject>>
        }
    }
}
