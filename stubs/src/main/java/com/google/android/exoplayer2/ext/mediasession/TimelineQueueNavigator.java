// Stands in for ExoPlayer 2's media-session TimelineQueueNavigator: the session's queue is the player's timeline
// (up to a maximum number of items around the current one), each item described by the app's getMediaDescription;
// skipping moves the player to the next/previous window or to the chosen queue item.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {

    public static final int DEFAULT_MAX_QUEUE_SIZE = 10;
    /** Skipping back within this many ms of a window's start goes to the previous window; later it restarts it. */
    private static final long MAX_POSITION_FOR_SEEK_TO_PREVIOUS = 3000;

    private final MediaSessionCompat mediaSession;
    private final int maxQueueSize;
    private long activeQueueItemId = MediaSessionCompat.QueueItem.UNKNOWN_ID;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this(mediaSession, DEFAULT_MAX_QUEUE_SIZE);
    }

    public TimelineQueueNavigator(MediaSessionCompat mediaSession, int maxQueueSize) {
        this.mediaSession = mediaSession;
        this.maxQueueSize = maxQueueSize;
    }

    /** The description of the queue item for the window at {@code windowIndex}. */
    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    @Override
    public long getSupportedQueueNavigatorActions(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        // ExoPlayer's navigator also returns 0 while an ad is playing.
        if (timeline.isEmpty()) return 0;
        long actions = 0;
        if (timeline.getWindowCount() > 1) actions |= PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM;
        if (player.getPreviousWindowIndex() != C.INDEX_UNSET || timeline.getWindowCount() > 0) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        }
        if (player.getNextWindowIndex() != C.INDEX_UNSET) actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        return actions;
    }

    @Override
    public void onTimelineChanged(Player player) {
        publishQueue(player);
    }

    @Override
    public void onCurrentWindowIndexChanged(Player player) {
        if (activeQueueItemId == MediaSessionCompat.QueueItem.UNKNOWN_ID
                || player.getCurrentTimeline().getWindowCount() > maxQueueSize) {
            publishQueue(player);
        } else if (!player.getCurrentTimeline().isEmpty()) {
            activeQueueItemId = player.getCurrentWindowIndex();
        }
    }

    @Override
    public long getActiveQueueItemId(Player player) {
        return activeQueueItemId;
    }

    @Override
    public void onSkipToPrevious(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) return;
        int previous = player.getPreviousWindowIndex();
        if (previous != C.INDEX_UNSET && player.getCurrentPosition() <= MAX_POSITION_FOR_SEEK_TO_PREVIOUS) {
            player.seekToDefaultPosition(previous);
        } else {
            player.seekTo(0);
        }
    }

    @Override
    public void onSkipToQueueItem(Player player, long id) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) return;
        int windowIndex = (int) id;
        if (windowIndex >= 0 && windowIndex < timeline.getWindowCount()) {
            player.seekToDefaultPosition(windowIndex);
        }
    }

    @Override
    public void onSkipToNext(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) return;
        int next = player.getNextWindowIndex();
        if (next != C.INDEX_UNSET) {
            player.seekToDefaultPosition(next);
        }
    }

    /** Queue ids are window indexes; the queue is a run of at most maxQueueSize windows holding the current one. */
    private void publishQueue(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            mediaSession.setQueue(new ArrayList<MediaSessionCompat.QueueItem>());
            activeQueueItemId = MediaSessionCompat.QueueItem.UNKNOWN_ID;
            return;
        }
        int count = timeline.getWindowCount();
        int current = player.getCurrentWindowIndex();
        int size = Math.min(maxQueueSize, count);
        // The queue is a plain run in window index order; ExoPlayer's navigator fills it outward
        // from the current window along the player's next and previous windows, so it follows the
        // shuffle order when shuffle is on.
        int first = Math.max(0, Math.min(current - size / 2, count - size));
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>(size);
        for (int i = first; i < first + size; i++) {
            queue.add(new MediaSessionCompat.QueueItem(getMediaDescription(player, i), i));
        }
        mediaSession.setQueue(queue);
        activeQueueItemId = current;
    }
}
