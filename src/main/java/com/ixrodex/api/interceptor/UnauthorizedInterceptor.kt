/*
 * Checks JSON or HTML responses for session errors. When one is found, it starts the silent-logout
 * route and returns a bare 401 in place of the response. Reading the body consumes it, so every
 * path that reads the body rebuilds the response with the same text, which lets later handlers
 * read it again.
 */
package com.ixrodex.api.interceptor

import android.os.Bundle
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.ext.containsAny
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class UnauthorizedInterceptor : Interceptor {

    companion object {

        /**
         * Bundle key under which the error text is passed to the logout route.
         */
        const val UNAUTHORIZED_INTERCEPTOR_ERROR_MESSAGE = "UNAUTHORIZED_INTERCEPTOR_ERROR_MESSAGE"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        val responseBody: ResponseBody = response.body ?: return response
        var string = ""
        val contentType = if (null != responseBody.contentType()) responseBody.contentType() else null
        val subtype: String? = contentType?.subtype
        // Only bodies whose content subtype contains json or htm, in any case, are examined; all
        // others pass through untouched.
        val bl: Boolean = subtype != null && (
                subtype.contains("json", true)
                        || subtype.contains("htm", true)
                )
        if (bl) {
            return try {
                // A request URL containing spaces, in any case, is returned before its body is
                // read.
                if (chain.request().url.toString().contains("spaces", true)) {
                    // 包含 spaces 的接口不需要拦截
                    return response
                }
                val error: String
                val code = response.code
                string = responseBody.string()
                if (string.isEmpty()) {
                    // An empty body is rebuilt and returned before the status code is checked, so
                    // an empty 401 is not treated as unauthorized.
                    return response.newBuilder().body(ResponseBody.create(responseBody.contentType(), string)).build()
                }
                // A body that is not JSON or has no "error" key yields an empty error text, so
                // only the status code decides.
                error = try { JSONObject(string).optString("error") } catch (e: Exception) { "" }
                if (isUnauthorized(error, code.toString())) {
                    val activity = BasicActivity.getAvailableActivity()
                    // With no signed-in user, the original status and body are kept.
                    if (GlobalHelper.user == null) {
                        return response.newBuilder().body(ResponseBody.create(responseBody.contentType(), string)).build()
                    }
                    activity?.runOnUiThread {
                        SimpleRouter.ACTION_LOGOUT_SILENT.start(activity,
                            bundle = Bundle().apply {
                                putString(UNAUTHORIZED_INTERCEPTOR_ERROR_MESSAGE, error)
                            }
                        )
                    }
                    // The replacement 401 carries the error text as its message and an empty body.
                    Response.Builder()
                        .body(ResponseBody.create(responseBody.contentType(), ""))
                        .code(401)
                        .protocol(Protocol.HTTP_2)
                        .message(error)
                        .request(chain.request())
                        .build()
                } else {
                    response.newBuilder().body(ResponseBody.create(responseBody.contentType(), string)).build()
                }
            } catch (e: Exception) {
                // Any failure while reading or parsing falls back to a rebuilt response holding
                // whatever text was read, which may be empty.
                response.newBuilder().body(ResponseBody.create(responseBody.contentType(), string)).build()
            }
        } else {
            return response
        }
    }


    /**
     * Example: error "Session Timeout" with code 200 matches the phrase list, and code 440 with
     * empty error text matches the code list.
     */
    private fun isUnauthorized(error: String, code: String): Boolean {
        val result: Boolean = error.containsAny(arrayOf("unauthorized", "notauthorized", "session timeout"), true)
        return result || code.containsAny(arrayOf("401", "440"), true)
    }

}
