/*
 * Renders one PDF page into a bitmap as soon as an instance is constructed, driven by a coroutine
 * on the main dispatcher. The init block asks the listener whether the page is still wanted, draws
 * it on a background dispatcher, then passes the bitmap, or null, to the listener's onRender on
 * the main thread.
 */
package com.ixrodex.pdf.renderer

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.util.Log
import android.util.Size
import com.ixrodex.pdf.interfaces.PdfRendererListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PageRendererAsyncTask(
  private val listener: PdfRendererListener,
  private val pdfRenderer: PdfRenderer,
  private val position: Int,
  private val size: Size
) {

  /**
   * Has its own Job, so cancelling this scope affects only this task's coroutine.
   */
  val uiScope = CoroutineScope(Dispatchers.Main + Job())

  init {
    uiScope.launch {
      Log.d("pdf", "now start render for $position")
      val execute = execute()
      postExecute(execute)
      Log.d("pdf", "-----now ended render for $position")
    }
  }

  private suspend fun renderPDFPage(pdfRenderer: PdfRenderer, index: Int): Bitmap {
    return withContext(Dispatchers.Default) {//doInBackground
      Log.d("pdf", "++++ now openPage for $position")
      val page = pdfRenderer.openPage(index)
      val bitmap = Bitmap.createBitmap(
        size.width, size.height,
        Bitmap.Config.ARGB_8888
      )
      // With null clip and transform, the whole page is scaled to fill the bitmap, so its aspect
      // follows size.
      page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
      // PdfRenderer allows only one open page at a time.
      page.close()
      Log.d("pdf", "]]]]] now  page.close for $position")
      bitmap
    }
  }

  suspend fun execute(): Bitmap? {
    return withContext(Dispatchers.Default) {
      if (listener.shouldRender(position).not()) {
        Log.d("pdf", "++++ now cancel for $position")
        pdfRenderer.close()
        uiScope.cancel()
        return@withContext null
      }
      renderPDFPage(pdfRenderer, position)
    }
  }

  suspend fun postExecute(result: Bitmap?) {
    withContext(context = Dispatchers.Main) {
      listener.onRender(result, position)
    }
  }

}
