/*
 * Builds the per-resource status map for a floor map, keyed by ResourcesStatus. Whenever the
 * resources or startTime change, it sorts the mapped resources into rooms, hourly desks, other
 * desks and sensors, then queries five status sources for that time window and publishes the
 * combined result. observeAvailableUpdate must run before any rebuild, or the rebuild throws. The
 * time-frame methods only move startTime, and its observer starts the rebuild. Each source falls
 * back to an empty list on error, so one failing source does not discard the others.
 */
package com.ixrodex.spaces.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.ixrodex.AppConfig
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.main.source.meetings.entities.showDeskButton
import com.ixrodex.main.source.meetings.entities.showRoomButton
import com.ixrodex.spaces.available.AvailableVM
import com.ixrodex.spaces.available.ResourcesStatus
import com.ixrodex.spaces.entities.ResourceDecorator
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.truncate2Min
import com.melvetix.common.ext.max

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.zipWith

import org.threeten.bp.ZonedDateTime

/**
 * View model used for building the available map UI
 */
class AvailableMapVM : AvailableVM() {

    /**
     * Set to null at the start of every rebuild and filled once all sources finish, so observers
     * see null while a new time frame loads.
     */
    private val _resourcesStatus: MutableLiveData<HashMap<ResourcesStatus, List<ResourceDecorator>>> =
        MutableLiveData()

    /**
     * Start of the window that every status query uses. It stays null until refreshTimeFrame or
     * setStartNowTimeframe sets it.
     */
    val startTime = MutableLiveData<ZonedDateTime>()

    /**
     * Holds the sensor ids from the last rebuild, with room sensors first and desk sensors after
     * them.
     */
    val sensorsIds = MutableLiveData<List<String>>()
    /**
     * Desks that have points and a resourceId, inactive ones included, because the desk check
     * comes before the active check.
     */
    val desksResources = MutableLiveData<List<ResourceEntity>>()

    override val resourcesStatus: LiveData<HashMap<ResourcesStatus, List<ResourceDecorator>>>
        get() = _resourcesStatus

    override fun getResourcesStatusStartTime(): ZonedDateTime? {
        return startTime.value
    }

    /**
     * Guard flag that getResourcesStates checks before doing any work.
     */
    private var hasCallObserver: Boolean = false

    /**
     * Start observing available update for this activity
     * which ensure the binding data of this view model
     * in Activity is always updated
     */
    fun observeAvailableUpdate(activity: BasicActivity) {
        // Must be set before registering, since LiveData can deliver an existing value to a new
        // observer right away, and that delivery calls getResourcesStates.
        hasCallObserver = true

        // A change to either source reruns the whole rebuild, and each rebuild makes a fresh
        // subscription.
        resources.observe(activity, Observer {
            getResourcesStates(activity)
        })
        startTime.observe(activity, Observer {
            getResourcesStates(activity)
        })
    }

