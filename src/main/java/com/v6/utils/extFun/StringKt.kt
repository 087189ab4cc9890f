/*
 * Validation and hashing helpers for strings: pattern matches for phone, email, URL, IP and
 * integer text, an MD5 hex digest and a room id check.
 */
package com.v6.utils.extFun

import android.util.Patterns
import com.v6.utils.CXGlobalTools
import java.math.BigInteger
import java.security.MessageDigest
import java.util.regex.Pattern

fun String.isPhoneNumber(): Boolean {
    return Patterns.PHONE.matcher(this).matches()
}

fun String.isEmail(): Boolean {
    return Pattern.compile("^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@" +
            "((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])" +
            "|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))\$").matcher(this).matches()
}

fun String.isUrl(): Boolean {
    return Patterns.WEB_URL.matcher(this).matches()
}

fun String.isIPAddress(): Boolean {
    return Patterns.IP_ADDRESS.matcher(this).matches()
}

fun String.getMD5(): String {
    return try {
        val md = MessageDigest.getInstance("MD5")
        // Signum 1 keeps the number non-negative, so its hex form has no minus sign.
        val hash = BigInteger(1, md.digest(toByteArray()))
        hash.toString(16)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 验证房间号
 */
fun String?.isRoomId(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }
    // A non-null meeting buildId decides the result alone; otherwise the first
    // underscore-separated part is used, so "ab_cd" gives "ab", while "_cd" gives "" and returns
    // false.
    val buildId = CXGlobalTools.getCurrentMeeting().buildId
        ?: split("_").run { take(indexOfLast { it.isNotEmpty() } + 1) }.getOrElse(0) { "" }
    return buildId.isNotEmpty()
}

fun String.isInteger(): Boolean {
    // At least one digit is needed, so "" and a lone "+" or "-" do not match.
    return Pattern.compile("^[-\\+]?[\\d]+$").matcher(this).matches()
}
