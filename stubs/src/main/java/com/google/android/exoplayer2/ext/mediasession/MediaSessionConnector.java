// Stands in for ExoPlayer 2's media-session extension (MediaSessionConnector), which no registry serves here. It joins
// a MediaSessionCompat to a Player: the session's transport controls (play, pause, seek, stop, fast-forward, rewind,
// repeat, skip, prepare/play from id, uri or search) reach the player through the playback controller, preparer and
// queue navigator; the player's state, position, speed, queue and current item are mirrored into the session's
// playback state, queue and metadata, so controllers (the app's panels, its notification) see them.
package com.google.android.exoplayer2.ext.mediasession;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.List;

public final class MediaSessionConnector {

    /** Turns the session's transport controls into player calls. */
    public interface PlaybackController {
        long getSupportedPlaybackActions(Player player);

        void onPlay(Player player);

        void onPause(Player player);

        void onSeekTo(Player player, long positionMs);

        void onFastForward(Player player);

        void onRewind(Player player);

        void onStop(Player player);

        void onSetRepeatMode(Player player, int repeatMode);
    }

    /** Prepares the player for the session's prepare and play-from requests. */
    public interface PlaybackPreparer {
        long ACTIONS = PlaybackStateCompat.ACTION_PREPARE | PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH | PlaybackStateCompat.ACTION_PREPARE_FROM_URI
                | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                | PlaybackStateCompat.ACTION_PLAY_FROM_URI;

        long getSupportedPrepareActions();

        void onPrepare();

        void onPrepareFromMediaId(String mediaId, Bundle extras);

        void onPrepareFromSearch(String query, Bundle extras);

        void onPrepareFromUri(Uri uri, Bundle extras);
    }

    /** Builds the session's queue from the player's timeline and moves through it. */
    public interface QueueNavigator {
        long ACTIONS = PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;

        long getSupportedQueueNavigatorActions(Player player);

        void onTimelineChanged(Player player);

        void onCurrentWindowIndexChanged(Player player);

        long getActiveQueueItemId(Player player);

        void onSkipToPrevious(Player player);

        void onSkipToQueueItem(Player player, long id);

        void onSkipToNext(Player player);
    }

    public final MediaSessionCompat mediaSession;

