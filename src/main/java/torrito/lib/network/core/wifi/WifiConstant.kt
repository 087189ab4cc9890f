/*
 * Keeps the process-wide Wi-Fi snapshot: whether the adapter is usable and the connection state.
 * Both values are read from system services once, when the object is first touched, and are later
 * overwritten by the broadcast receiver. NetworkUtils must already hold an application before that
 * first access, because init reaches the system services through it.
 */
package torrito.lib.network.core.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import torrito.lib.network.NetworkUtils

object WifiConstant {
    val TAG = "NetworkService-Wifi"
    val TARGET_DEVICE = "wifi"
    /**
     * Set by init to CONNECTED or DISCONNECTED only. The other states arrive later through
     * WifiStateReceiver writing this field.
     */
    var mState: ConnectStatus
    var mUsable: Usable

    enum class Usable {
        DISABLED, DISABLING, ENABLED, ENABLING, UNKNOWN, NOT_SUPPORT
    }

    enum class ConnectStatus {
        // 已经连接上或者正在连接
        CONNECTING, CONNECTED, SUSPENDED,
        // 已经断开连接或者正在断开连接
        DISCONNECTING, DISCONNECTED,
        // 未知的连接状态
        UNKNOWN;

        companion object {
            /**
             * The three connected-side states give true and the two disconnect-side states give
             * false. UNKNOWN throws IllegalArgumentException, so callers must filter it out first.
             */
            fun isConnecting(state: ConnectStatus): Boolean {
                when (state) {
                    ConnectStatus.CONNECTING, ConnectStatus.CONNECTED, ConnectStatus.SUSPENDED -> return true
                    ConnectStatus.DISCONNECTING, ConnectStatus.DISCONNECTED -> return false
                    else -> throw IllegalArgumentException("Unknown wifi connect state")
                }
            }
        }
    }

    /**
     * Runs once, on first access. mUsable is filled before mState.
     */
    init {
        mUsable = isUsable()
        mState = if (isWifiConnected()) ConnectStatus.CONNECTED else ConnectStatus.DISCONNECTED
    }

    private fun isUsable(): Usable {
        val manager = NetworkUtils.instance().application().applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
                ?: return Usable.NOT_SUPPORT
        // Any integer not in the five known constants also becomes UNKNOWN.
        val state = manager.wifiState
        return when (state) {
            WifiManager.WIFI_STATE_DISABLING -> Usable.DISABLING
            WifiManager.WIFI_STATE_DISABLED -> Usable.DISABLED
            WifiManager.WIFI_STATE_ENABLING -> Usable.ENABLING
            WifiManager.WIFI_STATE_ENABLED -> Usable.ENABLED
            WifiManager.WIFI_STATE_UNKNOWN -> Usable.UNKNOWN
            else -> Usable.UNKNOWN
        }
    }

    fun isWifiConnected(): Boolean {
        val cm = NetworkUtils.instance().application().applicationContext.
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when there is an active network, it is connected, and its type is Wi-Fi. For
        // example, an active mobile-data connection returns false.
        if (cm != null) {
            val networkInfo = cm.activeNetworkInfo
            return (networkInfo != null
                    && networkInfo.isConnected
                    && networkInfo.type == ConnectivityManager.TYPE_WIFI)
        }
        return false
    }
}
