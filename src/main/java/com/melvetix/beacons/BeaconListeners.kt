package com.melvetix.beacons

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Region

/** Told when the device enters a watched beacon region. */
fun interface EnterRegionListener {
    fun onEnterRegion(region: Region?)
}

/** Told when the device leaves a watched beacon region. */
fun interface ExitRegionListener {
    fun onExitRegion(region: Region?)
}

/** Told of the beacons seen in a region at each ranging pass. */
fun interface RangeBeaconsInRegionListener {
    fun onRangeBeaconsInRegion(beacons: Collection<Beacon>?, region: Region?)
}

/** What [BeaconPatch] needs from its owner: a context to bind the beacon service, and the three events. */
interface IBeaconConsumer {
    fun getApplicationContext(): Context
    fun bindService(intent: Intent?, connection: ServiceConnection, flags: Int): Boolean
    fun unbindService(connection: ServiceConnection)
    fun enterRegion(region: Region?)
    fun exitRegion(region: Region?)
    fun didRangeBeaconsInRegion(beacons: Collection<Beacon>?, region: Region?)
}
