/*
 * Fetches QR tag details by id, running the Retrofit call synchronously inside safeCall and
 * returning only the response body's data field.
 */
package com.ixrodex.qrcode.cxQrcodeScan

import com.ixrodex.api.BasicApi
import retrofit2.Call
import retrofit2.adapter.rxjava2.safeCall
import retrofit2.http.GET
import retrofit2.http.Query

class CxQrcodeApi : BasicApi<CxQrcodeApi.Service>(Service::class.java) {
    interface Service {
        @GET("/m/qrcode/getInfo")
        fun getInfo(@Query("id") id: String): Call<QrcodeResponse>
    }


    suspend fun getInfo(id: String): QrcodeTagData? = safeCall { api.getInfo(id).execute().body()?.data }

}
