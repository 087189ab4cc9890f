// Stands in for ExoPlayer 2's DefaultRenderersFactory: in a player that decodes nothing it only names the context.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    private final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
