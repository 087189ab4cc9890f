package com.v6.widget.share;

import androidx.databinding.ObservableField;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.listeners.ApiListener;
import com.linkedin.platform.listeners.ApiResponse;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Holds one selected flag per platform; the login callbacks set each flag to true only when its
 * login succeeds.
 */
public class ViewModel {
    public ObservableField<Boolean> selLinkedIn = new ObservableField<>();
    public ObservableField<Boolean> selTwitter = new ObservableField<>();
    public ObservableField<Boolean> selFacebook = new ObservableField<>();

    /**
     * Exactly one flag starts true when the type matches one of the three constants; any other
     * value leaves all three false.
     */
    public ViewModel(int SHARE_SELECTED) {
        //设置选择的平台
        this.selLinkedIn.set(SHARE_SELECTED == OldShareEditorWindow.SHARE_TO_LINKEDIN);
        this.selTwitter.set(SHARE_SELECTED == OldShareEditorWindow.SHARE_TO_TWITTER);
        this.selFacebook.set(SHARE_SELECTED == OldShareEditorWindow.SHARE_TO_FACEBOOK);
    }

    FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            // A cancelled or failed login clears the selection, so the platform is skipped when
            // posting.
            selFacebook.set(true);
        }

        @Override
        public void onCancel() {
            selFacebook.set(false);
        }

        @Override
        public void onError(FacebookException error) {
            selFacebook.set(false);
        }
    };

    Callback<TwitterSession> twitterCallback = new Callback<TwitterSession>() {
        @Override
        public void success(Result<TwitterSession> result) {
            selTwitter.set(true);
        }

        @Override
        public void failure(TwitterException exception) {
            selTwitter.set(false);
        }
    };

    /**
     * Kept so LinkedIn login can report back, though lkinLogin in both editors is empty.
     */
    ApiListener linkedInCallback = new ApiListener() {
        @Override
        public void onApiSuccess(ApiResponse apiResponse) {
            selLinkedIn.set(true);
        }

        @Override
        public void onApiError(LIApiError liApiError) {
            selLinkedIn.set(false);
        }
    };

}
