/*
 * Exception whose message reports that turning the target device on or off failed; ON is 0 and any
 * other value reads as off.
 */
package torrito.lib.network.core.exceptions

/**
 * 更新目標開啟、關閉裝置錯誤
 */

class OnOffException(on_off: Int, targetDevice: String) : Exception("Turn " + (if(on_off == ON) "on" else "off") + targetDevice + " error") {
    companion object {
        val ON = 0
        val OFF = 1
    }

}
