/*
 * A headless fragment starts and binds ExecutorService while it exists, and unbinds when it is
 * destroyed. Tasks handed to post go into a UnicastSubject. Once the service connects, the subject
 * is subscribed and each task is forwarded to the binder's push. The subject holds tasks posted
 * before the connection and accepts only a single observer. Callers get the fragment through the
 * public instance, which does the lookup and commitNow on the UI thread.
 */
package com.melvetix.common.services.enqueue

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.subjects.UnicastSubject

class EnqueueFragment : Fragment() {

    companion object {
        private const val FRAGMENT_TAG = "TASKS_FRAGMENT_TAG"

        /**
         * The callback runs on the UI thread after the fragment has been found or added, so the
         * callback can call post right away.
         */
        fun instance(mActivity: FragmentActivity, onCreated: (EnqueueFragment) -> Unit) {
            mActivity.runOnUiThread {
                onCreated(instance(mActivity))
            }
        }

        private fun instance(mActivity: FragmentActivity): EnqueueFragment {
            val fm = mActivity.supportFragmentManager
            var fragment = fm.findFragmentByTag(FRAGMENT_TAG)
            // When the tag is free, or holds a fragment of another type, a new EnqueueFragment is
            // added. commitNow runs the transaction synchronously before the fragment is returned.
            if (fragment == null || fragment !is EnqueueFragment) {
                fragment = EnqueueFragment()
                fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow()
            }
            return fragment
        }
    }


    private val mDisposableManager = CompositeDisposable()

    /**
     * Tasks posted before the service connects stay buffered here and are replayed to the first
     * subscriber.
     */
    private val mUnicastSubject: UnicastSubject<IEnqueue> = UnicastSubject.create()

    private val onServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder: ExecutorService.ServiceBinder = service as ExecutorService.ServiceBinder
            // The subscription's disposable is kept in mDisposableManager, so onDestroy can cancel
            // it.
            mUnicastSubject.doOnSubscribe {
                mDisposableManager.add(it)
            }
                .onErrorResumeNext(Function<Throwable, UnicastSubject<IEnqueue>> {
                    it.printStackTrace()
                    UnicastSubject.create()
                })
                .subscribe({
                    // A failing push is only printed, so the subscription stays alive for later
                    // tasks.
                    try {
                        binder.push(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                    it.printStackTrace()
                })
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity!!
        // The service is started as well as bound, so it outlives this binding and ends only
        // through its own stop message.
        ExecutorService.start(activity)
        val intent = Intent(activity, ExecutorService::class.java)
        activity.bindService(intent, onServiceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        val activity = activity!!
        activity.unbindService(onServiceConnection)
        // After clear, tasks posted here are no longer forwarded to the service.
        mDisposableManager.clear()
    }

    fun post(task: IEnqueue) {
        mUnicastSubject.onNext(task)
    }


}
