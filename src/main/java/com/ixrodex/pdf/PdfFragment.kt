package com.ixrodex.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.databinding.PdfFragmentBinding
import com.ixrodex.databinding.PdfPageBinding
import com.ixrodex.pdf.decoder.LoadFileFromUrlAsyncTask
import com.ixrodex.pdf.interfaces.OnLoadFileListener
import com.ixrodex.pdf.interfaces.PdfRendererListener
import com.ixrodex.pdf.renderer.PageRendererAsyncTask
import com.melvetix.common.base.BasicFragment
import java.io.File

/**
 * The PDF page of the router ("p_pdf?url=..."): downloads the document of its "url" argument into the cache and shows
 * its pages one under the other; a document that cannot be loaded says so.
 */
class PdfFragment : BasicFragment(), OnLoadFileListener, PdfRendererListener {
    private var binding: PdfFragmentBinding? = null
    private val pages = ArrayList<PdfPageBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PdfFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("url").orEmpty()
        if (url.isEmpty()) {
            showMessage("No document to show.")
            return
        }
        showLoading()
        val file = File(requireContext().cacheDir, "pdf_${url.hashCode()}.pdf")
        LoadFileFromUrlAsyncTask(file, this, url).start()
    }

    override fun onFileLoaded(file: File) {
        closeLoading()
        val container = binding?.pdfViewerContainer ?: return
        try {
            val count = openRenderer(file).use { it.pageCount }
            val width = container.width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
            for (position in 0 until count) {
                val page = PdfPageBinding.inflate(layoutInflater, container, false)
                container.addView(page.root)
                pages.add(page)
                val renderer = openRenderer(file)
                val size = renderer.openPage(position).use { Size(width, width * it.height / it.width.coerceAtLeast(1)) }
                PageRendererAsyncTask(this, renderer, position, size)
            }
        } catch (e: Exception) {
            onFileLoadError(e)
        }
    }

    override fun onFileLoadError(e: Exception) {
        closeLoading()
        e.printStackTrace()
        showMessage("This document could not be opened.")
    }

    override fun shouldRender(position: Int): Boolean = binding != null && position < pages.size

    override fun onRender(bitmap: Bitmap?, position: Int) {
        if (bitmap != null) pages.getOrNull(position)?.image?.setImageBitmap(bitmap)
    }

    private fun openRenderer(file: File) =
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))

    private fun showMessage(message: String) {
        val container = binding?.pdfViewerContainer ?: return
        container.removeAllViews()
        container.addView(TextView(requireContext()).apply { text = message },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onDestroyView() {
        binding = null
        pages.clear()
        super.onDestroyView()
    }
}
