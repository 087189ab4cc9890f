package com.melvetix.filebase.kv

import com.google.gson.Gson
import com.melvetix.db.InfDatabase

/** Stores [value] under [key]; the same as `value.insertOrUpdate2DB(key)`. */
fun insertOrUpdate2DB(value: Any, key: String) = value.insertOrUpdate2DB(key)

/** Reads back what was stored with insertOrUpdate2DB. */
object KV {
    /** The value stored under [key] as a [T], null when none is stored or it is no [T]. */
    inline fun <reified T> query(key: String): T? {
        val stored = InfDatabase.getInstance().getKVDao().query(key)?.value ?: return null
        return try {
            Gson().fromJson(stored, T::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
