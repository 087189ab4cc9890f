// Stands in for ExoPlayer 2's MediaSource: what a player is prepared with. Here a source is just the windows
// (uri, tag, known duration) it holds, as a Timeline.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;

public interface MediaSource {

    Timeline getTimeline();
}
