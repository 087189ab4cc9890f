/*
 * Wraps the concierge endpoints, fetching the option list and posting a chosen option with a
 * message. Both calls run on the io scheduler and are observed on the main thread.
 */
package com.v6.data.source

import com.google.gson.JsonObject
import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class ConciergeApi : BaseApi() {
    fun conciergeOptions() = apiServices.conciergeOptions(token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun conciergeSend(selectedItem: String, message: String): Single<JsonObject> {
        // The body carries userId, meetingId, the chosen item and the message. If user is null,
        // JSONObject.put with a null value removes the key, so userId is left out.
        val json = JSONObject()
        try {

            json.put("userId", user?.userId)
            json.put("meetingId", meetingId)
            json.put("selectedItem", selectedItem)
            json.put("message", message)

        } catch (e: JSONException) {
            // A JSON error is only logged, and the request still goes out with the keys added
            // before it.
            e.printStackTrace()
        }
        val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())

       return apiServices.conciergeSend( token, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
