/*
 * Sends the user to the system app-details screen of this package, where its permissions are
 * changed.
 */
package com.melvetix.common.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system page where the user changes this app's permissions. */
class PermissionPageUtils(private val context: Context) {
    fun toPermissionPage() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
