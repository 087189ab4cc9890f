/*
 * Centered popup that shows a locker name. Only its OK button reports back, through cbClickOK.
 */
package com.ixrodex.locker.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.onClick
import com.lxj.xpopup.core.CenterPopupView

class CxLockerOutOfDayDialog(
    ctx: Context,
    val name: String,
    val cbClickOK: () -> Unit
) : CenterPopupView(ctx) {


    override fun getImplLayoutId(): Int {
        return R.layout.cx_locker_outofday_dialog
    }

    override fun onCreate() {
        super.onCreate()
        val nameTv: TextView = findViewById(R.id.tv_locker_confirm_name)
        nameTv.text = name

        // Closing with this button dismisses the popup without calling cbClickOK.
        findViewById<ImageView>(R.id.btn_close).onClick {
            dismiss()
        }

        // OK dismisses first and then calls cbClickOK, so the callback runs after the popup has
        // started closing.
        findViewById<CButton>(R.id.btn_ok).onClick {
            dismiss()
            cbClickOK.invoke()
        }


    }


}
