package com.ixrodex.widget.bulletproof

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A bullet of a set radius and gap, in pixels, drawn in the text's colour on the first line of
 * its paragraph and centred on that line's text, the same on every API level.
 */
class ImprovedBulletSpan(private val bulletRadius: Int, private val gapWidth: Int) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val style = paint.style
        paint.style = Paint.Style.FILL
        val cy = if (layout != null) {
            val line = layout.getLineForOffset(start)
            (layout.getLineBaseline(line) + layout.getLineAscent(line) / 2).toFloat()
        } else {
            (top + bottom) / 2f
        }
        canvas.drawCircle((x + dir * bulletRadius).toFloat(), cy, bulletRadius.toFloat(), paint)
        paint.style = style
    }
}
