/*
 * Validates strings as phone numbers, emails, URLs, IP addresses, integers or room ids, and hashes
 * a string to MD5 hex. The pattern-based checks match the whole string, not a substring.
 */
package com.ixrodex.legacy.kt

import android.util.Patterns
import com.ixrodex.utils.GlobalHelper
import java.math.BigInteger
import java.security.MessageDigest
import java.util.regex.Pattern

/**
 * 是否是手机号码
 */
fun String.isPhoneNumber(): Boolean {
    return Patterns.PHONE.matcher(this).matches()
}

/**
 * 是否是一个邮件地址
 */
fun String.isEmail(): Boolean {
    // The local part takes letters, digits and common symbols. The domain is either a bracketed
    // four-part dotted number or dot-separated labels ending in at least two letters.
    return Pattern.compile("^[a-zA-Z0-9.!#\$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))\$")
            .matcher(this).matches()
}


fun String.isUrl(): Boolean {
    return Patterns.WEB_URL.matcher(this).matches()
}


//是否是Ip 地址
fun String.isIPAddress(): Boolean {
    return Patterns.IP_ADDRESS.matcher(this).matches()
}


/**
 * 获取一个字符串的md5
 */
fun String.getMD5(): String {
    // BigInteger drops leading zeros, so the hex is left-padded back to 32 characters. Any failure
    // is printed and yields an empty string.
    try {
        //拿到一个MD5转换器（如果想要SHA1参数换成”SHA1”）
        val digest = MessageDigest.getInstance("MD5")
        //输入的字符串转换成字节数组
        val inputByteArray = this.toByteArray()
        //inputByteArray是输入字符串转换得到的字节数组
        digest.update(inputByteArray)
        //转换结果字节数组，以16进制字符串返回
        return BigInteger(1, digest.digest()).toString(16).padStart(32, '0')
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}


/**
 * 是否是房间ID
 * e.g.    123456789_aaaaa   123456789_aaaaa_123456789_aaaaa
 */
fun String?.isRoomId(): Boolean {
    return if (isNullOrEmpty()) {
        false
    } else {
        val split = this.split("_")
        val dropLastWhile = split.dropLastWhile {
            it.isEmpty()
        }
        // A non-null GlobalHelper.meeting makes the result depend only on its buildId. Otherwise
        // the first segment decides: "123456789_aaaaa" gives "123456789" and true, while "_aaaaa"
        // gives "" and false.
        val fullRoomId = GlobalHelper.meeting?.buildId ?: dropLastWhile[0]
        fullRoomId.isNotEmpty()
    }
}

/**
 * 判断一个字符串是否为Integer类型
 */
fun String.isInteger(): Boolean {
    // At least one digit is needed, so "", "-" and "+" do not match; length is not limited to the
    // Int range.
    val pattern = Pattern.compile("^[-\\+]?[\\d]+$")
    return pattern.matcher(this).matches()
}
