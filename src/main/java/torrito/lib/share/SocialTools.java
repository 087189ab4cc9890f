/*
 * Starts the Facebook and Twitter SDKs once for the application and keeps a process-wide instance
 * that hands out the application context. Initialize must run first, because getInstance returns
 * whatever Initialize stored.
 */
package torrito.lib.share;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixrodex.AppConfig;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

public class SocialTools {

    /**
     * Null until Initialize runs; a second Initialize call replaces it.
     */
    private static SocialTools tools;
    private Application mApplicaiton;

    private SocialTools(Application application) {
        this.mApplicaiton = application;
    }

    public static void Initialize(Application application) {
        tools = new SocialTools(application);
        // The Facebook SDK is started and app events are activated before the Twitter key check,
        // so they are already set up even when that check throws.
        FacebookSdk.sdkInitialize(application.getApplicationContext());
        AppEventsLogger.activateApp(application);
        // An empty or null key or secret from AppConfig stops start-up with a RuntimeException,
        // and no Twitter config is built.
        if (TextUtils.isEmpty(AppConfig.INSTANCE.getTWEET_KEY()) || TextUtils.isEmpty(AppConfig.INSTANCE.getTWEET_SECRET()))
            throw new RuntimeException("tweet sdk, tweet secret can not be null.");
        else {
            // The config logs at debug level and turns debug mode on.
            TwitterConfig mConfig = new TwitterConfig.Builder(application)
                    .logger(new DefaultLogger(Log.DEBUG))
                    .twitterAuthConfig(new TwitterAuthConfig(AppConfig.INSTANCE.getTWEET_KEY(), AppConfig.INSTANCE.getTWEET_SECRET()))
                    .debug(true)
                    .build();
            Twitter.initialize(mConfig);
        }
    }

    /**
     * Returns null if called before Initialize.
     */
    public static SocialTools getInstance() {
        return tools;
    }

    public Context getContext() {
        return mApplicaiton.getApplicationContext();
    }
}