    /**
     * Get free busy, sensors and relogix status based on [startTime]
     */
    private fun getResourcesStates(activity: BasicActivity) {
        // Cleared before the guard and the early returns, so a missing mapId or start leaves the
        // status null.
        _resourcesStatus.value = null
        if (!hasCallObserver) throw Exception("Please call the observeAvailableUpdate method on your fragment/activity first!")

        val mapId = mapId.value ?: return
        val start = startTime.value ?: return
        val startMillis = start.toEpochMilli()
        val endMillis = start.max().toEpochMilli()
        // Example with start at 10:00: the hourly-desk end is 18:59:59 when hasAvailableMap9hrs is
        // set, and 11:59:59 otherwise. Rooms end at 12:00 because they use sensorsEndMillis. Long
        // desks, sensors and relogix use endMillis.
        val endDesk = start.plusHours(9).minusSeconds(1)
        val endDesktkMillis = endDesk.toEpochMilli()

        val endRoom = start.plusHours(2).minusSeconds(1)
        val endRoomMillis = endRoom.toEpochMilli()

        val sensorsEndTime = start.plusHours(2)
        val sensorsEndMillis = sensorsEndTime.toEpochMilli()

        val endDeskMillis = if (AppConfig.hasAvailableMap9hrs) endDesktkMillis else endRoomMillis

        // Maps each resourceId to its entity. mapdata decorates this whole set, so every mapped
        // resource with an id appears in the result even if no status was requested for it.
        val resString = HashMap<String, ResourceEntity>()
        val desksList = mutableListOf<ResourceEntity>()
        val roomIds = mutableListOf<String>()
        val roomsensors = mutableListOf<String>()
        val deskSensors = mutableListOf<String>()
        val longDeskIds = mutableListOf<String>()
        val shortDeskIdsNoAirwall = mutableListOf<String>()

        (resources.value ?: emptyList()).forEach {
            // Resources without points are skipped entirely.
            if (!it.points.isNullOrEmpty()) {

                val resId = it.resourceId;
                if (!resId.isNullOrEmpty()) {
                    resString[resId] = it

                    if (it.isDesk()) {
                        desksList.add(it)
                    }
                }

                // Compared as a string, so only the exact value "false" is excluded and null
                // counts as active.
                if (it.active != "false") {
                    if (!it.sensorId.isNullOrEmpty() && AppConfig.hasSensors) {
                        if (it.isDesk()) {
                            deskSensors.add(it.sensorId!!)
                        } else {
                            roomsensors.add(it.sensorId!!)
                        }
                    }
                    if (!resId.isNullOrEmpty()) {
                        if (it.isRoom()) {
                            // Room and desk statuses are requested only when a meeting exists and
                            // its button flag allows it. Otherwise these resources become error
                            // decorators in mapdata.
                            val meeting = GlobalHelper.meeting
                            if (meeting != null && meeting.showRoomButton()) {
                                roomIds.add(resId)
                            }
                        }
                        if (it.isDesk()) {
                            val meeting = GlobalHelper.meeting
                            if (meeting != null && meeting.showDeskButton()) {
                                // Hourly desks are queried over the short desk window, and all
                                // other desks over the long one.
                                if (it.isHourlyBooking()) {
                                    shortDeskIdsNoAirwall.add(resId)
                                } else {
                                    longDeskIds.add(resId)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Published synchronously, before any status query runs.
        sensorsIds.value = roomsensors + deskSensors
        desksResources.value = desksList

        val roomsSource = getRoomsAvailable(startMillis, sensorsEndMillis, roomIds, activity)
            .subscribeIO()
            .toApiEntity()
            .onErrorResumeNext(Single.just(emptyList()))

        val shortDeskSource = getDesksAvailable(startMillis, endDeskMillis, shortDeskIdsNoAirwall, activity)
            .subscribeIO()
            .toApiEntity()
            .onErrorResumeNext(Single.just(emptyList()))

        val longDeskSource = getDesksAvailable(startMillis, endMillis, longDeskIds, activity)
            .subscribeIO()
            .toApiEntity()
            .onErrorResumeNext(Single.just(emptyList()))

        val sensorsSource = getSensorsStatus(startMillis, endMillis, mapId, deskSensors, roomsensors, activity)
            .subscribeIO()
            .onErrorResumeNext(Single.just(emptyList()))

        // Called with an empty id list, so only the time window and mapId describe the query.
        val relogixSource = getRelogixStatus(startMillis, endMillis, mapId, emptyList(), activity)
            .subscribeIO()
            .toApiEntity()
            .onErrorResumeNext(Single.just(emptyList()))

        // merge emits the three lists in whatever order they complete. That order does not matter,
        // because mapdata matches statuses by id.
        val source = roomsSource                                        // Available rooms
            .mergeWith(shortDeskSource)                                 // and desk
            .mergeWith(longDeskSource)                                  // statuses
            .toList()
            .map { lists: MutableList<List<ResourceFreeBusyDecorator>> ->
                val all = mutableListOf<ResourceFreeBusyDecorator>()    // Merge room and desk lists
                lists.forEach { list ->                                 // into one list
                    all.addAll(list)
                }
                mapdata(all, resString)
            }
            .zipWith(sensorsSource)                                     // and zip with sensors
            .zipWith(relogixSource)                                     // and zip with relogix
            .observeOn(AndroidSchedulers.mainThread())

        // The emitted value has the shape Pair(Pair(freeBusy, sensors), relogix).
        source.viewModelRxScope()
            .subscribe(
                { allStatuses ->
                    val (freeBusy, sensors) = allStatuses.first
                    val relogix = allStatuses.second
                    val resourcesStatus = hashMapOf<ResourcesStatus, List<ResourceDecorator>>()
                    resourcesStatus[ResourcesStatus.FREEBUSY] = freeBusy
                    resourcesStatus[ResourcesStatus.SENSORS] = sensors
                    resourcesStatus[ResourcesStatus.RELOGIX] = relogix
                    _resourcesStatus.value = resourcesStatus
                }, {
                    // Errors are only logged, and _resourcesStatus stays null.
                    it.printStackTrace()
                }
            )
    }

    /**
     * Decorate every resource with its free/busy status,
     * resources without a status are marked as error
     */
    private fun mapdata(
        freebusys: List<ResourceFreeBusyDecorator>,
        resources: HashMap<String, ResourceEntity>,
    ): MutableList<ResourceFreeBusyDecorator> {
        val mydata = mutableListOf<ResourceFreeBusyDecorator>()
        resources.forEach {
            // A linear search for each resource, where the first status with a matching id wins.
            // For example, two statuses for "A" leave the second one unused.
            val den = freebusys.firstOrNull { t ->
                t.resourceId == it.key
            }
            if (den != null) {
                // The status object itself is decorated with its entity and returned, so no new
                // decorator is made.
                den.decorateTo(it.value)
                mydata.add(den)
            } else {
                mydata.add(ResourceFreeBusyDecorator().also { me ->
                    me.decorateTo(it.value)
                    // A resource with no returned status gets an empty decorator flagged as an
                    // error.
                    me.error = true
                })
            }
        }
        return mydata
    }


    /**
     * Refresh time frame only if current startTime is before
     * the truncated minute value
     */
    fun refreshTimeFrame() {
        // Rounds the current time down to the half hour in the meeting's zone, then applies
        // truncate2Min. For example, 10:47 minus 17 minutes gives 10:30.
        val truncatedNowTime = ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).let {
            it.minusMinutes(it.minute % 30L)
        }.truncate2Min()
        if (startTime.value == null) {
            startTime.value = truncatedNowTime
        } else {
            // The start time only moves forward, so a later start the user has chosen is kept.
            if (startTime.value!!.isBefore(truncatedNowTime)) {
                startTime.value = truncatedNowTime
            }
        }
    }

    /**
     * Move time frame forward by 30 minutes
     */
    fun forwardTimeFrame() {
        // Requires startTime to be set already. The new value reaches the observer and triggers a
        // rebuild.
        startTime.value = startTime.value!!.plusMinutes(30)
    }

    /**
     * Move time frame backward by 30 minutes
     */
    fun previousTimeFrame() {
        // Has the same precondition as forwardTimeFrame. There is no lower bound, so the start can
        // move into the past.
        startTime.value = startTime.value!!.minusMinutes(30)
    }

    /**
     * Set startTime as current time - time offset
     */
    fun setStartNowTimeframe() {
        // Uses the same half-hour rounding as refreshTimeFrame, but applies it unconditionally,
        // even when the current start is later.
        startTime.value = ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).let {
            val minuteOffset = it.minute % 30L
            it.minusMinutes(minuteOffset)
        }.truncate2Min()
    }
}
