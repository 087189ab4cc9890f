/*
 * Hosts the meeting screen and turns a push payload carried by an intent into navigation. onCreate
 * passes its launch intent through onNewIntent, which routes the payload and saves its pid in
 * CampusActivity.MPID so the same push is not handled again.
 */
package com.ixrodex.mec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixrodex.R
import com.ixrodex.notifications.source.NotificationsSource
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.pack.CampusActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvirex.PushHelper

class MecActivity : BasicActivity() {
    companion object {
        /**
         * start only calls this, so assigning another function here changes what start does.
         */
        var todoStartMec: (Context) -> Unit = ::mecActivityTodoStartMec

        fun start(ctx: Context) {
            todoStartMec(ctx)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.mec_activity)

        // Registers the device's push token, kept until now, for the signed-in user, as the older
        // chooser did.
        PushHelper.sendRegistrationToServer(PushHelper.getPushToken())

        onNewIntent(intent)

        // The fragment is added only when no MecFragment is found, so a second copy is not
        // stacked.
        if (findFragment(MecFragment::class.java) == null) {
            loadRootFragment(R.id.mec_activity_container, MecFragment())
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        // Nothing happens when there is no PushEntity extra, or when its pid equals the last
        // handled one.
        val pushEntity = intent.getParcelableExtra<PushEntity>("PUSH_ENTITY") ?: return
        if (pushEntity.pid == CampusActivity.MPID) return
        if (pushEntity.link.startsWith("ixrodex-hpecampus")) {
            SimpleRouter.analysisUrl(this, pushEntity.link)
        } else {
            // Navigation runs whether marking the notification read succeeds or fails.
            NotificationsSource.readNotification(pushEntity.pid, {
                toNotificationPush(pushEntity)
            }, {
                toNotificationPush(pushEntity)
            })
        }
        CampusActivity.MPID = pushEntity.pid
        // Clearing the stored intent stops code that reads it later from seeing this push again.
        this.intent = null
    }

    private fun toNotificationPush(entity: PushEntity) {
        if (!entity.action.isNullOrEmpty()) {
            val activity = availableActivity
            val mid = GlobalHelper.meeting?.id
            // An action is routed only when a current activity exists and the global meeting id
            // equals the push's mid. Otherwise the push is dropped.
            if (!(activity == null || mid != entity.mid)) {
                activity.runOnUiThread {
                    SimpleRouter.analysisUrl(activity, entity.action!!)
                }
            }
        } else {
            SimpleRouter[entity.link2Page()].start(this, bundle = Bundle().apply {
                putString(SimpleRouter.get(entity.link2Page()).path, entity.link2Url())
            })
        }
    }
}
