/*
 * Holds the three colours TagBtn applies for one button state.
 */
package com.ixrodex.legacy.widget

data class TagStyle(val stroke: Int, val bgColor: Int, val textColor: Int)
