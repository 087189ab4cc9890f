package com.ixrodex.utils

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.telephony.TelephonyManager
import com.ixrodex.basic.BusinessApp
import java.util.UUID

object DeviceUuidFactory{
    private const val PREFS_FILE = "device_id.xml"
    private const val PREFS_DEVICE_ID = "device_id"
    private var uuidValue:UUID? = null
    private val mContext by lazy { BusinessApp.instance() }

    private fun getDeviceUuid(): UUID? {
        if (uuidValue == null) {
            // The stored prefs value wins over a freshly derived one, so an id written once is
            // reused on later launches.
            uuidValue = uuidValue ?: run {
                val prefs: SharedPreferences = mContext.getSharedPreferences(PREFS_FILE, 0)
                val id: String? = prefs.getString(PREFS_DEVICE_ID, null)
                if (id != null) {
                    // Use the ids previously computed and stored in the prefs file
                     UUID.fromString(id)
                } else {
                    val androidId = Settings.Secure.getString(mContext.getContentResolver(),
                            Settings.Secure.ANDROID_ID)
                    // Use the Android ID unless it's broken, in which case fallback on deviceId,
                    // unless it's not available, then fallback on a random number which we store
                    // to a prefs file
                    try {
                        // The literal compared here is a single fixed ANDROID_ID value that this
                        // code treats as unusable, so that value falls through to the telephony id
                        // or a random UUID.
                        if ("9774d56d682e549c" != androidId) {
                            uuidValue = UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8")))
                        } else {
                            val deviceId: String? = (mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                                    .deviceId
                            // A random UUID differs on every call, so persisting it below is what
                            // keeps the id stable across launches.
                            uuidValue = if (deviceId != null) UUID.nameUUIDFromBytes(deviceId.toByteArray(charset("utf8"))) else UUID.randomUUID()
                        }
                    } catch (e: Exception) {
                        // Any failure while reading ids is rethrown unchecked, so the caller of
                        // uuid sees a crash rather than a null.
                        throw RuntimeException(e)
                    }

                    // Write the value out to the prefs file
                    prefs.edit()
                            .putString(PREFS_DEVICE_ID, uuidValue!!.toString())
                            .apply()
                     uuidValue
                }
            }
        }
        return uuidValue
    }
    /**
     * Setting a value replaces only the in-memory id; the prefs file keeps the old one, which
     * returns after a restart.
     */
    var uuid: UUID?
        get() = uuidValue ?: getDeviceUuid()
        set(value) {
            uuidValue = value
        }
}
