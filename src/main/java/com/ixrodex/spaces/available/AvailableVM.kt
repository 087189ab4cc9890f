/*
 * Drives a floor-map screen from one input, mapId. Setting it picks a floor among the campus' map
 * groups and loads that floor's map and resources into LiveData. The map groups are loaded once on
 * demand, and a failed load allows a later retry. Subclasses supply resourcesStatus and use the
 * protected helpers, which wrap the room, desk, sensor and Relogix status calls. Where the helpers
 * check for nothing to ask about, they return empty answers without making a request.
 */
package com.ixrodex.spaces.available

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.JsonObject
import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.entities.MapEntity
import com.ixrodex.spaces.entities.MapsGroupEntity
import com.ixrodex.spaces.entities.ResourceDecorator
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.spaces.entities.ResourceRelogixStatusDecorator
import com.ixrodex.spaces.entities.ResourceSensorsStatusDecorator
import com.ixrodex.spaces.entity.SensorsStatusEntity
import com.melvetix.BasicViewModel
import com.melvetix.common.base.BasicActivity
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * What an availability map shows: the campus' buildings and floors, the floor picked ([mapId]; the
 * first floor when none is), that floor's map and the resources placed on it, and, worked out by
 * the subclass, the resources' statuses for a time frame.
 */
abstract class AvailableVM : BasicViewModel() {

    /**
     * Observed forever from init, so every value goes to showFloor, including values set before
     * the groups arrive.
     */
    val mapId = MutableLiveData<String>()
    val mapGroupEntities = MutableLiveData<List<MapsGroupEntity>>()
    val mapEntity = MutableLiveData<MapEntity?>()
    val resources = MutableLiveData<List<ResourceEntity>>()

    private val _mapGroupEntity = MutableLiveData<MapsGroupEntity?>()
    /**
     * Stops a second load while one is running or after one has succeeded; it is reset only on
     * failure.
     */
    private var groupsRequested = false

    /** The building of the floor shown; reading it loads the buildings when not loaded yet. */
    val mapGroupEntity: LiveData<MapsGroupEntity?>
        get() {
            // This getter has a side effect: the first read starts the load, and the LiveData
            // fills in when the load completes.
            if (!groupsRequested) loadMapGroups()
            return _mapGroupEntity
        }

    abstract val resourcesStatus: LiveData<HashMap<ResourcesStatus, List<ResourceDecorator>>>

    abstract fun getResourcesStatusStartTime(): ZonedDateTime?

    private val onMapId = Observer<String> { showFloor(it) }

    init {
        // observeForever needs no lifecycle owner, so the observer has to be removed by hand in
        // onCleared.
        mapId.observeForever(onMapId)
    }

    override fun onCleared() {
        // Removing the observer stops mapId from holding onto this cleared view model.
        mapId.removeObserver(onMapId)
        super.onCleared()
    }

    private fun loadMapGroups() {
        groupsRequested = true
        SpacesBus.getMapsGroups().toApiEntity().subscribeIO().observeMain().viewModelRxScope()
            .subscribe({ groups ->
                mapGroupEntities.value = groups
                // Runs floor selection again with whatever id was set while the groups were
                // loading.
                showFloor(mapId.value)
            }, {
                // Lets the next read of mapGroupEntity, or the next mapId value, try the load
                // again.
                groupsRequested = false
                it.printStackTrace()
            })
    }

