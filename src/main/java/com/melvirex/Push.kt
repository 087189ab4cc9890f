/*
 * Registers the device for push messages. Once Google Play Services is present and notifications
 * are enabled, it fetches the Firebase instance ID asynchronously and passes its token to
 * PushHelper.sendRegistrationToServer.
 */
package com.melvirex

import android.app.Activity
import com.google.firebase.iid.FirebaseInstanceId
import com.v6.utils.extFun.checkGooglePlayServices

object Push : BasicPush() {

    override fun initPush(mActivity: Activity) {
        FirebaseInstanceId.getInstance().token
        // If either check fails, nothing is registered and no listener is added.
        if (!mActivity.checkGooglePlayServices() || !checkNotificationEnabled(mActivity)) {
            return
        }
        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener { instanceIdResult ->
                // Get new Instance ID token
                val token = instanceIdResult.token

                PushHelper.sendRegistrationToServer(token)
            }
    }
}
