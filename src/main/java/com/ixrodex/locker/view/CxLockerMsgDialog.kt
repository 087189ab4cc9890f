/*
 * Centered popup that shows a locker name and an optional message. It takes no callbacks, so both
 * the OK and close buttons simply dismiss it and the caller is never told which one was used.
 */
package com.ixrodex.locker.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.onClick
import com.lxj.xpopup.core.CenterPopupView

class CxLockerMsgDialog(
    ctx: Context,
    val name: String,
    val contentText: String? = null
) : CenterPopupView(ctx) {


    override fun getImplLayoutId(): Int {
        return R.layout.cx_locker_lock_msg_dialog
    }

    override fun onCreate() {
        super.onCreate()
        val nameTv: TextView = findViewById(R.id.tv_locker_confirm_name)
        nameTv.text = name
        // When contentText is null, tv_locker_msg keeps the text from the layout.
        contentText?.let {
            val tv: TextView = findViewById(R.id.tv_locker_msg)
            tv.text = contentText
        }

        findViewById<CButton>(R.id.btn_ok).onClick {
            dismiss()
        }

        findViewById<ImageView>(R.id.btn_close).onClick {
            dismiss()
        }


    }


}
