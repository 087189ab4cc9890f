/*
 * Creates files and directories named under this path, returning null when a filesystem call
 * reports failure, and computes a file's MD5 hex in a Single subscribed on the io scheduler and
 * observed on the main thread.
 */
package com.melvetix.common.ext

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.RandomAccessFile
import java.math.BigInteger
import java.security.MessageDigest

fun File.createFile(name: String): File? {
    // With path /data/x and name a.txt this yields /data/x/a.txt.
    val str = listOf(path, name).joinToString(File.separator)
    val file = File(str)
    if (!file.exists()) {
        if (!file.createNewFile()) {
            return null
        }
    }
    return file
}

fun File.recreateFile(name: String): File? {
    val str = listOf(path, name).joinToString(File.separator)
    val file = File(str)
    // Deleting first guarantees a freshly created empty file; if delete fails, for example on a
    // non-empty directory, null is returned.
    if (file.exists()) {
        if (!file.delete()) {
            return null
        }
    }
    if (!file.createNewFile()) {
        return null
    }
    return file
}

fun File.createDir(name: String): File? {
    val str = listOf(path, name).joinToString(File.separator)
    val file = File(str)
    if (!file.exists()) {
        if (!file.mkdirs()) {
            return null
        }
    }
    return file
}

fun File.getFileMd5(): Single<String> = Single.create<String> {
    var fis: RandomAccessFile? = null
    try {
        val md5 = MessageDigest.getInstance("MD5")
        if (!exists()) {
            it.onError(Exception("The file have not found."))
            return@create
        }
        fis = RandomAccessFile(this, "r")
        // The file is read in 10 MiB chunks, and only the bytes actually read on each pass go into
        // the digest.
        val cache = ByteArray(10485760)
        do {
            val read = fis.read(cache)
            if (read != -1) {
                md5.update(cache, 0, read)
            }
        } while (read != -1)

        // BigInteger drops leading zeros, so the hex is left-padded to 32 characters: a digest
        // starting with 0x0a yields 31 characters and gets one '0'.
        var md5Str = BigInteger(1, md5.digest()).toString(16)
        while (md5Str.length < 32) {
            md5Str = "0$md5Str"
        }
        if (!it.isDisposed) {
            it.onSuccess(md5Str)
        }
    } catch (e: Exception) {
        if (!it.isDisposed) {
            it.onError(e)
        }
    } finally {
        try {
            fis?.close()
        } catch (e: Exception) {
            if (!it.isDisposed) {
                it.onError(e)
            }
        }
    }
}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun File.deletes(): Boolean {
    if (!exists()) return true
    if (isDirectory) {
        listFiles().forEach {
            it.deletes()
        }
    } else {
        delete()
    }
    return true
}
