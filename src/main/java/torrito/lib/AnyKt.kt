/*
 * Adds logging shortcuts to any object, tagged by default with its class's simple name, plus Gson
 * conversions that return an empty string or null instead of throwing.
 */
package torrito.lib

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun Any.i(tag: String = this::class.java.simpleName, message: String) {
    Log.i(tag, message)
}

inline fun Any.i(tag: String = this::class.java.simpleName) {
    this.i(tag, this.toString())
}

inline fun Any.e(tag: String = this::class.java.simpleName, message: String) {
    Log.e(tag, message)
}

inline fun Any.e(tag: String = this::class.java.simpleName) {
    this.e(tag, this.toString())
}

inline fun Any.d(tag: String = this::class.java.simpleName, message: String) {
    Log.d(tag, message)
}

inline fun Any.d(tag: String = this::class.java.simpleName) {
    this.d(tag, this.toString())
}

fun Any?.toJson(): String {
    if (this == null) {
        return ""
    }
    var gson = Gson()
    return try {
        gson.toJson(this)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

inline fun <reified T> String?.toEntity(clazz: Class<T>): T? {
    if (this == null) {
        return null
    }

    val gson = Gson()
    // The token captures the reified T, so generic targets such as List<Item> are parsed with
    // their element type.
    val type = object : TypeToken<T>() {}.type

    return try {
        gson.fromJson<T>(this, type)
    } catch (e: Exception) {
        null
    }
}
