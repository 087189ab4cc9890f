/*
 * Runs Bluetooth discovery on the default adapter and hands the found devices to callers through
 * RxJava. Found devices arrive on BTFoundReceiver.foundProcessor. startWithAll collects them into
 * a shared list for the timeout period, then emits that list once. start returns the raw device
 * stream. startWithBroadcast registers the receiver first and unregisters it once the list or an
 * error arrives.
 */
package torrito.lib.network.core.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context

import torrito.lib.network.core.bluetooth.receiver.BTFoundReceiver
import torrito.lib.network.core.exceptions.NotTurnedOnException
import torrito.lib.network.core.exceptions.UnsupportedException

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@Suppress("unused")
class BTFindUtil private constructor() {

    companion object {
        /**
         * The single shared instance, so the timeout and the devices list are shared by every
         * caller.
         */
        private val util: BTFindUtil = BTFindUtil()
        fun instance(): BTFindUtil {
            return util
        }
    }

    /**
     * The timeout is in milliseconds, so the default of 120000 is two minutes; it is read each
     * time a timer is created.
     */
    private var timeout: Int = 120000
    fun getTimeout(): Int {
        return timeout
    }

    /**
     * Returns this so calls can chain, e.g. instance().setTimeout(30000).startWithAll().
     */
    fun setTimeout(timeout: Int): BTFindUtil {
        this.timeout = timeout
        return this
    }

    /**
     * This is null on hardware without Bluetooth; the start methods check it, but cancelDiscovery
     * and isDiscovering use !! and throw in that case.
     */
    private val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    private val devices: ArrayList<BluetoothDevice> = arrayListOf()

    @SuppressLint("MissingPermission")
    fun startWithAll(): PublishProcessor<List<BluetoothDevice>> {
        val processor = PublishProcessor.create<List<BluetoothDevice>>()
        processor.subscribeOn(Schedulers.newThread())
        // The error is pushed before the caller subscribes; PublishProcessor still delivers a
        // terminal error to later subscribers.
        if (mBluetoothAdapter == null) {
            processor.onError(UnsupportedException(BTConstant.TARGET_DEVICE))
            return processor
        }
        if (!mBluetoothAdapter.isEnabled) {
            processor.onError(NotTurnedOnException(BTConstant.TARGET_DEVICE))
            return processor
        }
        if (!mBluetoothAdapter.isDiscovering) {
            // The list is cleared only when a new scan starts, so the else branch keeps devices
            // from earlier runs; a device reported twice is added twice.
            devices.clear()
            mBluetoothAdapter.startDiscovery()
            val disposable = BTFoundReceiver.foundProcessor
                .subscribe { bluetoothDevice: BluetoothDevice ->
                    devices.add(bluetoothDevice)
                }
            // A single tick fires after the timeout period; it cancels discovery, stops collecting
            // and emits the whole list.
            Flowable
                .timer(timeout.toLong(), TimeUnit.MILLISECONDS)
                .subscribe({ time: Long ->
                    cancelDiscovery()
                    if (!disposable.isDisposed) {
                        disposable.dispose()
                    }
                    // Only onNext is sent, never onComplete, and the emitted object is the shared
                    // list itself.
                    processor.onNext(devices)
                },
                    {
                        it.printStackTrace()
                    })
        } else {
            val disposable = BTFoundReceiver.foundProcessor.subscribe { device: BluetoothDevice ->
                devices.add(device)
            }
            // Discovery is already running, so no new scan is started; the list gathered so far
            // is emitted after the timeout period.
            Flowable
                .timer(timeout.toLong(), TimeUnit.MILLISECONDS)
                .subscribe({
                    disposable.dispose()
                    processor.onNext(devices)
                }, {
                    it.printStackTrace()
                })
        }
        return processor
    }

    @SuppressLint("MissingPermission")
    fun start(): Flowable<BluetoothDevice> {
        val processor = PublishProcessor.create<BluetoothDevice>()
        processor.subscribeOn(Schedulers.newThread())
        if (mBluetoothAdapter == null) {
            processor.onError(UnsupportedException(BTConstant.TARGET_DEVICE))
            return processor
        }
        if (!mBluetoothAdapter.isEnabled) {
            processor.onError(NotTurnedOnException(BTConstant.TARGET_DEVICE))
            return processor
        }
        if (!mBluetoothAdapter.isDiscovering) {
            mBluetoothAdapter.startDiscovery()
        }
        // The shared device stream is returned, so the local processor is only reached on the two
        // error paths.
        return BTFoundReceiver.foundProcessor
    }

    @SuppressLint("MissingPermission")
    fun startWithBroadcast(
        mContext: Context
    ): PublishProcessor<List<BluetoothDevice>> {
        // The receiver is registered before discovery starts so its broadcasts reach
        // foundProcessor.
        val receiver: BTFoundReceiver = BTFoundReceiver.startBTFoundReceiver(mContext)
        val processor = startWithAll()
        // Both the first list and any error unregister the receiver, including an adapter error
        // that is already stored.
        processor.subscribe({
            mContext.unregisterReceiver(receiver)
        }, {
            it.printStackTrace()
            mContext.unregisterReceiver(receiver)
        })
        return processor
    }

    @SuppressLint("MissingPermission")
    fun cancelDiscovery() {
        // This only cancels when a scan is running, so calling it while idle does nothing.
        if (mBluetoothAdapter!!.isDiscovering) {
            mBluetoothAdapter.cancelDiscovery()
        }
    }

    fun isDiscovering(): Boolean {
        return mBluetoothAdapter!!.isDiscovering
    }
}
