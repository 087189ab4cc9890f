/*
 * Wraps one OkHttp Response. The constructor reads the body once, decides success, and starts the
 * re-login flow when the server reports an expired session or an unauthorized token. Callers then
 * read the stored body, the parsed JSONObject, or a bean converted by Gson; setTargetBean and
 * setTargetFromType fill the bean only after a successful response.
 */
package com.cyrozo.ixrodex.http;

import pellara.widget.app.App;
import pellara.widget.log.L;

import com.google.gson.Gson;
import com.v6.BaseActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.ui.login.LoginOOOActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * simple for Response
 * How you know it's success or fail
 * change the content from string to T
 */
public class RespHandler<T> {
    Response mResponse;
    String mBody;
    T targetBean;
    boolean mIsSuccess = false;
    JSONObject mJsonObject;

    public RespHandler(Response response) {
        mResponse = response;
        try {
            mBody = response.body().string();
            // A body containing "session timeout" in any letter case triggers re-login and leaves
            // mIsSuccess false.
            if (mBody.toLowerCase().trim().contains("session timeout")) {
                unauthorizedHandle(response);
                return;
            }
            try {
                mJsonObject = new JSONObject(mBody);
                String result = mJsonObject.optString("result");
                String error = mJsonObject.optString("error");
                // optString returns an empty string when a key is absent, so a missing result
                // matches neither branch.
                if (result.equals("succeeded")) {
                    mIsSuccess = true;
                    return;
                } else if (result.equals("failed")){
                   if(error.equals("Unauthorized")){
                        unauthorizedHandle(response);
                    }

                }
            } catch (JSONException e) {
                L.d("can not parse json ,go to next step");
            }
            // Bodies that are not JSON, and JSON without a succeeded result, fall through to this
            // check, so an HTTP 200 counts as success.
            if (response.code() == 200)
                mIsSuccess = true;
        } catch (Exception e) {
            // If reading the body fails, mBody can stay null and mIsSuccess stays false.
            L.e(e.getMessage());
        }

    }

    /**
     * Static, so taps from several dialogs are throttled together; it starts at 0, so the first
     * tap passes.
     */
    private static long oldTime;
    public void unauthorizedHandle(Response response){
        L.d(response.headers().toString());
        // Logout happens at once, before the dialog is answered; the login screen opens only when
        // OK is tapped.
        CXGlobalTools.INSTANCE.doLogout(App.getContext());
        DialogUtil.showOKDialog(BaseActivity.Companion.getMCurrentActivity(), "Error", "Authentication Error! Please login again", view -> {
            try {
                // ignore repeated taps within 3 seconds
                if (System.currentTimeMillis() - oldTime < 3000) return;
                LoginOOOActivity.Companion.startAndClearTask(BaseActivity.Companion.getMCurrentActivity());
                oldTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public String getBody() {
        return mBody;
    }

    public void setTargetBean(Class<T> cls) {
        // On failure this returns without parsing, so getTarGetBean keeps its previous value,
        // which is null for a new handler.
        if (!mIsSuccess) return;
        Gson gson = new Gson();
        targetBean = gson.fromJson(getBody(), cls);
    }

    public void setTargetFromType(Type type) {
        if (!mIsSuccess) return;
        Gson gson = new Gson();
        targetBean = gson.fromJson(getBody(), type);
    }

    public JSONObject getJsonObject() {
        return mJsonObject;
    }

    public T getTarGetBean() {
        return targetBean;
    }

    public boolean IsSuccess() {
        return mIsSuccess;
    }

}
