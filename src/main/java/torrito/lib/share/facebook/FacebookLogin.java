/*
 * Runs a Facebook login from an Activity and can also read the user's profile into a LoginResponse
 * subclass. login and loginGetInfo register a callback on the shared LoginManager and start a
 * login with publish permissions. The result arrives only after the owning Activity forwards
 * onActivityResult here, which passes it to the CallbackManager. With loginGetInfo, the private
 * DefCallback follows a successful login with a Graph "me" request, fills the response object from
 * the JSON and reports a code to the OnLoginListener: 0 on completion, 1 on error, 2 on cancel.
 */
package torrito.lib.share.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import torrito.lib.share.LoginResponse;
import torrito.lib.share.OnLoginListener;
import torrito.lib.share.Utils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class FacebookLogin {

    /**
     * The constructor adds publish_actions to this list. Both setPermission overloads only append
     * to it, so a name added twice stays in the list twice.
     */
    private List<String> permissions = new ArrayList<>();
    private CallbackManager cbmgr;
    private LoginManager lgmgr;
    private Activity mActivity;
    private FacebookCallback<LoginResult> callback;

    public FacebookLogin(Activity activity) {
        cbmgr = CallbackManager.Factory.create();
        lgmgr = LoginManager.getInstance();
        mActivity = activity;
        permissions.add("publish_actions");
    }

    public FacebookLogin setPermission(String... permissionNames) {
        permissions.addAll(Arrays.asList(permissionNames));
        return this;
    }

    public FacebookLogin setPermission(Collection<String> permissionNames) {
        permissions.addAll(permissionNames);
        return this;
    }

    public FacebookCallback getCallback() {
        return callback;
    }

    public FacebookLogin setCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * True only when the SDK holds both a current access token and a current profile; a token
     * without a loaded profile counts as logged out.
     */
    public static boolean checkLogin() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        Profile profile = Profile.getCurrentProfile();
        return accessToken != null && profile != null;
    }

    public void login() {
        // If no callback is set, the login still starts, but nothing here learns the result.
        if (callback != null) lgmgr.registerCallback(cbmgr, callback);
        lgmgr.logInWithPublishPermissions(mActivity, permissions);
    }

    public void loginGetInfo(Class<? extends LoginResponse> response, OnLoginListener listener) {
        // DefCallback creates the response class right away, so that class needs a no-argument
        // constructor it can call. Any callback set through setCallback is still told about each
        // outcome first.
        lgmgr.registerCallback(cbmgr, new DefCallback(callback, response, true).setLoginListener(listener));
        lgmgr.logInWithPublishPermissions(mActivity, permissions);
    }

    private class DefCallback implements FacebookCallback<LoginResult>, GraphRequest.GraphJSONObjectCallback {

        private FacebookCallback<LoginResult> currentCallback;
        private OnLoginListener loginListener;
        private LoginResponse response;
        private boolean isGetInfo = false;
        private String requestFields = "id,first_name,last_name,picture";
        /**
         * Matches the last code reported (0 success, 1 failure, 2 cancel) and starts at the cancel
         * value.
         */
        private int status = 2;

        DefCallback(FacebookCallback<LoginResult> callback, Class<? extends LoginResponse> resp, boolean isgetinfo) {
            this.currentCallback = callback;
            this.isGetInfo = isgetinfo;
            try {
                // newInstance calls the subclass's no-argument constructor; if that fails,
                // response stays null and onSuccess skips the profile request.
                response = resp.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                status = 1;
                if (loginListener != null) loginListener.onLoginListener(1, response);
            }
        }

        DefCallback(FacebookCallback<LoginResult> callback, Class<? extends LoginResponse> resp) {
            this(callback, resp, false);
        }

        public OnLoginListener getLoginListener() {
            return loginListener;
        }

        public DefCallback setLoginListener(OnLoginListener loginListener) {
            this.loginListener = loginListener;
            return this;
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            if (currentCallback != null) currentCallback.onSuccess(loginResult);
            // The profile is fetched only for loginGetInfo, and only when the response object
            // could be created.
            if (isGetInfo && response != null) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), this);
                Bundle pamenter = new Bundle();
                // The subclass's fields come first. For example, if fieldtoStr returns "email",
                // the request asks for "email,id,first_name,last_name,picture".
                pamenter.putString("fields", response.fieldtoStr() + "," + requestFields);
                request.setParameters(pamenter);
                request.executeAsync();
            }
        }

        @Override
        public void onCancel() {
            if (currentCallback != null) currentCallback.onCancel();
            status = 2;
            if (loginListener != null) loginListener.onLoginListener(2, response);
        }

        @Override
        public void onError(FacebookException e) {
            if (currentCallback != null) currentCallback.onError(e);
            status = 1;
            if (loginListener != null) loginListener.onLoginListener(1, response);
        }

        @Override
        public void onCompleted(JSONObject object, GraphResponse response) {
            if (object != null) {
                // The token comes from the SDK's current access token rather than from the login
                // result.
                String token = AccessToken.getCurrentAccessToken().getToken();
                // uname joins first_name and last_name with nothing between them, so "Ana" and
                // "Lee" give "AnaLee".
                this.response.setUname(object.optString("first_name") + object.optString("last_name"))
                        .setUid(object.optString("id")).setFirstname(object.optString("first_name"))
                        .setLastname(object.optString("last_name")).setStrToken(token);

                /*
                 * 自动对照求取参数，并且设置给 LoginResponse 的实例
                 */
                Field[] fields = this.response.getClass().getDeclaredFields();
                // getDeclaredFields returns only the fields declared on the concrete subclass, not
                // the six inherited from LoginResponse, so only subclass fields are filled here. A
                // field whose name is missing from the JSON keeps its value.
                for (int i = 0; i < fields.length; i++) {
                    String fieldname = fields[i].getName();
                    // The null default separates a missing key from an empty value.
                    String value = object.optString(fieldname, null);
                    if (value != null) {
                        try {
                            // The setter name is "set" plus Utils.upperCase of the field name,
                            // with the field's type as its one parameter, and the setter must be
                            // declared on the subclass itself. The String value is passed as it
                            // is, so a setter for a non-String field throws and reports code 1.
                            Method method = this.response.getClass().getDeclaredMethod("set" + Utils.upperCase(fieldname), fields[i].getType());
                            method.invoke(this.response, value);
                        } catch (Exception e) {
                            e.printStackTrace();
                            status = 1;
                            if (loginListener != null)
                                loginListener.onLoginListener(1, this.response);
                        }
                    }
                }
                status = 0;
                if (loginListener != null) loginListener.onLoginListener(0, this.response);
            } else {
                status = 1;
                if (loginListener != null) loginListener.onLoginListener(1, this.response);
            }
        }
    }

    public void logOut() {
        lgmgr.logOut();
    }

    /**
     * The owning Activity's onActivityResult must call this; results with request codes that
     * Facebook does not own are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            cbmgr.onActivityResult(requestCode, resultCode, data);
        }
    }
}
