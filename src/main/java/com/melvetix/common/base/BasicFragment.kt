/*
 * Base fragment that forwards its attach, detach and visibility callbacks to a
 * FragmentLifecycleListener, so screens can queue work for those points. In onCreate it registers
 * every AFDelegate as a lifecycle observer, and it tells each delegate when the view exists. It
 * also tracks the loading overlays it opened on the host BasicActivity. showLoading adds a key to
 * fragmentLoadingKeys and closeLoading removes it. onSupportInvisible closes the host's overlays
 * but keeps the keys, onSupportVisible reopens them, and the keys are saved and restored with the
 * instance state.
 */
package com.melvetix.common.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import com.melvetix.R
import com.melvetix.common.base.delegates.AFDelegate
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import me.yokeyword.fragmentation.SupportFragment

/**
 * Base of the app's fragments: the host [BasicActivity], lifecycle-deferred work ([FragmentLifecycleListener]),
 * and loading overlays that follow the fragment's visibility (hidden while it is invisible, shown again when it
 * comes back).
 */
open class BasicFragment : SupportFragment() {
    /** Code of the page for tracking; screens name theirs. */
    open var pageCode: String = ""

    /**
     * Built together with the fragment, so its ON_CREATE observer is registered before onCreate
     * runs; the private setter keeps every forward in this class going to the same listener.
     */
    var mLifecycleListener: FragmentLifecycleListener = FragmentLifecycleListener(this)
        private set
    /**
     * Keys of overlays opened through this fragment and not yet closed; a key shown twice is
     * stored twice, and one closeLoading removes only one entry, so that key is still reopened on
     * the next visible.
     */
    private val fragmentLoadingKeys = arrayListOf<String>()

    /** The host activity; only valid while attached. */
    val basicActivity: BasicActivity
        get() = requireActivity() as BasicActivity

    /** Disposes a subscription when the fragment is destroyed. */
    val scopeOnDestory: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs the queued runOnAttached tasks with this context, after the platform attach has
        // finished.
        mLifecycleListener.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        mLifecycleListener.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only delegates constructed by now are added; they are added inside onCreate, before the
        // fragment's lifecycle reaches CREATED, so each one still receives ON_CREATE.
        AFDelegate.delegates().forEach { lifecycle.addObserver(it) }
        // After recreation the saved keys replace the list, so overlays that were open when the
        // state was saved are shown again by the next onSupportVisible.
        savedInstanceState?.getStringArrayList("fragmentLoadingKeys")?.let { data ->
            fragmentLoadingKeys.clear()
            fragmentLoadingKeys.addAll(data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AFDelegate.delegates().forEach { it.onFragmentCreatedView(this) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("fragmentLoadingKeys", fragmentLoadingKeys)
    }

    fun runOnAttached(method: (Context) -> Unit) = mLifecycleListener.runOnAttached(method)
    fun runOnCreated(method: () -> Unit) = mLifecycleListener.runOnCreated(method)
    fun runOnViewCreated(method: (View) -> Unit) = mLifecycleListener.runOnViewCreated(method)
    fun runOnVisible(method: () -> Unit) = mLifecycleListener.runOnVisible(method)
    fun runOnVisibleForever(method: () -> Unit) = mLifecycleListener.runOnVisibleForever(method)

    /** The screen that shows this page's title (the host sets it when the page opens). */
    var receiveTitleListener: com.ixrodex.browser.IBrowserListener? = null

    /** Tells the host screen the title of this page. */
    fun notifyReceiveTitle(title: String?) {
        receiveTitleListener?.onReceivedTitle(title)
    }

    /** A short message on the screen (nothing once the page has left its activity). */
    fun toast(msg: CharSequence) {
        context?.let { android.widget.Toast.makeText(it, msg, android.widget.Toast.LENGTH_SHORT).show() }
    }

    /** Starts [intent] from the host activity and hands its result to [onResult] (resultCode, data). */
    fun startActivityForResult(intent: android.content.Intent, requestCode: Int, onResult: (Int, android.content.Intent?) -> Unit) =
        basicActivity.startActivityForResult(intent, requestCode, onResult)

    /** A fresh loading key from the host activity. */
    fun generateLoadingKey(): String = basicActivity.generateLoadingKey()

    /**
     * Shows the loading overlay under [key] until [closeLoading] with the same key.
     * @param desc text of the overlay, default [R.string.inf_loading]
     * @param cancelable whether a tap on the overlay closes it
     */
    fun showLoading(key: String, @StringRes desc: Int = R.string.inf_loading, cancelable: Boolean = false) {
        // The key is recorded before the host shows the overlay, so the visibility callbacks can
        // hide and reopen it.
        fragmentLoadingKeys.add(key)
        basicActivity.showLoading(key, desc, cancelable)
    }

    fun showLoading(key: String, desc: String, cancelable: Boolean = false) {
        fragmentLoadingKeys.add(key)
        basicActivity.showLoading(key, desc, cancelable)
    }

    /** Shows the fragment's default loading overlay. */
    @JvmOverloads
    fun showLoading(cancelable: Boolean = false) {
        // Uses the per-instance defaultLoadingKey, so closeLoading() without a key closes exactly
        // this overlay.
        showLoading(defaultLoadingKey, R.string.inf_loading, cancelable)
    }

    fun closeLoading(key: String) {
        fragmentLoadingKeys.remove(key)
        // Uses the nullable activity rather than basicActivity, so closing after detach does not
        // throw: the key still leaves the list and the host call is skipped.
        activity.let { if (it is BasicActivity) it.closeLoading(key) }
    }

    /** Closes the fragment's default loading overlay. */
    fun closeLoading() {
        closeLoading(defaultLoadingKey)
    }

    /** A dialog of the host activity, set up by [receiver] (which shows it). */
    fun dialog(receiver: com.melvetix.widget.dialog.CXDialog.() -> Unit) =
        com.melvetix.widget.dialog.CXDialog(basicActivity).apply(receiver)

    /**
     * Class name plus identity hash, so two open instances of one fragment class get different
     * default keys.
     */
    private val defaultLoadingKey: String by lazy { "${javaClass.name}@${System.identityHashCode(this)}" }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // brings back the overlays this fragment still has open
        val host = activity as? BasicActivity
        if (host != null) fragmentLoadingKeys.forEach { host.showLoading(it) }
        mLifecycleListener.onSupportVisible()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // hides this fragment's overlays while another page is in front
        val host = activity as? BasicActivity
        // Only the host's overlays close; the keys stay in the list so onSupportVisible can reopen
        // them.
        if (host != null) fragmentLoadingKeys.forEach { host.closeLoading(it) }
        mLifecycleListener.onSupportInvisible()
    }
}
