/*
 * Declares aliases only, so code in this package that names FloatView or CxFloatWindow uses the
 * media module's types directly.
 */
package com.v6.ui.podcast.floatWindow

/**
 * The older screens' podcast float window is the same window as the newer screens' one: shown,
 * moved and dismissed through the same cache of windows, whichever screen shows it.
 */
typealias FloatView = com.ixrodex.media.floatWindow.FloatView

typealias CxFloatWindow = com.ixrodex.media.floatWindow.CxFloatWindow
