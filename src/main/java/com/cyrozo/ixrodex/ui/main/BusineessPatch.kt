/*
 * Top-level hooks that connect the older code to the newer com.ixrodex modules, with no state of
 * their own. @file:JvmName keeps the Java class name BusineessPatchKt, so Java callers reach them
 * as static methods of that class.
 */
@file:JvmName("BusineessPatchKt")

package com.cyrozo.ixrodex.ui.main

import android.app.Activity
import android.content.Intent
import com.ixrodex.AppConfig
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.sso.CXSSO
import com.ixrodex.utils.GlobalHelper
import com.v6.utils.CXGlobalTools

/**
 * Whether sign-in uses the new screen (LoginActivity: email check first, then password or SSO)
 * rather than the older one: the new screen is the build's check-email sign-in UI.
 */
fun usingNewLogin(): Boolean = AppConfig.HAS_CHECK_LOGIN_UI

/**
 * Business set-up done once when the application starts: the single sign-on helper.
 */
fun initEvent() {
    CXSSO.init()
}

/**
 * The meeting chooser that the older screens open (v6 MecActivity.startActivity): the new one,
 * com.ixrodex.mec.MecActivity.
 */
fun mecIntent(intent: Intent, activity: Activity) {
    // Only changes the intent's target class. Extras and flags stay as they are, and the intent is
    // not started here.
    intent.setClass(activity, com.ixrodex.mec.MecActivity::class.java)
}

/**
 * Runs on each RouterActivity before it routes: a page opened from a link or a push in a process
 * that has no selected meeting yet works on the meeting the older code still holds.
 */
fun campusPatch(activity: RouterActivity) {
    // Copies only when the new code has no meeting yet, so an existing choice is never
    // overwritten, and skips the conversion when the older code holds none either.
    if (GlobalHelper.meeting == null && !CXGlobalTools.isEmptyMeeting()) {
        GlobalHelper.meeting = CXGlobalTools.meetingConvert2New(CXGlobalTools.getCurrentMeeting())
    }
}
