/*
 * Names the two kinds of media that a picker can pick.
 */
package com.ixrodex.gallery.home

/** What a media picker picks. */
enum class GalleryTypes {
    PICTURES,
    VIDEOS
}
