/*
 * Reads go through the InfDatabase singleton's KVDao; the top-level function only forwards to the
 * extension it names.
 */
package com.melvetix.filebase.kv

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvetix.db.InfDatabase

/**
 * Values kept on the device under a key, as JSON in the infrastructure database's key-value table.
 */
object KV {
    /** The value stored under [key], or null when none is stored or it is not a [T]. */
    inline fun <reified T> query(key: String): T? {
        val json = InfDatabase.getInstance().getKVDao().query(key)?.value ?: return null
        return try {
            // Because the function is inline and reified, the TypeToken keeps T's full generic
            // type, such as List<String>; JSON that Gson cannot read as T throws and becomes null.
            Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
}

/** Stores [value] under [key]; the same as `value.insertOrUpdate2DB(key)`. */
fun insertOrUpdate2DB(value: Any, key: String) = value.insertOrUpdate2DB(key)
