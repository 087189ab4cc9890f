/*
 * Turns each cursor row into a JSONObject keyed by column name and collects them in a JSONArray,
 * reading every value as a string.
 */
package com.melvetix.common.ext

import android.database.Cursor

import org.json.JSONArray
import org.json.JSONObject

fun Cursor.toJson(): JSONArray {
    val array = JSONArray()
    if (moveToFirst()) {
        do {
            val json = JSONObject()
            for (index in 0 until columnCount) {
                val key = getColumnName(index)
                val value = getString(index)
                // Null or empty names and values are skipped, so an all-null row adds an empty
                // object.
                if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    try {
                        json.put(key, value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            array.put(json)
        } while (moveToNext())
    }
    moveToFirst()
    return array
}
