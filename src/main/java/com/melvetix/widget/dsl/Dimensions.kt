/*
 * Unit conversions for Context, with View and Fragment versions that forward to them, plus the
 * layout-size constants and a click helper.
 */
package com.melvetix.widget.dsl

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

const val matchParent: Int = android.view.ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = android.view.ViewGroup.LayoutParams.WRAP_CONTENT

/** [value] dp in pixels. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
/**
 * The product is truncated toward zero: 10 dp at density 2.75 is 27.5, which gives 27.
 */
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
/** [value] sp in pixels. */
fun Context.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity).toInt()
/**
 * scaledDensity also follows the user's font size setting, so sp values grow with that setting.
 */
fun Context.sp(value: Float): Int = (value * resources.displayMetrics.scaledDensity).toInt()
/** A dimension resource in pixels. */
fun Context.dimen(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)
/** A colour resource as ARGB. */
fun Context.color(@ColorRes resource: Int): Int = ContextCompat.getColor(this, resource)

fun View.dip(value: Int): Int = context.dip(value)
fun View.dip(value: Float): Int = context.dip(value)
fun View.sp(value: Int): Int = context.sp(value)
fun View.sp(value: Float): Int = context.sp(value)
/**
 * As in the Context version, getDimensionPixelSize rounds the size and keeps any non-zero size at
 * least one pixel.
 */
fun View.dimen(@DimenRes resource: Int): Int = context.dimen(resource)
fun View.color(@ColorRes resource: Int): Int = context.color(resource)

/**
 * requireContext throws IllegalStateException while the fragment is not attached.
 */
fun Fragment.dip(value: Int): Int = requireContext().dip(value)
fun Fragment.sp(value: Int): Int = requireContext().sp(value)
fun Fragment.dimen(@DimenRes resource: Int): Int = requireContext().dimen(resource)
fun Fragment.color(@ColorRes resource: Int): Int = requireContext().color(resource)

/** Runs [method] on the view on each click. */
fun <T : View> T.onClick(method: T.() -> Unit) {
    // The lambda runs with the view as its receiver and replaces any click listener set before.
    setOnClickListener { method() }
}
