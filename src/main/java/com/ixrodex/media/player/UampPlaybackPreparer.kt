/*
 * Prepares the player when the media session asks for an item by id: it looks the item up in
 * MusicSource and builds one concatenated source from every item of that item's genre, in list
 * order. It then seeks to the requested item. Each child source carries MusicSource.description of
 * its item as tag and, when known, its duration. The last id that was found is kept, so a plain
 * prepare rebuilds the same queue.
 */
package com.ixrodex.media.player

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DataSource

/**
 * Prepares the player for the session's prepare requests from the items of [MusicSource]: the
 * item asked for and the other items of its genre, in their order, so next and previous move
 * through them. Each source carries its item's description as tag (the queue is built from it).
 * A plain prepare prepares the last item asked for again (after a stop).
 */
class UampPlaybackPreparer(
    private val exoPlayer: ExoPlayer,
    private val dataSourceFactory: DataSource.Factory
) : MediaSessionConnector.PlaybackPreparer {

    /**
     * Set only after MusicSource.find succeeds, so onPrepare never retries an id that was not
     * found; null until the first successful prepare by id.
     */
    private var lastMediaId: String? = null

    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE or
                PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

    override fun onPrepare() {
        val mediaId = lastMediaId ?: return
        onPrepareFromMediaId(mediaId, Bundle.EMPTY)
    }

    override fun onPrepareFromMediaId(mediaId: String?, extras: Bundle?) {
        // A null id or one MusicSource cannot find returns here, leaving lastMediaId and the
        // player untouched.
        val item = mediaId?.let { MusicSource.find(it) } ?: return
        lastMediaId = mediaId
        // An item without a genre is looked up with the empty string as its genre.
        val genre = item.getString(MediaMetadataCompat.METADATA_KEY_GENRE) ?: ""
        val playlist = MusicSource.items(genre)
        val mediaSource = ConcatenatingMediaSource()
        playlist.forEach { mediaSource.addMediaSource(toMediaSource(it)) }
        exoPlayer.prepare(mediaSource)
        // Example: the requested item is third in its genre, so the index is 2 and playback seeks
        // to window 2 at 0 ms; an index of 0 or -1 (not in the list) skips the seek and leaves the
        // first window.
        val index = playlist.indexOfFirst { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId }
        if (index > 0) exoPlayer.seekTo(index, 0)
    }

    override fun onPrepareFromSearch(query: String?, extras: Bundle?) = Unit

    override fun onPrepareFromUri(uri: Uri?, extras: Bundle?) = Unit

    private fun toMediaSource(metadata: MediaMetadataCompat): ExtractorMediaSource {
        // A missing URI is parsed from the empty string rather than skipped, so the item still
        // takes its place in the queue.
        val uri = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: ""
        val factory = ExtractorMediaSource.Factory(dataSourceFactory)
            .setTag(MusicSource.description(metadata))
        val duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
        // getLong gives 0 for an absent key, so only a positive duration is passed on to the
        // source.
        if (duration > 0) factory.setDurationMs(duration)
        return factory.createMediaSource(Uri.parse(uri))
    }
}
