/*
 * Shadows PdfRenderer's constructor to always throw an IOException, so opening any document fails
 * as it does on a device that cannot read it; only the message depends on whether the first four
 * bytes are "%PDF".
 */
package com.ixrodex.pdf

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream
import java.io.IOException

/**
 * Test host: Robolectric runs the framework's PdfRenderer, whose native engine the JVM lacks (it ends in a
 * NoSuchMethodError). This shadow answers as a device does for a file that is not a PDF: an IOException.
 */
@Implements(PdfRenderer::class)
class NoPdfEngine {
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // Reads at most the first four bytes of the file.
        val head = ByteArray(4).also { FileInputStream(input.fileDescriptor).read(it) }
        throw IOException(if (String(head) == "%PDF") "no PDF engine in the test host" else "file not in PDF format")
    }
}
