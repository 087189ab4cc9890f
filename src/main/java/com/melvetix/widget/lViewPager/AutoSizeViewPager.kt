/*
 * Sizes a ViewPager to its largest child instead of filling the space it is offered. Before
 * ViewPager's own measure, every child is measured and the largest padded height and width are
 * kept. AT_MOST and UNSPECIFIED specs are then replaced by those sizes, and EXACTLY specs pass
 * through unchanged.
 */
package com.melvetix.widget.lViewPager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * 自适应高度的viewpager
 */
class AutoSizeViewPager : ViewPager {

    /**
     * These hold plain pixel sizes including padding. They are never reset, so they keep the
     * largest size seen across all measure passes.
     */
    private var maxChildHeightSpec: Int = 0
    private var maxChildWidthSpec: Int = 0
    /**
     * Receives the height after the minimumHeight floor and returns the height actually used; the
     * default leaves it unchanged.
     */
    var onHeightSizeUpdate: (Int) -> Int = { it }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var wms = widthMeasureSpec
        var hms = heightMeasureSpec
        val childWidthMode = MeasureSpec.getMode(wms)
        val childHeightMode = MeasureSpec.getMode(hms)

        measureChildSpec(wms, hms)

        val minHeight = minimumHeight
        val childHeight = maxOf(MeasureSpec.getSize(maxChildHeightSpec), minHeight).let(onHeightSizeUpdate)
        // Example: AT_MOST 800 with a tallest child of 300 plus 20 padding gives AT_MOST 320,
        // while UNSPECIFIED would give EXACTLY 320.
        if (childHeightMode == MeasureSpec.AT_MOST) {
            hms = MeasureSpec.makeMeasureSpec(childHeight, childHeightMode)
        } else if (childHeightMode == MeasureSpec.UNSPECIFIED) {
            hms = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
        }

        if (childWidthMode == MeasureSpec.AT_MOST) {
            wms = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(maxChildWidthSpec), childWidthMode)
        } else if (childWidthMode == MeasureSpec.UNSPECIFIED) {
            wms = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(maxChildWidthSpec), MeasureSpec.EXACTLY)
        }

        super.onMeasure(wms, hms)
    }

    /**
     * Builds each child's specs from the parent specs minus padding and the child's layout params,
     * as a normal ViewGroup measure does.
     */
    private fun measureChildSpec(pwms: Int, phms: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childLayoutParams = child.layoutParams
            val childHeightMeasureSpec = getChildMeasureSpec(phms, paddingTop + paddingBottom, childLayoutParams.height)
            val childWidthMeasureSpec = getChildMeasureSpec(pwms, paddingLeft + paddingRight, childLayoutParams.width)
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)

            val childHeight = child.measuredHeight + paddingTop + paddingBottom
            if (childHeight > maxChildHeightSpec) {
                maxChildHeightSpec = childHeight
            }
            val childWidth = child.measuredWidth + paddingLeft + paddingRight
            if (childWidth > maxChildWidthSpec) {
                maxChildWidthSpec = childWidth
            }
        }
    }

}
