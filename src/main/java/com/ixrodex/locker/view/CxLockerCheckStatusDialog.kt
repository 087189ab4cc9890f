/*
 * Centered XPopup dialog that shows a locker name and an optional description. Its confirm button
 * works only while the checkbox is ticked. The close and "no" buttons both dismiss the dialog and
 * call cbCancel. Confirm calls cbCheckConfirm before dismissing. showCheckBox hides the loading
 * text and progress bar and reveals the checkbox. It looks up views, so it must be called after
 * onCreate has run.
 */
package com.ixrodex.locker.view

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.visible
import com.lxj.xpopup.core.CenterPopupView

class CxLockerCheckStatusDialog(
    ctx: Context,
    val name: String,
    val cbCheckConfirm: () -> Unit,
    val cbCancel: () -> Unit,
    val contentText: String? = null
) : CenterPopupView(ctx) {


    override fun getImplLayoutId(): Int {
        return R.layout.cx_locker_lock_confrim_dialog
    }

    override fun onCreate() {
        super.onCreate()
        val nameTv: TextView = findViewById(R.id.tv_locker_confirm_name)
        nameTv.text = name
        // When contentText is null, tv_desc keeps the text from the layout.
        contentText?.let {
            val tv: TextView = findViewById(R.id.tv_desc)
            tv.text = contentText
        }

        findViewById<ImageView>(R.id.btn_close).onClick {
            dismiss()
            cbCancel()
        }

        findViewById<CButton>(R.id.btn_no).onClick {
            dismiss()
            cbCancel()
        }

        // The checkbox drives the confirm button: ticked enables it at full opacity, unticked
        // disables it and dims it to 0.4 alpha.
        findViewById<AppCompatCheckBox>(R.id.cv_confirm_status).setOnCheckedChangeListener { compoundButton, b ->
            findViewById<CButton>(R.id.btn_check_state).isEnabled = b
            if (b) {
                findViewById<CButton>(R.id.btn_check_state).alpha = 1f
            } else {
                findViewById<CButton>(R.id.btn_check_state).alpha = 0.4f
            }
        }

        // Here the callback runs before dismiss, which is the reverse of the cancel paths.
        findViewById<CButton>(R.id.btn_check_state).onClick {
            cbCheckConfirm.invoke()
            dismiss()
        }
    }

    fun showCheckBox() {
        findViewById<AppCompatCheckBox>(R.id.cv_confirm_status).visible()
        findViewById<TextView>(R.id.tv_loading).gone()
        findViewById<ProgressBar>(R.id.pb_loading).gone()
    }


}
