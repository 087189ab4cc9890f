/*
 * Subclasses the newer settings page for the older screens; the companion stream and the onSaved
 * override are its only additions.
 */
package com.v6.ui.Setting

import android.app.Activity
import com.cyrozo.ixrodex.greendao.User
import com.v6.utils.CXGlobalTools
import io.reactivex.Observable

/**
 * The profile settings of the older screens: the same page as the newer one
 * (com.ixrodex.user.ui.setting.SettingFragment), its saves told as the older User; inside
 * SettingActivity a save closes the activity with RESULT_OK.
 */
class SettingFragment : com.ixrodex.user.ui.setting.SettingFragment() {

    /**
     * A save made while there is no current user emits nothing, because listOfNotNull then yields
     * an empty list.
     */
    companion object {
        /** Emits the user, as the older screens know it, each time the profile was saved. */
        fun getUpdateUserEvent(): Observable<User> =
            onUserUpdated().flatMap { Observable.fromIterable(listOfNotNull(CXGlobalTools.getCurrentUser())) }
    }

    override fun onSaved() {
        val host = activity
        // Outside SettingActivity, the parent class decides what a save does.
        if (host is SettingActivity) {
            host.setResult(Activity.RESULT_OK)
            host.finish()
        } else {
            super.onSaved()
        }
    }
}
