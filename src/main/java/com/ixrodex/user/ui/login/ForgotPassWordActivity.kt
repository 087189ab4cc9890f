/*
 * Opens the forgot-password page in its own activity. The email travels as an intent extra and is
 * handed to ForgotPwdFragment when the activity is created.
 */
package com.ixrodex.user.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity

/**
 * Hosts ForgotPwdFragment, which asks the server to mail a password reset link to the email.
 * fromLogin is false where a signed-in user opens it (profile completion).
 */
class ForgotPassWordActivity : BasicActivity() {

    companion object {
        private const val EMAIL = "FORGOT_PASSWORD_EMAIL"
        private const val FROM_LOGIN = "FORGOT_PASSWORD_FROM_LOGIN"

        fun start(email: String, ctx: Context, fromLogin: Boolean = true) {
            val intent = Intent(ctx, ForgotPassWordActivity::class.java)
                .putExtra(EMAIL, email)
                .putExtra(FROM_LOGIN, fromLogin)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        // After a recreation the fragment is already restored, so a second one is not added.
        if (findFragment(ForgotPwdFragment::class.java) == null) {
            loadRootFragment(R.id.login_activity_container, ForgotPwdFragment(intent.getStringExtra(EMAIL) ?: ""))
        }
    }
}
