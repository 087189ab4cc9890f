/*
 * A plain mutable holder that BeaconApi fills field by field, starting empty or 0, so a partly
 * filled record still has a value in every field.
 */
package com.cyrozo.ixrodex.beacon

/**
 * A beacon the server configured for the meeting: its UUID ([beaconId]), major and minor (empty when the server
 * names the UUID only) and the signal strength it must exceed to count ([beaconSignal], 0 for the app's default).
 */
class BeaconTo {
    var beaconId: String = ""
    var major: String = ""
    var minor: String = ""
    var beaconSignal: Int = 0
}
