/*
 * Supplies the album chooser's list view, a RecyclerView that gives itself a vertical
 * LinearLayoutManager when it is constructed, so the layout that declares it needs no layout
 * manager.
 */
package com.ixrodex.gallery.home.albums

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The gallery's album chooser (gallery_home_albums). Its layout holds the album list as the
 * nested [AlbumsRecyclerView]; nothing else of it is used.
 */
class AlertAlbums {

    /** The list of albums: a vertical list. */
    class AlbumsRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : RecyclerView(context, attrs) {
        init {
            layoutManager = LinearLayoutManager(context)
        }
    }
}
