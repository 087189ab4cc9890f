/*
 * Turns Bluetooth discovery broadcasts into a stream of found devices and a per-receiver device
 * list. startBTFoundReceiver registers a new instance for the discovery started, found and
 * finished actions and the UUID actions. Each found device goes both to the companion processor,
 * which every BTFoundProcessor subscriber shares, and to that instance's devices list. The list is
 * cleared when a scan starts; when the scan finishes, each listed device gets an SDP UUID request.
 * The caller keeps the returned receiver, since Context.unregisterReceiver needs that exact
 * instance.
 */
package com.melvetix.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.melvetix.common.ext.debugToast
import com.melvetix.common.logger.printInfo
import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

class BTFoundReceiver : BroadcastReceiver() {

    companion object {

        // 监听到的设备
        private val mBTFoundProcessor: FlowableProcessor<BluetoothDevice> =
            PublishProcessor.create<BluetoothDevice>().toSerialized()

        /**
         * hide() hands out a plain Flowable, so callers can subscribe but cannot push devices into
         * the processor.
         */
        val BTFoundProcessor: Flowable<BluetoothDevice>
            get() = mBTFoundProcessor.hide()

        /**
         * 注册蓝牙「发现设备」监听器
         */
        fun startBTFoundReceiver(mContext: Context): BTFoundReceiver {
            val filter = IntentFilter()
            filter.addAction(BluetoothDevice.ACTION_FOUND) //发现设备
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED) //正在查找
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED) //查找结束
            filter.addAction(BluetoothDevice.EXTRA_UUID)
            filter.addAction(BluetoothDevice.ACTION_UUID)
            val receiver = BTFoundReceiver()
            mContext.registerReceiver(receiver, filter) // 注册
            return receiver
        }
    }

    /**
     * Holds devices for one scan, between DISCOVERY_STARTED and DISCOVERY_FINISHED; duplicates are
     * not filtered, so a device reported twice is listed twice.
     */
    val devices = ArrayList<BluetoothDevice>()

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                // 开始查找设备
                printInfo("start finding Bluetooth...")
                devices.clear()
            }

            BluetoothDevice.ACTION_FOUND -> {
                // 查找设备中
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                printInfo("Bluetooth finding..." + device?.name + "::" + device?.address)
                mBTFoundProcessor.onNext(device!!)
                device?.let {
                    devices.add(it)
                }
            }

            BluetoothDevice.ACTION_UUID, BluetoothDevice.EXTRA_UUID -> {
                // 获取设备 UUID
                val uuidExtra = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID)
                // A missing extra yields null, in which case nothing is logged.
                uuidExtra?.let { parcels ->
                    for (parcel in parcels) {
                        val msg = parcel.toString()
                        msg.printInfo()
                        msg.debugToast()
                    }
                }
            }

            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                // 结束查找设备
                printInfo("finish finding Bluetooth...")
                devices.forEach {
                    // fetchUuidsWithSdp is asynchronous and its results arrive later as
                    // ACTION_UUID broadcasts, so uuids read on the next line is whatever the
                    // device had cached before.
                    it.fetchUuidsWithSdp()
                    it.uuids?.let { uuids ->
                        uuids.printInfo()
                    }
                }
            }
        }
    }
}
