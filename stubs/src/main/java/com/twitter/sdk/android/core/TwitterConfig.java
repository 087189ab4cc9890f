// Stands in for the Twitter kit (com.twitter.sdk.android.core, twitter-core), which no registry serves here. A
// sign-in service is not rebuilt: the kit is configured and holds no session, so sign-in reports "not signed in".
package com.twitter.sdk.android.core;

import android.content.Context;
import android.util.Log;

public final class TwitterConfig {

    private final Context context;
    private final Logger logger;
    private final TwitterAuthConfig authConfig;
    private final boolean debug;

    private TwitterConfig(Context context, Logger logger, TwitterAuthConfig authConfig, boolean debug) {
        this.context = context;
        this.logger = logger;
        this.authConfig = authConfig;
        this.debug = debug;
    }

    public Context getContext() {
        return context;
    }

    public Logger getLogger() {
        return logger;
    }

    public TwitterAuthConfig getTwitterAuthConfig() {
        return authConfig;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private final Context context;
        private Logger logger = new DefaultLogger(Log.INFO);
        private TwitterAuthConfig authConfig;
        private boolean debug;

        public Builder(Context context) {
            if (context == null) throw new IllegalArgumentException("Context must not be null.");
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder logger(Logger logger) {
            if (logger == null) throw new IllegalArgumentException("Logger must not be null.");
            this.logger = logger;
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            if (authConfig == null) throw new IllegalArgumentException("TwitterAuthConfig must not be null.");
            this.authConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(context, logger, authConfig, debug);
        }
    }
}
