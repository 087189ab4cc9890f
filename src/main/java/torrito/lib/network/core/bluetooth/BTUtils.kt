package torrito.lib.network.core.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Intent
import torrito.lib.e
import torrito.lib.network.core.bluetooth.receiver.BTStateReceiver
import torrito.lib.network.core.exceptions.NotTurnedOnException
import torrito.lib.network.core.exceptions.UnsupportedException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.processors.FlowableProcessor
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Utils of bluetooth
 *
 */
class BTUtils private constructor() {

    /**
     * Null when the device has no Bluetooth; every use checks it or fails.
     */
    private val mBluetoothAdapter: BluetoothAdapter?
    /** Flowable of discoverable mode */
    private var discoverableBTProcessor: FlowableProcessor<Boolean>? = null
    /** Flowable of enable mode */
    private var enableBTProcessor: FlowableProcessor<Boolean>? = null

    /**
     * Is discoverable now
     */
    var isDiscoverable = false
        /**
         * Set only from activity results and cleared by the timer, disDiscoverable or an OFF
         * event.
         */
        private set

    /**
     * A simple varies and constant value
     */
    companion object {
        /**
         * Request codes tell the two results apart in onActivityResult; the activity must forward
         * them here.
         */
        val REQUEST_ENABLE_BT = 0x0B
        val REQUEST_ENABLE_DISCOVERABLE_BT = 0x0E

        /**
         * Built eagerly with the companion, so the adapter lookup and receiver subscription happen
         * on first use of BTUtils.
         */
        private val utils = BTUtils()

        /**
         * Get the bluetooth global utils instance
         *
         * @return BTUtils instance
         */
        fun instance() = utils
    }

    /**
     * An simple conductor
     */
    init {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Must run after the adapter is read, since the subscriber may use the utils at once.
        autoSetupUtils()
    }

    /**
     * Enable and user can know the event flow of enable bluetooth
     *
     * [FlowableProcessor] First we need to get a [BluetoothAdapter] to launch
     * and [BluetoothAdapter.ACTION_REQUEST_ENABLE] to [Activity.startActivityForResult],
     *
     * The system will ask user launch request for target application, if user accept,
     *
     * the [Activity] which start for result will receive onActivityResult data
     *
     * Be attention:
     * you should alert user while the bluetooth has already opened, avoid
     * register target broadcast and callback while should in order to off and
     * off again
     *
     * @param mActivity User pass activity in
     * @param processor Subject observer
     */
    fun enableBluetooth(mActivity: Activity, processor: FlowableProcessor<Boolean>) {
        // Replaces any processor still waiting from an earlier call, and that one is never
        // answered.
        this.enableBTProcessor = processor
        if (mBluetoothAdapter == null) {
            e(BTConstant.TAG, "Device does not support Bluetooth")
            BTConstant.mBtUsable = BTConstant.BTUsable.NOT_SUPPORT
            // The processor was just stored, so !! cannot fail here; it stays stored after the
            // error.
            enableBTProcessor!!.onError(UnsupportedException(BTConstant.TARGET_DEVICE))
            return
        }

        if (!mBluetoothAdapter.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            mActivity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
            // The processor is kept until onActivityResult or an OFF event from the receiver
            // answers it.
            BTConstant.mBtUsable = BTConstant.BTUsable.STATE_OFF
        } else {
            BTConstant.mBtUsable = BTConstant.BTUsable.STATE_ON
            // Already on, so the processor is answered at once and released; no activity result
            // will follow for this call.
            enableBTProcessor!!.onNext(true)
            this.enableBTProcessor = null
        }
    }

    /**
     * Static enable bluetooth statically,
     *
     * It should match with [BTStateReceiver][BTStateReceiver]
     *
     * @return enable success?
     * @throws UnsupportedException
     */
    fun staticEnableBluetooth(): Boolean {
        if (null == mBluetoothAdapter) throw UnsupportedException(BTConstant.TARGET_DEVICE)
        // Short-circuits so enable() is only asked for when the adapter is off; the result says
        // whether turning on started, not that it finished.
        return mBluetoothAdapter.isEnabled || mBluetoothAdapter.enable()
    }

    /**
     * Disable bluetooth,
     *
     * It should match with [BTStateReceiver][BTStateReceiver]
     *
     * @return  Return true if the bluetooth adapter is disabled, or false on error.
     */
    fun disableBluetooth(): Boolean {
        // A missing adapter counts as already disabled and returns true.
        return if (mBluetoothAdapter != null
                && mBluetoothAdapter.isEnabled) mBluetoothAdapter.disable() else true
    }

