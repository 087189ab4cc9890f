/*
 * Sends an internal share of a news item: the recipient's name and email, the link and the message
 * go out with the user's token in one JSON request, and the reply comes back as a raw JsonObject
 * on the Android main thread.
 */
package com.v6.data.source;

import com.google.gson.JsonObject;
import com.v6.data.CxApiServices;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class InternalShareApi {

    private final String token;
    private final CxApiServices apiServices;

    public InternalShareApi(CxApiServices apiServices, String token) {
        this.token = token;
        this.apiServices = apiServices;
    }

    public Observable<JsonObject> sendInternal(String name, String email, String link, String message, String newsId) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The token travels inside the body rather than as a service argument; putOpt leaves
            // out any key whose value is null.
            jsonObject.putOpt("token", token);
            jsonObject.putOpt("newsId", newsId);
            jsonObject.putOpt("recipientName", name);
            jsonObject.putOpt("recipientEmail", email);
            jsonObject.putOpt("link", link);
            jsonObject.putOpt("message", message);
        } catch (JSONException e) {
            // A JSONException is only printed, and the partly built body is still sent.
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                , jsonObject.toString());

        return apiServices.sendInternal(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
