/*
 * Holds the playlist response body as a data list of PlayListItem entries.
 */
package com.ixrodex.podcast.data

import java.util.ArrayList

data class PodMyPlaylistJson(val data: ArrayList<PlayListItem>)
