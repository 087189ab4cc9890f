// Stands in for ExoPlayer 2's DefaultDataSourceFactory: holds the context and user agent media would be read with.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, Object listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userAgent = userAgent;
    }

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this(context, userAgent, null);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }
}
