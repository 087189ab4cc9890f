/*
 * Keeps an in-process catalog of playable items keyed by media id. buildMediaMeta builds
 * MediaMetadataCompat from server fields and stores it. getDemoMedia and find look items up. items
 * filters them by genre. description packs an item into a MediaDescriptionCompat for a queue
 * entry. Every access locks the catalog, so screens and the service can use it from different
 * threads.
 */
package com.ixrodex.media.player

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import java.util.concurrent.TimeUnit

/**
 * The items the music service can play in this process, in the order they were added: a screen
 * adds an item (a podcast episode, a tour stop) with [buildMediaMeta], then asks the session to
 * prepare it by its media id. Adding an id again replaces its entry.
 */
object MusicSource {

    /** Genre of podcast episodes; only these open the podcast float window. */
    const val GENRE_PODCASTS = "Podcasts"

    /** Metadata key of the news item (episode) an item belongs to. */
    const val METADATA_NEW_ID_KEY = "METADATA_NEW_ID_KEY"

    /**
     * The LinkedHashMap keeps insertion order, which items and getDemoMedia's "last added" depend
     * on.
     */
    private val catalog = LinkedHashMap<String, MediaMetadataCompat>()

    /**
     * Adds (or replaces) an item and returns its metadata. [duration] is in seconds, as the
     * server gives it.
     */
    @JvmStatic
    @JvmOverloads
    fun buildMediaMeta(
        mediaId: String,
        mediaUri: String,
        title: String,
        album: String,
        duration: Long,
        artist: String,
        displaySubtitle: String,
        newsId: String,
        artUri: String,
        genre: String = GENRE_PODCASTS
    ): MediaMetadataCompat {
        // Every field is stored as a string except duration, which is converted to milliseconds;
        // for example, 90 becomes 90000.
        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaUri)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, displaySubtitle)
            .putString(MediaMetadataCompat.METADATA_KEY_GENRE, genre)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, artUri)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, artUri)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, TimeUnit.SECONDS.toMillis(duration))
            .putString(METADATA_NEW_ID_KEY, newsId)
            .build()
        synchronized(catalog) {
            // The entry is removed before it is put back because put alone keeps an existing key's
            // old position. For example, adding A, then B, then A again gives the order B, A, and
            // getDemoMedia() returns A.
            catalog.remove(mediaId)
            catalog[mediaId] = metadata
        }
        return metadata
    }

    /** The item with [mediaId]; without an id (or an unknown one) the last item added, else an empty item. */
    @JvmStatic
    @JvmOverloads
    fun getDemoMedia(mediaId: String? = null): MediaMetadataCompat = synchronized(catalog) {
        // An unknown id also falls through to the last item. An empty catalog yields metadata with
        // no fields.
        mediaId?.let { catalog[it] } ?: catalog.values.lastOrNull() ?: MediaMetadataCompat.Builder().build()
    }

    @JvmStatic
    fun find(mediaId: String): MediaMetadataCompat? = synchronized(catalog) { catalog[mediaId] }

    /** The items of [genre], in the order they were added. */
    @JvmStatic
    fun items(genre: String): List<MediaMetadataCompat> = synchronized(catalog) {
        // The comparison is exact string equality, so an item with no genre never matches.
        catalog.values.filter { it.getString(MediaMetadataCompat.METADATA_KEY_GENRE) == genre }
    }

    @JvmStatic
    fun clear() = synchronized(catalog) { catalog.clear() }

    /**
     * The description a queue entry carries: title, subtitle, description, icon, media id and uri,
     * with every other field of the metadata in its extras (the session's metadata is built from it).
     */
    @JvmStatic
    fun description(metadata: MediaMetadataCompat): MediaDescriptionCompat {
        val extras = Bundle()
        for (key in metadata.keySet()) {
            // Only String and Long values are copied; other types are dropped. buildMediaMeta
            // stores only these two types.
            when (val value = metadata.bundle.get(key)) {
                is String -> extras.putString(key, value)
                is Long -> extras.putLong(key, value)
            }
        }
        return MediaDescriptionCompat.Builder()
            .setMediaId(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
            .setMediaUri(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.let { Uri.parse(it) })
            .setTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
            .setSubtitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE))
            .setDescription(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM))
            .setIconUri(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) })
            .setExtras(extras)
            .build()
    }
}
