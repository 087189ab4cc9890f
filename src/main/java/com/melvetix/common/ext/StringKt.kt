package com.melvetix.common.ext

import android.util.Patterns
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import java.util.regex.Pattern

/** Letter case a text is shown in. */
enum class TextCase {
    /** as written */
    Customcase,
    Uppercase,
    Lowercase,
    /** first letter upper case */
    Firstcase,
    /** first letter of every word upper case */
    Titlecase
}

/** MD5 of the string's bytes as lower-case hex (leading zeros dropped); "" if no MD5 is available. */
fun String.getMD5(): String {
    return try {
        val digest = MessageDigest.getInstance("MD5")
        BigInteger(1, digest.digest(toByteArray())).toString(16)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

@JvmName("md5Of")
fun getMD5(str: String): String = str.getMD5()

fun String.isEmail(): Boolean {
    return Pattern.compile("^[a-zA-Z0-9.!#\$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))\$")
        .matcher(this).matches()
}

fun String.isUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()

/** Optional sign and at least one digit, nothing else. */
fun String.isInteger(): Boolean = Pattern.compile("^[-\\+]?[\\d]+$").matcher(this).matches()

/** True when the text is a number: optional sign, digits, optional decimal part. */
fun String?.isNumeric(): Boolean {
    if (this.isNullOrEmpty()) return false
    return Pattern.compile("^[-+]?\\d+(\\.\\d+)?$").matcher(this).matches()
}

/** The whole number the text holds, or null when it holds none. */
fun String?.toNumberOrNull(): Int? = this?.trim()?.toIntOrNull()

/** The whole number the text holds, 0 when it holds none. */
fun String?.toNumber(): Int = toNumberOrNull() ?: 0

/** Upper-cases the characters from [start] (inclusive) to [end] (exclusive), clamped to the text. */
fun String.toUpperCase(start: Int, end: Int): String {
    val from = start.coerceIn(0, length)
    val to = end.coerceIn(from, length)
    return substring(0, from) + substring(from, to).uppercase(Locale.getDefault()) + substring(to)
}
