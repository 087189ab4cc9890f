/*
 * Logs each new mrlife value, followed by the current time formatted HH:mm:ss, under tagMr
 * whenever mrlife is set.
 */
package com.ixrodex.map

import com.ixrodex.mock.cxMock
import com.ixrodex.mock.tagMr
import com.ixrodex.utils.AppTime
import com.melvetix.common.base.BasicActivity
import java.util.Date

class MrDebugPrinter(val ctx: BasicActivity) {

    var mrlife: String= ""; set(value) {field = value; printDebugInfo()}

    fun printDebugInfo() {
        val str = """
      $mrlife, ${AppTime.format(Date().time, "HH:mm:ss")}
    """.trimIndent()
        cxMock.tLog(tagMr, str)
    }

}
