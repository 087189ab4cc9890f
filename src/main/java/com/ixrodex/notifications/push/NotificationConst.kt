/*
 * Creates the app's notification channel groups and channels once, when the object is first used,
 * and exposes the channel ids and a running notification id. Property initializers and the init
 * block run in declaration order, so the manager and the counter exist before init builds two
 * groups and then each channel. Groups and channels are created only on API 26 and later. The id
 * strings are set on every version, so callers can always pass them to NotificationCompat.Builder.
 */
package com.ixrodex.notifications.push

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ixrodex.R
import com.ixrodex.basic.BusinessApp
import com.melvetix.common.ext.string

object NotificationConst {
    /**
     * This id is skipped by nextNotificationId, so generated ids never collide with it.
     */
    const val NOTIFICATION_AUDIOS = 1000

    /**
     * Resolved on first use, which is inside init below, while the manager is read as soon as the
     * object is initialized.
     */
    private val mContext: BusinessApp by lazy { BusinessApp.instance() }
    /**
     * Null if the service lookup returns nothing; every use is a null-checked call, so groups and
     * channels are then not created and no error is raised.
     */
    private val mNotificationManager: NotificationManager? = BusinessApp.instance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    private var mNotificationId = 1

    val mNotificationsChannel: String
    val mBeaconChannel: String
    val mMessagesChannel: String
    val mUploadChannel: String
    val mCompressChannel: String
    val mMusicChannel: String

    private val mDefaultGroup: String
    private val mMessagesGroup: String

    /**
     * Increments before returning, so the first call returns 2; the step that would return 1000
     * returns 1001 instead, so 999 is followed by 1001.
     */
    fun nextNotificationId(): Int {
        mNotificationId += 1
        // skip the id reserved for audio notifications
        if (mNotificationId == NOTIFICATION_AUDIOS) {
            mNotificationId += 1
        }
        return mNotificationId
    }

    @TargetApi(26)
    private fun channelGroupCreator(id: String, name: String) {
        // NotificationChannelGroup and createNotificationChannelGroup exist only from API 26.
        if (Build.VERSION.SDK_INT < 26) return
        val group = NotificationChannelGroup(id, name)
        mNotificationManager?.createNotificationChannelGroup(group)
    }

    init {
        // The package name also serves as the default group id.
        val packageName = BusinessApp.instance().packageName

        channelGroupCreator(packageName, mContext.string(R.string.app_name))
        mDefaultGroup = packageName

        channelGroupCreator("group_message", mContext.string(R.string.Messages))
        mMessagesGroup = "group_message"

        if (Build.VERSION.SDK_INT >= 26) {
            // The sound comes from a raw resource, through an android.resource URI built from the
            // package name and the resource id.
            val uri = Uri.parse("android.resource://${BusinessApp.instance().packageName}/${R.raw.regular}")
            // IMPORTANCE_HIGH lets the system show these as heads-up alerts with sound; once a
            // channel exists, the system keeps the user's settings for it rather than those set
            // here.
            val channel = NotificationChannel("channel_notifications", mContext.string(R.string.Notifications), NotificationManager.IMPORTANCE_HIGH)
            channel.setBypassDnd(false)
            channel.enableLights(true)
            channel.lightColor = Color.BLUE
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(500, 300, 500, 300)
            channel.setShowBadge(true)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            channel.group = mDefaultGroup
            channel.setSound(uri, AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build())
            mNotificationManager?.createNotificationChannel(channel)
        }
        mNotificationsChannel = "channel_notifications"

        if (Build.VERSION.SDK_INT >= 26) {
            val uri = Uri.parse("android.resource://${BusinessApp.instance().packageName}/${R.raw.beacon}")
            val channel = NotificationChannel("channel_beacon", mContext.string(R.string.Beacon), NotificationManager.IMPORTANCE_HIGH)
            channel.setBypassDnd(false)
            channel.enableLights(true)
            channel.lightColor = Color.GREEN
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(500, 300, 500, 300)
            // The beacon channel differs from the general one in its sound, its green light and
            // having no badge.
            channel.setShowBadge(false)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            channel.group = mDefaultGroup
            channel.setSound(uri, AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build())
            mNotificationManager?.createNotificationChannel(channel)
        }
        mBeaconChannel = "channel_beacon"

        if (Build.VERSION.SDK_INT >= 26) {
            val uri = Uri.parse("android.resource://${BusinessApp.instance().packageName}/${R.raw.regular}")
            val channel = NotificationChannel("channel_message", mContext.string(R.string.Message), NotificationManager.IMPORTANCE_HIGH)
            channel.setBypassDnd(false)
            channel.enableLights(true)
            channel.lightColor = Color.BLUE
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(500, 300, 500, 300)
            channel.setShowBadge(true)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            // Messages go into their own group; the other channels use the default group.
            channel.group = mMessagesGroup
            channel.setSound(uri, AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build())
            mNotificationManager?.createNotificationChannel(channel)
        }
        mMessagesChannel = "channel_message"

        if (Build.VERSION.SDK_INT >= 26) {
            // Low importance with no lights, vibration, badge or sound, so these notifications
            // appear without interrupting the user.
            val channel = NotificationChannel("channel_upload", mContext.string(R.string.Upload), NotificationManager.IMPORTANCE_LOW)
            channel.setBypassDnd(false)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            channel.group = mDefaultGroup
            mNotificationManager?.createNotificationChannel(channel)
        }
        mUploadChannel = "channel_upload"

        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel("channel_compress", mContext.string(R.string.Compress), NotificationManager.IMPORTANCE_LOW)
            channel.setBypassDnd(false)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            channel.group = mDefaultGroup
            mNotificationManager?.createNotificationChannel(channel)
        }
        mCompressChannel = "channel_compress"

        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel("channel_compress", mContext.string(R.string.Compress), NotificationManager.IMPORTANCE_LOW)
            channel.setBypassDnd(false)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            channel.group = mDefaultGroup
            mNotificationManager?.createNotificationChannel(channel)
        }
        mMusicChannel = "channel_compress"
    }

}
