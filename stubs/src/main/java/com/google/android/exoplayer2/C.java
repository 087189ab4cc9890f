// Stands in for ExoPlayer 2's constants class (com.google.android.exoplayer2.C), which no registry serves here:
// only the constants the player stand-in and its callers use.
package com.google.android.exoplayer2;

import android.media.AudioManager;

public final class C {
    /** A time or duration that is not known (no media is decoded, so durations stay unknown unless given). */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** An index that does not exist, e.g. the next window after the last one with repeat off. */
    public static final int INDEX_UNSET = -1;
    /** The audio stream the player plays on. */
    public static final int STREAM_TYPE_MUSIC = AudioManager.STREAM_MUSIC;

    private C() {
    }
}
