/*
 * Decides where the app goes once the launch screen is done. onAfterLaunch registers a block with
 * LaunchActivity that sends a logged-in user to the main screen and anyone else to a login flow,
 * then finishes the launch activity. The private helpers store lambdas in LoginActivity and
 * LoginFragment that capture the launching activity.
 */
package com.selsalia

import android.content.Intent
import android.view.ViewGroup
import com.ixrodex.AppConfig
import com.ixrodex.splash.launch.LaunchActivity
import com.ixrodex.user.ui.login.LoginActivity
import com.ixrodex.user.ui.login.LoginFragment
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.v6.ui.firstLogin.CompeletProfileActivity
import com.v6.ui.mec.MecActivity
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.ui.login.LoginOOOActivity
import com.cyrozo.ixrodex.ui.main.usingNewLogin
import com.cyrozo.ixrodex.widget.VerSionView

fun isLogin(): Boolean = GlobalHelper.user != null

fun onAfterLaunch() {
    LaunchActivity.onAfterLaunch {
        if (isLogin()) {
            // This is the fully qualified com.ixrodex.mec.MecActivity, not the imported
            // com.v6.ui.mec.MecActivity started after login below.
            com.ixrodex.mec.MecActivity.start(this)
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            this.finish()
        } else {
            val USING_GUEST_MODE = AppConfig.IS_USE_GUEST_MODE
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

            if (USING_GUEST_MODE) {
                // The hooks are stored before LoginActivity starts, so they are in place when the
                // login screens read them.
                this.newLoginUIbindActionForOldCode()
                this.usingGuestModeActivity()
            } else {
                if (usingNewLogin()) {
                    this.newLoginUIbindActionForOldCode()
                    LoginActivity.start(this)
                } else {
                    LoginOOOActivity.start(this)
                }
            }
            this.finish()
        }
    }
}

fun BasicActivity.usingGuestModeActivity() {

}

private fun BasicActivity.bindOnLoginSucceed() {
    LoginFragment.onLoginSucceed = {
        // 保存协议版本
        try {
            // A terms version that fails toFloat, or any other exception here, is only printed, so
            // login still continues to the profile check.
            CXGlobalTools.setLocalTermVersion(CXGlobalTools.getConfig().terms.appTermsOfUseLinkVer.toFloat())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val email = GlobalHelper.user?.email ?: ""
        if (!GlobalHelper.ifHasCompleteProfile(email)) {
            val intent = Intent(this, CompeletProfileActivity::class.java)
            // Combining NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to
            // the login screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else {
            MecActivity.startActivity(this)
            finish()
        }
    }
}
private fun com.melvetix.common.base.BasicActivity.newLoginUIbindActionForOldCode() {
    bindOnLoginSucceed()

    LoginActivity.toDoLogin = {
        LoginActivity.start(this)
    }

    LoginActivity.footerView = {
        val version = VerSionView(it)
        version.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        version
    }

    LoginActivity.toDoMEC = { userEntity ->
        val user = CXGlobalTools.userConvert(userEntity!!)
        user.useremail = userEntity.useremail
        user.userId = userEntity.attendeeId
        CXGlobalTools.setCurrentUser(user)
        MecActivity.startActivity(this)
    }
}
