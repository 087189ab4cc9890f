/*
 * Extension helpers for the health form screens. langStr sets a TextView's text from the cached
 * language JSON, or queues that update while HealthForm is still loading it. hfLocalizedStrings
 * digs data.content.localizedStrings[key] out of a response. toBitMap turns a base64 data URI into
 * a Bitmap.
 */
package com.ixrodex.plugin.healthform

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.TextView
import org.json.JSONObject

fun TextView.langStr(key: String) {
    val callback = { json: JSONObject ->
        if (json.has(key)) {
            text = json[key] as String
        }
    }
    if (HealthForm.isLoadingLangApi) {
        HealthForm.delayTask.add(callback)
    } else {
        callback.invoke(HealthForm.cacheLangJson)
    }
}

fun JSONObject.hfLocalizedStrings(key: String): JSONObject? {
    return try {
        ((((get("data") as JSONObject)["content"] as JSONObject)["localizedStrings"] as JSONObject)[key]) as JSONObject
    } catch (e: Exception) {
        e.printStackTrace()
        // A missing level or a value of the wrong type at any step ends here, giving null after
        // the stack trace.
        null
    }
}


fun String.toBitMap(): Bitmap? {
    if (!startsWith("data:")) return null
    if (length < 14) return null
    val indexOfFirst = this.indexOfFirst { it == ',' }
    // "data:" (5 chars) plus ";base64" (7 chars) puts the comma at index 12 or later; for
    // "data:image/png;base64,AAAA" it is at 21, and indices 14 to 20 are checked.
    if (indexOfFirst < 12) return null
    // 截取 ;base64 开头
    val substring = this.substring(indexOfFirst - 7, indexOfFirst)
    if (";base64" == substring) {
        try {
            val encodeStr = this.substring(indexOfFirst + 1)
            val decode = Base64.decode(encodeStr, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(decode, 0, decode.size)
        } catch (e: Exception) {
            e.toString()
        }
    }
    return null
}
