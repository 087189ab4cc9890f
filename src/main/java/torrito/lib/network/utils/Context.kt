/*
 * Context extension helpers that check network and GPS state, open the system location settings or
 * this app's details screen, read the app's version name, and open a URL. Both settings launchers
 * add `FLAG_ACTIVITY_NEW_TASK`, which lets them start from a context that is not an Activity.
 */
package torrito.lib.network.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils

fun Context.isNetworkAvailable(): Boolean {
    // A missing connectivity service counts as no network.
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    val networkInfo = manager.activeNetworkInfo
    // The check passes only when there is an active network that reports connected and whose state
    // is exactly CONNECTED.
    return networkInfo != null && networkInfo.isConnected && networkInfo.state === NetworkInfo.State.CONNECTED
}

/**
 * GPS是否有用
 */
fun Context.isGpsUsable(): Boolean {
    var loc = false
    val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        loc = true
    }
    return loc
}

/**
 * 跳转到GPS设置页面
 */
fun Context.toGpsSetting() = startActivity(Intent().apply {
    action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
    flags = Intent.FLAG_ACTIVITY_NEW_TASK
})

/**
 * 去系统授权管理
 */
fun Context.toAppDetailSetting() = startActivity(Intent()
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.fromParts("package", packageName, null)))

fun Context.getVersionName(): String {
    return try {
        val info = packageManager.getPackageInfo(packageName, 0)
        // A null or empty version name and any lookup failure both give an empty string.
        if (TextUtils.isEmpty(info.versionName)) "" else info.versionName
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun Context.openBrowser(url: String) {
    var _url = url
    if (!_url.startsWith("http")) _url = "http://$_url"
    val uri = Uri.parse(_url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    this.startActivity(Intent.createChooser(intent, "Please select a browser."))
}
