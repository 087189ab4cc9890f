/*
 * Adds client, device and session headers to each outgoing request, then passes the request on.
 * Every value is written twice, once under a hyphenated name and once under an underscored name.
 * Session values come from GlobalHelper's current meeting and user, read at the moment the request
 * passes through. The request's own headers are appended last, so they are kept alongside the
 * added ones.
 */
package com.ixrodex.api.interceptor

import com.ixrodex.basic.BusinessApp
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.DeviceUtils
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.threeten.bp.ZoneId

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val builder: Headers.Builder = Headers.Builder()
        // Assigning with set replaces any earlier value under the same name in this builder, and
        // the version values are fixed strings.
        builder["cx-version"] = "STAGE"
        builder["cx-version-code"] = "1"
        builder["cx-device-os"] = "Android"
        builder["cx-device-version"] = "${DeviceUtils.getSDKVersion()}"
        builder["cx-device-type"] = "Android"
        // Meeting headers are sent only when a meeting exists and its id is non-empty, and the id
        // is read again from GlobalHelper for each header.
        GlobalHelper.meeting?.id?.ifEmpty { null }?.let {
            builder["cx-meeting"] = GlobalHelper.meeting!!.id
            builder["cx-meeting-id"] = GlobalHelper.meeting!!.id
        }
        val userId = GlobalHelper.user?.userId
        userId?.ifEmpty { null }?.let {
            builder["cx-user-id"] = it
        }
        val token = GlobalHelper.user?.token
        token?.ifEmpty { null }?.let {
            builder["cx-token"] = it
        }
        val useremail = GlobalHelper.user?.useremail
        useremail?.ifEmpty { null }?.let {
            builder["cx-user-email"] = it
        }
        builder["cx-language"] = DeviceUtils.getLanguage()
        builder["cx-timezone"] = ZoneId.systemDefault().id
        builder["cx-deviceId"] = BusinessApp.uuid()

        builder["cx_version"] = "STAGE"
        builder["cx_version_code"] = "1"
        builder["cx_device_os"] = "Android"
        builder["cx_device_version"] = "${DeviceUtils.getSDKVersion()}"
        builder["cx_device_type"] = "Android"
        GlobalHelper.meeting?.id?.ifEmpty { null }?.let {
            builder["cx_meeting"] = GlobalHelper.meeting!!.id
            builder["cx_meeting_id"] = GlobalHelper.meeting!!.id
        }
        userId?.ifEmpty { null }?.let {
            builder["cx_user_id"] = it
        }
        token?.ifEmpty { null }?.let {
            builder["cx_token"] = it
        }
        useremail?.ifEmpty { null }?.let {
            builder["cx_user_email"] = it
        }
        builder["cx_language"] = DeviceUtils.getLanguage()
        builder["cx_timezone"] = ZoneId.systemDefault().id
        builder["cx_deviceId"] = BusinessApp.uuid()
        // These are appended rather than set, so a header that the request already carries under
        // an added name ends up with both values.
        builder.addAll(request.headers)
        return chain.proceed(request.newBuilder().headers(builder.build()).build())
    }

}
