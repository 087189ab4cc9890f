/*
 * Forwards beacon monitoring and ranging callbacks from a BeaconPatch to registered listeners,
 * using the Application as the context for service binding. The entry, the exit and the latest
 * ranging result are cached, so a listener added later is called at once with the last value
 * before it is stored. ini must run first, because the monitoring calls and the context access
 * rely on the Application and the lateinit BeaconPatch. enableMonitoring and disableMonitoring
 * start and stop the patch, and clear also drops all listeners.
 */
package com.melvetix.beacons

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Region

object BeaconHelper : IBeaconConsumer {

    private var mApplication: Application? = null

    private val application: Application
        get() = mApplication
                ?: throw RuntimeException("Please ini the Beacon Helper on your application first.")

    /**
     * Created in ini with this object as its consumer, so calling enableMonitoring before ini
     * throws because the property is lateinit.
     */
    private lateinit var mBeaconPatch: BeaconPatch

    private val mEnterRegionListener: ArrayList<EnterRegionListener> =
            arrayListOf()
    private val mExitRegionListener: ArrayList<ExitRegionListener> =
            arrayListOf()
    private val mRangeBeaconsInRegionListener: ArrayList<RangeBeaconsInRegionListener> =
            arrayListOf()

    private var isDidEnterRegion = false
    private var isDidExitRegion = false
    private var lastEnterRegionValue: Region? = null
    private var lastExitRegionValue: Region? = null
    private var mLastBeacons: Pair<Collection<Beacon>?, Region?>? = null

    fun ini(application: Application) {
        this.mApplication = application
        mBeaconPatch = BeaconPatch(this)
    }

    override fun getApplicationContext(): Context {
        return application
    }

    fun enableMonitoring() {
        mBeaconPatch.enableMonitoring()
    }

    fun disableMonitoring() {
        mBeaconPatch.disableMonitoring()
        // Resetting the flags stops late listeners from receiving a replay from the previous
        // monitoring session.
        isDidEnterRegion = false
        isDidExitRegion = false
        lastEnterRegionValue = null
        mLastBeacons = null
    }

    fun clear(){
        disableMonitoring()
        mEnterRegionListener.clear()
        mExitRegionListener.clear()
        mRangeBeaconsInRegionListener.clear()
    }

    fun addEnterRegionListener(listener: EnterRegionListener) {
        // Replay happens only after an enterRegion call, and the listener then gets the cached
        // region, which may be null.
        if (isDidEnterRegion) {
            listener.onEnterRegion(lastEnterRegionValue)
        }
        mEnterRegionListener.add(listener)
    }

    fun removeEnterRegionListener(listener: EnterRegionListener): Boolean {
        return mEnterRegionListener.remove(listener)
    }

    override fun enterRegion(region: Region?) {
        isDidEnterRegion = true
        // Entering clears the exit state, so a later exit listener is not replayed an earlier
        // exit.
        isDidExitRegion = false
        lastEnterRegionValue = region
        mEnterRegionListener.forEach { it.onEnterRegion(region) }
    }

    fun addExitRegionListener(listener: ExitRegionListener) {
        if (isDidExitRegion) {
            listener.onExitRegion(lastExitRegionValue)
        }
        mExitRegionListener.add(listener)
    }

    fun removeExitRegionListener(listener: ExitRegionListener): Boolean {
        return mExitRegionListener.remove(listener)
    }

    override fun exitRegion(region: Region?) {
        isDidExitRegion = true
        lastExitRegionValue = region
        mExitRegionListener.forEach { it.onExitRegion(region) }
        // Ranging results belong to the region just left, so they are dropped and not replayed to
        // later range listeners.
        mLastBeacons = null
    }

    override fun unbindService(connection: ServiceConnection) {
        getApplicationContext().unbindService(connection)
    }

    override fun bindService(intent: Intent?, connection: ServiceConnection, flags: Int): Boolean {
        return getApplicationContext().bindService(intent, connection, flags)
    }

    fun addRangeBeaconsInRegionListener(listener: RangeBeaconsInRegionListener) {
        // A replay needs both a cached ranging result and a prior entry, and the parts of the pair
        // may be null, exactly as they were delivered.
        if (mLastBeacons != null && isDidEnterRegion) {
            listener.onRangeBeaconsInRegion(
                    mLastBeacons!!.first,
                    mLastBeacons!!.second
            )
        }
        mRangeBeaconsInRegionListener.add(listener)
    }

    override fun didRangeBeaconsInRegion(beacons: Collection<Beacon>?, region: Region?) {
        mLastBeacons = beacons to region
        mRangeBeaconsInRegionListener.forEach { it.onRangeBeaconsInRegion(beacons, region) }
    }

}
