/*
 * Declares a Retrofit call that POSTs five form-encoded fields to a full address passed on each
 * call, so the report does not depend on the base URL. The reply is read as a raw Gson JsonObject.
 */
package com.cyrozo.ixrodex.temp

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The crash report upload of CrashHander2: who crashed (client, meeting, device, app version) and
 * the stack trace, as a form, to the address given.
 */
interface CrashApi {
    @FormUrlEncoded
    @POST
    fun crashLog(
        @Url url: String,
        @Field("client") client: String,
        @Field("meeting") meeting: String,
        @Field("device") device: String,
        @Field("version") version: String,
        @Field("stack") stack: String
    ): Call<JsonObject>
}
