// Stands in for ExoPlayer 2's DefaultTrackSelector: the player stand-in has no tracks to select.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector() {
    }
}
