package com.melvetix.common.ext

/** Null or zero. */
fun Number?.isNullOrZone(): Boolean = this == null || this.toDouble() == 0.0

/** Hex of the bytes, last byte first, as space separated pairs ("04 a2 ..."). */
fun ByteArray?.toHex(): String {
    val bytes = this ?: return ""
    val sb = StringBuilder()
    for (i in bytes.indices.reversed()) {
        val b = bytes[i].toInt() and 0xff
        if (b < 0x10) sb.append('0')
        sb.append(Integer.toHexString(b))
        if (i > 0) sb.append(" ")
    }
    return sb.toString()
}

/** Hex of the bytes in their order, as space separated pairs. */
fun ByteArray?.toReversedHex(): String {
    val bytes = this ?: return ""
    val sb = StringBuilder()
    for (i in bytes.indices) {
        if (i > 0) sb.append(" ")
        val b = bytes[i].toInt() and 0xff
        if (b < 0x10) sb.append('0')
        sb.append(Integer.toHexString(b))
    }
    return sb.toString()
}

/** The bytes as an unsigned little-endian number. */
fun ByteArray?.toDec(): Long {
    val bytes = this ?: return 0
    var result = 0L
    var factor = 1L
    for (b in bytes) {
        result += (b.toLong() and 0xffL) * factor
        factor *= 256L
    }
    return result
}

/** The bytes as an unsigned big-endian number. */
fun ByteArray?.toReversedDec(): Long {
    val bytes = this ?: return 0
    var result = 0L
    var factor = 1L
    for (i in bytes.indices.reversed()) {
        result += (bytes[i].toLong() and 0xffL) * factor
        factor *= 256L
    }
    return result
}
