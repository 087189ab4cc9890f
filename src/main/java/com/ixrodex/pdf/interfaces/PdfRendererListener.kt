package com.ixrodex.pdf.interfaces

import android.graphics.Bitmap

/** Asked whether a page is still wanted before it is rendered, and given the rendered page. */
interface PdfRendererListener {
    fun shouldRender(position: Int): Boolean
    fun onRender(bitmap: Bitmap?, position: Int)
}
