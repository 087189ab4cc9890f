/*
 * Hosts SettingFragment alone in a frame built in code, started for a result under RQE_CODE.
 */
package com.v6.ui.Setting

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.v6.BaseActivity

/**
 * The profile settings page on its own screen (from My Profile); answers RESULT_OK once the
 * profile was saved.
 */
class SettingActivity : BaseActivity() {

    companion object {
        val RQE_CODE = 3021

        /** hideBtn: kept for the caller's flag of which edit button opened the page. */
        fun toSettingActivity(activity: BaseActivity, hideBtn: Boolean) {
            activity.startActivityForResult(
                Intent(activity, SettingActivity::class.java).putExtra("hideBtn", hideBtn), RQE_CODE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is generated at runtime because the fragment needs a container id and there is no
        // layout file.
        val container = FrameLayout(this).apply { id = android.view.View.generateViewId() }
        setContentView(container)
        // After recreation the system restores the fragment itself, so a new one is added only
        // when none is found.
        if (findFragment(SettingFragment::class.java) == null) {
            loadRootFragment(container.id, SettingFragment())
        }
    }
}
