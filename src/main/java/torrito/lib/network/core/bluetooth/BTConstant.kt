/*
 * Shared Bluetooth names, plus a process-wide mutable singleton field holding the last known
 * adapter state. The field reads STATE_OFF until something updates it.
 */
package torrito.lib.network.core.bluetooth

/** Bluetooth names and the last known adapter state. */
object BTConstant {
    const val TAG = "NetworkService-Bluetooth"
    const val TARGET_DEVICE = "bluetooth"

    /** Set by BTUtils and the state receiver from the adapter's state. */
    var mBtUsable: BTUsable = BTUsable.STATE_OFF

    enum class BTUsable {
        STATE_OFF, STATE_TURNING_OFF, STATE_ON, STATE_TURNING_ON, NOT_SUPPORT
    }
}
