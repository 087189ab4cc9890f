/*
 * Provides an activity extension that probes app ids one at a time, giving each MRLocationHelper a
 * 10-second window, and hands back the location that brings the beacon count for the current id to
 * two. It uses the same interval-and-switch flow as FindRealLocationService and writes the found
 * id into that service's cached app id.
 */
package com.ixrodex.map.location

import com.valrorio.meridian.location.LocationProvider
import com.valrorio.meridian.location.MeridianLocation
import com.melvetix.common.base.BasicActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

// Tries each app id in turn, one every 10 seconds, until two beacon locations are found.
fun BasicActivity.getUserRealLocation(appIds: List<String>, succeeded: (MeridianLocation) -> Unit) {
    val locations = appIds.map {
        MRLocationHelper(this, it, 10L)
    }
    var disposable: Disposable? = null
    var currentLocationManager: MRLocationHelper? = null
    disposable = Observable.interval(0, 10, TimeUnit.SECONDS).take(locations.size.toLong() + 1)
            .doOnSubscribe {
                disposable = it
                currentLocationManager?.stop()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                currentLocationManager?.stop()
            }
            .subscribe {
                currentLocationManager?.stop()

                // The extra final tick has an index equal to the id count, so it finds no helper
                // and only closes the last window. With three ids, ticks 0 to 2 start helpers, and
                // tick 3 at 30 seconds returns here.
                val locationManager = locations.getOrNull(it.toInt()) ?: return@subscribe
                val beaconLocations = ArrayList<MeridianLocation>()
                locationManager.setOnLocationUpdate {
                    val mapId = it.mapKey?.parent?.id
                    if (mapId != null && mapId == locationManager.appId) {
                        if (it.provider?.type == LocationProvider.ProviderType.BEACON_PROVIDER) {
                            beaconLocations.add(it)
                        }
                    }
                    // Updates that don't match or aren't from beacons still reach this check, but
                    // they leave the count unchanged.
                    if (beaconLocations.size >= 2) {
                        disposable?.dispose()
                        locationManager.stop()
                        succeeded(it)
                        FindRealLocationService.theCurrentMeridianAppId = mapId
                    }
                }
                locationManager.startFindLocation()
                currentLocationManager = locationManager
            }
}
