// Stands in for the Twitter kit (com.twitter.sdk.android.core, twitter-core), which no registry serves here. A
// sign-in service is not rebuilt: the kit is configured and holds no session, so sign-in reports "not signed in".
package com.twitter.sdk.android.core;

import android.util.Log;

public final class Twitter {

    private static Twitter instance;

    private final TwitterConfig config;

    private Twitter(TwitterConfig config) {
        this.config = config;
    }

    public static synchronized void initialize(TwitterConfig config) {
        // Each call replaces the instance here, unlike the Twitter kit, which keeps the first one
        // made.
        instance = new Twitter(config);
        config.getLogger().log(Log.DEBUG, "Twitter", "initialized, debug " + config.isDebug());
    }

    public static synchronized Twitter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
        return instance;
    }

    public TwitterAuthConfig getTwitterAuthConfig() {
        return config.getTwitterAuthConfig();
    }

    public Logger getLogger() {
        return config.getLogger();
    }

    public boolean isDebug() {
        return config.isDebug();
    }
}
