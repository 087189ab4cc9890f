/*
 * A launch step that shows its own explanation dialog and stores the answer in the launch
 * preferences under two keys. KEY_ASKED keeps the dialog from coming back. KEY_ALLOWED is read
 * later by PermissionsInterceptor, so this step must run before that one in the chain.
 */
package com.ixrodex.splash.launch.interceptors

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.melvetix.widget.dialog.CXDialog

/**
 * Where the build uses background location (Android 10 and later), asks once whether the user
 * allows it before the system prompt; the answer decides whether PermissionsInterceptor asks for
 * it. Without that feature, or once answered, it passes straight on.
 */
class AskBackgroundLocationAllowInterceptor : Interceptor() {

    companion object {
        const val KEY_ASKED = "background_location_asked"
        const val KEY_ALLOWED = "background_location_allowed"
    }

    override fun intercept(chain: InterceptorChain) {
        val activity = chain.activity
        val prefs = activity.launchPrefs()
        // Any one of these skips the dialog: an API level below 29, the feature turned off in
        // AppConfig, an earlier answer, or the permission already granted.
        if (Build.VERSION.SDK_INT < 29 || !AppConfig.allowBackgroundLocation || prefs.getBoolean(KEY_ASKED, false)
            || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            chain.proceed()
            return
        }
        CXDialog(activity)
            .title(R.string.launch_background_location_title)
            .message(R.string.launch_background_location_description)
            .cancelable(false)
            .onPositive(R.string.launch_background_location_allow) {
                dismiss()
                // Both answers set KEY_ASKED, so the user is asked once whichever button they
                // pick. The dialog is built non-cancelable, which leaves the two buttons as the
                // way on.
                prefs.edit().putBoolean(KEY_ASKED, true).putBoolean(KEY_ALLOWED, true).apply()
                chain.proceed()
            }
            .onNoThanks {
                dismiss()
                prefs.edit().putBoolean(KEY_ASKED, true).putBoolean(KEY_ALLOWED, false).apply()
                chain.proceed()
            }
            .show()
    }
}
