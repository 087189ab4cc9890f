/*
 * Downloads url with RemoteHelper's OkHttp client and streams the body into outFile, reporting the
 * outcome to listener on the main thread. The HTTP call runs on the IO dispatcher, and
 * LoadFileDelegate.doLoadFile2 then writes the body into outFile.
 */
package com.ixrodex.pdf.decoder

import com.ixrodex.pdf.interfaces.OnLoadFileListener
import com.melvetix.http.RemoteHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

class LoadFileFromUrlAsyncTask(
    val outFile: File,
    val listener: OnLoadFileListener,
    val url: String
) {
    fun start() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val inputStream = withContext(Dispatchers.IO) {
                    val request = Request.Builder()
                        .url(url)
                        .build()
                    val response = RemoteHelper.httpClient.newCall(request).execute()
                    // isSuccessful means a 2xx code, so a 404 closes the response and reaches
                    // onFileLoadError as "HTTP 404".
                    if (!response.isSuccessful) {
                        response.close()
                        throw Exception("HTTP " + response.code)
                    }
                    // A missing body yields null, which is reported below as an error instead of
                    // producing an empty file.
                    response.body?.byteStream()
                }
                if (inputStream != null) {
                    // The body is read during this copy, so network failures mid-download also
                    // land in the catch.
                    val file = LoadFileDelegate(inputStream, outFile).doLoadFile2()
                    listener.onFileLoaded(file)
                } else {
                    listener.onFileLoadError(Exception("inputStream is null"))
                }
            } catch (e: Exception) {
                listener.onFileLoadError(e)
            }
        }
    }
}
