package com.ixrodex.gallery.home

/** What a gallery pick returns. */
enum class GalleryTypes {
    PICTURES
}
