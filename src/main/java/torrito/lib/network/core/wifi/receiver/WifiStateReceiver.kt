/*
 * Listens for Wi-Fi broadcasts and republishes them as three streams: adapter availability,
 * connection state and signal level. Each broadcast first overwrites the shared field in
 * WifiConstant, then emits the new value, so the field and the stream agree. The processors are
 * BehaviorProcessors, so a new subscriber immediately receives the latest value. toSerialized lets
 * onNext be called from different threads. Because they live in the companion, every receiver
 * instance feeds the same streams.
 */
package torrito.lib.network.core.wifi.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import torrito.lib.i
import torrito.lib.network.NetworkUtils
import torrito.lib.network.core.wifi.WifiConstant
import torrito.lib.network.core.wifi.WifiConstant.ConnectStatus
import torrito.lib.network.core.wifi.WifiConstant.TAG
import torrito.lib.network.core.wifi.WifiConstant.Usable
import torrito.lib.network.core.wifi.WifiConstant.mState
import torrito.lib.network.core.wifi.WifiConstant.mUsable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

class WifiStateReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Defined statically, so registering several receivers still gives subscribers one stream
         * per value.
         */
        val wifiUsableProcessor: FlowableProcessor<Usable> = BehaviorProcessor.create<Usable>().toSerialized()
        val connectStatusProcessor: FlowableProcessor<ConnectStatus> = BehaviorProcessor.create<ConnectStatus>().toSerialized()
        // getter keeps the lowercase "m" in its JVM name
        @get:JvmName("getmSignalLevelProcessor")
        val mSignalLevelProcessor: FlowableProcessor<Int> = BehaviorProcessor.create<Int>().toSerialized()

        /**
         * Seeding here touches WifiConstant, which forces its init to query the system first.
         * Subscribers therefore never see an empty stream. The signal level starts at 0 until the
         * first RSSI broadcast arrives.
         */
        init {
            wifiUsableProcessor.onNext(WifiConstant.mUsable)
            connectStatusProcessor.onNext(WifiConstant.mState)
            mSignalLevelProcessor.onNext(0)
        }
    }

    /**
     * Reads the RSSI of the current connection and maps it onto 5 levels, 0 to 4. It also returns
     * 0 when there is no BSSID, so a 0 can mean either no association or the weakest signal.
     */
    fun getStrength(): Int {
        val wifiManager = NetworkUtils.instance().application().applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager;
        val wifiInfo = wifiManager.connectionInfo
        return if (wifiInfo.bssid != null) {
            WifiManager.calculateSignalLevel(wifiInfo.rssi, 5)
        } else 0
    }

    /**
     * Dispatches on the action. Only the RSSI, network-state and Wi-Fi-state actions change
     * anything; any other action is printed and ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        System.out.println(action)
        // The signal level is recomputed from connectionInfo rather than from the intent's extras.
        // It is emitted even when it equals the previous level.
        if (intent.action == WifiManager.RSSI_CHANGED_ACTION) {
            val signalLevel = getStrength()
            "The current signal strength was $signalLevel ".i()
            mSignalLevelProcessor.onNext(signalLevel)
        } else if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            i(TAG, "network state have changing!")
            val parcelableExtra = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
            // If the NetworkInfo extra is missing, neither mState nor the stream changes.
            if (parcelableExtra != null) {
                val state = parcelableExtra.state
                if (state != null) {
                    // Maps each NetworkInfo.State to the ConnectStatus of the same name.
                    // NetworkInfo.State.UNKNOWN falls into else.
                    when (state) {
                        NetworkInfo.State.CONNECTING -> {
                            i(TAG, "wifi connect state is connecting!")
                            mState = ConnectStatus.CONNECTING
                        }
                        NetworkInfo.State.CONNECTED -> {
                            i(TAG, "wifi connect state is connected!")
                            mState = ConnectStatus.CONNECTED
                        }
                        NetworkInfo.State.SUSPENDED -> {
                            i(TAG, "wifi connect state is suspended!")
                            mState = ConnectStatus.SUSPENDED
                        }
                        NetworkInfo.State.DISCONNECTING -> {
                            i(TAG, "wifi connect state is disconnecting!")
                            mState = ConnectStatus.DISCONNECTING
                        }
                        NetworkInfo.State.DISCONNECTED -> {
                            i(TAG, "wifi connect state is disconnected!")
                            mState = ConnectStatus.DISCONNECTED
                        }
                        else -> {
                            i(TAG, "wifi connect state is unknown!")
                            mState = ConnectStatus.UNKNOWN
                        }
                    }
                } else {
                    i(TAG, "wifi connect state is unknown!")
                    mState = ConnectStatus.UNKNOWN
                }

                // Emits on every network-state broadcast, including repeats of the same state.
                // Subscribers may therefore see consecutive duplicates.
                connectStatusProcessor.onNext(mState)
            }
        } else if (intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
            // If the extra is absent, the default makes the broadcast count as
            // WIFI_STATE_DISABLED, so mUsable becomes DISABLED.
            when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED)) {
                WifiManager.WIFI_STATE_DISABLED -> {
                    i(TAG, "wifi state is disabled!")
                    mUsable = Usable.DISABLED
                }
                WifiManager.WIFI_STATE_ENABLED -> {
                    i(TAG, "wifi state is enabled!")
                    mUsable = Usable.ENABLED
                }
                WifiManager.WIFI_STATE_DISABLING -> {
                    i(TAG, "wifi state is disabling!")
                    mUsable = Usable.DISABLING
                }
                WifiManager.WIFI_STATE_ENABLING -> {
                    i(TAG, "wifi state is enabling!")
                    mUsable = Usable.ENABLING
                }
                WifiManager.WIFI_STATE_UNKNOWN -> {
                    i(TAG, "wifi state is unknown!")
                    mUsable = Usable.UNKNOWN
                }
                else -> {
                    i(TAG, "wifi state is unknown!")
                    mUsable = Usable.UNKNOWN
                }
            }

            // Emitted only after mUsable is assigned, so a subscriber reading WifiConstant.mUsable
            // sees the same value it was sent.
            wifiUsableProcessor.onNext(mUsable)
        }
    }
}
