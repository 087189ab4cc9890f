/*
 * Tracks the Bluetooth adapter's power state and delivers changes to callbacks bound to a
 * lifecycle. One BehaviorProcessor in the companion is shared by all receivers; it starts at
 * STATE_UN_KNOW, or at STATE_DONT_SUPPORT when there is no adapter. startBTStateReceiver first
 * syncs the processor with the adapter, then registers a new receiver for ACTION_STATE_CHANGED and
 * subscribes the callback on the main thread. At the owner's ON_DESTROY, the subscription is
 * disposed and the receiver is unregistered. onReceive emits only states that differ from the last
 * value, and maps unrecognised values to STATE_UN_KNOW.
 */
package com.melvetix.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.melvetix.common.logger.printInfo
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

class BTStateReceiver : BroadcastReceiver() {

    companion object {

        // 不支持蓝牙
        const val STATE_DONT_SUPPORT = -2

        // 未知
        const val STATE_UN_KNOW = -1

        /**
         * A BehaviorProcessor replays its latest value, so each new callback receives the current
         * state as soon as it subscribes.
         */
        private val mBTStateProcessor: BehaviorProcessor<Int> =
            BehaviorProcessor.createDefault(STATE_UN_KNOW)

        /**
         * Null on hardware without Bluetooth; it is read once, when the companion is initialised.
         */
        private val mAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

        /**
         * Runs after both properties above are initialised, because it follows them in declaration
         * order, so the default value is replaced here.
         */
        init {
            if (mAdapter == null) {
                // 设备不支持蓝牙
                mBTStateProcessor.onNext(STATE_DONT_SUPPORT)
            }
        }

        fun startBTStateReceiver(
            activity: FragmentActivity,
            onSateUpdated: (bluetoothState: Int) -> Unit
        ): BTStateReceiver {
            return startBTStateReceiver(activity, activity, onSateUpdated)
        }

        fun startBTStateReceiver(
            fragment: Fragment,
            onSateUpdated: (bluetoothState: Int) -> Unit
        ): BTStateReceiver {
            // The fragment must be attached, because a null context makes !! throw.
            return startBTStateReceiver(fragment.context!!, fragment, onSateUpdated)
        }

        fun startBTStateReceiver(
            mContext: Context,
            lifecycleOwner: LifecycleOwner,
            onSateUpdated: (bluetoothState: Int) -> Unit
        ): BTStateReceiver {
            printInfo("begin listener the bluetooth state")
            // 获取当前蓝牙状态
            if (mBTStateProcessor.getValue() != getBTCurrentState()) {
                mBTStateProcessor.onNext(getBTCurrentState())
            }
            val filter = IntentFilter()
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            val receiver = BTStateReceiver()
            mContext.registerReceiver(receiver, filter)
            // AutoDispose disposes this subscription at the owner's ON_DESTROY, and observeOn runs
            // the callback on the main thread.
            mBTStateProcessor
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(
                    AutoDispose.autoDisposable<Int>(
                        AndroidLifecycleScopeProvider.from(
                            lifecycleOwner, Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(
                    { onSateUpdated(it) },
                    { error -> error.printStackTrace() }
                )
            // The same ON_DESTROY event unregisters the receiver; unregisterReceiver throws for a
            // receiver that is not registered, which the catch absorbs.
            lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyed() {
                    try {
                        mContext.unregisterReceiver(receiver)
                    } catch (e: Exception) {
                        e.printStackTrace()   // 原先未注册
                    }
                }
            })
            return receiver
        }

        /**
         * Returns -2 when there is no adapter, otherwise one of the adapter's STATE_ constants.
         */
        fun getBTCurrentState(): Int {
            if (mAdapter == null) {
                return STATE_DONT_SUPPORT
            }
            return mAdapter.state
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.getAction() == BluetoothAdapter.ACTION_STATE_CHANGED) {
            // 判断当前状态是否有变化，防止频繁更新
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
            val value = mBTStateProcessor.getValue()
            // Drops repeats; e.g. a last value of 12 and a broadcast of 12 returns here without
            // emitting.
            if (value != null && value == state) {
                return
            }
            // Each known state (STATE_OFF 10, TURNING_ON 11, ON 12, TURNING_OFF 13) is forwarded
            // as is; anything else becomes -1.
            when (state) {
                BluetoothAdapter.STATE_OFF -> {
                    printInfo("bluetooth state: STATE_OFF")
                    mBTStateProcessor.onNext(BluetoothAdapter.STATE_OFF)
                }
                BluetoothAdapter.STATE_TURNING_OFF -> {
                    printInfo("bluetooth state: STATE_TURNING_OFF")
                    mBTStateProcessor.onNext(BluetoothAdapter.STATE_TURNING_OFF)
                }
                BluetoothAdapter.STATE_ON -> {
                    printInfo("bluetooth state: STATE_ON")
                    mBTStateProcessor.onNext(BluetoothAdapter.STATE_ON)
                }
                BluetoothAdapter.STATE_TURNING_ON -> {
                    printInfo("bluetooth state: STATE_TURNING_ON")
                    mBTStateProcessor.onNext(BluetoothAdapter.STATE_TURNING_ON)
                }
                else -> {
                    printInfo("bluetooth state: STATE_UN_KNOW")
                    mBTStateProcessor.onNext(STATE_UN_KNOW)
                }
            }
        }
    }
}
