/*
 * Starts a main-dispatcher coroutine that copies input into outFile through LoadFileDelegate and
 * reports the file, or any Exception, to listener.
 */
package com.ixrodex.pdf.decoder

import com.ixrodex.pdf.interfaces.OnLoadFileListener
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoadFileFromInputStreamAsyncTask(
    private val outFile: File,
    private val listener: OnLoadFileListener,
    private val input: InputStream,
) {
    fun start() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val file = LoadFileDelegate(input, outFile).doLoadFile()
                // Both callbacks run on the main thread, because only the copy itself switches to
                // the IO dispatcher.
                listener.onFileLoaded(file)
            } catch (e: Exception) {
                listener.onFileLoadError(e)
            }
        }
    }
}
