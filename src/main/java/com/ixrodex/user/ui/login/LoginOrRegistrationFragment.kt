/*
 * Shows the entry choice between creating a profile and logging in. Each button builds a new
 * CreateProfileFragment or LoginFragment on every tap and hands it to start, with no state passed
 * between them.
 */
package com.ixrodex.user.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.onClick

class LoginOrRegistrationFragment : BasicFragment() {
    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return inflater.inflate(R.layout.login_or_create_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CButton>(R.id.btn_create).onClick {
            start(CreateProfileFragment())
        }

        view.findViewById<CButton>(R.id.btn_login).onClick {
            start(LoginFragment())
        }
    }
}
