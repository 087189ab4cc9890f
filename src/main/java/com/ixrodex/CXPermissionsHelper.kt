/*
 * These are extension helpers that add groups of Android runtime permissions to a
 * PermissionsBuilder obtained from an activity. Each helper asks the builder for its permission
 * set, then runs the callback with the original builder as receiver. It returns what
 * permissions(...) returned, so calls can be chained.
 */
package com.ixrodex

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.melvetix.common.permissions.PermissionsBuilder

fun FragmentActivity.permissions(): PermissionsBuilder = PermissionsBuilder.instance(this)

fun PermissionsBuilder.accessLocationPermissions(callback: PermissionsBuilder.() -> Unit): PermissionsBuilder {
    val builder = permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    callback()
    return builder
}

fun PermissionsBuilder.accessBackgroundLocationPermissions(callback: PermissionsBuilder.() -> Unit): PermissionsBuilder {
    // Background location needs API 29 or later and AppConfig.allowBackgroundLocation. That flag
    // is false in AppConfig, so as configured this returns the builder unchanged and never runs
    // callback.
    if (Build.VERSION.SDK_INT >= 29 && AppConfig.allowBackgroundLocation) {
        val builder = permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        callback()
        return builder
    } else {
        return this
    }
}

fun PermissionsBuilder.accessBluetoothPermissions(callback: PermissionsBuilder.() -> Unit): PermissionsBuilder {
    // Bluetooth permissions are skipped for the "noneloservice" build
    if ("noneloservice" == "noneloservice") {
        return this
    }
    val builder = if (Build.VERSION.SDK_INT >= 31) {
        permissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }
    callback()
    return builder
}
