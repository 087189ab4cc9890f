/*
 * Registers and unregisters a push registration id with the server. Each call builds a JSON body
 * from the current user's token and userId, a fixed platform type and a device id. It then maps
 * the reply's result to true only when it equals "succeeded". removePushToken routes scheduling
 * through io2main(), while updatePushToken names the IO and main-thread schedulers directly.
 */
package com.ixrodex.notifications.source.remote

import com.ixrodex.api.BasicApi
import com.ixrodex.basic.BusinessApp
import com.ixrodex.utils.io2main
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.POST

class PushApi : BasicApi<PushApi.PushService>(PushService::class.java) {

    interface PushService {

        @POST("/m/updatePushToken/")
        fun updatePushToken(@Body body: JsonObject): Single<JsonObject>

        @POST("/m/removePushToken/")
        fun removePushToken(@Body body: JsonObject): Single<JsonObject>
    }

    /**
     * baiduUid defaults to empty, so callers without one still send the baidu_user_id key with an
     * empty value.
     */
    fun updatePushToken(token: String, baiduUid: String = ""): Single<Boolean> {
        val request = JsonObject()
        request.addProperty("token", user().token)
        request.addProperty("user_id", user().userId)
        request.addProperty("type", "android")
        request.addProperty("baidu_user_id", baiduUid)
        // Same device_id formula as removePushToken, so both requests identify the device the same
        // way.
        request.addProperty("device_id", BusinessApp.uuid() + "demoapp")
        request.addProperty("registration_id", token)
        return api.updatePushToken(request)
                .map {
                    "succeeded" == it["result"].asString
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the same fields as updatePushToken except baidu_user_id.
     */
    fun removePushToken(token: String): Single<Boolean> {
        val request = JsonObject()
        request.addProperty("token", user().token)
        request.addProperty("user_id", user().userId)
        request.addProperty("type", "android")
        request.addProperty("device_id", BusinessApp.uuid() + "demoapp")
        request.addProperty("registration_id", token)
        return api.removePushToken(request)
                .map {
                    "succeeded" == it["result"].asString
                }
                .compose(io2main())
    }

}
