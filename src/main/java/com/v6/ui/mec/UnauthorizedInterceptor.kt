/*
 * Intercepts each OkHttp response and reads its whole body as a string. On HTTP 401 or 440, it
 * takes the JSON "error" message and shows it in a dialog on the foreground activity, unless that
 * activity is the launch screen. Confirming the dialog runs a silent logout when a user is set.
 * Since reading consumes the body, the response is always rebuilt from the buffered string.
 * mUnauthorizedDialog keeps the latest dialog, so each new one closes the one before it.
 */
package com.v6.ui.mec

import androidx.fragment.app.FragmentActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.splash.launch.LaunchActivity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.dialog.CXDialog
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class UnauthorizedInterceptor : Interceptor {
    /**
     * Only the UI-thread runnable below reads or writes this field.
     */
    private var mUnauthorizedDialog: CXDialog? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        var responseBody = response.body
        if (responseBody == null) {
            throw RuntimeException("Server Error!")
        }
        val code = response.code
        val responseString = responseBody.string()
        try {
            val jsonObject = JSONObject(responseString)
            // getString throws if the body is not JSON or has no "error" key. The catch then skips
            // the dialog, so a 401 or 440 without that key shows nothing.
            val errorMessage = jsonObject.getString("error")

            if (code == 401 || code == 440){

                // Session rejected: show the error and offer a silent logout
                val currentActivity = BasicActivity.availableActivity
                if (currentActivity is LaunchActivity) {
                    // Already on the launch screen, no dialog needed

                } else if (currentActivity != null) {
                    // intercept runs on an OkHttp worker thread, so the dialog has to be posted to
                    // the UI thread.
                    currentActivity.runOnUiThread(object: Runnable{
                        override fun run() {
                            val dialog = CXDialog(currentActivity as FragmentActivity)
                                .message(errorMessage)
                                .onOK {
                                    // Without a logged-in user, OK only closes the dialog.
                                    if (GlobalHelper.user != null) {
                                        SimpleRouter.analysisUrl(currentActivity,
                                            SimpleRouter.ACTION_LOGOUT_SILENT.path)
                                    }
                                    dismiss()
                                }
                            dialog.show()
                            // The older dialog is closed after the new one is shown, so when
                            // several rejected responses arrive, only the latest dialog stays
                            // open.
                            mUnauthorizedDialog?.dismiss()
                            mUnauthorizedDialog = dialog
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The new body keeps the original content type, so later consumers can still read the same
        // text.
        responseBody = ResponseBody.create(responseBody.contentType(), responseString)

        return response.newBuilder()
            .body(responseBody)
            .build()
    }
}
