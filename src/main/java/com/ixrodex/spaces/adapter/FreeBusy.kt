/*
 * Derives every flag from one list. from is the start in milliseconds, and each busyN flag asks
 * ResourceFreeBusyDecorator.isBusy whether any busy time lies in the span from from to N minutes
 * later.
 */
package com.ixrodex.spaces.adapter

import com.ixrodex.spaces.entities.ResourceBusyTime
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator

/**
 * Sets the free/busy state of a resource from its busy times (epoch ms): busy when any busy time
 * falls in the asked window, and busy30 to busy9hrs when one falls in that many minutes from
 * after (epoch s). A resource is free when it is not busy.
 */
internal fun ResourceFreeBusyDecorator.applyBusyTimes(afterSeconds: Long, times: List<ResourceBusyTime>) {
    busy_time = times
    // Converts seconds to milliseconds: 1_700_000_000 gives 1_700_000_000_000, and the busy30 span
    // then ends 1_800_000 ms later.
    val from = afterSeconds * 1000
    fun busyFor(minutes: Long) = times.any { ResourceFreeBusyDecorator.isBusy(it.start, it.end, from, from + minutes * 60_000) }
    // busy and isFree depend only on whether the list has entries, not on the spans checked below.
    busy = times.isNotEmpty()
    busy30 = busyFor(30)
    busy60 = busyFor(60)
    busy90 = busyFor(90)
    busy120 = busyFor(120)
    busy9hrs = busyFor(9 * 60)
    isFree = !busy
}
