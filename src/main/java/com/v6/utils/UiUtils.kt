/*
 * Small view helpers that tint a drawable resource, upper-case titles when the app setting asks
 * for it, and size checkboxes by screen width.
 */
package com.v6.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.ixrodex.AppConfig
import com.v6.IxroDex

object UiUtils {

    /**
     * 修改Drawable的颜色
     */
    fun changeDrawableColor(context: Context, icon: Int, newColor: Int): Drawable {
        // mutate() gives this drawable its own state, so the SRC_IN tint, which keeps the icon's
        // alpha shape and fills it with newColor, does not spread to other users of the resource.
        val drawable = ContextCompat.getDrawable(context, icon)!!.mutate()
        drawable.setColorFilter(PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN))
        return drawable
    }


    /**
     * Copied once when UiUtils is first initialised.
     */
    private val capitalTitle = AppConfig.IS_CAPITAL_TITLE
    /**
     * 当需要大写的时候 大写英文
     */
    fun shouldCapitalTitle(rawTitle: String?): String {
        if (rawTitle == null) {
            return ""
        }
        return if (TextUtils.isEmpty(rawTitle)) {
            ""
        } else if (capitalTitle) {
            // toUpperCase() uses the default locale, so the result can differ with device
            // language.
            rawTitle.toUpperCase()
        } else {
            rawTitle
        }
    }

    fun shouldCapitalTitle(rawTitle: CharSequence?) = rawTitle?.run { shouldCapitalTitle(rawTitle.toString()) } ?: ""

    /**
     * Converts screen width to dp and scales it so 360 dp gives 0.8, then clamps to 0.8..1.5; a
     * 720 dp width gives 1.6, clamped to 1.5.
     */
    fun autoCheckboxSize() = Math.min(1.5f, Math.max(0.8f, IxroDex.getScreenWidth() / IxroDex.getApplication().resources.displayMetrics.density / 360f * 0.8f))

}
