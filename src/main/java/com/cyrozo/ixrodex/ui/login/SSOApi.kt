/*
 * Signs a user in with an SSO token. On success, it turns the returned JSON into a User, saves
 * that User as the current user and stores its id in preferences. Subscribers receive the raw JSON
 * after these side effects.
 */
package com.cyrozo.ixrodex.ui.login

import pellara.widget.app.SpUtil
import com.ixrodex.utils.io2main
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.greendao.User
import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.Single
import org.json.JSONObject
import java.util.Date

class SSOApi : BaseApi() {
    fun loginByToken(token: String): Single<JsonObject> {
        JSONObject().putOpt("access_token", token)
        return apiServices.loginBySso(token).compose(io2main())
            .doOnSuccess { t ->
                val email = t["email"].asString
                val user = Gson().fromJson(t, User::class.java)
                user.create_date = Date()
                user.useremail = email
                SpUtil.getInstance().save("userId", user.userId)
                // Must run before setCurrentUser below, so the first-entry flag is set only when
                // no user was logged in beforehand.
                if (OldIxroDex.getApplication().currentUser == null) {
                    SpUtil.getInstance().save("Is_user_first_entry", true)
                }
                CXGlobalTools.setSsoLogin(true)
                CXGlobalTools.setCurrentUser(user)
            }

    }
}
