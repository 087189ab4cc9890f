/*
 * Holds three log tags and the accessor for this build's debug hooks; getCxMock always returns
 * RELEASE, and cxMock calls it again on every read.
 */
package com.ixrodex.mock

/** Log tag of the geofence, beacon and locker traces. */
const val tagGb = "cx_gb"

/** Log tag of the indoor map's debug printer. */
const val tagJibe = "cx_jibe"

/** Log tag of the Meridian map's debug printer. */
const val tagMr = "cx_mr"

/**
 * The debug hooks of this build. A release build has none, so every hook and log call keeps its
 * empty default.
 */
@JvmName("currentCxMock")
fun getCxMock(): IcxMock = RELEASE

val cxMock: IcxMock
    get() = getCxMock()
