/*
 * Posts to Facebook for the current user, logging in first when needed, and reports the outcome
 * through OnShareListener with the label "Facebook". The constructor used decides the path: a
 * plain string is posted to the user's feed by a Graph POST, while a ShareContent goes through
 * ShareApi. When no login is held, share starts a FacebookLogin with this object as its callback,
 * and onSuccess then runs the same post.
 */
package torrito.lib.share.facebook;

import android.app.Activity;
import android.os.Bundle;

import torrito.lib.share.IShare;
import torrito.lib.share.OnShareListener;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class FacebookShareProxy implements IShare, FacebookCallback<LoginResult> {

    private ShareContent content;
    private Activity mActivity;
    private OnShareListener listener;
    /**
     * Only the string constructor sets this. generate takes the Graph path whenever it is non-null
     * and shares content otherwise.
     */
    private String strContent;

    public FacebookShareProxy(Activity activity, ShareContent content) {
        this.mActivity = activity;
        this.content = content;
    }

    public FacebookShareProxy(Activity activity, String strContent) {
        this.mActivity = activity;
        this.strContent = strContent;
    }

    public OnShareListener getListener() {
        return listener;
    }

    public FacebookShareProxy setListener(OnShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The codes follow the login ones: 0 done, 1 failed, 2 cancelled.
     */
    private void onlistener(int code) {
        if (listener != null) listener.onShareListener("Facebook", code);
    }

    private void generate() {
        if (strContent != null) {
            GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                    (object, response) -> {
                        // The Graph callback has no cancel case, so only 0 or 1 can come back from
                        // this path; a null JSON object counts as failure.
                        if (object == null) onlistener(1);
                        else onlistener(0);
                    });
            Bundle parameters = new Bundle();
            parameters.putString("message", strContent);
            request.setGraphPath("/me/feed");
            request.setParameters(parameters);
            request.setHttpMethod(HttpMethod.POST);
            request.executeAsync();
        } else {
            ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    onlistener(0);
                }

                @Override
                public void onCancel() {
                    onlistener(2);
                }

                @Override
                public void onError(FacebookException error) {
                    onlistener(1);
                }
            });
        }
    }

    @Override
    public void share() {
        FacebookLogin login = new FacebookLogin(mActivity);
        if (login.checkLogin()) {
            generate();
        } else {
            // The post waits for the login outcome: onSuccess posts, while cancel and error report
            // 2 and 1.
            login.setCallback(this).login();
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        generate();
    }

    @Override
    public void onCancel() {
        onlistener(2);
    }

    @Override
    public void onError(FacebookException error) {
        onlistener(1);
    }
}
