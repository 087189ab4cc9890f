/*
 * A centered popup that collects an email, a password and an optional number of query days, then
 * asks EnvoyCore for a token on the activity's lifecycle scope. On success it saves the email
 * under envoy-host and the days under envoy-days in the Paper book, then calls onLoginSucceed. A
 * null token shows a failure toast instead. The loading indicator keyed getToken is shown before
 * the request and closed after either outcome.
 */
package com.ixrodex.envoy

import androidx.lifecycle.lifecycleScope
import com.ixrodex.R
import com.melvetix.Infrastructure
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.toast
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import io.paperdb.Paper
import kotlinx.android.synthetic.main.envoy_login_dialog.view.*
import kotlinx.coroutines.launch

class EnvoyLoginDialog(
    val context: BasicActivity,
    val envoyCore: EnvoyCore,
    val onLoginSucceed: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.envoy_login_dialog

    override fun onCreate() {
        super.onCreate()
        btn_cancel.onClick {
            dismiss()
        }
        btn_login.onClick {
            // The popup is dismissed before the coroutine starts, yet its text fields are still
            // read inside the coroutine for the credentials and days.
            dismiss()

            (context as BasicActivity).lifecycleScope.launch {
                (context as BasicActivity).showLoading("getToken")

                // A null token counts as a failed login. closeLoading follows both branches, so
                // the indicator always closes.
                val token = envoyCore.getToken(tv_email.text.toString(), tv_pwd.text.toString())
                if (token == null) {
                    toast("Login Failure")
                } else {
                    // The email text itself is what gets stored as the host.
                    val host = tv_email.text.toString()
                    // Paper is initialized with the application before each write to the book.
                    Paper.init(Infrastructure.application)
                    Paper.book().write("envoy-host", host)

                    // An empty or non-numeric day field yields null, and no days are written, so
                    // the saved or default number of days applies.
                    val queryDay = tv_query_day.text.toString().toIntOrNull()
                    if (queryDay != null) {
                        Paper.init(Infrastructure.application)
                        Paper.book().write("envoy-days", queryDay)
                    }

                    // Runs only after host and days are written, so the callback can read them
                    // back.
                    onLoginSucceed()
                }

                (context as BasicActivity).closeLoading("getToken")
            }
        }
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

}
