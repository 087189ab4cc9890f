/*
 * Centered popup that shows a locker name and asks for confirmation. The yes button calls
 * cbCheckConfirm only after the checkbox is ticked. The close and "no" buttons just dismiss, with
 * no callback, so declining is never reported to the caller.
 */
package com.ixrodex.locker.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.onClick
import com.lxj.xpopup.core.CenterPopupView

class CxLockerEndConfirmDialog(
    ctx: Context,
    val name: String,
    val cbCheckConfirm: () -> Unit


) : CenterPopupView(ctx) {


    override fun getImplLayoutId(): Int {
        return R.layout.cx_locker_end_confrim_dialog
    }

    override fun onCreate() {
        super.onCreate()
        val nameTv: TextView = findViewById(R.id.tv_locker_confirm_name)
        nameTv.text = name

        findViewById<ImageView>(R.id.btn_close).onClick {
            dismiss()
        }

        findViewById<CButton>(R.id.btn_no).onClick {
            dismiss()
        }

        // Ticking the checkbox enables yes at full opacity; unticking disables it and dims it to
        // 0.6 alpha, lighter than the status dialog's 0.4.
        findViewById<AppCompatCheckBox>(R.id.cv_confirm_end).setOnCheckedChangeListener { compoundButton, b ->
            findViewById<CButton>(R.id.btn_yes).isEnabled = b
            if (b) {
                findViewById<CButton>(R.id.btn_yes).alpha = 1f
            } else {
                findViewById<CButton>(R.id.btn_yes).alpha = 0.6f
            }
        }

        // The callback fires before the dialog dismisses.
        findViewById<CButton>(R.id.btn_yes).onClick {
            cbCheckConfirm.invoke()
            dismiss()
        }

    }


}