    private final PlaybackController playbackController;
    private final PlayerListener playerListener = new PlayerListener();
    private Player player;
    private PlaybackPreparer playbackPreparer;
    private QueueNavigator queueNavigator;
    private int currentWindowIndex = C.INDEX_UNSET;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this(mediaSession, new DefaultPlaybackController());
    }

    public MediaSessionConnector(MediaSessionCompat mediaSession, PlaybackController playbackController) {
        this.mediaSession = mediaSession;
        this.playbackController = playbackController != null ? playbackController : new DefaultPlaybackController();
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }

    /**
     * Connects the player (null disconnects it). From here on the session mirrors the player and its controls act on
     * it; the preparer, when given, serves the prepare and play-from requests.
     */
    public void setPlayer(Player player, PlaybackPreparer playbackPreparer) {
        if (this.player != null) {
            this.player.removeListener(playerListener);
            mediaSession.setCallback(null);
        }
        this.player = player;
        this.playbackPreparer = playbackPreparer;
        if (player != null) {
            Looper looper = Looper.myLooper();
            mediaSession.setCallback(new SessionCallback(), new android.os.Handler(looper != null ? looper : Looper.getMainLooper()));
            player.addListener(playerListener);
            currentWindowIndex = player.getCurrentWindowIndex();
        }
        updateQueue();
        invalidateMediaSessionPlaybackState();
        invalidateMediaSessionMetadata();
    }

    public void setQueueNavigator(QueueNavigator queueNavigator) {
        this.queueNavigator = queueNavigator;
        updateQueue();
        invalidateMediaSessionPlaybackState();
        invalidateMediaSessionMetadata();
    }

    /** Copies the player's state, position, speed and the actions it allows into the session. */
    public void invalidateMediaSessionPlaybackState() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        if (player == null) {
            builder.setActions(0).setState(PlaybackStateCompat.STATE_NONE, 0, 0, SystemClock.elapsedRealtime());
            mediaSession.setPlaybackState(builder.build());
            return;
        }
        long actions = playbackController.getSupportedPlaybackActions(player);
        if (playbackPreparer != null) actions |= playbackPreparer.getSupportedPrepareActions() & PlaybackPreparer.ACTIONS;
        if (queueNavigator != null) {
            actions |= queueNavigator.getSupportedQueueNavigatorActions(player) & QueueNavigator.ACTIONS;
            builder.setActiveQueueItemId(queueNavigator.getActiveQueueItemId(player));
        }
        // The session never reaches STATE_ERROR here; ExoPlayer's connector reports STATE_ERROR,
        // with a message, when the player has failed.
        int state = sessionState(player.getPlaybackState(), player.getPlayWhenReady());
        PlaybackParameters parameters = player.getPlaybackParameters();
        float speed = state == PlaybackStateCompat.STATE_PLAYING ? parameters.speed : 0f;
        builder.setActions(actions)
                .setState(state, player.getCurrentPosition(), speed, SystemClock.elapsedRealtime())
                .setBufferedPosition(player.getBufferedPosition());
        mediaSession.setPlaybackState(builder.build());
    }

    /**
     * Publishes the current queue item as the session's metadata: its description's title, subtitle, description,
     * icon, media id and uri, every string or number it carries in its extras, and the duration when known.
     */
    public void invalidateMediaSessionMetadata() {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        if (player != null && !player.getCurrentTimeline().isEmpty()) {
            long duration = player.getDuration();
            // An unknown duration leaves the key out here; ExoPlayer's connector puts -1 under
            // METADATA_KEY_DURATION in that case.
            if (duration != C.TIME_UNSET) builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
            MediaDescriptionCompat description = activeDescription();
            if (description != null) {
                Bundle extras = description.getExtras();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        Object value = extras.get(key);
                        // Only strings, other char sequences, longs and ints are copied;
                        // ExoPlayer's connector also copies Bitmap extras with putBitmap and
                        // RatingCompat extras with putRating.
                        if (value instanceof String) builder.putString(key, (String) value);
                        else if (value instanceof CharSequence) builder.putText(key, (CharSequence) value);
                        else if (value instanceof Long || value instanceof Integer) builder.putLong(key, ((Number) value).longValue());
                    }
                }
                if (description.getTitle() != null) {
                    builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, description.getTitle().toString());
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, description.getTitle().toString());
                }
                if (description.getSubtitle() != null) {
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description.getSubtitle().toString());
                }
                if (description.getDescription() != null) {
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, description.getDescription().toString());
                }
                // Only the icon uri is published; ExoPlayer's connector also puts the
                // description's icon bitmap under METADATA_KEY_DISPLAY_ICON.
                if (description.getIconUri() != null) {
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, description.getIconUri().toString());
                }
                if (description.getMediaId() != null) {
                    builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.getMediaId());
                }
                if (description.getMediaUri() != null) {
                    builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, description.getMediaUri().toString());
                }
            }
        }
        mediaSession.setMetadata(builder.build());
    }

    private MediaDescriptionCompat activeDescription() {
        if (queueNavigator == null) return null;
        long activeId = queueNavigator.getActiveQueueItemId(player);
        List<MediaSessionCompat.QueueItem> queue = mediaSession.getController().getQueue();
        if (queue == null) return null;
        for (MediaSessionCompat.QueueItem item : queue) {
            if (item.getQueueId() == activeId) return item.getDescription();
        }
        return null;
    }

    private void updateQueue() {
        if (queueNavigator != null && player != null) {
            queueNavigator.onTimelineChanged(player);
        }
    }

    private static int sessionState(int playerState, boolean playWhenReady) {
        switch (playerState) {
            case Player.STATE_BUFFERING:
                return playWhenReady ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_READY:
                return playWhenReady ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_ENDED:
                return PlaybackStateCompat.STATE_STOPPED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    private boolean allows(long action) {
        return player != null && (playbackController.getSupportedPlaybackActions(player) & action) != 0;
    }

    /**
     * Shuffle changes are not handled here; ExoPlayer's listener also mirrors the shuffle mode
     * into the session and rebuilds the queue.
     */
    private final class PlayerListener implements Player.EventListener {
        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            updateQueue();
            currentWindowIndex = player.getCurrentWindowIndex();
            invalidateMediaSessionPlaybackState();
            invalidateMediaSessionMetadata();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            invalidateMediaSessionPlaybackState();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            if (currentWindowIndex != player.getCurrentWindowIndex()) {
                currentWindowIndex = player.getCurrentWindowIndex();
                if (queueNavigator != null) queueNavigator.onCurrentWindowIndexChanged(player);
                invalidateMediaSessionMetadata();
            }
            invalidateMediaSessionPlaybackState();
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            mediaSession.setRepeatMode(repeatMode == Player.REPEAT_MODE_ONE ? PlaybackStateCompat.REPEAT_MODE_ONE
                    : repeatMode == Player.REPEAT_MODE_ALL ? PlaybackStateCompat.REPEAT_MODE_ALL
                    : PlaybackStateCompat.REPEAT_MODE_NONE);
            invalidateMediaSessionPlaybackState();
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            invalidateMediaSessionPlaybackState();
        }
    }

    /**
     * No shuffle, custom-action, command or queue-editing callbacks are overridden, so the session
     * drops those requests; ExoPlayer's callback passes them on to the player, its custom action
     * providers, command receivers and queue editor.
     */
    private final class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            if (player == null) return;
            // A player that was stopped (or never prepared) is prepared first when a preparer can do it.
            if (player.getPlaybackState() == Player.STATE_IDLE && playbackPreparer != null
                    && (playbackPreparer.getSupportedPrepareActions() & PlaybackStateCompat.ACTION_PREPARE) != 0) {
                playbackPreparer.onPrepare();
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekToDefaultPosition(player.getCurrentWindowIndex());
            }
            if (allows(PlaybackStateCompat.ACTION_PLAY)) playbackController.onPlay(player);
        }

        @Override
        public void onPause() {
            if (allows(PlaybackStateCompat.ACTION_PAUSE)) playbackController.onPause(player);
        }

        @Override
        public void onSeekTo(long pos) {
            if (allows(PlaybackStateCompat.ACTION_SEEK_TO)) playbackController.onSeekTo(player, pos);
        }

        @Override
        public void onFastForward() {
            if (allows(PlaybackStateCompat.ACTION_FAST_FORWARD)) playbackController.onFastForward(player);
        }

        @Override
        public void onRewind() {
            if (allows(PlaybackStateCompat.ACTION_REWIND)) playbackController.onRewind(player);
        }

        @Override
        public void onStop() {
            if (allows(PlaybackStateCompat.ACTION_STOP)) playbackController.onStop(player);
        }

        @Override
        public void onSetRepeatMode(int repeatMode) {
            if (allows(PlaybackStateCompat.ACTION_SET_REPEAT_MODE)) playbackController.onSetRepeatMode(player, repeatMode);
        }

        @Override
        public void onSkipToNext() {
            // Skips go to the navigator whenever one is set; ExoPlayer's connector forwards them
            // only when getSupportedQueueNavigatorActions includes the matching skip action.
            if (queueNavigator != null && player != null) queueNavigator.onSkipToNext(player);
        }

        @Override
        public void onSkipToPrevious() {
            if (queueNavigator != null && player != null) queueNavigator.onSkipToPrevious(player);
        }

        @Override
        public void onSkipToQueueItem(long id) {
            if (queueNavigator != null && player != null) queueNavigator.onSkipToQueueItem(player, id);
        }

        @Override
        public void onPrepare() {
            // Runs whenever a preparer is set, without checking getSupportedPrepareActions;
            // ExoPlayer's connector forwards prepare requests only when the preparer lists the
            // matching action.
            if (playbackPreparer != null) playbackPreparer.onPrepare();
        }

        @Override
        public void onPrepareFromMediaId(String mediaId, Bundle extras) {
            if (playbackPreparer != null) playbackPreparer.onPrepareFromMediaId(mediaId, extras);
        }

        @Override
        public void onPrepareFromSearch(String query, Bundle extras) {
            if (playbackPreparer != null) playbackPreparer.onPrepareFromSearch(query, extras);
        }

        @Override
        public void onPrepareFromUri(Uri uri, Bundle extras) {
            if (playbackPreparer != null) playbackPreparer.onPrepareFromUri(uri, extras);
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // Stops and restarts without checking the preparer's supported actions; ExoPlayer's
            // connector first checks that the matching play-from action is listed.
            if (playbackPreparer == null || player == null) return;
            player.stop(true);
            player.setPlayWhenReady(true);
            playbackPreparer.onPrepareFromMediaId(mediaId, extras);
        }

        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            if (playbackPreparer == null || player == null) return;
            player.stop(true);
            player.setPlayWhenReady(true);
            playbackPreparer.onPrepareFromSearch(query, extras);
        }

        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
            if (playbackPreparer == null || player == null) return;
            player.stop(true);
            player.setPlayWhenReady(true);
            playbackPreparer.onPrepareFromUri(uri, extras);
        }
    }
}
