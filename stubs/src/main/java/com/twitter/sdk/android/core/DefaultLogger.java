// Stands in for the Twitter kit (com.twitter.sdk.android.core, twitter-core), which no registry serves here. A
// sign-in service is not rebuilt: the kit is configured and holds no session, so sign-in reports "not signed in".
package com.twitter.sdk.android.core;

import android.util.Log;

/** Logs to logcat every message at or above its level. */
public class DefaultLogger implements Logger {

    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void log(int priority, String tag, String msg) {
        if (priority >= logLevel) {
            Log.println(priority, tag, msg);
        }
    }
}
