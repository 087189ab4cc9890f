/*
 * Extension helpers on View and TextView that convert between dp and pixels using the display
 * density, read screen, status bar and action bar sizes, measure a shown view, test whether a
 * touch falls inside a view's window rectangle, and turn on uniform auto-sizing text. Each
 * function reads only the view's own context and resources, and none keeps state between calls.
 */
package com.v6.utils.extFun

import android.content.Context
import android.util.TypedValue
import android.view.MotionEvent
import android.view.WindowManager
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Adding 0.5 before truncating rounds to the nearest pixel for non-negative input: 10dp at density
 * 2.75 gives 27.5 + 0.5 = 28.
 */
fun View.dip2px(dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * This reverses dip2px and rounds the same way: 28px at density 2.75 gives 10.18 + 0.5, which
 * truncates to 10.
 */
fun View.px2dip(pxValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

fun View.screenWidth() = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width

fun View.screenHeight() = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.height

/**
 * measure(0, 0) passes UNSPECIFIED specs on both axes, so the result is the height the view wants
 * with no parent limit. A view that is not shown returns 0 without being measured.
 */
fun View.measureViewHeight() =
    if (isShown) {
        measure(0, 0)
        measuredHeight
    } else {
        0
    }

fun View.measureViewWidth() =
    if (isShown) {
        measure(0, 0)
        measuredWidth
    } else {
        0
    }

/**
 * The platform's status_bar_height dimension is looked up by name at run time, and the result is
 * in pixels.
 */
fun View.statusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(resourceId)
}

fun View.actionBarHeight(): Int {
    val tv = TypedValue()
    // When the theme defines actionBarSize, its complex dimension value is converted to pixels;
    // otherwise the result is 0.
    if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
        return TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
    }
    return 0
}

/**
 * The touch point is compared with the view's rectangle in window coordinates. The bounds are
 * exclusive, so a touch exactly on an edge counts as outside. event.x and event.y are used as
 * given.
 */
fun View.isMotionOnTargetView(event: MotionEvent): Boolean {
    val location = intArrayOf(0, 0)
    this.getLocationInWindow(location)
    val buttonLeft = location[0]
    val buttonTop = location[1]
    val buttonBottom = buttonTop + height
    val buttonRight = buttonLeft + width

    return event.x > buttonLeft && event.x < buttonRight && event.y > buttonTop && event.y < buttonBottom
}

fun TextView.autoTextSize(
    autoSizeMinTextSize: Int = 7,
    autoSizeMaxTextSize: Int = this.textSize.toInt()
) {
    TextViewCompat.setAutoSizeTextTypeWithDefaults(
        this,
        TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
    )
    // The max is raised above the min so the call gets a valid range; with a 5px text size,
    // min 7 gives a range of 7 to 8. The sizes are in pixels with a step of 1.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this,
        autoSizeMinTextSize, Math.max(autoSizeMinTextSize + 1, autoSizeMaxTextSize),
        1,
        TypedValue.COMPLEX_UNIT_PX
    )
}
