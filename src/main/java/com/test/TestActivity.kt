/*
 * The screen is built entirely in code. Each label/value pair becomes a selectable text row in a
 * vertical list, followed by a button, and the list sits inside a ScrollView. The user and meeting
 * are read once when the screen is created. The test push reuses that meeting's id.
 */
package com.test

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.ixrodex.AppConfig
import com.ixrodex.basic.BusinessApp
import com.ixrodex.notifications.push.CxMessagingService
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ext.getCxVersion
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.versionCode
import com.melvirex.PushHelper
import java.util.TimeZone

/**
 * The debug screen behind the 8-second long press on the event home's logo: what this build talks
 * to and who is signed in (server, version, device, time zone, user, meeting, push token), and a
 * button that shows a test push through the app's own notification path.
 */
class TestActivity : BasicActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context does nothing.
            context ?: return
            val intent = Intent(context, TestActivity::class.java)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16dp in pixels; at density 2.75 this is 44.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val user = GlobalHelper.user
        val meeting = GlobalHelper.meeting
        // A missing user or meeting, or an empty token, shows as "-".
        listOf(
            "Server" to AppConfig.END_POINT,
            "Version" to "${getCxVersion()} ($versionCode)",
            "Device" to "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}",
            "Device id" to BusinessApp.uuid(),
            "Time zone" to TimeZone.getDefault().id,
            "User" to (user?.let { "${it.firstName} ${it.lastName} <${it.useremail}>" } ?: "-"),
            "Meeting" to (meeting?.let { "${it.name} (${it.id})" } ?: "-"),
            "Push token" to PushHelper.getPushToken().ifEmpty { "-" }
        ).forEach { (label, value) ->
            list.addView(TextView(this).apply {
                text = "$label: $value"
                // Selectable, so values such as the token can be copied.
                setTextIsSelectable(true)
                setPadding(0, pad / 2, 0, pad / 2)
            })
        }
        list.addView(Button(this).apply {
            text = "Show a test notification"
            setOnClickListener {
                // Hands a hand-built PushEntity to the service's show. mid is the current
                // meeting's id, or empty when there is none.
                CxMessagingService.show(this@TestActivity, PushEntity().apply {
                    title = "Test notification"
                    message = "Sent from the debug screen."
                    mid = meeting?.id ?: ""
                })
            }
        })
        // Wrapped in a ScrollView so long values still fit on small screens.
        setContentView(ScrollView(this).apply { addView(list) })
        title = "Debug"
    }
}
