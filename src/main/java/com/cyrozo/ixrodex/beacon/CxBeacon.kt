/*
 * Keeps a process-wide list of configured beacons, builds AltBeacon regions from it, and reports
 * nearby beacons through mApi. refreshBeaconIds loads the list from BeaconApi on an IO thread and
 * hands it to setBeaconToList. setBeaconToList replaces the list under a lock and starts ranging
 * and monitoring one region per entry. Ranging callbacks match each detected beacon to a list
 * entry, check its signal threshold, send it once and record it in beaconsSeen. A region exit
 * removes the entry from beaconsSeen so it can be sent again. The notifiers exist only after
 * startRangeNotifier runs, and it skips installing them when the user has beacon messages off.
 */
package com.cyrozo.ixrodex.beacon

import android.os.RemoteException
import android.text.TextUtils
import com.ixrodex.utils.GlobalHelper
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.ui.notification.NotiFeatureManage
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.MonitorNotifier
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region

/**
 * Only reachable through CB(), so every caller shares the same lists and notifiers.
 */
class CxBeacon private constructor() {
    private val mApi =
        Api()
    /**
     * Entries already sent during the current stay in range; checked before sending and cleared
     * per entry on region exit.
     */
    private val beaconsSeen =
        ArrayList<BeaconTo>()
    /**
     * Configured beacons; every reader takes a copy while holding this list's own lock, so
     * setBeaconToList can replace it meanwhile.
     */
    private val beaconToList: MutableList<BeaconTo> =
        ArrayList<BeaconTo>()

    /*是否按厂商UUID搜索*/
    private val scanByUUID: Boolean = true

