/*
 * Activity helpers for platform checks and navigation: Google Play services availability, the
 * app's settings page, NFC settings, per-permission state, and opening a URL in a Custom Tab.
 * Helpers on BasicActivity get results back through its startActivityForResult overload that takes
 * a callback.
 */
package com.melvetix.common.ext

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.melvetix.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.dialog.CXDialog

fun Activity.checkGooglePlayServices(): Boolean {
    val googleAPI = GoogleApiAvailability.getInstance()
    // Starts Play services' own attempt to make itself available; the check below does not wait
    // for it.
    googleAPI.makeGooglePlayServicesAvailable(this)
    val result = googleAPI.isGooglePlayServicesAvailable(this)

    if (result != ConnectionResult.SUCCESS) {
        if (googleAPI.isUserResolvableError(result)) {
            // User-fixable errors get the library's dialog with request code 2404; either failure
            // path returns false.
            googleAPI.getErrorDialog(this, result, 2404)?.show()
        } else {
            Toast.makeText(
                this,
                "Your device is not supported Notification Push,please install GooglePlayServices",
                Toast.LENGTH_LONG
            ).show()
        }
        return false
    }
    return true
}

fun BasicActivity.toOSSettings(onResult:(Int, Intent?)->Unit){
        startActivityForResult(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI points the details screen at this app.
            data = Uri.fromParts("package", packageName, null)
        },requestCode = 0, onResult = onResult)
}

fun AppCompatActivity.toNfcSetting(onCancel:()->Unit = {}){
    CXDialog(this)
        .title(R.string.app_name)
        .message(R.string.inf_nfc_disabled)
        .onOK{
            // The dialog is dismissed before leaving for NFC settings; onCancel runs only from the
            // cancel button.
            dismiss()
            this@toNfcSetting.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
        }
        .onCancel{
            dismiss()
            onCancel()
        }
        .show()
}

fun Activity.shouldShowRequestPermissionsRationale(vararg permissions:String):HashMap<String, Boolean>{
    return HashMap<String, Boolean>().apply {
        permissions.forEach {
            // Maps each permission to whether a rationale should be shown; duplicate permissions
            // collapse into one key.
            put(it, ActivityCompat.shouldShowRequestPermissionRationale(this@shouldShowRequestPermissionsRationale, it))
        }
    }
}

fun Activity.checkSelfPermissions(vararg permissions:String):HashMap<String, Boolean>{
    val deniedMap = HashMap<String, Boolean>()
    permissions.forEach {
        // Despite the map's name, true marks a granted permission, e.g. a granted CAMERA gives
        // CAMERA -> true.
        deniedMap[it] = ActivityCompat.checkSelfPermission(this,it) == PackageManager.PERMISSION_GRANTED
    }
    return deniedMap
}

fun BasicActivity.openCustomTab(uri:String, onResult:(Int, Intent?)->Unit = {_,_->}) {
    val intent = CustomTabsIntent.Builder().build()
    intent.intent.data = Uri.parse(uri)
    // Results arrive through onResult under request code 220803.
    startActivityForResult(intent.intent,220803, onResult)
}
