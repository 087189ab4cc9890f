/*
 * Replaces PdfRenderer and its Page in the test host, so PDF pages can be counted and shown
 * without a native engine. The constructor reads the whole file. It refuses anything that does not
 * begin with "%PDF" and counts "/Type /Page" objects. openPage builds a real PdfRenderer.Page by
 * reflection, and BlankPdfPage then handles it: a fixed 612 x 792 size, and render and close that
 * do nothing.
 */
package com.ixrodex.pdf

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream
import java.io.IOException

/**
 * Test host: Robolectric runs the framework's PdfRenderer, whose native engine the JVM lacks (see NoPdfEngine). This
 * shadow opens a PDF as far as its pages go: as many pages as the file has page objects, each a letter page
 * (612 x 792 points, BlankPdfPage) that renders blank; a file that is not a PDF is refused as a device refuses it.
 */
@Implements(PdfRenderer::class)
class BlankPdfEngine {
    /**
     * The PdfRenderer being shadowed, passed on as the outer instance of each page openPage
     * builds.
     */
    @RealObject
    private lateinit var real: PdfRenderer
    /**
     * The page count found in the file; it stays 0 when the file has no page objects.
     */
    private var pages = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // ISO-8859-1 maps every byte to exactly one char, so binary content decodes without errors
        // and the regex can scan it.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF")) throw IOException("file not in PDF format")
        // \b stops a match at "/Type /Pages": the "s" after "Page" is a word character, so the
        // tree node is not counted as a page.
        pages = Regex("/Type\\s*/Page\\b").findAll(text).count()
    }

    @Implementation
    protected fun getPageCount(): Int = pages

    /**
     * The Page constructor is reached by reflection with the renderer and index, and
     * BlankPdfPage's constructor shadow then runs instead of native code.
     */
    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.javaPrimitiveType, index))

    @Implementation
    protected fun close() {}
}

/** A page of BlankPdfEngine's documents. */
@Implements(PdfRenderer.Page::class)
class BlankPdfPage {
    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {}

    @Implementation
    protected fun getWidth(): Int = 612

    @Implementation
    protected fun getHeight(): Int = 792

    @Implementation
    protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {}

    @Implementation
    protected fun close() {}
}
