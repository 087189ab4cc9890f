/*
 * Extension functions on Context and BasicActivity that wrap Android system services, resources
 * and intents, so callers can convert units, read resources, check device state and open system
 * screens in one call. Each function asks for the system service or PackageManager it needs at
 * call time and keeps no state between calls. Some intent helpers catch startActivity failures and
 * fall back to a log, a second intent or a toast, while toGpsSetting, toAppDetailSetting and dial
 * let them propagate. Version lookups and raw-file reads turn exceptions into empty, zero or null
 * results.
 */
@file:JvmName("ContextKt")

package com.melvetix.common.ext

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.nfc.NfcAdapter
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.melvetix.R
import com.melvetix.common.Common
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.logger.printDebug
import com.melvetix.common.onCancel
import com.melvetix.common.onOK
import java.io.BufferedReader
import java.io.InputStreamReader
import org.json.JSONArray

/**
 * Context extension
 */
fun Context.inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View
        = LayoutInflater.from(this).inflate(resource, root, attachToRoot)

/**
 * Multiplies by the screen density and truncates toward zero: with density 2.75, 10f dp gives
 * 27.5, which returns 27.
 */
fun Context.dip2px(dpValue: Float): Int = (dpValue * resources.displayMetrics.density).toInt()

/**
 * Does the reverse of dip2px but does not truncate, so 27 px at density 2.75 gives about 9.82 dp,
 * not the 10 that produced it.
 */
fun Context.px2dip(px: Int): Float = px / resources.displayMetrics.density

/**
 * Uses scaledDensity, which includes the user's font scale, so the result differs from px2dip
 * whenever that scale is not 1.
 */
fun Context.px2sp(px: Int): Float = px / resources.displayMetrics.scaledDensity

fun Context.color(@ColorRes c: Int) = resources.getColor(c)

fun Context.string(@StringRes s: Int) = resources.getString(s)

fun Context.string(@StringRes s: Int, vararg args: String) = resources.getString(s, *args)

/**
 * Each Int in args is itself resolved as a string resource and its text is substituted into the
 * format, so these values are resource ids, not numbers to format.
 */
fun Context.string(@StringRes s: Int, vararg args: Int) =
        resources.getString(s, *(args.map { string(it) }.toTypedArray()))

fun Context.boolean_(@BoolRes b: Int) = resources.getBoolean(b)

fun Context.dimen(@DimenRes d: Int) = resources.getDimensionPixelSize(d)

/**
 * The Int overload treats id as a string resource and shows it for LENGTH_LONG, while the String
 * overload below shows literal text for LENGTH_SHORT.
 */
fun Context.toast(id: Int) = Toast.makeText(this, id, Toast.LENGTH_LONG).show()

fun Context.toast(id: String) = Toast.makeText(this, id, Toast.LENGTH_SHORT).show()

fun Context.getWindowManager() = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * Getting the implicit the network status
 * @receiver Context
 */
fun Context.isNetworkAvailable(): Boolean {
    // The cast is nullable, so a missing service yields false rather than a crash.
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    val networkInfo = cm?.activeNetworkInfo

    // Both checks must hold, and a null networkInfo, meaning no active network, makes the first
    // comparison false.
    return networkInfo?.isConnected == true && networkInfo.state == NetworkInfo.State.CONNECTED
}

fun Context.isGpsEnable(): Boolean {
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * 打开 GPS 设置
 */
fun Context.toGpsSetting() {
    with(Intent()) {
        action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as an
        // Application or Service.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        this@toGpsSetting.startActivity(this)
    }
}

/**
 * 打开应用详情设置
 */
fun Context.toAppDetailSetting() {
    with(Intent()) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI selects this app's own details page.
        data = Uri.fromParts("package", this@toAppDetailSetting.packageName, null)
        this@toAppDetailSetting.startActivity(this)
    }
}

/**
 * 返回版本号
 * @return 当前应用的版本号
 */
