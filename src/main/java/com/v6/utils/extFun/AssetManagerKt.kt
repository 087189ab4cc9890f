/*
 * Reads an asset into a string decoded with the given charset, returning an empty string if
 * opening or reading throws.
 */
package com.v6.utils.extFun

import android.content.res.AssetManager

import java.nio.charset.Charset

fun AssetManager.readAsset(file: String, code: Charset): String {
    var s = ""
    try {
        val inf = open(file)
        inf.let {
            val size = it.available()
            val buffer = ByteArray(size)
            // The buffer is sized by available() and filled by one read.
            if (it.read(buffer, 0, buffer.size) != -1) {
                s = String(buffer, code)
            }
            it.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return s
}