    /**
     * On activity result
     *
     * Turning it on when user agree to enable bluetooth
     *
     * Now back to its normal state, user can do this:
     *
     * 1. [findDevices][findDevices]
     *
     * 2. [discoverableBluetooth][discoverableBluetooth]
     *
     * 3. [createAcceptService][createAcceptService]
     *
     * 4. [createConnectService][createConnectService]
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // user accept to open mBluetoothAdapter
        if (requestCode == REQUEST_ENABLE_BT) {
            // Only marks turning on or off; the final ON or OFF state is expected to come from the
            // receiver's processor.
            BTConstant.mBtUsable =
                    if (resultCode == Activity.RESULT_OK) BTConstant.BTUsable.STATE_TURNING_ON else BTConstant.BTUsable.STATE_TURNING_OFF

            // The enable processor is single use: it gets one value and is dropped, so a later
            // result with no pending request is ignored.
            enableBTProcessor?.run {
                this.onNext(resultCode == Activity.RESULT_OK)
                enableBTProcessor = null
            }

        } else if (requestCode == REQUEST_ENABLE_DISCOVERABLE_BT) {
            // user accept mBluetoothAdapter can be discovered by other devices.
            if (resultCode != Activity.RESULT_CANCELED) {
                // Any result other than RESULT_CANCELED counts as accepted, since for a
                // discoverable request the system returns the duration rather than RESULT_OK.
                isDiscoverable = true
                discoverableBTProcessor?.onNext(true)
            } else {
                // use reject
                discoverableBTProcessor!!.onError(NotTurnedOnException(BTConstant.TARGET_DEVICE))
                discoverableBTProcessor = null
            }
        }
    }

    /**
     * User can get all bonded devices which you have been successfully matched before
     *
     * @return Subjects of paired devices
     */
    fun getBondedDevices(): Flowable<MutableSet<BluetoothDevice>> {
        return Flowable.create<MutableSet<BluetoothDevice>>({
            e ->
            if (!isHasExceptions(e)) {
                // The state check above does not cover a null adapter when the state was never set
                // to NOT_SUPPORT.
                val bondedDevices = mBluetoothAdapter!!.bondedDevices
                // Only logs each bonded device; the set itself is emitted once below and the
                // stream is never completed.
                Flowable
                        .fromIterable(bondedDevices)
                        .subscribe(
                                { device -> e(BTConstant.TAG, "device name:[${device.name}]::device address:[${device.address}]") },
                                { t -> t.printStackTrace() })
                e.onNext(bondedDevices)
            }
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * Can it trigger exceptions
     *
     * @param e [FlowableEmitter] Subject
     * @return Is has exceptions
     */
    fun isHasExceptions(e: FlowableEmitter<*>?): Boolean {
        // Decides only from the shared state in BTConstant, not from the adapter, so a state that
        // is never set lets calls through.
        return when {
            BTConstant.mBtUsable == BTConstant.BTUsable.STATE_OFF
                    || BTConstant.mBtUsable == BTConstant.BTUsable.STATE_TURNING_OFF -> {
                // Callers must pass a non-null emitter whenever the state is off or unsupported,
                // or this throws.
                e!!.onError(NotTurnedOnException(BTConstant.TARGET_DEVICE))
                true
            }

            BTConstant.mBtUsable == BTConstant.BTUsable.NOT_SUPPORT -> {
                e!!.onError(UnsupportedException(BTConstant.TARGET_DEVICE))
                true
            }

            else -> false
        }
    }


    /**
     * Find devices which around you that you can connect to
     *
     * @return The instance of find utils
     */
    fun findDevices(): BTFindUtil {
        return BTFindUtil.instance()
    }

    /**
     * Ask the user to make this device discoverable by other devices for the given time,
     * the discoverable state is reset once the time is over
     *
     * @param mActivity User pass activity in
     * @param timeout The target time of self can be discoverable
     * @param processor Subject to observer
     * @throws IllegalArgumentException: while the timout out of range throw
     */
    fun discoverableBluetooth(mActivity: Activity, timeout: Int, processor: FlowableProcessor<Boolean>) {
        // The timeout is in seconds, as the timer below uses it: the range is 0 to 3600 seconds,
        // not milliseconds as the message says.
        if (timeout > 3600 || timeout < 0) {
            throw IllegalArgumentException("You should set up the bluetooth can be discoverable " +
                                                   "time less than 3600ms and more than 0ms")
        }

        if (mBluetoothAdapter == null) {
            processor.onError(UnsupportedException(BTConstant.TARGET_DEVICE))
        } else if (!isDiscoverable) {
            val discoverableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE)
            discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, timeout)
            mActivity.startActivityForResult(discoverableIntent, REQUEST_ENABLE_DISCOVERABLE_BT)

            this.discoverableBTProcessor = processor

            // disable discoverable
            Flowable.timer(timeout.toLong(), TimeUnit.SECONDS)
                    .subscribe({
                        if (discoverableBTProcessor === processor) {
                            discoverableBTProcessor!!.onNext(false)
                            discoverableBTProcessor = null
                            isDiscoverable = false
                        }
                    }, { t -> t.printStackTrace() })
        } else {
            // already discoverable
            if (discoverableBTProcessor == null) {
                discoverableBTProcessor = processor
            } else {
                // The new processor is subscribed to the stored one, so it also gets the later
                // end-of-discoverable value.
                discoverableBTProcessor!!.subscribe(processor)
            }
            processor.onNext(true)
        }
    }

    /**
     * You can actively disable bluetooth discoverable status while other apps is doing

     */
    fun disDiscoverable() {
        // Emits false to whoever waits, then drops the processor so the timer's later callback
        // does nothing more.
        discoverableBTProcessor?.onNext(false)

        discoverableBTProcessor = null
        isDiscoverable = false
    }

    /**
     * Create received server and in listening state
     *
     * @param uuid  The client and the server's identification can be unique, this is the bridge, what do not need to say more.
     */
    fun createAcceptService(uuid: String): Flowable<BluetoothSocket> {
        // An invalid uuid string makes UUID.fromString throw inside the emitter.
        return Flowable.create<BluetoothSocket>({ emitter ->
                                                    var mmServerSocket = mBluetoothAdapter!!.listenUsingRfcommWithServiceRecord(mBluetoothAdapter.name, UUID.fromString(uuid))
                                                    "create a bluetooth server: \n\tdevice name:${mBluetoothAdapter.name}\tUUID:$uuid".e()
                                                    emitter.setCancellable { mmServerSocket.close() }
                                                    var mSocket: BluetoothSocket? = null
                                                    try {
                                                        do {
                                                            // accept() blocks until a client connects, so this
                                                            // runs on the io scheduler; the loop repeats only if
                                                            // it returns null.
                                                            mSocket = mmServerSocket.accept()
                                                        } while (null == mSocket)
                                                        e(BTConstant.TAG, "connecting...  ")
                                                        // Only the first accepted socket is emitted; the
                                                        // server socket is closed right after, so no more
                                                        // clients are taken.
                                                        emitter.onNext(mSocket)
                                                        // close mmServerSocket
                                                        mmServerSocket.close()
                                                    } catch (e: IOException) {
                                                        e(BTConstant.TAG, e.message.toString())
                                                        try {
                                                            // Closes both sockets before reporting the error so
                                                            // no channel is left open.
                                                            mmServerSocket.close()
                                                            if (null != mSocket) {
                                                                mSocket.close()
                                                            }
                                                        } catch (e1: IOException) {
                                                            // Logs the first exception's message, not the one
                                                            // from closing.
                                                            e(BTConstant.TAG, e.message.toString())
                                                        }

                                                        if (!emitter.isCancelled) emitter.onError(e)
                                                    }
                                                }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
    }


    /**
     * Initiative connect to device
     *
     * @param device the targe device which used to connect
     * @param uuid The client and the server's identification can be unique, this is the bridge, what do not need to say more.
     */
    fun createConnectService(device: BluetoothDevice, uuid: String): Flowable<BluetoothSocket> {
        // No subscribeOn here, so the blocking connect() runs on the subscriber's thread.
        return Flowable.create<BluetoothSocket>({ emitter ->
                                                    var mSocket: BluetoothSocket?
                                                    mSocket = device.createRfcommSocketToServiceRecord(UUID.fromString(uuid))
                                                    // Discovery is cancelled before connecting because
                                                    // an ongoing scan slows down or breaks the
                                                    // connection.
                                                    BTFindUtil.instance().cancelDiscovery()
                                                    try {
                                                        mSocket!!.connect()
                                                        // After a connect() that returned, this only adds a
                                                        // log line; the socket is emitted either way.
                                                        if (mSocket.isConnected) {
                                                            e(BTConstant.TAG, "connecting... to ${device.name}")
                                                        }
                                                    } catch (e: IOException) {
                                                        e(BTConstant.TAG, e.message.toString())
                                                        try {
                                                            // mSocket is assigned before the try, so !! does not
                                                            // fail here.
                                                            mSocket!!.close()
                                                        } catch (e1: IOException) {
                                                            e(BTConstant.TAG, e.message.toString())
                                                        }

                                                        emitter.onError(e)
                                                    }
                                                    // Runs even after the catch has closed the socket
                                                    // and called onError, so a failed connect still
                                                    // reaches this emission after the error.
                                                    emitter.onNext(mSocket!!)
                                                }, BackpressureStrategy.ERROR)
    }

    /**
     * Use reactive processor to maintain a safe bluetooth state
     *
     * [BTStateReceiver.btUsableProcessor] will accept the change event and emit a proper state.
     *
     * [disDiscoverable] while you turn off the bluetooth forcely
     */
    private fun autoSetupUtils() {
        // Subscribed once from init of the single instance, so it lasts for the whole process.
        BTStateReceiver.btUsableProcessor.subscribe({ usable ->
                                                        if (null == usable) return@subscribe
                                                        when (usable) {
                                                            BTConstant.BTUsable.STATE_OFF -> {
                                                                // When the adapter goes off, discoverable mode is
                                                                // cleared and any pending enable request fails
                                                                // instead of waiting forever.
                                                                disDiscoverable()
                                                                if (null != enableBTProcessor) {
                                                                    enableBTProcessor!!.onError(NotTurnedOnException(BTConstant.TARGET_DEVICE))
                                                                    enableBTProcessor = null
                                                                }
                                                            }
                                                            else -> {
                                                            }
                                                        }
                                                    },
                { t -> t.printStackTrace() })

    }
}
