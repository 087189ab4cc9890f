/*
 * Fluent holder of a Twitter SDK callback. setListener must come before login(), which calls back
 * synchronously on the caller's thread before returning. No sign-in screen is started, so no
 * result ever reaches onActivityResult.
 */
package torrito.lib.share.twitter;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Signs in to Twitter for posting. The Twitter kit in use has no sign-in service, so every sign-in ends in the
 * listener's failure.
 */
public class TwitterLogin {
    private final Activity mActivity;
    private Callback<TwitterSession> mListener;

    public TwitterLogin(Activity activity) {
        this.mActivity = activity;
    }

    public TwitterLogin setListener(Callback<TwitterSession> listener) {
        this.mListener = listener;
        return this;
    }

    public void login() {
        // Without a listener, login() does nothing.
        if (mListener != null) mListener.failure(new TwitterException("Twitter sign-in is not available"));
    }

    /** The sign-in screen's result, for the kit; nothing is pending here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
