/*
 * Holds resolved ARGB color ints, not resource ids, for one TagBtn look.
 */
package com.v6.widget.cxButton

data class TagStyle(
  val stroke:Int,
  val bgColor:Int,
  val textColor:Int
)
