/*
 * Sends batches of custom metric events to the server's metrics endpoint through the Retrofit
 * service that BasicApi builds from GlobalApiService. trackEvent2CmsV2 wraps its JsonObject
 * arguments in one JsonArray body and adds the current user's token and device details as headers:
 * SDK version, system time zone id and device model. It returns a Single that runs the request on
 * the io scheduler and delivers the result on the Android main thread.
 */
package com.ixrodex.api

import com.ixrodex.AppConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melvetix.common.DeviceUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZoneId
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

class GlobalApi:BasicApi<GlobalApi.GlobalApiService>(GlobalApiService::class.java) {

    /**
     * Takes any number of events; with no arguments an empty array is posted, and array order
     * follows argument order.
     */
    fun trackEvent2CmsV2(vararg jsonObject: JsonObject):Single<JsonObject>{
        val array=JsonArray()
        jsonObject.forEach {
            array.add(it)
        }
        // metrics takes its full address through @Url, so the endpoint is prefixed here, and the
        // header values are matched to the parameters of metrics by position only.
        return getApi().metrics(AppConfig.END_POINT + "/m/metrics",
            user().token,
            "https://campus.example",
            "STAGE",
            "1",DeviceUtils.getSDKVersion().toString(),ZoneId.systemDefault().id,
            DeviceUtils.getDeviceModel(),
            "Android",
            array)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    interface GlobalApiService {
        @POST("/m/activity/")
        fun trackEvent(
                @Body request:JsonObject): Single<JsonObject>


        /**
         * 自定义metric，无缓存
         */
        @POST
        fun metrics(
            @Url url: String,
            @Header("cxtoken") cxtoken:String,
            @Header("cxdomain") cxdomain:String,
            @Header("cxversion") cxversion:String,
            @Header("cxversioncode") cxversioncode:String,
            @Header("cxdeviceversion") cxdeviceversion:String,
            @Header("cxtimezone") cxtimezone:String,
            @Header("cxdevicetype") cxdevicetype:String,
            @Header("cxdeviceos") cxdeviceos:String,
            @Body json:JsonArray): Single<JsonObject>

    }
}
