/*
 * Shows ProfilePageStep2 as the only page under a title bar that has no back button.
 */
package com.v6.ui.firstLogin

import android.os.Bundle
import com.v6.BaseTitleActivity

/**
 * Opens after the first sign-in of a user whose profile lacks the fields sign-up asks for
 * (AfterLauch): ProfilePageStep2 asks for them and then goes on to the meeting chooser.
 */
class CompeletProfileActivity : BaseTitleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // nothing to go back to: the sign-in screen was cleared from the task
        titleVM.backBtnVisible.set(false)
        setDefaultFragment(ProfilePageStep2().apply { arguments = Bundle() })
    }
}
