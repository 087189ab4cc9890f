/*
 * Gives every v6 screen shared lifecycle handling and one reusable loading dialog. onCreate and
 * onResume record the screen as the current one, and onDestroy clears that slot only if it still
 * holds this screen. onDestroy also disposes the subscriptions registered through addDisposable
 * and dismisses the loading dialog. The dialog is built on the first showLoading call and reused
 * afterwards, so one closeLoading hides it however many times it was shown. Every dialog method
 * returns early while the screen is finishing.
 */
package com.v6

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.cyrozo.ixrodex.utils.DialogUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.melvetix.common.base.BasicActivity

/**
 * Base of the v6 screens: the app's [BasicActivity] (fragment stack, loading, dialogs) with OK and
 * cancelable dialogs, toasts and the hooks the podcast float window asks its host for.
 */
open class BaseActivity : BasicActivity() {

    companion object {
        /**
         * The BaseActivity last resumed, or null once it is destroyed; used where no context is
         * at hand, e.g. to show an authentication error from a network callback.
         */
        var mCurrentActivity: BaseActivity? = null
    }

    /**
     * Null until the first showLoading; closeLoading only dismisses it, so later calls show the
     * same instance again.
     */
    protected var mProgressDialog: ProgressDialog? = null
    /**
     * clear() rather than dispose() empties the composite but leaves it usable, so a Disposable
     * added later is held instead of being disposed on arrival.
     */
    private val mDisposables = CompositeDisposable()

    /** Subscriptions disposed when the screen is destroyed. */
    fun addDisposable(vararg disposable: Disposable) {
        // The spread passes the vararg array through; a call with no arguments adds nothing.
        mDisposables.addAll(*disposable)
    }

    /**
     * Layout the screen inflates itself; 0 when the screen sets its content another way.
     */
    open fun getContentLayout(): Int = 0

    /**
     * Container that holds the screen's fragments; 0 when it has none.
     */
    open fun getBodyId(): Int = 0

    /**
     * Height of the bar at the bottom of the screen that a float window has to stay above; null
     * when there is no such bar.
     */
    open fun getBottomBarHeight(): Int? = null

    /**
     * Whether this screen shows the podcast float window when one is open.
     */
    open fun needPodcastFloatViewEvent(): Boolean = true

    /** The same question, with the player's state and session, for screens that decide by them. */
    open fun needPodcastFloatViewEvent(isPlay: Boolean, token: android.support.v4.media.session.MediaSessionCompat.Token?): Boolean = needPodcastFloatViewEvent()

    /** Runs [action] on the main thread, after what is already queued there. */
    fun post(action: Runnable) {
        // A new Handler on the main looper lets this be called from any thread; nothing removes a
        // queued action, so it still runs if the screen has finished by then.
        android.os.Handler(android.os.Looper.getMainLooper()).post(action)
    }

    /**
     * Called once a podcast float window is shown on this screen.
     */
    open fun onPodFloatViewShow(floatView: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a process restore every fragment comes back visible; only the top one stays shown.
        if (savedInstanceState != null) {
            FragmentHelper.activityRestoreFixed(this)
        }
        // Set here as well as in onResume so the slot already points at this screen during
        // onCreate and onStart.
        mCurrentActivity = this
    }

    override fun onResume() {
        super.onResume()
        // Taking the slot back on resume makes an older screen current again when the user returns
        // to it.
        mCurrentActivity = this
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops callbacks that would otherwise touch the screen
        // while it is torn down.
        mDisposables.clear()
        closeLoading()
        // Another screen may already have resumed and taken the slot, for example when A opens B
        // and A is destroyed later; the identity check keeps B's entry.
        if (mCurrentActivity === this) {
            mCurrentActivity = null
        }
        super.onDestroy()
    }

    open fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the loading dialog, one at a time; cancelable lets back or an outside touch close it.
     */
    override fun showLoading(cancelable: Boolean) {
        // Adding a dialog window to a finishing activity can fail, so nothing is shown then.
        if (isFinishing) return
        // Built once; the message is set only at creation.
        val dialog = mProgressDialog ?: ProgressDialog(this).also {
            it.setMessage(getString(com.cyrozo.ixrodex.R.string.v6_loading_message))
            mProgressDialog = it
        }
        // Set on every call, so the latest caller decides: showLoading(false) followed by
        // showLoading(true) leaves the visible dialog cancelable.
        dialog.setCancelable(cancelable)
        // Nested calls share the one dialog without counting, so the first closeLoading hides it
        // for all of them.
        if (!dialog.isShowing) dialog.show()
    }

    override fun closeLoading() {
        mProgressDialog?.let {
            // Dismissing only a visible dialog keeps repeated closeLoading calls harmless.
            if (it.isShowing) it.dismiss()
        }
    }

    fun showOKDialog(msg: String, listener: View.OnClickListener?, cancelable: Boolean) {
        // Passes an empty title; the three overloads all end in the four-argument form.
        showOKDialog("", msg, listener, cancelable)
    }

    fun showOKDialog(title: String, msg: String, cancelable: Boolean, listener: View.OnClickListener?) {
        // Only the argument order differs from the form it calls.
        showOKDialog(title, msg, listener, cancelable)
    }

    /**
     * One OK button; the listener, if any, runs when it is pressed.
     */
    fun showOKDialog(title: String, msg: String, listener: View.OnClickListener?, cancelable: Boolean) {
        if (isFinishing) return
        DialogUtil.showOKDialog(this, title, msg, listener, cancelable)
    }

    /** OK and Cancel; the listener runs on OK only. */
    fun showCancelableDialog(title: String, msg: String, listener: View.OnClickListener?) {
        if (isFinishing) return
        dialog {
            title(title)
            message(msg)
            // The dialog is dismissed before the listener runs, and the listener receives null, so
            // it must not use its View argument.
            onOK { dismiss(); listener?.onClick(null) }
            onCancel()
            show()
        }
    }
}
