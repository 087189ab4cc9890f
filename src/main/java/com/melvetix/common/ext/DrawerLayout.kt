/*
 * Registers a DrawerLayout.DrawerListener whose four callbacks each forward to a lambda, so
 * callers pass only the events they need and the rest default to no-ops.
 */
package com.melvetix.common.ext

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

fun DrawerLayout.addDrawerListener(onDrawerSlideDelegate: (View, Float) -> Unit = { _, _ -> },
                                   onDrawerOpenedDelegate: (View) -> Unit = { _ -> },
                                   onDrawerClosedDelegate: (View) -> Unit = { _ -> },
                                   onDrawerStateChangedDelegate: (Int) -> Unit = { _ -> }) {
    // Inside the extension this call resolves to the member method, which takes a DrawerListener,
    // so it does not recurse.
    addDrawerListener(object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            onDrawerSlideDelegate(drawerView, slideOffset)
        }

        override fun onDrawerOpened(drawerView: View) {
            onDrawerOpenedDelegate(drawerView)
        }

        override fun onDrawerClosed(drawerView: View) {
            onDrawerClosedDelegate(drawerView)
        }

        override fun onDrawerStateChanged(newState: Int) {
            onDrawerStateChangedDelegate(newState)
        }
    })
}
