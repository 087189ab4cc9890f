/*
 * Shows the signed-in user's email and a sign-out button that asks for confirmation in a dialog.
 * onCreateView inflates the layout, then onViewCreated records a tracking event, fills in the
 * email and wires up the button. instance() is the factory, and it gives each fragment an empty
 * arguments Bundle.
 */
package com.ixrodex.spaces.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.widget.dialog.CXDialog

class SyncedFragment : BasicFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.spaces_settings_synced_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CxMetrics.tracking(121)
        val mailText = view.findViewById<TextView>(R.id.spaces_settings_calendar_email)
        val user = GlobalHelper.user
        // When GlobalHelper.user is null, the text is set to null, which a TextView shows as
        // empty.
        mailText.text = user?.email
        view.findViewById<CButton>(R.id.spaces_settings_calendar_signout).setOnClickListener {
            @Suppress("CAST_NEVER_SUCCEEDS")
            CXDialog(basicActivity as FragmentActivity)
                .message(R.string.spaces_synced_sign_out)
                .onOK {
                    dismiss()
                    CxMetrics.tracking(122)
                }
                .onCancel {
                    dismiss()
                }
                .show()
        }
    }

    companion object {
        fun instance(): SyncedFragment {
            return SyncedFragment().apply {
                // Nothing is stored in the Bundle; it just makes arguments non-null.
                arguments = Bundle()
            }
        }
    }
}
