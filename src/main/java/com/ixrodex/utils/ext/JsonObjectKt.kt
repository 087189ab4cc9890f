package com.ixrodex.utils.ext

import com.google.gson.JsonObject

/** The object under key; an empty object when it is missing or not an object. */
fun JsonObject.optObj(key: String): JsonObject =
    get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

/** The text under key; null when it is missing, null or not a plain value. */
fun JsonObject.optString(key: String): String? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString
