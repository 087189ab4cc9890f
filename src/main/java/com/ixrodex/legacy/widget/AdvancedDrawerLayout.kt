/*
 * Routes the one-argument openDrawer and closeDrawer through DrawerLayout's two-argument forms,
 * with usingAnimation as the animate flag.
 */
package com.ixrodex.legacy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The older home's drawer layout (MainActivity, meeting_activity). [usingAnimation] says whether
 * openDrawer/closeDrawer slide the drawer or show/hide it at once.
 */
class AdvancedDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DrawerLayout(context, attrs, defStyle) {

    /**
     * Read at each call, so changing it affects the next open or close; calls that pass their own
     * flag ignore it.
     */
    var usingAnimation = true

    override fun openDrawer(drawerView: View) {
        openDrawer(drawerView, usingAnimation)
    }

    override fun closeDrawer(drawerView: View) {
        closeDrawer(drawerView, usingAnimation)
    }
}
