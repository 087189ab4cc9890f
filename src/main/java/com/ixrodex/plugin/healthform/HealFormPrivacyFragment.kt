/*
 * Shows the localized terms and privacy screen. The user can continue to the questionnaire only
 * once the acceptance checkbox is ticked. Otherwise an alert with the localized acceptAlertMessage
 * appears, and OK closes it.
 */
package com.ixrodex.plugin.healthform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.onClick

class HealFormPrivacyFragment : BasicFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.healform_privacy_terms_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.sub_title).langStr("introText")
        requireView().findViewById<CheckBox>(R.id.cb_acceptTNC).langStr("acceptTNC")
        requireView().findViewById<TextView>(R.id.tv_tncTips).langStr("tncTips")
        requireView().findViewById<TextView>(R.id.tv_privacyPolicyTitle).langStr("privacyPolicyTitle")

        requireView().findViewById<CButton>(R.id.btn_proceed).onClick {
            // The checkbox state is read at click time, so it reflects the user's latest tick.
            val checkBox = requireView().findViewById<CheckBox>(R.id.cb_acceptTNC)
            if (checkBox.isChecked) {
                start(HealFormQnFragment())
            } else {
                // Proceeding is refused here: the dialog's OK only dismisses it, and the user
                // stays on this screen.
                dialog {
                    message(HealthForm.safeGetWorld("acceptAlertMessage"))
                    onOK {
                        dismiss()
                    }
                    show()
                }
            }
        }

    }
}
