/*
 * Probes a list of app ids one at a time, each with its own MRLocationHelper, and reports the
 * first id whose map gives a beacon-provider location. An RxJava interval switches helpers every
 * 10 seconds. The shared disposable lets the location callback end the sequence early. On success
 * the id is cached and persisted, and the service stops itself.
 */
package com.ixrodex.map.location

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.valrorio.meridian.location.LocationProvider
import com.valrorio.meridian.location.MeridianLocation
import com.melvetix.filebase.kv.KV
import com.melvetix.filebase.kv.insertOrUpdate2DB
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class FindRealLocationService : Service() {

    companion object {
        // Cached in memory, loaded from and persisted to the key-value store.
        var theCurrentMeridianAppId: String? = null
            get() {
                // An empty value counts as unset, so if no id is stored the field stays empty and
                // every read queries the store again.
                if (field.isNullOrEmpty()) {
                    field = KV.query<String>("theCurrentMeridianAppId") ?: ""
                }
                return field
            }
            set(value) {
                field = value
                // Assigning null clears only the in-memory copy, and the next read reloads the
                // stored id.
                if (value != null) {
                    insertOrUpdate2DB(value, "theCurrentMeridianAppId")
                }
            }

        fun getIntent(context: Context) = Intent(context, FindRealLocationService::class.java)
    }

    private val binder = LocalBinder()

    inner class LocalBinder : Binder() {
        fun getService(): FindRealLocationService = this@FindRealLocationService
    }

    var disposable: Disposable? = null

    override fun onBind(intent: Intent?): IBinder = binder

    // Tries each app id in turn, one every 10 seconds, until a beacon location is found.
    fun getUserRealLocation(appIds: List<String>, succeeded: (String) -> Unit) {
        val locations = appIds.map {
            MRLocationHelper(this, it, 10L)
        }
        var currentLocationManager: MRLocationHelper? = null
        // Emits 0, 1, 2… immediately and then every 10 seconds, one tick per app id plus a final
        // tick that closes the last window, so each id gets a 10-second window; with no ids,
        // nothing runs.
        disposable = Observable.interval(0, 10, TimeUnit.SECONDS).take(locations.size.toLong() + 1)
                .filter { it < locations.size }
                .doOnSubscribe {
                    // Assigned here so that a callback firing before subscribe returns can still
                    // dispose the sequence.
                    disposable = it
                    currentLocationManager?.stop()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    currentLocationManager?.stop()
                }
                .subscribe {
                    // Only one helper listens at a time, so the previous window's helper is
                    // stopped before the next one starts.
                    currentLocationManager?.stop()

                    val locationManager = locations[it.toInt()]
                    // A fresh list for each window, so beacons seen for an earlier id never count
                    // toward this one.
                    val beaconLocations = ArrayList<MeridianLocation>()
                    locationManager.setOnLocationUpdate {
                        val mapId = it.mapKey?.parent?.id
                        if (mapId != null && mapId == locationManager.appId &&
                                it.provider?.type == LocationProvider.ProviderType.BEACON_PROVIDER) {
                            beaconLocations.add(it)
                        }
                        if (beaconLocations.size >= 1) {
                            // Disposing ends the interval and runs doFinally, which stops the
                            // current helper as well.
                            disposable?.dispose()
                            locationManager.stop()
                            val currentAppId = it.mapKey.parent.id
                            succeeded(currentAppId)
                            theCurrentMeridianAppId = mapId
                            stopSelf()
                        }
                    }
                    locationManager.startFindLocation()
                    // Recorded after starting so that the next tick, or doFinally at the end,
                    // stops this helper.
                    currentLocationManager = locationManager
                }
    }

}
