/*
 * Tracks Bluetooth adapter state changes: each state broadcast is mapped to a BTUsable value,
 * stored in the shared BTConstant.mBtUsable field and then pushed to a processor. The companion
 * start function registers a new receiver for the state-changed action on the given context and
 * returns that instance.
 */
package torrito.lib.network.core.bluetooth.receiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import torrito.lib.i
import torrito.lib.network.core.bluetooth.BTConstant
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/**
 * 藍牙狀態廣播
 */
class BTStateReceiver: BroadcastReceiver() {
    companion object {
        /**
         * 藍牙狀態廣播的更新資料
         */
        val btUsableProcessor: FlowableProcessor<BTConstant.BTUsable> = PublishProcessor.create<BTConstant.BTUsable>().toSerialized()

        /**
         * 註冊 [BTStateReceiver]
         *
         * @param mContext 執行 context
         * @return 註冊的 [BroadcastReceiver]
         */
        fun startBTStateReceiver(mContext: Context): BTStateReceiver {
            val filter = IntentFilter()
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            val receiv = BTStateReceiver()
            mContext.registerReceiver(receiv, filter)
            return receiv
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if(intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            // The fallback 0 matches none of the four adapter states, so a missing or unknown
            // state leaves mBtUsable unchanged.
            when(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                BluetoothAdapter.STATE_OFF -> {
                    i(BTConstant.TAG, "bluetooth state: STATE_OFF")
                    BTConstant.mBtUsable = BTConstant.BTUsable.STATE_OFF
                }
                BluetoothAdapter.STATE_ON -> {
                    i(BTConstant.TAG, "bluetooth state: STATE_ON")
                    BTConstant.mBtUsable = BTConstant.BTUsable.STATE_ON
                }
                BluetoothAdapter.STATE_TURNING_OFF -> {
                    i(BTConstant.TAG, "bluetooth state: STATE_TURNING_OFF")
                    BTConstant.mBtUsable = BTConstant.BTUsable.STATE_TURNING_OFF
                }
                BluetoothAdapter.STATE_TURNING_ON -> {
                    i(BTConstant.TAG, "bluetooth state: STATE_TURNING_ON")
                    BTConstant.mBtUsable = BTConstant.BTUsable.STATE_TURNING_ON
                }
            }
            // Emitted after the when, so an unmatched state still re-emits the previously stored
            // value.
            btUsableProcessor.onNext(BTConstant.mBtUsable)
        }
    }


}
