/*
 * The companion offers two ways in: start keeps the current back stack, and startAndClearTask
 * empties the task first.
 */
package com.cyrozo.ixrodex.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixrodex.user.ui.login.LoginActivity
import com.melvetix.common.base.BasicActivity

/**
 * The older code's sign-in entry (used where usingNewLogin() is false, by the older screens'
 * sign-out and by the session-expired handling). Its own screen is not part of this code base
 * (its layout binds no views), so it hands over to the sign-in screen, LoginActivity, and closes.
 */
class LoginOOOActivity : BasicActivity() {

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, LoginOOOActivity::class.java)
            // A context that is not an activity has no task of its own, so Android needs NEW_TASK
            // to start an activity from it.
            if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }

        /** Opens sign-in as the only screen of the task (after a sign-out or an expired session). */
        fun startAndClearTask(ctx: Context) {
            // CLEAR_TASK works only together with NEW_TASK. With both, every activity already in
            // the task ends before this one starts, so Back cannot return to earlier screens.
            ctx.startActivity(
                Intent(ctx, LoginOOOActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LoginActivity is started before finish, so the task is never left without a screen.
        LoginActivity.start(this)
        finish()
    }
}
