/*
 * Shows a Placemark as a map marker with a name supplied by the caller and an icon loaded from a
 * path through Glide. getBitmap blocks until the icon is loaded, sized to the Meridian tag
 * drawable and cropped to a circle.
 */
package com.ixrodex.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.valrorio.meridian.editor.Placemark
import com.valrorio.meridian.maps.Marker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.ExecutionException

class ICOMarker constructor(val context: Context, private val name: String, val icon: String, private val marker: Placemark) : Marker(marker.x, marker.y) {

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun getBitmap(): Bitmap {
        return bitmapCycleImage(context, icon, 0)
    }

    override fun getName(): String {
        return name
    }

    override fun getCalloutTitle(): String {
        // Uses the placemark's type name when the inherited title is null or empty.
        return if (super.getCalloutTitle().isNullOrEmpty()) marker.typeName else super.getCalloutTitle()
    }

    /**
     * size of the tag marker bitmap from the meridian library
     */
    private val mOfficialSize by lazy {
        // Reads only the drawable's bounds; the lazy block runs once per instance.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(context.resources, com.valrorio.meridian.R.drawable.mr_ic_tag, options)
        Pair(options.outWidth, options.outHeight)
    }
    
    @Throws(InterruptedException::class, ExecutionException::class)
    fun bitmapCycleImage(context: Context, path: String?, placeholder: Int): Bitmap {
        // There is no drawn fallback here, so load failures come out of get() as
        // ExecutionException.
        return Glide.with(context)
            .asBitmap()
            .load(path)
            .apply(RequestOptions().override(mOfficialSize.first, mOfficialSize.second).centerCrop().circleCrop().placeholder(placeholder))
            .submit()
            .get()
    }
}
