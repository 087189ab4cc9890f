/*
 * Copies an input stream into a file on the IO dispatcher and returns that same file, either
 * through a hand-written 4 KiB read loop or through copyTo.
 */
package com.ixrodex.pdf.decoder

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFileDelegate(private val input: InputStream, private val file: File) {
    suspend fun doLoadFile(): File = withContext(Dispatchers.IO) {
        FileOutputStream(file).use { output ->
            val buffer = ByteArray(BUFFER_SIZE)
            var count = input.read(buffer)

            // read returns -1 only at end of stream, and every other count is written as is.
            while (count != -1) {
                output.write(buffer, 0, count)
                count = input.read(buffer)
            }

            // The flush happens inside use, before the stream is closed.
            output.flush()
        }
        file
    }

    suspend fun doLoadFile2(): File = withContext(Dispatchers.IO) {
        FileOutputStream(file).use {
            input.copyTo(it)
        }
        file
    }

    companion object {
        /**
         * This is 1024 * 4 = 4096 bytes per read.
         */
        private const val BUFFER_SIZE = 1024 * 4
    }
}
