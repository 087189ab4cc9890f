package com.ixrodex.pdf.interfaces

import java.io.File

/** Told when a PDF has been copied to a local file, or why it could not be. */
interface OnLoadFileListener {
    fun onFileLoaded(file: File)
    fun onFileLoadError(e: Exception)
}
