/*
 * Asks BiometricManager whether this activity can authenticate and shows one toast per recognized
 * status; when nothing is enrolled it also opens the system enrollment screen, and any other
 * status passes silently.
 */
package com.ixrodex.utils

import android.content.Intent
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.toast

/**
 * Reports whether biometric authentication can be used and, when no credentials
 * are enrolled, opens the system enrollment screen.
 */
fun BasicActivity.checkBiometricIsAvailable() = when (BiometricManager.from(this).canAuthenticate()) {
    // Success only reports availability; nothing further is launched.
    BiometricManager.BIOMETRIC_SUCCESS ->
        toast("App can authenticate using biometrics.")
    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
        toast("The user hasn't associated any biometric credentials with their account.")
        // The enrollment screen is told to accept strong biometrics or the device credential,
        // joined into one bit flag with "or".
        val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
            putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                    BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
        }
        // The enrollment outcome comes back to the activity's onActivityResult under this request
        // code.
        startActivityForResult(enrollIntent, 10088)
    }
    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
        toast("No biometric features available on this device.")
    }
    BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
        toast("Biometric features are currently unavailable.")
    }
    else -> {
    }
}
