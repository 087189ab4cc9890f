@file:JvmName("ForgotPwdFragmentKt")

package com.ixrodex.user.ui.login

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ext.getCxVersion
import com.melvetix.common.ext.getVersionCode
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.toast

fun Context.bindVersionView(view: View) {
    val versionFooter = view.findViewById<LinearLayout>(R.id.version_footer)
    // Layouts without the footer are skipped, so callers can pass any view.
    if (versionFooter == null) return

    view.findViewById<TextView>(R.id.slide_menu_footer_version).apply {
        text = getCxVersion()
    }

    // One counter per binding, captured by the click lambda. The seventh tap takes it from 1 to 0,
    // and every tap after that toasts again.
    var isShowVersionCode = 7
    view.findViewById<TextView>(R.id.slide_menu_footer_version).onClick {
        isShowVersionCode--
        if (isShowVersionCode<=0) {
            toast("Android Version Code: ${getVersionCode()}")
        }
    }

    GlobalHelper.config?.let {
        view.findViewById<TextView>(R.id.slide_menu_footer_copyright).apply {
            text = it.terms.copyright.text
        }

        view.findViewById<TextView>(R.id.slide_menu_footer_terms).apply {
            text = it.terms.title
        }

        view.findViewById<TextView>(R.id.slide_menu_footer_copyright).onClick {
            val link = it.terms.copyright.link
            if (link.isEmpty()) return@onClick
            BrowserActivity.start(this@bindVersionView, link)
        }
        view.findViewById<TextView>(R.id.slide_menu_footer_terms).onClick {
            val link = it.terms.link
            if (link.isEmpty()) return@onClick
            BrowserActivity.start(this@bindVersionView, link)
        }
    }
}
