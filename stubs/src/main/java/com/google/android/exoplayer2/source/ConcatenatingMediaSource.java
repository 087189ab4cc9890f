// Stands in for ExoPlayer 2's ConcatenatingMediaSource: sources played one after another, one window each.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {

    private final List<MediaSource> sources = new ArrayList<>();

    public ConcatenatingMediaSource(MediaSource... sources) {
        this.sources.addAll(Arrays.asList(sources));
    }

    public void addMediaSource(MediaSource source) {
        sources.add(source);
    }

    public int getSize() {
        return sources.size();
    }

    /**
     * Built at once from the sources' windows; in ExoPlayer a source hands its timeline to a
     * listener only after it is prepared.
     */
    @Override
    public Timeline getTimeline() {
        List<Timeline.Window> windows = new ArrayList<>();
        for (MediaSource source : sources) {
            Timeline timeline = source.getTimeline();
            for (int i = 0; i < timeline.getWindowCount(); i++) {
                windows.add(timeline.getWindow(i, new Timeline.Window(), true));
            }
        }
        return new Timeline.ListTimeline(windows);
    }
}
