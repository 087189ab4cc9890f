/*
 * Bridges AltBeacon's BeaconConsumer to an IBeaconConsumer, which supplies the context and service
 * binding and receives the events. enableMonitoring binds, and once the service connects,
 * onBeaconServiceConnect registers both notifiers and starts monitoring and ranging one region.
 * Entering, leaving and each ranging pass go to the consumer, while state reports are dropped.
 * disableMonitoring reverses all of this, but only while the manager reports this object bound.
 */
package com.melvetix.beacons

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.MonitorNotifier
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region

/**
 * Watches all beacons through the AltBeacon library for [consumer]: once the beacon service is bound it monitors and
 * ranges one region that matches every beacon, and passes entering, leaving and each ranging pass on.
 */
@Suppress("DEPRECATION")
class BeaconPatch(private val consumer: IBeaconConsumer) : BeaconConsumer {
    private val region = Region("melvetix-all-beacons", null, null, null)
    /**
     * Fetched on first use, so the consumer's context is first asked for when monitoring is
     * enabled or disabled.
     */
    private val beaconManager: BeaconManager by lazy { BeaconManager.getInstanceForApplication(consumer.getApplicationContext()) }

    private val monitorNotifier = object : MonitorNotifier {
        override fun didEnterRegion(region: Region?) = consumer.enterRegion(region)
        override fun didExitRegion(region: Region?) = consumer.exitRegion(region)
        override fun didDetermineStateForRegion(state: Int, region: Region?) {}
    }

    private val rangeNotifier = RangeNotifier { beacons, region -> consumer.didRangeBeaconsInRegion(beacons, region) }

    fun enableMonitoring() {
        beaconManager.bind(this)
    }

    fun disableMonitoring() {
        // Returns at once when not bound, as nothing was started.
        if (!beaconManager.isBound(this)) return
        beaconManager.stopMonitoringBeaconsInRegion(region)
        beaconManager.stopRangingBeaconsInRegion(region)
        beaconManager.removeMonitorNotifier(monitorNotifier)
        beaconManager.removeRangeNotifier(rangeNotifier)
        beaconManager.unbind(this)
    }

    /**
     * Notifiers are added before monitoring and ranging start, so the first events already have a
     * receiver.
     */
    override fun onBeaconServiceConnect() {
        beaconManager.addMonitorNotifier(monitorNotifier)
        beaconManager.addRangeNotifier(rangeNotifier)
        beaconManager.startMonitoringBeaconsInRegion(region)
        beaconManager.startRangingBeaconsInRegion(region)
    }

    override fun getApplicationContext(): Context = consumer.getApplicationContext()

    override fun unbindService(connection: ServiceConnection) = consumer.unbindService(connection)

    override fun bindService(intent: Intent?, connection: ServiceConnection, flags: Int): Boolean =
        consumer.bindService(intent, connection, flags)
}
