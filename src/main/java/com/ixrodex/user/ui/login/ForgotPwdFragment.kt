/*
 * Sends a password reset request for the stored email as soon as the view exists, shows loading
 * while it runs, and reveals a tips text when it ends. The shared footer binding runs after the
 * request is started.
 */
package com.ixrodex.user.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.subscribePlus
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.visible
import com.melvetix.widget.title.TitleBar
import com.uber.autodispose.AutoDispose

class ForgotPwdFragment() : BasicFragment() {
    // The email is kept in the arguments, so the fragment the system makes again with no arguments
    // to its constructor asks for the same reset link.
    constructor(email: String) : this() {
        arguments = Bundle().apply { putString("email", email) }
    }
    /**
     * Read on each access: requireArguments throws if the fragment has no arguments, and the !!
     * throws if no email was stored.
     */
    val email get() = requireArguments().getString("email")!!

    val api = UserApi()

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.login_forgot_pwd, container, false)

        val titleBar = view.findViewById<TitleBar>(R.id.title_bar)
        titleBar.visible()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view sends the request again. doFinally runs
        // however the request ends, so the tips appear after errors too.
        api.forgotPassword(email).doOnSubscribe {
            showLoading(false)
        }.doFinally() {
            closeLoading()
            val tips = requireView().findViewById<TextView>(R.id.forgot_pwd_tips)
            tips.visible()
        }.`as`(AutoDispose.autoDisposable(scopeOnDestory))
            .subscribePlus {

            }

        context?.bindVersionView(view)
    }

}
