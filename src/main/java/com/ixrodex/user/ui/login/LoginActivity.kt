/*
 * The sign-in host activity, configured through static hooks in its companion. Other code assigns
 * the lambdas for re-login, the meeting chooser, the footer and the help, terms and privacy links,
 * and the sign-in pages call them. onCreate adds the footer when one is set, then loads a first
 * page chosen by AppConfig.usingLoginButtonAfterSplash.
 */
package com.ixrodex.user.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.sendMail

/**
 * The sign-in screen of the new code. It shows the start page (logo and a log-in button) where
 * the build asks for it, then LoginFragment (email, then password or SSO). What happens around it
 * is set from outside through the hooks below (AfterLauch binds them).
 */
class LoginActivity : BasicActivity() {

    companion object {
        /** Opens the sign-in screen (used where the user must sign in again). */
        var toDoLogin: () -> Unit = {}

        /** Opens the meeting chooser for a user who signed in; null when the old code has none. */
        var toDoMEC: (UserEntity?) -> Unit = {}

        /** The footer (version, terms) shown under the sign-in pages; none unless set. */
        var footerView: ((Context) -> View)? = null

        /**
         * "Help" in the title bar: the support page of the server config, or a mail to its
         * support address when the config says "mailto" (the same rule as "Contact support").
         */
        var todoContact: (BasicActivity) -> Unit = { ctx ->
            val support = GlobalHelper.config?.support
            val url = support?.url
            if (support?.mailto != "mailto" && !url.isNullOrEmpty()) {
                BrowserActivity.start(ctx, if (url.startsWith("http")) url else "https://$url", "Help")
            } else {
                // In the mail case, the config's url value serves as the address when it is not
                // empty, or else a fixed address. The subject falls back to "Support Request".
                val address = url?.takeIf { it.isNotEmpty() } ?: "support@helpdesk.example"
                ctx.sendMail(address, support?.subject?.takeIf { it.isNotEmpty() } ?: "Support Request", "")
            }
        }

        /** The terms of use of the server config. */
        var todoTermOfUse: (BasicActivity) -> Unit = { ctx ->
            val terms = GlobalHelper.config?.terms
            val link = terms?.appTermsOfUseLink?.takeIf { it.isNotEmpty() } ?: terms?.link ?: ""
            if (link.isNotEmpty()) BrowserActivity.start(ctx, link, terms?.appTermsOfUseName ?: "")
        }

        /** The privacy policy of the server config. */
        var todoPrivacyPolicyLink: (BasicActivity) -> Unit = { ctx ->
            val terms = GlobalHelper.config?.terms
            val link = terms?.appPrivacyPolicyLink?.takeIf { it.isNotEmpty() } ?: terms?.link ?: ""
            if (link.isNotEmpty()) BrowserActivity.start(ctx, link, terms?.appPrivacyPolicy ?: "")
        }

        fun start(ctx: Context) {
            val intent = Intent(ctx, LoginActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity.
            if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        // The hook builds the footer view fresh for this activity, and it is added to the footer
        // container.
        footerView?.let { make ->
            findViewById<FrameLayout>(R.id.login_activity_footer).addView(make(this))
        }
        // A restored LoginFragment or LoginStartFragment means the activity was recreated, so no
        // new page is loaded.
        if (findFragment(LoginFragment::class.java) == null && findFragment(LoginStartFragment::class.java) == null) {
            loadRootFragment(
                R.id.login_activity_container,
                if (AppConfig.usingLoginButtonAfterSplash) LoginStartFragment() else LoginFragment()
            )
        }
    }
}
