/*
 * A TabLayout that puts itself in scrollable mode when it is constructed.
 */
package com.ixrodex.spaces.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The bookings screen's date selector: a tab row whose tabs keep their own width and scroll when
 * they do not fit.
 */
class FixedTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TabLayout(context, attrs, defStyleAttr) {

    init {
        // This runs after TabLayout's constructor has read its attributes, so it overrides any
        // tabMode set in the layout XML.
        tabMode = MODE_SCROLLABLE
    }
}
