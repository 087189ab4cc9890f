package com.ixrodex.utils.ext

import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

/**
 * A text colour that stays on a link: a ClickableSpan on the same text would paint it in the
 * theme's link colour.
 */
class FuckForegroundColorSpanWithClickSpan(color: Int) : ForegroundColorSpan(color) {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = foregroundColor
    }
}

/** Takes the underline off the text it covers, links included. */
class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
