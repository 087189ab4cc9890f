/*
 * Parses an HTML string with LiTagHandler, swaps every BulletSpan in the result for an
 * ImprovedBulletSpan built from dip(context, 2) and dip(context, 6) over the same range, and sets
 * the outcome as this TextView's text.
 */
package com.ixrodex.widget.bulletproof

import android.annotation.TargetApi
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.widget.TextView
import com.melvetix.widget.dsl.dip

@Suppress("DEPRECATION")
@TargetApi(24)
fun TextView.bulletproof(html: String) {
    val source = html

    val formatted = if (Build.VERSION.SDK_INT>=24)Html.fromHtml(source,Html.FROM_HTML_MODE_LEGACY,null,LiTagHandler()) else Html.fromHtml(source,null,LiTagHandler())

    val builder = SpannableStringBuilder(formatted)
    val spans = builder.getSpans(0, builder.length, BulletSpan::class.java)
    // 用 ImprovedBulletSpan 替换系统的 BulletSpan
    spans.forEach {
        // Start and end are read before removeSpan, since a removed span no longer reports its
        // position.
        val start = builder.getSpanStart(it)
        val end = builder.getSpanEnd(it)
        builder.removeSpan(it)
        builder.setSpan(ImprovedBulletSpan(dip(context, 2), dip(context, 6)), start, end,
            (Spanned.SPAN_INCLUSIVE_EXCLUSIVE))
    }

    this.text = builder
}