    companion object {

        private var instance: CxBeacon? = null

        @JvmStatic
        fun CB(): CxBeacon {
            if (null == instance) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                synchronized(CxBeacon::class.java) {
                    if (null == instance) {
                        instance =
                            CxBeacon()
                    }
                }
            }
            return instance!!
        }
    }

    fun isUseBeaconFearture(): Boolean {
        return NotiFeatureManage.isUsePromosAndBeaconFearure()
    }

    fun setMonitorNotifier(beaconManager: BeaconManager) {
        beaconManager.setMonitorNotifier(object : MonitorNotifier {
            override fun didEnterRegion(region: Region) {

            }

            override fun didExitRegion(region: Region) {
                val beacon: BeaconTo?
                if (!scanByUUID) {
                    beacon = findBeacon(
                        region.id1.toString(),
                        region.id2.toString(),
                        region.id3.toString()
                    )
                } else {
                    // initRegions uses beaconId as the region's uniqueId, so looking that up again
                    // finds the same entry whose region was left.
                    beacon = findBeaconByUUID(region.uniqueId)
                }
                if (beacon != null) {
                    // After removal, the next ranging callback that sees this beacon will send it
                    // again.
                    beaconsSeen.remove(beacon)
                }
            }

            override fun didDetermineStateForRegion(state: Int, region: Region) {

            }

        })
    }

    fun startRangeNotifier(beaconManager: BeaconManager) {
        // A failure while reading the current user is only printed, and the notifiers are then
        // installed anyway.
        try {
            // 不接收消息
            val currentUser = OldIxroDex.getApplication().currentUser
            if (currentUser == null || !currentUser.beaconMsgToggle) {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setMonitorNotifier(beaconManager)
        beaconManager.setRangeNotifier(object : RangeNotifier {
            override fun didRangeBeaconsInRegion(beacons: MutableCollection<Beacon>?, region: Region?) {
                for (beacon in beacons!!) {
                    val beansTo: BeaconTo?
                    if (!scanByUUID) {
                        beansTo = findBeacon(
                            beacon.id1.toString(),
                            beacon.id2.toString(),
                            beacon.id3.toString()
                        )
                    } else {
                        // In UUID mode only id1 is compared, so all beacons sharing a UUID map to
                        // one entry; once it is in beaconsSeen, the others are skipped too.
                        beansTo = findBeaconByUUID(beacon.id1.toString())
                    }
                    if (!beaconsSeen.contains(beansTo) && beansTo != null) {
                        // Don't show again
                        try {
                            val uuid = beacon.id1.toString()
                            val major = beacon.id2.toString()
                            val minor = beacon.id3.toString()
                            // 服务器所配置的信号
                            var signal: Int = findRssiByIDs(uuid, major, minor)
                            // 如果为空 则为默认值
                            if (signal == 0) {
                                signal = GlobalHelper.getConfig()!!.beaconSignal
                            }

                            var isNotification = false

                            // RSSI values are negative dBm, so with signal -70 a beacon at -65 is
                            // sent and one at -80 is not; if both the entry and the global config
                            // give 0, any beacon is sent.
                            if ((signal == 0 || beacon.rssi > signal)) {
                                isNotification = true
                            }

                            if (!isNotification) {
                                // This skips only this beacon; later beacons in the same batch
                                // are still checked.
                                continue
                            }
                            // 发送
                            mApi.sendBeaonUUID(uuid.toUpperCase(), major, minor)

                            // Recorded only after the send returns, so if sendBeaonUUID throws,
                            // the beacon is tried again on a later callback.
                            beaconsSeen.add(beansTo)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }
        })
    }


    /**
     * 得到当前beacon的设置信号
     */
    private fun findRssiByIDs(uuid: String, major: String, minor: String): Int {
        // Returns the first entry's beaconSignal; 0 means no entry matched, which the caller
        // treats as use the global default.
        for (beacon in synchronized(beaconToList) { ArrayList(beaconToList) }) {
            try {
                if (beacon.beaconId.equals(uuid, ignoreCase = true) &&
                    beacon.major == major && beacon.minor == minor) {
                    return beacon.beaconSignal
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return 0
    }

    /**
     * 找到目标的beacon
     */
    private fun findBeacon(uuid: String, major: String, minor: String): BeaconTo? {
        for (beacon in synchronized(beaconToList) { ArrayList(beaconToList) }) {
            try {
                // UUID is compared ignoring case, but major and minor must match as exact strings.
                if (beacon.beaconId.equals(uuid, ignoreCase = true) &&
                    beacon.major == major && beacon.minor == minor) {
                    return beacon
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return null
    }

    private fun findBeaconByUUID(uuid: String): BeaconTo? {
        for (beacon in synchronized(beaconToList) { ArrayList(beaconToList) }) {
            try {
                // Only the UUID is compared, so the first entry with that UUID wins whatever its
                // major and minor.
                if (beacon.beaconId.equals(uuid, ignoreCase = true) ) {
                    return beacon
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return null
    }

    /**
     * 初始化Beacon Regions
     */
    fun refreshBeaconIds() {
        if (!scanByUUID) {
            BeaconApi.beaconDataList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(Consumer {
                    setBeaconToList(it)
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                })
        } else {
            // This endpoint returns bare UUID strings, which map wraps into BeaconTo objects with
            // only beaconId set.
            BeaconApi.beaconList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map {
                    var beaconToList =
                        ArrayList<BeaconTo>()
                    for (uuid in it) {
                        var beaconTo =
                            BeaconTo()
                        beaconTo.beaconId = uuid
                        beaconToList.add(beaconTo)
                    }

                    beaconToList
                }
                .subscribe(Consumer {
                    setBeaconToList(it)
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                })
        }
    }


    fun setBeaconToList(beaconToList: List<BeaconTo>?) {
        // Clear and addAll run under one lock so readers copying the list never see it half
        // filled.
        synchronized(this.beaconToList) {
            this.beaconToList.clear()
            this.beaconToList.addAll(beaconToList!!)
        }

        val beaconManager = OldIxroDex.getApplication().beaconManager
        if (beaconManager != null) {
            // Regions are built from a fresh copy, so a concurrent refresh cannot change the list
            // during the loop.
            val regions = initRegions(synchronized(this.beaconToList) { ArrayList(this.beaconToList) })
            try {
                beaconManager.getRangedRegions().clear()
                for (region in regions) {
                    // Each region is both ranged, for didRangeBeaconsInRegion, and monitored,
                    // which supplies the didExitRegion calls that reset beaconsSeen.
                    beaconManager.startRangingBeaconsInRegion(
                        region
                    )
                    beaconManager.startMonitoringBeaconsInRegion(region)
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Builds one region per entry with the identifiers UUID, major and minor in that order; an
     * empty or unparsable part becomes null, which AltBeacon treats as a wildcard. An entry with
     * only beaconId set therefore gives a region matching any major and minor of that UUID.
     */
    fun initRegions(list: List<BeaconTo>): List<Region> {
        var regions = ArrayList<Region>()
        for (beaconTo in list) {
            var identifiers = arrayListOf<Identifier?>()
            try {
                identifiers.add(if (TextUtils.isEmpty(beaconTo.beaconId)) null else Identifier.parse(beaconTo.beaconId))
            } catch (e: Exception) {
                e.printStackTrace()
                identifiers.add(null)
            }

            try {
                identifiers.add(if (TextUtils.isEmpty(beaconTo.major)) null else Identifier.parse(beaconTo.major))
            } catch (e: Exception) {
                e.printStackTrace()
                identifiers.add(null)
            }

            try {
                identifiers.add(if (TextUtils.isEmpty(beaconTo.minor)) null else Identifier.parse(beaconTo.minor))
            } catch (e: Exception) {
                e.printStackTrace()
                identifiers.add(null)
            }

            // Entries without a beaconId yield no region, because it also serves as the region's
            // uniqueId.
            if (!TextUtils.isEmpty(beaconTo.beaconId)) {
                regions.add(Region(beaconTo.beaconId, identifiers))
            }
        }
        return regions
    }

}
