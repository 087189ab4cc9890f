/*
 * Deletes a file or a directory tree, emptying each directory before deleting it.
 */
package com.melvetix.ext

import java.io.File

fun File.deletes(): Boolean {
    if (!exists()) return true
    if (isDirectory) {
        listFiles().forEach {
            it.deletes()
        }
        delete()
    } else {
        delete()
    }
    return true
}
