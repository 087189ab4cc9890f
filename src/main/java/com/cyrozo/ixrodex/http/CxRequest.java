/*
 * The add methods return this for chaining and may be called in any order before generator(),
 * except that addParam(JSONObject) replaces any body collected so far. generator() can be called
 * more than once; each call builds a new Request.Builder from the current URL and body.
 */
package com.cyrozo.ixrodex.http;

import pellara.widget.net.RxHttpHelper;

import com.ixrodex.AppConfig;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * request generator
 * <p>
 * Builds a request from a path and query parameters; once any body
 * parameter is added the request is sent as a JSON POST.
 */
public class CxRequest {

    private HttpUrl.Builder mUrlBuilder;
    /**
     * Stays null until a body parameter is added, and its null state is what keeps the request a
     * GET.
     */
    private JSONObject mParam;

    public CxRequest(String url) {
        mUrlBuilder = AppConfig.INSTANCE.getUrlBuilder(url);
    }

    public CxRequest addParam(String name, String value) {
        if (mParam == null)
            mParam = new JSONObject();
        try {
            // org.json removes the key when the value is null, so a null String drops the
            // parameter instead of sending null.
            mParam.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public CxRequest addParam(JSONObject paramObject) {
        // The given object becomes the body itself, so later addParam calls write into the
        // caller's object.
        mParam = paramObject;
        return this;
    }

    public CxRequest addParam(String name, int value) {
        if (mParam == null)
            mParam = new JSONObject();
        try {
            mParam.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public CxRequest addParam(String name, Boolean value) {
        if (mParam == null)
            mParam = new JSONObject();
        try {
            mParam.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public CxRequest addQueryParameter(String name, String value) {
        // OkHttp appends rather than replaces, so adding the same name twice sends it twice.
        mUrlBuilder.addQueryParameter(name, value);
        return this;
    }

    public CxRequest method() {
        return this;
    }

    public Request.Builder generator() {
        Request.Builder builder = new Request.Builder();
        builder.url(mUrlBuilder.build());
        // With no body, Request.Builder keeps its default GET method.
        if (mParam != null)
            builder.post(RxHttpHelper.newJsonBody(mParam.toString()));
        return builder;
    }
}
