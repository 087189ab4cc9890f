/*
 * Gives a location-sharing friend a map icon: a circular photo fetched through Glide when a photo
 * URL exists, otherwise a drawn avatar with the friend's initials. Both results take the size of
 * the Meridian tag drawable, which is read once per marker. getBitmap blocks the calling thread
 * until the image is ready.
 */
package com.ixrodex.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.graphics.scale
import com.valrorio.meridian.locationsharing.Friend
import com.valrorio.meridian.maps.Marker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixrodex.R
import com.melvetix.common.ext.color
import com.melvetix.common.ext.dimen
import com.melvetix.common.ext.getBitmap
import java.util.concurrent.ExecutionException
import kotlin.math.abs

/**
 * Coordinates are truncated toward zero before they reach Marker, so a location of 12.7, -3.4 is
 * placed at 12.0, -3.0.
 */
class FriendMarker(val context: Context, val friend: Friend) : Marker(friend.location.x.toInt().toFloat(), friend.location.y.toInt().toFloat()) {

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun getBitmap(): Bitmap {
        return bitmapCycleImage(context, friend.photoUrl, 0)
    }

    override fun getName(): String {
        return friend.fullName
    }

    override fun getCalloutTitle(): String {
        return friend.fullName
    }

    /**
     * size of the tag marker bitmap from the meridian library
     */
    private val mOfficialSize by lazy {
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated; the lazy block runs once, on first use.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(context.resources, com.valrorio.meridian.R.drawable.mr_ic_tag, options)
        Pair(options.outWidth, options.outHeight)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun bitmapCycleImage(context: Context, path: String?, placeholder: Int): Bitmap {
        // Only a null path takes the initials fallback. An empty or malformed URL still goes to
        // Glide, and its load errors surface from get() as ExecutionException.
        return path?.let {
            Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(RequestOptions().override(mOfficialSize.first, mOfficialSize.second).centerCrop().circleCrop().placeholder(placeholder))
                .submit()
                .get()
        }
            ?: run {

                val bitmap = context.getBitmap(R.drawable.avatar_background, context.dimen(R.dimen.dp_8), context.dimen(R.dimen.dp_8)).scale(mOfficialSize.first, mOfficialSize.second)
                // name resolves through the overridden getName to fullName, so "Ada Lovelace"
                // gives "AL", a single word "Ada" gives "AA", and an empty name gives an empty
                // title.
                val titles = name.split(" ")
                val title = "${titles.firstOrNull()?.firstOrNull() ?: ""}${titles.lastOrNull()?.firstOrNull() ?: ""}"
                val canvas = Canvas(bitmap!!)
                canvas.save()
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.color = context.color(R.color.avatar_font_color)
                paint.textSize = mOfficialSize.second.toFloat() / 2.5f
                canvas.translate(mOfficialSize.first.toFloat() / 2, mOfficialSize.second.toFloat() / 2)
                val textWidth: Float = paint.measureText(title)
                val textHeight: Float = abs(paint.ascent() + paint.descent())
                // The origin sits at the centre, so offsetting by half the measured width and half
                // the ascent-to-descent span centres the initials both ways.
                canvas.drawText(title, -textWidth / 2, textHeight / 2, paint)
                canvas.restore()
                bitmap
            }
    }
}
