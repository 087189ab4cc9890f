/*
 * Base that push providers extend: each implements initPush with the current activity and shares
 * one check of whether the app may show notifications.
 */
package com.melvirex

import android.app.Activity
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * A push provider: initPush registers the device for push messages.
 */
abstract class BasicPush {

    abstract fun initPush(mActivity: Activity)

    /** Whether the user lets the app show notifications. */
    fun checkNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
