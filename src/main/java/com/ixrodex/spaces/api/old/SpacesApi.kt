/*
 * Keeps the older desks.insertEvent entry point working by forwarding it to
 * SpacesBus.seats().reserveSeat.
 */
package com.ixrodex.spaces.api.old

import com.ixrodex.spaces.SpacesBus
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** The older desk booking calls, on the current seat service. */
object SpacesApi {

    val desks = Desks()

    /**
     * Milliseconds are divided by 1000 with integer division, so 90_500 becomes 90 seconds.
     */
    class Desks {
        /** Books the desk from start to end (epoch millis), off the main thread; true when the server took the booking. */
        fun insertEvent(seatId: String, start: Long, end: Long): Single<Boolean> =
            SpacesBus.seats().reserveSeat(seatId, start / 1000, end / 1000).subscribeOn(Schedulers.io()).map { !it.isError && it.data != null }
    }
}
