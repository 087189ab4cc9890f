/*
 * Turns an SSLException raised further down the chain into an on-screen warning, then rethrows it
 * so the caller still sees the failure. The warning is a CXDialog shown on the current
 * BasicActivity, and its text ends in a clickable link. Tapping the link replaces the dialog's
 * message with the exception text. mDialog holds the last dialog shown, so a new failure dismisses
 * the old dialog instead of stacking another one on top.
 */
package com.ixrodex.api.interceptor

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.color
import com.melvetix.widget.dialog.CXDialog
import javax.net.ssl.SSLException
import okhttp3.Interceptor
import okhttp3.Response

class SSLExceptionsInterceptor : Interceptor {
    var mDialog: CXDialog? = null
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: SSLException) {
            val app = BasicActivity.getAvailableActivity()
            if (app is BasicActivity) {
                val builder = SpannableStringBuilder(
                    "The certificate for this server is invalid. You might be connecting to a server that is pretending to be \"portal.example\" which could put your confidential information at risk. More Detail"
                )
                // The span runs from index to index + 11, which is the length of "More Detail".
                // Only those two words are clickable, drawn in blue and without underline.
                val index = builder.indexOf("More Detail")
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        mDialog?.message(e.message ?: "The certificate for this server is invalid(-1)")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = app.color(R.color.blue)
                        ds.isUnderlineText = false
                    }
                }, index, index + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                app.runOnUiThread {
                    val dialog = CXDialog(app).message(builder)
                        .onOK {
                            // Confirming starts the silent-logout route only while a user is
                            // signed in, and the dialog closes either way.
                            if (GlobalHelper.user != null) {
                                SimpleRouter.analysisUrl(app, SimpleRouter.ACTION_LOGOUT_SILENT.path)
                            }
                            dismiss()
                        }
                    dialog.show()
                    mDialog?.dismiss()
                    mDialog = dialog
                }
            }
            throw e
        }
    }
}
