package com.melvetix.common.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import com.melvetix.common.base.delegates.AFDelegate
import com.melvetix.common.base.loading.LoadingEntity
import com.melvetix.common.base.loading.LoadingPatch
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import me.yokeyword.fragmentation.SupportActivity

/**
 * Base of the app's activities: the fragment stack of [SupportActivity], keyed loading overlays ([LoadingPatch]),
 * activity results delivered to a callback, and full screen.
 */
open class BasicActivity : SupportActivity() {
    companion object {
        private var mAvailable: java.lang.ref.WeakReference<BasicActivity>? = null

        /** The activity last resumed, while it is alive; null when none is. */
        @get:JvmName("availableActivity")
        val availableActivity: BasicActivity?
            get() = mAvailable?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

        @JvmStatic
        fun getAvailableActivity(): BasicActivity? = availableActivity

        /** Key of the overlay that showLoading()/closeLoading() without a key use. */
        const val DEFAULT_LOADING_KEY = "BASIC_DEFAULT_LOADING_KEY"
    }

    /** Code of the page for tracking; screens name theirs. */
    open var pageCode: String = ""

    private val mLoadingPatch by lazy { LoadingPatch(this) }
    private val mResultCallbacks = HashMap<Int, (Int, Intent?) -> Unit>()

    /** Disposes a subscription when the activity is destroyed. */
    val scopeDestory: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AFDelegate.delegates().forEach { lifecycle.addObserver(it) }
    }

    fun generateLoadingKey(): String = mLoadingPatch.generateLoadingKey()

    /**
     * Shows the loading overlay under [key]; it stays until [closeLoading] with the same key.
     * An empty [desc] shows the default loading text.
     */
    @JvmOverloads
    fun showLoading(key: String, desc: String = "", cancelable: Boolean = false) {
        mLoadingPatch.showLoading(LoadingEntity(key, desc, cancelable))
    }

    fun showLoading(key: String, @StringRes desc: Int, cancelable: Boolean = false) {
        showLoading(key, getString(desc), cancelable)
    }

    /** Shows the activity's default loading overlay. */
    @JvmOverloads
    open fun showLoading(cancelable: Boolean = false) {
        showLoading(DEFAULT_LOADING_KEY, "", cancelable)
    }

    fun closeLoading(key: String) {
        mLoadingPatch.closeLoading(key)
    }

    /** Closes the default loading overlay. */
    open fun closeLoading() {
        closeLoading(DEFAULT_LOADING_KEY)
    }

    /** A dialog of this activity, set up by [receiver] (which shows it). */
    @JvmOverloads
    fun dialog(receiver: com.melvetix.widget.dialog.CXDialog.() -> Unit = {}) =
        com.melvetix.widget.dialog.CXDialog(this).apply(receiver)

    fun closeAllLoading() {
        mLoadingPatch.closeAllLoading()
    }

    /** Starts [intent] and hands its result to [onResult] (resultCode, data). */
    fun startActivityForResult(intent: Intent, requestCode: Int, onResult: (Int, Intent?) -> Unit) {
        mResultCallbacks[requestCode] = onResult
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mResultCallbacks.remove(requestCode)?.invoke(resultCode, data)
    }

    /** Hides the status and navigation bars. */
    fun enterFullScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun onResume() {
        super.onResume()
        mAvailable = java.lang.ref.WeakReference(this)
    }

}
