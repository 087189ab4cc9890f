/*
 * Loads the device's external images and videos from MediaStore into entity lists, newest first by
 * DATE_ADDED. Each query walks its cursor row by row, fills a fresh entity through the media
 * mapping extensions and collects it. Pictures whose file path is missing on disk are dropped,
 * while videos are kept without that check. A null cursor yields an empty list, and the cursor is
 * closed once iteration ends.
 */
package com.melvetix.resolver

import android.content.Context
import android.provider.MediaStore
import com.melvetix.resolver.media.PictureEntity
import com.melvetix.resolver.media.VideoEntity
import com.melvetix.resolver.media.setPictureEntityValues
import com.melvetix.resolver.media.setVideoEntityValues
import java.io.File
import java.util.ArrayList

object MediaResolver {

    fun queryPictures(mContext: Context): ArrayList<PictureEntity> {
        val pictures = arrayListOf<PictureEntity>()
        // A null projection returns every column, so the mapping extension can read whatever it
        // needs, and appending desc to DATE_ADDED sorts the newest rows first.
        val cursor = mContext.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " desc"
        )
        cursor?.let {
            while (cursor.moveToNext()) {
                val picture = PictureEntity()
                picture.setPictureEntityValues(cursor)
                // if the picture does not exist don't add it to the list
                if (!File(picture.data).exists()) {
                  continue
                }
                pictures.add(picture)
            }
            it.close()
        }
        return pictures
    }

    fun queryVideos(mContext: Context): ArrayList<VideoEntity> {
        val pictures = arrayListOf<VideoEntity>()
        val cursor = mContext.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
            null,
            null,
            MediaStore.Video.Media.DATE_ADDED + " desc"
        )
        cursor?.let {
            while (cursor.moveToNext()) {
                val picture = VideoEntity()
                picture.setVideoEntityValues(cursor)
                pictures.add(picture)
            }
            it.close()
        }
        return pictures
    }

}
