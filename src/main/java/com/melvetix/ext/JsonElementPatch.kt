package com.melvetix.ext

import com.google.gson.JsonElement

/** The element as text; null when it is missing or JSON null. */
fun JsonElement?.asString(): String? = if (this == null || isJsonNull) null else asString
