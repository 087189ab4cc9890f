/*
 * Context helpers: the version code, a screen-reader check, toasts shown only when the common
 * configuration reports a debug build, and an unchecked LiveData read.
 */
package com.melvetix.common.ext

import android.content.Context
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.melvetix.common.Common

/** The app's version code. */
val Context.versionCode: Int
    get() = getVersionCode()

/** Whether a screen reader (touch exploration) is on. */
fun Context.isAccessibilityEnabled(): Boolean {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager? ?: return false
    // Both flags must be on; an enabled service without touch exploration gives false.
    return manager.isEnabled && manager.isTouchExplorationEnabled
}

/** Shows [msg] as a toast in debug builds only. */
fun Context.debugToast(msg: Any?) {
    // A null msg shows the text null.
    if (Common.getMCommonConfiguration().isDebug()) Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).show()
}

/** Shows this value as a toast in debug builds only. */
fun Any?.debugToast() {
    // Goes through the application context, so it works where no Context is at hand.
    Common.getApplication().debugToast(this)
}

/** The current value (null only before any value was set). */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.get_(): T = value as T
