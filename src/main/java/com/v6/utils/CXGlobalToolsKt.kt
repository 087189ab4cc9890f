/*
 * Wraps a Paper read so that any exception becomes null, and names the SSO flag key.
 */
package com.v6.utils

import io.paperdb.Book

fun <T : Any> Book.safeRead(key: String): T? {
    return try {
        this.read(key)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

const val IS_SSO_LOGIN = "isSsoLogin"