    /** Finds the floor among the loaded buildings (the first floor for none) and loads its map. */
    private fun showFloor(floorId: String?) {
        val groups = mapGroupEntities.value
        if (groups == null) {
            // The floor is shown later, from loadMapGroups' success callback.
            if (!groupsRequested) loadMapGroups()
            return
        }
        // Pairs each floor with its building, so the building can be published together with the
        // chosen floor.
        val floors = groups.flatMap { g -> g.floors.orEmpty().map { g to it } }
        // An id may match a floor's id, resourceId or externalId. A null or empty id, or one that
        // matches nothing, selects the first floor of the first building that has floors.
        val found = floors.firstOrNull { !floorId.isNullOrEmpty() && (it.second.id == floorId || it.second.resourceId == floorId || it.second.externalId == floorId) }
            ?: floors.firstOrNull()
        _mapGroupEntity.value = found?.first
        val floor = found?.second
        // With no floors in any building, the map and the resources are cleared.
        if (floor == null) {
            mapEntity.value = null
            resources.value = emptyList()
            return
        }
        // Uses the floor's id, or its resourceId when id is null.
        SpacesBus.getMapResources(floor.id ?: floor.resourceId ?: "").toApiEntity().subscribeIO().observeMain().viewModelRxScope()
            .subscribe({ map ->
                mapEntity.value = map.mapInfo.apply { if (name.isNullOrEmpty()) name = floor.name }
                resources.value = map.resources
            }, {
                it.printStackTrace()
                // On failure the floor entity itself is shown as the map, with no resources.
                mapEntity.value = floor
                resources.value = emptyList()
            })
    }

    /** Whether the rooms are free in the window, one decorator per room asked for. */
    protected fun getRoomsAvailable(start: Long, end: Long, ids: List<String>, activity: BasicActivity): Single<ApiResponse<List<ResourceFreeBusyDecorator>>> =
        if (ids.isEmpty()) Single.just(emptyResponse()) else SpacesBus.rooms().getRoomsAvailable(start, end, ids)

    /** Whether the desks are free in the window, one decorator per desk asked for. */
    protected fun getDesksAvailable(start: Long, end: Long, ids: List<String>, activity: BasicActivity): Single<ApiResponse<List<ResourceFreeBusyDecorator>>> =
        if (ids.isEmpty()) Single.just(emptyResponse()) else SpacesBus.seats().getSeatsAvailable(ids, start, end)

    /** What the occupancy sensors of the floor report for its desks and rooms. */
    protected fun getSensorsStatus(start: Long, end: Long, mapId: String, deskSensors: List<String>, roomSensors: List<String>, activity: BasicActivity): Single<List<ResourceSensorsStatusDecorator>> {
        // With no sensors at all, no request is made and the result is an empty list.
        if (deskSensors.isEmpty() && roomSensors.isEmpty()) return Single.just(emptyList())
        return StatusApi.api.sensorsStatus(JsonObject().apply {
            addProperty("start", start)
            addProperty("end", end)
            addProperty("mapId", mapId)
            // Room sensor ids come first, then desk sensor ids, in one sensorIds array.
            add("sensorIds", com.google.gson.JsonArray().also { a -> (roomSensors + deskSensors).forEach { a.add(it) } })
        }).toApiEntity().map { list ->
            list.map { s ->
                ResourceSensorsStatusDecorator(s.maximumDensity, s.updatedTime, s.total_count, s.roomName, s.isOccupied).apply { sensorId = s.sensorId }
            }
        }
    }

    /** Which resources of the floor Relogix reports occupied. */
    protected fun getRelogixStatus(start: Long, end: Long, mapId: String, ids: List<String>, activity: BasicActivity): Single<ApiResponse<List<ResourceRelogixStatusDecorator>>> =
        StatusApi.api.relogixStatus(JsonObject().apply {
            addProperty("start", start)
            addProperty("end", end)
            addProperty("mapId", mapId)
        })

    /**
     * Gives callers a non-error answer with an empty data list when no ids were given, instead of
     * making a request.
     */
    private fun <T> emptyResponse(): ApiResponse<List<T>> = ApiResponse<List<T>>().apply { data = emptyList() }

    /** The server's occupancy calls for a floor. */
    private object StatusApi : BasicApi<StatusApi.Service>(Service::class.java) {
        /**
         * Both calls post the JSON bodies built by the helpers above.
         */
        interface Service {
            @POST("/m/spaces/sensorsStatus")
            fun sensorsStatus(@Body body: JsonObject): Single<ApiResponse<List<SensorsStatusEntity>>>

            @POST("/m/spaces/relogixStatus")
            fun relogixStatus(@Body body: JsonObject): Single<ApiResponse<List<ResourceRelogixStatusDecorator>>>
        }
    }
}
