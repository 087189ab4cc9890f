/*
 * Reads screen size, density, system bar heights, locale and Build fields for the device. Most
 * methods go through the Application held by Common, so Common.init must have run or they throw.
 * getIMEI differs: it asks for the phone-state permission first and reports only through its
 * callbacks.
 */
package com.melvetix.common

import android.Manifest
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.melvetix.common.ext.getWindowManager
import com.melvetix.common.permissions.accessRunTimePermission
import java.util.Locale

object DeviceUtils {

    /**
     * Gives the pixel width of the default display as reported by DisplayMetrics; getScreenHeight
     * reads the same metrics for the other axis.
     */
    fun getScreenWidth(): Int {
        val wm = Common.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        val wm = Common.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * The result does not depend on orientation: a screen 1080 wide by 2340 high gives 1080 either
     * way.
     */
    fun getScreenSmallestWidth(): Int{
        return Math.min(getScreenWidth(), getScreenHeight())
    }

    fun isLongScreen(): Boolean {
        // Height is divided by width. For example, 2340/1080 ≈ 2.17 counts as long and 1280/800 =
        // 1.6 does not. In landscape the ratio drops below 1, so this returns false.
        val ratio = getScreenHeight().toFloat() / getScreenWidth().toFloat()
        return ratio > 1.77
    }

    fun dpi(): Int {
        return Common.getApplication().resources.displayMetrics.densityDpi
    }

    fun getNavigationBarHeight(): Int {
        val resources = Common.getApplication().resources
        // Reads the platform dimension by name from the android package.
        val resourceId =
          resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    fun getStatusBarHeight(): Int {
        val resourceId = Common.getApplication().resources
            .getIdentifier("status_bar_height", "dimen", "android")
        // A missing platform resource gives identifier 0, so the height falls back to 0.
        return if (resourceId > 0) {
            Common.getApplication().resources.getDimensionPixelSize(resourceId)
        } else 0
    }


    fun getActionBarHeight(context: Context): Int{
        val tv = context.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        // Reads the theme's actionBarSize, defaulting to 0 when it is unset. The TypedArray is
        // recycled after the read.
        val mActionBarSize = tv.getDimensionPixelSize(0, 0)
        tv.recycle()
        return mActionBarSize
    }

    fun isHashVirtualKey(context: Context): Int {
        return context.getWindowManager().defaultDisplay.height
    }

    fun getLanguage(): String {
        val locale = Locale.getDefault()
        return locale.language
    }

    fun getOSVersion(): String{
        return Build.VERSION.RELEASE
    }

    fun getSDKVersion(): Int{
        return Build.VERSION.SDK_INT
    }

    fun getDeviceManufacturer(): String{
        return Build.MANUFACTURER
    }

    fun getDeviceName(): String{
        return Build.PRODUCT
    }

    fun getDeviceBrand(): String{
        return Build.BRAND
    }

    fun getDeviceModel(): String{
        return Build.MODEL
    }


    /**
     * need to handle the device not support or the api not available
     */
    fun getIMEI(mActivity: FragmentActivity, rationale: String, onError: () -> Unit, onSucceeded: (String) -> Unit) {
        // Permission request chain: a denial calls onError, a grant queries TelephonyManager, and
        // access() starts the flow.
        mActivity.accessRunTimePermission {
            it.permissions(Manifest.permission.READ_PHONE_STATE)
                .rationale(rationale)
                .onItemDenied(onError)
                .onItemGranted {
                    val tm = mActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    tm?.let {
                        try {
                            // API 26 and later read imei; older versions read deviceId.
                            if (getSDKVersion() >= Build.VERSION_CODES.O) {
                                val imei: String = it.imei
                                onSucceeded.invoke(imei)
                            } else {
                                val deviceId: String = it.deviceId
                                onSucceeded.invoke(deviceId)
                            }
                        } catch (e: SecurityException) {
                            onError.invoke()
                        }
                    } ?: onError.invoke()
                }.access()
        }
    }

}
