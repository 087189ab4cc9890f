package com.melvetix.common.ext

import org.threeten.bp.ZoneId

object ZoneIds {
    /**
     * Read once, when the object is first used, so later device zone changes are not seen.
     */
    val DEFAULT: ZoneId = ZoneId.systemDefault()
    val UTC: ZoneId = ZoneId.of("UTC")
}
