// Stands in for ExoPlayer 2's SimpleExoPlayer. It decodes and plays nothing (a player is a device this build has no
// use for), but keeps a real player's state: prepare moves IDLE -> BUFFERING -> READY, play/pause, seek, the position
// advancing with the clock at the current speed while playing, stepping to the next window when a window of known
// duration ends (or ENDED after the last), repeat modes, stop/release, and the listeners told of each change.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    private static final String TAG = "SimpleExoPlayer";

    private final Handler handler;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Timeline.Window window = new Timeline.Window();
    private final Runnable windowEnd = this::onWindowEnd;

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private Timeline timeline = Timeline.EMPTY;
    private MediaSource mediaSource;
    private int windowIndex;
    /** Position at {@link #anchorRealtimeMs}; the clock moves it on while READY and playing. */
    private long anchorPositionMs;
    private long anchorRealtimeMs;
    private int audioStreamType = C.STREAM_TYPE_MUSIC;

    protected SimpleExoPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public int getAudioStreamType() {
        return audioStreamType;
    }

    public void setAudioStreamType(int audioStreamType) {
        // The stream type is only stored and changes no audio output; the library passes it on to
        // its audio renderers as audio attributes.
        this.audioStreamType = audioStreamType;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        long position = resetPosition ? 0 : getCurrentPosition();
        this.mediaSource = mediaSource;
        timeline = mediaSource.getTimeline();
        if (resetPosition || windowIndex >= timeline.getWindowCount()) {
            windowIndex = 0;
        }
        anchor(position);
        for (EventListener l : listeners) l.onTimelineChanged(timeline, Player.TIMELINE_CHANGE_REASON_PREPARED);
        setState(timeline.isEmpty() ? STATE_ENDED : STATE_BUFFERING);
        if (!timeline.isEmpty()) {
            // Nothing is loaded, so the "buffer" is ready on the next turn of the looper.
            handler.post(() -> {
                if (playbackState == STATE_BUFFERING && this.mediaSource == mediaSource) {
                    anchor(anchorPositionMs);
                    setState(STATE_READY);
                }
            });
        }
        Log.d(TAG, "prepared " + timeline.getWindowCount() + " window(s)");
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        anchor(getCurrentPosition());
        this.playWhenReady = playWhenReady;
        scheduleWindowEnd();
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) return;
        this.repeatMode = repeatMode;
        for (EventListener l : listeners) l.onRepeatModeChanged(repeatMode);
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void seekToDefaultPosition(int windowIndex) {
        seekTo(windowIndex, 0);
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // A window out of range throws IndexOutOfBoundsException here, where the library throws
        // its own IllegalSeekPositionException.
        if (windowIndex < 0 || (!timeline.isEmpty() && windowIndex >= timeline.getWindowCount())) {
            throw new IndexOutOfBoundsException("window " + windowIndex + " of " + timeline.getWindowCount());
        }
        this.windowIndex = windowIndex;
        long duration = getDuration();
        long position = Math.max(0, positionMs);
        if (duration != C.TIME_UNSET) position = Math.min(position, duration);
        anchor(position);
        for (EventListener l : listeners) l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        // After a seek the library's player goes back through BUFFERING. Here an ended player goes
        // straight to READY, and a player in any other state keeps its state.
        if (playbackState == STATE_ENDED && !timeline.isEmpty()) {
            setState(STATE_READY);
        } else {
            scheduleWindowEnd();
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        PlaybackParameters next = playbackParameters != null ? playbackParameters : PlaybackParameters.DEFAULT;
        anchor(getCurrentPosition());
        this.playbackParameters = next;
        scheduleWindowEnd();
        for (EventListener l : listeners) l.onPlaybackParametersChanged(next);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void stop() {
        stop(false);
    }

    @Override
    public void stop(boolean reset) {
        anchor(reset ? 0 : getCurrentPosition());
        if (reset) {
            mediaSource = null;
            timeline = Timeline.EMPTY;
            windowIndex = 0;
            for (EventListener l : listeners) l.onTimelineChanged(timeline, Player.TIMELINE_CHANGE_REASON_RESET);
        }
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        playbackState = STATE_IDLE;
        mediaSource = null;
        listeners.clear();
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public int getNextWindowIndex() {
        return timeline.isEmpty() ? C.INDEX_UNSET : timeline.getNextWindowIndex(windowIndex, repeatMode);
    }

    @Override
    public int getPreviousWindowIndex() {
        return timeline.isEmpty() ? C.INDEX_UNSET : timeline.getPreviousWindowIndex(windowIndex, repeatMode);
    }

    @Override
    public long getDuration() {
        if (timeline.isEmpty()) return C.TIME_UNSET;
        return timeline.getWindow(windowIndex, window).durationMs;
    }

    @Override
    public long getCurrentPosition() {
        long position = anchorPositionMs;
        if (isAdvancing()) {
            long elapsed = SystemClock.elapsedRealtime() - anchorRealtimeMs;
            position += (long) (elapsed * playbackParameters.speed);
        }
        long duration = getDuration();
        return duration == C.TIME_UNSET ? position : Math.min(position, duration);
    }

    @Override
    public long getBufferedPosition() {
        // Nothing is streamed: what is "buffered" is the whole window when its length is known.
        long duration = getDuration();
        return duration == C.TIME_UNSET ? getCurrentPosition() : duration;
    }

    private boolean isAdvancing() {
        return playbackState == STATE_READY && playWhenReady;
    }

    private void anchor(long positionMs) {
        anchorPositionMs = positionMs;
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void setState(int state) {
        boolean changed = playbackState != state;
        playbackState = state;
        scheduleWindowEnd();
        if (changed) {
            for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
        }
    }

    /** While playing a window of known length, wakes up when it ends. */
    private void scheduleWindowEnd() {
        handler.removeCallbacks(windowEnd);
        long duration = getDuration();
        if (!isAdvancing() || duration == C.TIME_UNSET) return;
        long remaining = (long) ((duration - getCurrentPosition()) / playbackParameters.speed);
        handler.postDelayed(windowEnd, Math.max(0, remaining));
    }

    private void onWindowEnd() {
        if (!isAdvancing()) return;
        int next = timeline.getNextWindowIndex(windowIndex, repeatMode);
        if (next == C.INDEX_UNSET) {
            anchor(getDuration());
            setState(STATE_ENDED);
            return;
        }
        windowIndex = next;
        anchor(0);
        for (EventListener l : listeners) l.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
        scheduleWindowEnd();
    }
}
