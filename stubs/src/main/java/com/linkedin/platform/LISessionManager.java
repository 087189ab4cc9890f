// Stands in for the LinkedIn mobile SDK (com.linkedin.platform), for which no artifact exists. A sign-in service is
// not rebuilt: there is never a LinkedIn session, so results handed back report cancelled / not signed in.
package com.linkedin.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class LISessionManager {

    private static LISessionManager instance;

    private final Context context;

    private LISessionManager(Context context) {
        this.context = context;
    }

    public static synchronized LISessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new LISessionManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** No LinkedIn session exists here. */
    public boolean isSessionValid() {
        // Always false in this stub, unlike the SDK, which checks that its stored access token
        // exists and has not expired.
        return false;
    }

    /** A sign-in result would arrive here; as none was started, the result is only logged. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d("LISessionManager", "result " + requestCode + "/" + resultCode + " ignored: not signed in");
    }
}
