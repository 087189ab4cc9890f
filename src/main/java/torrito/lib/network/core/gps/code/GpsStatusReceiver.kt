/*
 * Turns location-provider change broadcasts into a stream of GPS-usable flags. The private
 * behavior processor keeps the latest flag, and only a read-only view of it is exposed.
 */
package torrito.lib.network.core.gps.code

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import torrito.lib.i
import torrito.lib.network.utils.isGpsUsable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

/**
 * GPS 服務廣播
 */

class GpsStatusReceiver: BroadcastReceiver() {

    companion object {
        /**
         * Behavior semantics: new subscribers get the most recent flag at once, but nothing is
         * emitted before the first broadcast arrives.
         */
        private val GpsStatusEvents: FlowableProcessor<Boolean> = BehaviorProcessor.create<Boolean>().toSerialized()

        /**
         * GPS 服務廣播更新資料
         */
        val gpsStatusEvents: Flowable<Boolean>
            get() {
                // hide() keeps callers from pushing values into the processor.
                return GpsStatusEvents.hide()
            }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
            i("GPS Status", "GPS state has changed")
            // With a null context no value is emitted.
            context?.let { GpsStatusEvents.onNext(context.isGpsUsable()) }
        }
    }
}
