/*
 * A clickable text span that opens its url in BrowserActivity and draws the text in the app's link
 * colour without an underline.
 */
package com.ixrodex.utils.ext

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ixrodex.R
import com.ixrodex.browser.BrowserActivity
import com.melvetix.common.ext.color

class CxClickSpan(private val ctx: Context, private val url: String?) : ClickableSpan() {
    override fun onClick(view: View) {
        // A null or empty url turns the click into a no-op.
        if (!url.isNullOrEmpty()) BrowserActivity.start(view.context, url, "")
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ctx.color(R.color.main_link_blue)
        ds.isUnderlineText = false
    }
}
