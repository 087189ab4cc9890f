package torrito.lib.network.core.exceptions

/** The device has no [targetDevice] (bluetooth, wifi ...). */
class UnsupportedException(targetDevice: String) : Exception("The device does not support $targetDevice")

/** [targetDevice] is switched off. */
class NotTurnedOnException(targetDevice: String) : Exception("$targetDevice is not turned on")

/** Connecting failed: [msg] says to what or why. */
class MistakeConnectException(msg: String) : Exception("Connect error: $msg")

/** [targetDevice] is still being configured. */
class ConfiguringException(targetDevice: String) : Exception("$targetDevice is configuring")
