/*
 * Shows a location-sharing friend on the map, first as an initials avatar and then as a circular
 * photo once Glide loads it, if the photo URL is valid. Construction sets the marker's name, a
 * weight, and a details line saying how long ago the location was reported. getBitmap switches on
 * mAvatarBitmap. While it is null, getBitmap returns the initials bitmap and starts a load whose
 * callback stores the photo and calls invalidate. Once it is set, getBitmap recycles the initials
 * bitmap and returns the photo.
 */
package com.ixrodex.map.marker

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import androidx.core.graphics.scale
import com.valrorio.meridian.internal.util.Dev
import com.valrorio.meridian.locationsharing.Friend
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixrodex.R
import com.melvetix.common.ext.color
import com.melvetix.common.ext.dimen
import com.melvetix.common.ext.getBitmap
import kotlin.math.abs
import kotlin.math.roundToInt

class LocationSharingMarker(val context: Context, val friend: Friend) : com.valrorio.meridian.maps.Marker(
    friend.location.x.toInt().toFloat(), friend.location.y.toInt().toFloat()
) {
    private val SIZE_AVATAR_DP = 40
    private var mAvatarBitmap: Bitmap? = null
    private var mNameBitmap: Bitmap? = null

    init {
        weight = 1.1f
        name = friend.fullName
        // A timestamp later than the current clock gives a negative age, which
        // getFormattedAgeString reports as now.
        val age: Long = System.currentTimeMillis() - friend.location.timestamp.time
        context?.let { details = "${it.getString(R.string.last_heard)}: ${getFormattedAgeString(it.resources, age)}" }
    }

    override fun getCollision(): Boolean {
        return false
    }

    override fun getBitmap(): Bitmap? {
        if (mAvatarBitmap == null) {
            // Rebuilds the initials bitmap when it is missing or already recycled, because a
            // recycled bitmap cannot be drawn.
            val onValidBitmap = mNameBitmap == null || (mNameBitmap != null && mNameBitmap!!.isRecycled)
            if (onValidBitmap) {
                mNameBitmap = bitmapOfName(context)
            }
            if (!URLUtil.isValidUrl(friend.photoUrl)) {
                return mNameBitmap
            }
            // The load runs asynchronously into a 40 dp square target. Each call made before the
            // photo arrives starts another load.
            Glide.with(context.applicationContext)
                .asBitmap()
                .load(friend.photoUrl)
                .transform(CircleCrop())
                .into(object : CustomTarget<Bitmap?>(
                    Dev.get().dpToPix(SIZE_AVATAR_DP.toFloat()).roundToInt(), Dev.get().dpToPix(SIZE_AVATAR_DP.toFloat()).roundToInt()
                ) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        mAvatarBitmap = resource
                        // After invalidate(true), a later getBitmap call takes the else branch and
                        // returns the photo.
                        invalidate(true)
                    }

                    // Nothing is released here, so mAvatarBitmap keeps the last loaded photo.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            return mNameBitmap
        } else {
            // Recycling frees the initials bitmap's pixels, but the field still points to it,
            // which is why the null branch checks isRecycled.
            mNameBitmap?.recycle()
            return mAvatarBitmap
        }
    }

    /**
     * size of the tag marker bitmap from the meridian library
     */
    private val mOfficialSize by lazy {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(context.resources, com.valrorio.meridian.R.drawable.mr_ic_tag, options)
        Pair(options.outWidth, options.outHeight)
    }

    private fun bitmapOfName(context: Context): Bitmap {

        val bitmap = context.getBitmap(R.drawable.merdian_avatar_background, context.dimen(R.dimen.dp_8), context.dimen(R.dimen.dp_8)).scale(mOfficialSize.first, mOfficialSize.second)
        // Initials come from the first and last space-separated words, so "Ada King Lovelace"
        // gives "AL".
        val titles = name.split(" ")
        val title = "${titles.firstOrNull()?.firstOrNull() ?: ""}${titles.lastOrNull()?.firstOrNull() ?: ""}"
        val canvas = Canvas(bitmap!!)
        canvas.save()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.color(R.color.avatar_font_color)
        // Text is two fifths of the tag height, for example 20 px for a 50 px tag. It is centred
        // from the canvas midpoint by measured width and by the ascent-to-descent span.
        paint.textSize = mOfficialSize.second.toFloat() / 2.5f
        canvas.translate(mOfficialSize.first.toFloat() / 2, mOfficialSize.second.toFloat() / 2)
        val textWidth: Float = paint.measureText(title)
        val textHeight: Float = abs(paint.ascent() + paint.descent())
        canvas.drawText(title, -textWidth / 2, textHeight / 2, paint)
        canvas.restore()
        return bitmap
    }

    private fun getFormattedAgeString(res: Resources, ageMillisSource: Long): String? {
        if (ageMillisSource < 0) {
            return res.getString(R.string.last_heard_now)
        }
        // Splits the age into whole days, hours, minutes and seconds, then picks a format by the
        // largest nonzero unit. For example, 90061000 ms is 1 day, 1 h, 1 min and 1 s, so it uses
        // the days format with 1, 1, 1, while 125000 ms uses the minutes format with 2.
        val SECS = 1000
        val MINS = 60 * SECS
        val HOURS = 60 * MINS
        val DAYS = 24 * HOURS
        val ageDays = ageMillisSource / DAYS
        val ageTmp = ageMillisSource % DAYS
        val ageHours = ageTmp / HOURS
        val ageSubTmp = ageTmp % HOURS
        val ageMins = ageSubTmp / MINS
        val ageSecs = (ageSubTmp % MINS / SECS).toLong()
        return when {
            ageDays > 0 -> {
                res.getString(R.string.age_format_days, ageDays, ageHours, ageMins)
            }
            ageHours > 0 -> {
                res.getString(R.string.age_format_hours, ageHours, ageMins)
            }
            ageMins > 0 -> {
                res.getString(R.string.age_format_minutes, ageMins)
            }
            else -> {
                res.getString(R.string.age_format_seconds, ageSecs)
            }
        }
    }
}
