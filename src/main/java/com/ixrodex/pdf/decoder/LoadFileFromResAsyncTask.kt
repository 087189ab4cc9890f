/*
 * Launches a coroutine on the main dispatcher that writes input into outFile through
 * LoadFileDelegate.doLoadFile, then hands the file or the caught Exception to listener.
 */
package com.ixrodex.pdf.decoder

import com.ixrodex.pdf.interfaces.OnLoadFileListener
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoadFileFromResAsyncTask(
    private val outFile: File,
    private val listener: OnLoadFileListener,
    private val input: InputStream
) {
    fun start() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val file = LoadFileDelegate(input, outFile).doLoadFile()
                // Reached only after the copy has finished, with the callback running back on the
                // main thread.
                listener.onFileLoaded(file)
            } catch (e: Exception) {
                listener.onFileLoadError(e)
            }
        }
    }
}
