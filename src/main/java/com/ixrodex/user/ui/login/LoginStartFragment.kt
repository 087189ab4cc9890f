/*
 * Shows the start page's layout and version view, and opens LoginFragment over it when the start
 * button is tapped.
 */
package com.ixrodex.user.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.onClick

/**
 * The page shown after the splash where the build asks for a log-in button first
 * (AppConfig.usingLoginButtonAfterSplash): logo, version footer, and the button that opens
 * LoginFragment.
 */
class LoginStartFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.login_start_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CButton>(R.id.btn_start).onClick {
            start(LoginFragment())
        }
        // context is null when the fragment is detached, and then the version view is not bound.
        context?.bindVersionView(view)
    }
}
