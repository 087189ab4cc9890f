/*
 * Draws a download button as a cloud icon with an arrow icon on top, both tinted to the download
 * button color. The drawables are loaded lazily, and updateDrawable sets their bounds at
 * construction and on each size change. onDraw paints the cloud before the arrow.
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

class NoneConcrete(view: View) : DrawTemplate(view) {

    private val mCloudDrawable by lazy {
        changeDrawableColor(
            view.context,
            R.drawable.pod_btn_download_cloud,
            view.context.color(R.color.pod_download_button)
        )
    }

    private val mArrowDrawable by lazy {
        changeDrawableColor(
            view.context,
            R.drawable.pod_btn_download_arrow,
            view.context.color(R.color.pod_download_button)
        )
    }

    /**
     * If the view has not been measured yet, both sizes are 0 and the bounds stay empty until
     * onSizeChanged runs.
     */
    init {
        updateDrawable(view.measuredWidth, view.measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateDrawable(w, h)
    }

    // Scales both drawables to fit the shorter side and centers them in the view.
    fun updateDrawable(pw: Int, ph: Int) {
        var CW: Float
        var CH: Float
        var AW: Float
        var AH: Float
        // A square view takes the else branch. Example: a 200x100 view with a 48x32 cloud gives
        // CH=100, CW=150, cloudLeft=25 and bounds (25,0,175,100).
        if (pw > ph) {
            CH = ph.toFloat()
            CW = mCloudDrawable.intrinsicWidth * (CH / mCloudDrawable.intrinsicHeight)
            AW = mArrowDrawable.intrinsicWidth * (CH / mArrowDrawable.intrinsicHeight)
            AH = CH
        } else {
            CW = pw.toFloat()
            CH = mCloudDrawable.intrinsicHeight * (CW / mCloudDrawable.intrinsicWidth)
            AH = mArrowDrawable.intrinsicHeight * (CW / mArrowDrawable.intrinsicWidth)
            AW = CW
        }
        val cloudLeft = (pw - CW) / 2
        val cloudTop = (ph - CH) / 2
        mCloudDrawable.setBounds(
            cloudLeft.toInt(),
            cloudTop.toInt(),
            (cloudLeft + CW).toInt(),
            (cloudTop + CH).toInt()
        )

        val arrowLeft = (pw - AW) / 2
        val arrowTop = (ph - AH) / 2
        mArrowDrawable.setBounds(
            arrowLeft.toInt(),
            arrowTop.toInt(),
            (arrowLeft + AW).toInt(),
            (arrowTop + AH).toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        mCloudDrawable.draw(canvas)
        mArrowDrawable.draw(canvas)
    }

    fun changeDrawableColor(context: Context, icon: Int, newColor: Int): Drawable {
        // mutate() gives this drawable its own state, so the filter does not tint other drawables
        // loaded from the same resource. The !! throws if the resource cannot be loaded.
        val mDrawable = ContextCompat.getDrawable(context, icon)!!.mutate()
        // SRC_ATOP applies newColor only where the icon is drawn, which keeps its shape and alpha.
        mDrawable.colorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
        return mDrawable
    }
}
