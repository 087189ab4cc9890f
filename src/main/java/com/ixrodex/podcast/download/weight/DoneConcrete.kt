/*
 * Draws a finished-download icon: an arrow drawable layered over a cloud drawable, both tinted
 * with the downloaded-button colour and centred in the view. Their bounds are recomputed from the
 * view size at construction and on every size change, so onDraw only paints them in order.
 */
package com.ixrodex.podcast.download.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.ixrodex.R
import com.melvetix.common.ext.color

class DoneConcrete(view: View) : DrawTemplate(view) {

    /**
     * Built on first use, which is the updateDrawable call in init; the tint keeps each pixel's
     * alpha but replaces its colour.
     */
    private val mCloudDrawable: Drawable by lazy {
        changeDrawableColor(
            view.context,
            R.drawable.pod_btn_download_cloud,
            color(view.context, R.color.pod_downloaded_button)
        )
    }

    private val mArrowDrawable: Drawable by lazy {
        changeDrawableColor(
            view.context,
            R.drawable.pod_btn_download_arrow,
            color(view.context, R.color.pod_downloaded_button)
        )
    }

    init {
        // Measured size can still be zero here, and then the bounds stay empty until onSizeChanged
        // supplies a real size.
        updateDrawable(view.measuredWidth, view.measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateDrawable(w, h)
    }

    fun updateDrawable(pw: Int, ph: Int) {
        val ratio: Float
        val width: Float
        val height: Float
        val width1: Float
        val height1: Float
        // Scale both drawables to fit the shorter side, keeping their aspect ratio
        if (pw > ph) {
            // Example: pw=200, ph=100 and a 48x32 cloud give ratio 3.125, a 150x100 box, left 25
            // and top 0, so the bounds are (25,0,175,100).
            ratio = ph.toFloat() / mCloudDrawable.intrinsicHeight
            width1 = ratio * mCloudDrawable.intrinsicWidth
            height1 = ph.toFloat()
            width = ph.toFloat() / mArrowDrawable.intrinsicHeight * mArrowDrawable.intrinsicWidth
            height = ph.toFloat()
        } else {
            // Square or portrait views come here, so when the sides are equal the width decides
            // the scale.
            ratio = pw.toFloat() / mCloudDrawable.intrinsicWidth
            width1 = pw.toFloat()
            height1 = ratio * mCloudDrawable.intrinsicHeight
            width = pw.toFloat()
            height = pw.toFloat() / mArrowDrawable.intrinsicWidth * mArrowDrawable.intrinsicHeight
        }

        val left = (pw - width1) / 2
        val top = (ph - height1) / 2
        mCloudDrawable.setBounds(left.toInt(), top.toInt(), (left + width1).toInt(), (top + height1).toInt())

        val left1 = (pw - width) / 2
        val top1 = (ph - height) / 2
        mArrowDrawable.setBounds(left1.toInt(), top1.toInt(), (left1 + width).toInt(), (top1 + height).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        // The cloud is drawn first so that the arrow appears on top of it.
        mCloudDrawable.draw(canvas)
        mArrowDrawable.draw(canvas)
    }

    /**
     * 更换颜色
     * @param icon R.drawable.新图标
     * @param newColor 新的颜色
     */
    fun changeDrawableColor(context: Context, icon: Int, newColor: Int): Drawable {
        // mutate gives this drawable its own state, so the colour filter does not tint other
        // drawables loaded from the same resource; the !! throws if getDrawable returns null.
        val d = ContextCompat.getDrawable(context, icon)!!.mutate()
        d.colorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
        return d
    }
}
