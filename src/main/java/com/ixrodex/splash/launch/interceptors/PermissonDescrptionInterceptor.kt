/*
 * A one-time launch step that shows a non-cancelable description dialog and records in the launch
 * preferences that it was seen. It belongs ahead of PermissionsInterceptor in the chain.
 */
package com.ixrodex.splash.launch.interceptors

import com.ixrodex.AppConfig
import com.ixrodex.R
import com.melvetix.widget.dialog.CXDialog

/**
 * On the first start, before any system prompt, tells the user which permissions the app will
 * ask for and why. Shown once; with no location feature there is nothing to describe.
 */
class PermissonDescrptionInterceptor : Interceptor() {

    companion object {
        const val KEY_SHOWN = "permission_description_shown"
    }

    override fun intercept(chain: InterceptorChain) {
        val activity = chain.activity
        val prefs = activity.launchPrefs()
        if (!AppConfig.allowLocation || prefs.getBoolean(KEY_SHOWN, false)) {
            chain.proceed()
            return
        }
        CXDialog(activity)
            .title(R.string.launch_permission_description_title)
            .message(R.string.launch_permission_description)
            .cancelable(false)
            .onOK {
                dismiss()
                // The flag is written only when OK is tapped, so a start that ends with the dialog
                // still open shows it again next time.
                prefs.edit().putBoolean(KEY_SHOWN, true).apply()
                chain.proceed()
            }
            .show()
    }
}
