/*
 * Builds org.json payloads, serializing non-JSON values with Gson, turns them into an OkHttp JSON
 * RequestBody, and reads Gson JsonObject members null-safely.
 */
package com.melvetix.common.ext

import com.google.gson.Gson
import com.google.gson.JsonObject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.param(key: String, value: Any): JSONObject {
    if (value !is String && value !is JSONObject && value !is JSONArray) {
        // Other values are stored as a Gson JSON string, so the list [1,2] is put as the text
        // "[1,2]" rather than as an array.
        put(key, Gson().toJson(value))
    } else {
        put(key, value)
    }
    return this
}

fun JSONObject.params(value: Any): JSONObject {
    val str = if (value !is String) {
        Gson().toJson(value)
    } else {
        value.toString()
    }
    return JSONObject(str)
}

fun JSONObject.requestBody(): RequestBody =
    toString().toRequestBody("application/json".toMediaTypeOrNull())

fun JsonObject.safeGet(key: String) = if (has(key)) get(key) else null
