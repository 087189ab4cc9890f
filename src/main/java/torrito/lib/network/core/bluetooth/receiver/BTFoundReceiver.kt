/*
 * Listens for Bluetooth discovery broadcasts and republishes each found device on a shared
 * processor that other code can subscribe to. The companion start function builds a filter for the
 * device-found, discovery-started and discovery-finished actions, registers a new receiver with
 * the given context and returns that same receiver instance. Only device-found events reach the
 * processor; start and finish are only logged.
 */
package torrito.lib.network.core.bluetooth.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import torrito.lib.i
import torrito.lib.network.core.bluetooth.BTConstant
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/**
 * 藍牙搜尋廣播
 */

class BTFoundReceiver: BroadcastReceiver() {
    companion object {
        // 藍牙搜尋廣播的搜尋資料
        val foundProcessor: FlowableProcessor<BluetoothDevice> = PublishProcessor.create<BluetoothDevice>().toSerialized()

        /**
         * 註冊 [BTFoundReceiver]
         *
         * @param mContext 執行 context
         * @return 註冊的 [BroadcastReceiver]
         */
        fun startBTFoundReceiver(mContext: Context): BTFoundReceiver {
            val filter = IntentFilter()
            filter.addAction(BluetoothDevice.ACTION_FOUND)
            // Bluetooth finding started
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            //Bluetooth finding finished
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            val receiv = BTFoundReceiver()
            mContext.registerReceiver(receiv, filter)
            return receiv
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when(intent.action) {
            BluetoothDevice.ACTION_FOUND -> {
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                i(BTConstant.TAG, "Bluetooth finding..." + device?.name + "::" + device?.address)
                foundProcessor.onNext(device)
            }
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> i(BTConstant.TAG, "start finding Bluetooth...")
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> i(BTConstant.TAG, "finish finding Bluetooth...")
        }
    }


}
