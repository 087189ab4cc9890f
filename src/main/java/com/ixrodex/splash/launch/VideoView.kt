/*
 * A VideoView that sizes itself to the screen width and height, read once at construction, and
 * ignores parent constraints. If either value is not positive, it measures normally.
 */
package com.ixrodex.splash.launch

import android.content.Context
import android.util.AttributeSet
import com.melvetix.common.DeviceUtils

class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : android.widget.VideoView(context, attrs, defStyleAttr, defStyleRes) {

    private val mWidth = DeviceUtils.getScreenWidth()
    private val mHeight = DeviceUtils.getScreenHeight()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mWidth > 0 && mHeight > 0) {
            setMeasuredDimension(mWidth, mHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
