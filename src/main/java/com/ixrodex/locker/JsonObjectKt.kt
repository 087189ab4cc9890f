package com.ixrodex.locker

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The member under [key], or null when missing or JSON null. */
fun JsonObject.safeGet(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
