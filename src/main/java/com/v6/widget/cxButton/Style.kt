/*
 * Color resource ids for outline, fill and label; the defaults give RoundRectBtn's plain look.
 */
package com.v6.widget.cxButton

import com.cyrozo.ixrodex.R

data class Style(
  val stroke:Int =  R.color.v6_cx_btn_stroke,
  val bgColor:Int = R.color.v6_cx_btn_bg_color,
  val textColor:Int = R.color.v6_cx_btn_text
)
