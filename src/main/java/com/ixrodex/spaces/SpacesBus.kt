/*
 * Holds process-wide state for the spaces screens. It provides a Retrofit service for maps, floor
 * resources, amenities and the default location, and room and desk APIs created on first use. It
 * also keeps a per-campus cache of map groups, the preferred building and floor ids, and a shared
 * booking list. The preferred ids are read from the KV store once and then kept in memory. Map
 * groups come from the cache unless a refresh is asked for, and only successful answers are
 * cached.
 */
package com.ixrodex.spaces

import com.google.gson.JsonObject
import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.spaces.api.ISpacesRoomsApi
import com.ixrodex.spaces.api.ISpacesSeatsApi
import com.ixrodex.spaces.api.SpacesRoomsApi
import com.ixrodex.spaces.api.SpacesSeatsApi
import com.ixrodex.spaces.entities.MapResourceEntity
import com.ixrodex.spaces.entities.MapsGroupEntity
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceEntity
import com.melvetix.filebase.kv.KV
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * What the spaces screens share: the room and desk services, the campus' buildings with their
 * floors (kept per campus until refreshed), the resources placed on floor maps, the amenities,
 * the user's preferred building and floor (kept on the device and on the server) and the user's
 * room bookings as last loaded.
 */
object SpacesBus : BasicApi<SpacesBus.SpacesService>(SpacesBus.SpacesService::class.java) {

    /**
     * Retrofit endpoints. Every call is scoped to a meeting id, and every answer arrives wrapped
     * in ApiResponse.
     */
    interface SpacesService {
        @GET("/m/spaces/maps")
        fun maps(@Query("meetingId") meetingId: String): Single<ApiResponse<List<MapsGroupEntity>>>

        @GET("/m/spaces/mapResources")
        fun mapResources(@Query("meetingId") meetingId: String, @Query("floorId") floorId: String): Single<ApiResponse<MapResourceEntity>>

        @GET("/m/spaces/amenities")
        fun amenities(@Query("meetingId") meetingId: String): Single<ApiResponse<JsonObject>>

        @POST("/m/spaces/userDefaultLocation")
        fun userDefaultLocation(@Query("meetingId") meetingId: String, @Body body: JsonObject): Single<ApiResponse<JsonObject>>
    }

    /**
     * KV keys from which the preferred building and floor ids are read on first access.
     */
    const val buildIdDBKey = "SPACES_SELECTED_BUILD_ID"
    const val floorIdDBKey = "SPACES_SELECTED_FLOOR_ID"

    /**
     * In-memory copies of the preferred ids; null means they have not yet been read from the
     * store.
     */
    private var selectedBuildId: String? = null
    private var selectedFloorId: String? = null

    /** The preferred building; read from the device the first time. */
    var mSelectedBuildId: String
        get() = selectedBuildId ?: (stored(buildIdDBKey)).also { selectedBuildId = it }
        set(value) {
            // Only memory changes here; the value stored under buildIdDBKey stays as it was.
            selectedBuildId = value
        }

    /** The preferred floor; read from the device the first time. */
    var mSelectedFloorId: String
        get() = selectedFloorId ?: (stored(floorIdDBKey)).also { selectedFloorId = it }
        set(value) {
            // Like the building setter, this leaves the value stored under floorIdDBKey unchanged.
            selectedFloorId = value
        }

    /**
     * A missing entry and any exception from the store both give an empty id, so the getters don't
     * throw on a store error.
     */
    private fun stored(key: String): String = try {
        KV.query<String>(key) ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * Created on first use and then shared by every caller of rooms() and seats().
     */
    private val mRooms: ISpacesRoomsApi by lazy { SpacesRoomsApi() }
    private val mSeats: ISpacesSeatsApi by lazy { SpacesSeatsApi() }

    fun rooms(): ISpacesRoomsApi = mRooms

    fun seats(): ISpacesSeatsApi = mSeats

    /**
     * Keyed by meeting id. An entry is replaced only by a later successful request and is never
     * removed.
     */
    private val mMapsGroups = HashMap<String, ApiResponse<List<MapsGroupEntity>>>()

    /** The buildings and floors of the campus (the current one unless given); refresh asks again. */
    fun getMapsGroups(refresh: Boolean = false, meetingId: String? = null): Single<ApiResponse<List<MapsGroupEntity>>> {
        // Falls back to the current meeting's id, so the cache key is always a concrete id.
        val mid = meetingId ?: meeting().id
        val cached = mMapsGroups[mid]
        // With refresh false and an entry present, no request is made. For example, a second call
        // for the same campus after a successful first one is answered from memory.
        if (!refresh && cached != null) return Single.just(cached)
        // Error answers still reach the caller but are not cached, so the next call asks the
        // server again.
        return api.maps(mid).doOnSuccess { if (!it.isError) mMapsGroups[mid] = it }
    }

    /** One floor map with the rooms, desks and amenities placed on it. */
    fun getMapResources(floorId: String): Single<ApiResponse<MapResourceEntity>> = api.mapResources(meeting().id, floorId)

    /** The rooms, desks and amenities placed on the given floors, all together. */
    fun getMapsResources(vararg floorIds: String): Single<ArrayList<ResourceEntity>> {
        val mid = meeting().id
        // Floors are requested one at a time in the given order, each on the io scheduler. Empty
        // ids are skipped, and a failed floor contributes nothing instead of failing the whole
        // result. For floors A, "" and B, the result is A's resources followed by B's.
        return Observable.fromArray(*floorIds)
            .filter { it.isNotEmpty() }
            .concatMapSingle { floorId ->
                api.mapResources(mid, floorId).subscribeOn(Schedulers.io())
                    .map { it.data?.resources.orEmpty() }
                    .onErrorReturnItem(emptyList())
            }
            .collect({ ArrayList<ResourceEntity>() }, { all, part -> all.addAll(part) })
    }

    /** The room and desk amenities to filter by ("roomAmenities", "deskAmenities"). */
    fun amenities(): Single<ApiResponse<JsonObject>> = api.amenities(meeting().id)

    /** Saves the preferred building and floor on the server. */
    fun userDefaultLocation(buildId: String, floorId: String): Single<ApiResponse<JsonObject>> =
        api.userDefaultLocation(meeting().id, JsonObject().apply {
            // Only the server is told; the locally kept preferred ids are not changed by this
            // call.
            addProperty("buildingId", buildId)
            addProperty("floorId", floorId)
        })

    /** The user's room bookings as last loaded. */
    val mEvents = arrayListOf<ResourceBookDecorator>()

    /**
     * Replaces the contents in place, so anyone holding mEvents sees the new bookings without
     * needing a new reference.
     */
    fun syncEvents(events: List<ResourceBookDecorator>) {
        mEvents.clear()
        mEvents.addAll(events)
    }
}