fun Context.getVersionName(): String {
    var versionName: String = ""
    // Any exception while reading package info leaves the initial empty string as the result.
    try {
        versionName = this.packageManager.getPackageInfo(this.packageName, 0).versionName
        try {
            if (TextUtils.isEmpty(versionName)) {
                versionName = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return versionName
}

/**
 * 获取当前应用的版本号
 * @return 当前应用的版本号
 * */
fun Context.getVersionCode(): Int {
    var versionCode = 0
    try {
        // Reads the Int versionCode field, and on failure the result stays 0.
        versionCode = this.packageManager.getPackageInfo(this.packageName, 0).versionCode
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return versionCode
}


fun Context.sendMail(mEmail: String, mSubject: String, mContent: String) {
    try {
        // ACTION_SENDTO with a mailto URI limits resolution to mail handlers, and subject and body
        // are attached only when non-empty.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$mEmail")
        if (!TextUtils.isEmpty(mSubject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, mSubject)
        }
        if (!TextUtils.isEmpty(mContent)) {
            intent.putExtra(Intent.EXTRA_TEXT, mContent)
        }
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@SuppressLint("InlinedApi")
fun Context.openBrowser(suri: String) {
    val actualUrl = if (suri.startsWith("microsoft-edge-")) {
        suri.replaceFirst("microsoft-edge-", "microsoft-edge:")
    } else {
        suri
    }
    try {
        // URI_INTENT_SCHEME lets intent: URIs carry an action, extras and a target, and parse
        // errors or missing handlers are caught below and only printed.
        val intent = Intent.parseUri(actualUrl, Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing the component and selector, with CATEGORY_BROWSABLE added, makes resolution
        // depend on action, data and categories instead of any explicit target named in the URI.
        intent.component = null
        intent.selector = null
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * 打开应用或者市场
 */
fun BasicActivity.openAppOrMarket(appUri: Uri) {
    val market = Uri.parse("market://details?id=${appUri.scheme}")
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = appUri
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // Any failure opening appUri falls back to the market page, and if that has no handler either,
    // a toast names the scheme.
    try {
        startActivity(intent)
    } catch (e: Exception) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = market
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast("Please install ${appUri.scheme} from the Android Market.")
        }
    }
}

/**
 * 打开市场
 */
@SuppressLint("InlinedApi")
fun BasicActivity.openMarket(packageName: String) {
    val uri = Uri.parse("market://details?id=$packageName")
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = uri
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    try {
        // Only ActivityNotFoundException is caught here, and other exceptions from startActivity
        // propagate.
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        toast("Please install $packageName from the Android Market.")
    }
}

/**
 * 检测系统通知是否开启
 */
fun Context.checkSysNotifEnable(context: Context): Boolean {
    // All work uses the context argument rather than the receiver: its application context for the
    // status and the context itself for the dialog.
    val notifyManager = NotificationManagerCompat.from(context.applicationContext)

    // The status is read before the dialog, and the dialog is shown only when notifications
    // are not enabled.
    val isNotificationsEnabled = notifyManager.areNotificationsEnabled()

    if (!isNotificationsEnabled) {
        AlertDialog.Builder(context)
                .setMessage(R.string.inf_notifications_push_turn_on_tips)
                .onOK {
                    with(Intent()) {
                        // This action string opens the same per-app details screen as
                        // toAppDetailSetting.
                        action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        data = Uri.fromParts("package", context.packageName, null)
                        context.startActivity(this)
                    }
                }
                .onCancel { }
                .show()
    }
    // Returns the status read before the dialog, so a user who enables notifications from the
    // dialog still gets false from this call.
    return isNotificationsEnabled
}


/**
 * 查询一个URI 并以Json形式返回所有结果
 * @receiver Context
 * @param uri Uri
 * @param selection String
 * @param selectionArgs Array<String>
 * @param isConfirmDeleted Boolean
 * @return JSONArray
 */
fun Context.readContentProvide2Json(uri: Uri, selection: String = "", selectionArgs: Array<String> = emptyArray(),
                                    isConfirmDeleted: Boolean = false): JSONArray {
    var jsonArray = JSONArray()
    // When isConfirmDeleted is true the filter deleted != 1 is appended, so an empty selection
    // becomes deleted != 1 and a = ? becomes a = ? and (deleted != 1), while selectionArgs still
    // bind only the placeholders in selection.
    val cursor = contentResolver.query(uri, null, "$selection${if (isConfirmDeleted) if (selection.isEmpty()) "deleted != 1" else " and (deleted != 1)" else ""}", selectionArgs, null)
    cursor?.let {
        // A null cursor or a null result from toJson leaves an empty array, and the cursor is
        // closed only after conversion.
        jsonArray = it.toJson() ?: JSONArray()
    }
    cursor?.close()
    return jsonArray
}

/**
 * Service 是否已经 Running
 */
fun Context.isServiceRunning(clazz: Class<out Service>): Boolean {
    val serviceName = clazz.name
    var isRunning = false

    val activityManager: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // Only the first 100 running services are checked, so a matching service beyond that count
    // reports false.
    val services: List<ActivityManager.RunningServiceInfo> = activityManager.getRunningServices(100)

    if (services.isNullOrEmpty()) return isRunning

    for (runningServiceInfo in services) {
        // Matching compares the fully qualified class name only, and the loop keeps going after a
        // match with the result staying true.
        if (runningServiceInfo.service.className == serviceName)
            isRunning = true
    }
    return isRunning
}

/**
 * Convert the Raw file(text) to json string
 * 将Raw目录下读取的内容返回
 * @param resId R.raw.xxx
 * @return 返回读取到的数据
 */
fun Context.raw2Json(resId: Int): String? {
    // Lines are joined without their line breaks, so a file with lines a and b yields ab.
    var result: String? = ""
    try {
        val inputReader = InputStreamReader(resources.openRawResource(resId))
        val bufReader = BufferedReader(inputReader)
        var line: String?
        do {
            line = bufReader.readLine()
            if (line != null) {
                result += line
            }
        } while (line != null)

    } catch (e: Exception) {
        val msg = (e.message
                ?: "Can not read the raw file!")
        // The debug toast appears only when the common configuration reports debug, and the
        // exception then yields null rather than a partial string.
        if (Common.getMCommonConfiguration().isDebug()) {
            debugToast(msg)
        }
        e.printStackTrace()
        return null
    }
    val resourceName = resources.getResourceName(resId)
    val msg = "Has read the $resourceName on the Raw dir.\n${printDebug(">>>> $result")}"

    return result
}

fun Context.raw2Uri(resId: Int): Uri {
    return Uri.parse("android.resource://" + this.packageName + "/$resId")
}

fun Context.raw2Uri(resName: String): Uri {
    return Uri.parse("android.resource://" + this.packageName + "/raw/$resName")
}

/**
 * 复制到粘贴板
 * @param label String
 * @param content String
 */
fun Context.clipboard(label: String = "Label", content: String) {
    // A missing clipboard service makes this a no-op.
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clip = ClipData.newPlainText(label, content)
    clipboard?.setPrimaryClip(clip)
}

/**
 * 拨打电话
 */
fun Context.dial(phone: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$phone")
    // ACTION_DIAL opens the dialer with the number filled in and places no call, and a missing
    // handler throws because nothing is caught.
    startActivity(intent)
}

/**
 * getDefaultAdapter returns null on devices without NFC, which isNfcSupport and isNfcEnable both
 * rely on.
 */
fun Context.getNfcAdapter() = NfcAdapter.getDefaultAdapter(this)
/**
 * NFC 是否支持
 * @receiver Context
 */
fun Context.isNfcSupport() = getNfcAdapter() != null

fun Context.isNfcEnable(): Boolean {
    val nfcAdapter = getNfcAdapter()
    // Enabled requires both hardware support and the NFC switch being on.
    return nfcAdapter != null && nfcAdapter.isEnabled
}

/**
 * 是否支持BLE_
 */
fun Context.supportBluetoothLe(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

@SuppressLint("RestrictedApi")
fun Context.getBitmap(@DrawableRes vectorDrawableId: Int, width: Int? = null, height: Int? = null): Bitmap {
    // create returns null when the resource cannot be loaded as a vector, which leads to the blank
    // fallback below.
    val vectorDrawable: VectorDrawableCompat? = VectorDrawableCompat.create(resources, vectorDrawableId, null)
    vectorDrawable?.let {
        // A null width or height falls back to the intrinsic size for that side only, so width 48
        // with no height gives 48 by the intrinsic height.
        val wid = width ?: vectorDrawable.intrinsicWidth
        val hei = height ?: vectorDrawable.intrinsicHeight
        val bitmap: Bitmap = Bitmap.createBitmap(wid, hei, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)
        vectorDrawable.apply {
            // Bounds span the whole canvas, so the vector is scaled to the requested size rather
            // than clipped.
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
        }
        return bitmap
    }
    // The fallback is a transparent bitmap, 100 by 100 unless width or height were given.
    return Bitmap.createBitmap(width ?: 100, height ?: 100, Bitmap.Config.ARGB_8888)
}
