// Stands in for ExoPlayer 2's DataSource: only its Factory, which media sources are built from.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
        /** The user agent the data would be fetched with. */
        String getUserAgent();
    }
}
