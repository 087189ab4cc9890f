/*
 * Context extension helpers that query system services and resources, open system screens or other
 * apps through intents, and convert between dp and px. Each function reads what it needs from the
 * receiving Context at call time. The only chain is statusBarRate, which divides statusBarHeight
 * by getNoHasVirtualKey, which in turn goes through getWindowManager.
 */
package com.v6.utils.extFun

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast

/**
 * Check the internet connection.
 *
 * @return {True} the internet is connected is {false} the internet is not connected.
 */
fun Context.isNetworkAvailable(): Boolean {
    var available = false
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.let {
        it.activeNetworkInfo?.let {
            // Both the connected flag and the CONNECTED state are required; a missing
            // ConnectivityManager or no active network leaves the result false.
            if (it.isConnected && it.state == NetworkInfo.State.CONNECTED) {
                available = true
            }
        }
    }
    return available
}
/**
 * gps是否可用
 * @return true 可用
 */
fun Context.isGpsUsable(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}
/**
 * 去设置界面去手动设置定位授权
 */
fun Context.toGpsSetting() {
    val intent = Intent()
    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context, such as the application.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}
/**
 * 到设置界面去手动设置授权
 */
fun Context.toAppDetailSetting() {
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // Builds a package: URI from this app's own package name, so the details screen opens on this
    // app.
    intent.data = Uri.fromParts("package", packageName, null)
    startActivity(intent)
}
/**
 * 获取程序的版本号
 */
fun Context.getVersionName(): String {
    var versionName: String
    try {
        versionName = this.packageManager.getPackageInfo(
                this.packageName, 0).versionName
    } catch (e: Exception) {
        // Any failure while reading the package info yields an empty string instead of an
        // exception.
        versionName = ""
        e.printStackTrace()
        return versionName
    }
    try {
        if (TextUtils.isEmpty(versionName)) {
            return ""
        }
        return versionName
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return versionName
}

fun Context.openBrowser(url: String) {
    var nurl=url
    val uri: Uri
    if (!nurl.startsWith("http")) {
        nurl = "http://$nurl"
    }
    uri = Uri.parse(nurl)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    startActivity(Intent.createChooser(intent,
            "Please select a browser."))
}

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
fun Context.dip2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest value: 3dp at density 2.625 gives 7.875 +
    // 0.5 = 8.375, so 8px.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 */
fun Context.px2dip(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    // The same rounding in reverse: 45px at density 2.625 gives about 17.14 + 0.5, so 17dp.
    return (pxValue / scale + 0.5f).toInt()
}

fun Context.getColorExt(c: Int): Int {
    return resources.getColor(c)
}


fun Context.getNoHasVirtualKey(): Int {
    val display = getWindowManager().defaultDisplay
    return display.height
}

fun Context.getWindowManager(): WindowManager {
    return this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}

/**
 * 获取状态栏高度值、单位：px
 * @return 高度值
 */
fun Context.statusBarHeight(): Int {
    val resources = this.resources
    val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(identifier)
}

/**
 * 获取虚拟导航栏高度
 * @return 导航栏高度
 */
fun Context.navigationBarHeight(orientation:Int=1): Int {
    var result = 0
    // Any orientation other than ORIENTATION_PORTRAIT (1, the default) selects the landscape dimen
    // name.
    val keyName = if ((orientation== Configuration.ORIENTATION_PORTRAIT)) "navigation_bar_height" else "navigation_bar_height_landscape"
    val resources = this.resources
    val resourceID = resources.getIdentifier(keyName, "dimen", "android")
    // getIdentifier returns 0 when the platform has no such dimen, and the height then stays 0.
    if (resourceID > 0) {
        result = resources.getDimensionPixelSize(resourceID)
    }
    return result
}

/**
 * 获取状态栏高度占屏幕分辨率的百分比
 * @return 百分比
 */
fun Context.statusBarRate(): Float {
    val sh = statusBarHeight()
    val screenH = getNoHasVirtualKey()

    // Float division keeps the fraction: a 72px status bar over a 1920px display gives 0.0375.
    return sh / screenH.toFloat()
}


/**
 * 根据 id 从资源文件中获取 boolean 值
 */
fun Context.getBoolean(resId: Int): Boolean {
    return resources.getBoolean(resId)
}

/**
 * Send a email to someone.
 * @param mEmail [String] receiver's email address
 * @param mSubject [String] theme of this email
 * @param mContent [String] content of this email
 */
fun Context.sendMail(mEmail: String,
                     mSubject: String,
                     mContent: String) {
    try {
        val uri = Intent(Intent.ACTION_SENDTO)
        uri.data = Uri.parse("mailto:$mEmail")
        // An empty subject or body is left out rather than sent as an empty extra.
        if (!TextUtils.isEmpty(mSubject))
            uri.putExtra(Intent.EXTRA_SUBJECT, mSubject)
        if (!TextUtils.isEmpty(mContent))
            uri.putExtra(Intent.EXTRA_TEXT, mContent)
        startActivity(uri)
    } catch (e: Exception) {
        Toast.makeText(this, "Sorry, Can not found an application support send email on your phone", Toast.LENGTH_LONG).show()
        e.printStackTrace()
    }

}

/**
 * 获取颜色
 */
fun Context.getColorExt(r:Int,g:Int,b:Int):Long{
    // Packs the channels as opaque ARGB, each masked to its low 8 bits: (255, 128, 0) gives
    // 0xFFFF8000.
    return 0xff000000L or (r and 0xff shl 16).toLong() or (g and 0xff shl 8).toLong() or (b and 0xff).toLong()
}

/** A string of the app's resources, read through the running application. */
fun getString(@androidx.annotation.StringRes id: Int): String = com.ixrodex.basic.BusinessApp.instance().getString(id)
