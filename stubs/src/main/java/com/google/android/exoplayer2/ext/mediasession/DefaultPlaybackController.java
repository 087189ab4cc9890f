// Stands in for ExoPlayer 2's media-session DefaultPlaybackController: plays, pauses, seeks, stops, jumps forward or
// back by fixed increments and sets the repeat mode (cycling only through the modes it is allowed to toggle).
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

public class DefaultPlaybackController implements MediaSessionConnector.PlaybackController {

    /** Repeat modes the session may switch to: bit 1 is "one", bit 2 is "all" (3 allows both). */
    public static final int REPEAT_TOGGLE_MODE_ONE = 1;
    public static final int REPEAT_TOGGLE_MODE_ALL = 2;

    public static final long DEFAULT_FAST_FORWARD_MS = 15000;
    public static final long DEFAULT_REWIND_MS = 5000;

    protected final long rewindIncrementMs;
    protected final long fastForwardIncrementMs;
    protected final int repeatToggleModes;

    public DefaultPlaybackController() {
        this(DEFAULT_REWIND_MS, DEFAULT_FAST_FORWARD_MS, REPEAT_TOGGLE_MODE_ONE | REPEAT_TOGGLE_MODE_ALL);
    }

    public DefaultPlaybackController(long rewindIncrementMs, long fastForwardIncrementMs, int repeatToggleModes) {
        this.rewindIncrementMs = rewindIncrementMs;
        this.fastForwardIncrementMs = fastForwardIncrementMs;
        this.repeatToggleModes = repeatToggleModes;
    }

    @Override
    public long getSupportedPlaybackActions(Player player) {
        if (player == null || player.getCurrentTimeline().isEmpty()) {
            // With no player or an empty timeline this stub still offers play, play-pause, stop
            // and repeat; ExoPlayer's controller returns 0 there.
            return PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PLAY_PAUSE
                    | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_SET_REPEAT_MODE;
        }
        // Seeking is offered whether or not the window can seek; ExoPlayer's controller adds
        // ACTION_SEEK_TO only when player.isCurrentWindowSeekable() is true.
        long actions = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP
                | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_SET_REPEAT_MODE;
        if (fastForwardIncrementMs > 0) actions |= PlaybackStateCompat.ACTION_FAST_FORWARD;
        if (rewindIncrementMs > 0) actions |= PlaybackStateCompat.ACTION_REWIND;
        return actions;
    }

    @Override
    public void onPlay(Player player) {
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPause(Player player) {
        player.setPlayWhenReady(false);
    }

    @Override
    public void onSeekTo(Player player, long positionMs) {
        long duration = player.getDuration();
        if (duration != C.TIME_UNSET) positionMs = Math.min(positionMs, duration);
        player.seekTo(player.getCurrentWindowIndex(), Math.max(positionMs, 0));
    }

    @Override
    public void onFastForward(Player player) {
        if (fastForwardIncrementMs <= 0) return;
        onSeekTo(player, player.getCurrentPosition() + fastForwardIncrementMs);
    }

    @Override
    public void onRewind(Player player) {
        if (rewindIncrementMs <= 0) return;
        onSeekTo(player, player.getCurrentPosition() - rewindIncrementMs);
    }

    @Override
    public void onStop(Player player) {
        player.stop();
    }

    @Override
    public void onSetRepeatMode(Player player, int repeatMode) {
        int mode = Player.REPEAT_MODE_OFF;
        if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE && (repeatToggleModes & REPEAT_TOGGLE_MODE_ONE) != 0) {
            mode = Player.REPEAT_MODE_ONE;
        } else if ((repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL || repeatMode == PlaybackStateCompat.REPEAT_MODE_GROUP)
                && (repeatToggleModes & REPEAT_TOGGLE_MODE_ALL) != 0) {
            mode = Player.REPEAT_MODE_ALL;
        }
        player.setRepeatMode(mode);
    }
}
