/*
 * Turns raw Wi-Fi data into coarse values and logs each decision. It gives a signal-bar count from
 * an RSSI, and a cipher category parsed from a scan result's capabilities text.
 */
package torrito.lib.network.core.wifi

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.text.TextUtils
import torrito.lib.i
import torrito.lib.network.NetworkUtils
import torrito.lib.network.core.wifi.WifiConstant.TAG

object WifiUtils {
    /**
     * The rssi comes from the caller, but the zero check uses the current connection. If there is
     * no BSSID (not associated), the result is 0 whatever rssi is. Otherwise calculateSignalLevel
     * maps rssi onto 0 to numLevels-1.
     */
    fun getStrength(rssi: Int, numLevels : Int): Int {
        val wifiManager = NetworkUtils.instance().application().applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager;
        val wifiInfo = wifiManager.connectionInfo
        return if (wifiInfo.bssid != null) {
                WifiManager.calculateSignalLevel(rssi, numLevels)
        } else 0
    }

    /**
     * The checks run from most to least specific, because "WPA2_PSK" also contains "WPA2" and
     * "WPA". For example, "[WPA-PSK-TKIP][WPA2-PSK-CCMP]" has no underscore form, so it falls to
     * the third test and yields WPA2. If the WPA test ran earlier, it would report WPA.
     */
    fun getCipherType(scanResult: ScanResult): WifiCipherType {
        // An empty SSID, such as a hidden network, returns UNKNOWN before the capabilities are
        // examined.
        if (TextUtils.isEmpty(scanResult.SSID)) {
            return WifiCipherType.UNKNOWN
        }
        val capabilities = scanResult.capabilities
        i(TAG, "[" + scanResult.SSID + "]" + capabilities)
        if (TextUtils.isEmpty(capabilities)) {
            return WifiCipherType.UNKNOWN
        } else if (capabilities.contains("WPA2_PSK") || capabilities.contains("wpa2_psk")) {
            i(TAG, "[" + scanResult.SSID + "] encryption type is WPA2_PSK")
            return WifiCipherType.WPA2
        } else if (capabilities.contains("WPA_PSK") || capabilities.contains("wpa_psk")) {
            i(TAG, "[" + scanResult.SSID + "] encryption type is WPA_PSK")
            return WifiCipherType.WPA
        } else if (capabilities.contains("WPA2") || capabilities.contains("wpa2")) {
            i(TAG,"[" + scanResult.SSID + "] encryption type is WPA2")
            return WifiCipherType.WPA2
        } else if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
            i(TAG, "[" + scanResult.SSID + "] encryption type is WPA")
            return WifiCipherType.WPA
        } else if (capabilities.contains("WEP") || capabilities.contains("wep")) {
            i(TAG, "[" + scanResult.SSID + "] encryption type is WEP")
            return WifiCipherType.WEP
        } else {
            i(TAG, "[" + scanResult.SSID + "] encryption type is NONE")
            return WifiCipherType.NONE
        }
    }

    enum class WifiCipherType {
        NONE, IEEE8021XEAP, WEP, WPA, WPA2, UNKNOWN
    }
}
