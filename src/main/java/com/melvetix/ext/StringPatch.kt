/*
 * String helpers for substring checks, null fallback and building multipart form fields.
 */
package com.melvetix.ext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 是否包含数组中的任意子串
 */
fun String?.containsAny(other: Array<CharSequence>, ignoreCase: Boolean = false): Boolean {
    // A null receiver or an empty array gives false.
    for (item in other) {
        if (this != null && this.contains(item, ignoreCase)) {
            return true
        }
    }
    return false
}

/**
 * 是否不包含数组中的任意子串
 */
fun String?.containsNothing(other: Array<CharSequence>, ignoreCase: Boolean = false): Boolean {
    // A null receiver or an empty array gives true.
    for (item in other) {
        if (this != null && this.contains(item, ignoreCase)) {
            return false
        }
    }
    return true
}

fun String.toPart(name: String): MultipartBody.Part {
    val requestFile = RequestBody.create("text/plain".toMediaTypeOrNull(), this)
    // A null filename makes this a plain text form field, not a file upload.
    return MultipartBody.Part.createFormData(name, null, requestFile)
}

fun String?.emptyElse(string: String): String =
        if (isNullOrEmpty()) string else this!!
