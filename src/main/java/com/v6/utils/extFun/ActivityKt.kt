/*
 * Activity extensions for system bars, Google Play services and dimmed popups.
 * transparentStatusBar draws the layout behind both bars with a see-through status bar and pads
 * the content view by the navigation bar height. statusBarDarkFont adds dark status icons on API
 * 23 and later. checkGooglePlayServices reports availability and shows a fix dialog or a toast,
 * and popupWithShadow dims the window until a given popup closes.
 */
package com.v6.utils.extFun

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * 设置状态栏字体为深色
 */
fun Activity.statusBarDarkFont(){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = window.decorView
        // ORing keeps flags already set, such as those from transparentStatusBar.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}


fun Activity.transparentStatusBar(){
    window.apply {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // Plain assignment replaces every earlier visibility flag, including the light status bar
        // flag, so statusBarDarkFont must run after this.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = Color.TRANSPARENT
    }
    //底部留出导航栏高度
    findViewById<ViewGroup>(android.R.id.content).run {
        val navigationBarHeight = navigationBarHeight()
        // Adds to the existing bottom padding, so each call grows it by the navigation bar height
        // again.
        setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom+navigationBarHeight)
    }

}

private const val PLAY_SERVICES_RESOLUTION = 2404

/**
 * 检查谷歌服务
 */
fun Activity.checkGooglePlayServices(): Boolean {
    val gapi = GoogleApiAvailability.getInstance()
    // The returned task is not awaited; the check below reads the status as it is at this moment.
    gapi.makeGooglePlayServicesAvailable(this)
    val resultCode = gapi.isGooglePlayServicesAvailable(this)
    if (resultCode != ConnectionResult.SUCCESS) {
        if (gapi.isUserResolvableError(resultCode)) {
            // The dialog passes PLAY_SERVICES_RESOLUTION as its request code, so its result
            // returns to this activity's onActivityResult with that code.
            gapi.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION)?.show()
        } else {
            //没有谷歌服务
            Toast.makeText(this, "Your device is not supported Notification Push,please install GooglePlayServices", Toast.LENGTH_LONG).show()
            Log.i("gcm", "This device is not supported.")
        }
        return false
    }
    return true
}


fun Activity.popupWithShadow(popupWindow: PopupWindow) {
    //屏幕变暗
    window.attributes.apply {
        alpha = 0.7f
        // Reassigning attributes makes the window apply the new alpha; editing the params object
        // alone does not.
        window.attributes = this
    }
    //消失后变亮
    popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            window.attributes.apply {
                alpha = 1f
                window.attributes = this
            }
        }
    })
}
