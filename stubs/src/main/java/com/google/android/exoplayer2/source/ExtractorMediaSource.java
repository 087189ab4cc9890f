// Stands in for ExoPlayer 2's ExtractorMediaSource: one media item (a uri) with the tag the app attaches to it.
// Nothing is extracted, so its duration is unknown unless the app gives one.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;

public final class ExtractorMediaSource implements MediaSource {

    private final Timeline.Window window = new Timeline.Window();

    private ExtractorMediaSource(Uri uri, Object tag, long durationMs) {
        window.uri = uri;
        window.tag = tag;
        window.durationMs = durationMs;
    }

    @Override
    public Timeline getTimeline() {
        return new Timeline.ListTimeline(Collections.singletonList(window));
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private Object tag;
        private long durationMs = C.TIME_UNSET;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** The item's length when the app knows it (e.g. from its metadata). */
        public Factory setDurationMs(long durationMs) {
            // ExoPlayer's Factory has no such setter: the real source reads the duration from the
            // media while it prepares.
            this.durationMs = durationMs;
            return this;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, tag, durationMs);
        }
    }
}
