/*
 * An open base class gives pictures and videos the same two fields, and one extension per type
 * fills them from a cursor that is already on a row.
 */
package com.melvetix.resolver.media

import android.database.Cursor
import android.provider.MediaStore

/** A picture or video of the device's media store: its file path and when it was added (seconds). */
open class BasicMediaEntity {
    var data: String = ""
    var dateAdded: Long = 0
}

class PictureEntity : BasicMediaEntity()

class VideoEntity : BasicMediaEntity()

/** Fills the entity from the current row of a MediaStore.Images query. */
fun PictureEntity.setPictureEntityValues(cursor: Cursor) {
    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the query's projection lacks the
     * column; a NULL path becomes an empty string.
     */
    data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: ""
    dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED))
}

/** Fills the entity from the current row of a MediaStore.Video query. */
fun VideoEntity.setVideoEntityValues(cursor: Cursor) {
    data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)) ?: ""
    dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))
}
