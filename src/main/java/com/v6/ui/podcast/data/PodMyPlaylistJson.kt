/*
 * Wraps the playlist response, whose items sit under its data list.
 */
package com.v6.ui.podcast.data

data class PodMyPlaylistJson(val data: ArrayList<PlayListItem>)
