package com.ixrodex.news.ui.post.popup

import com.ixrodex.gallery.SelectorBuilder
import com.ixrodex.gallery.home.GalleryTypes
import com.melvetix.common.base.BasicActivity
import java.io.File

/**
 * Picking the photo (or video) of a post from the gallery or the camera.
 */
object PhotosVideosSelector {

    /**
     * Opens the picker for the given kind; onPicked gets the kind and the file chosen.
     */
    fun selectPostPhotos(activity: BasicActivity, type: GalleryTypes, onPicked: (Pair<GalleryTypes, File>) -> Unit) {
        SelectorBuilder(activity).apply {
            setType(type)
            onResult { picked, file -> onPicked(picked to file) }
            build().show()
        }
    }
}
