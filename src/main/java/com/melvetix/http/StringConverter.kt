/*
 * Gson adapter for String fields. When writing, null becomes an empty JSON string. When reading,
 * any primitive becomes its string form, and an empty string is the fallback.
 */
package com.melvetix.http

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class StringConverter : JsonSerializer<String?>, JsonDeserializer<String?> {
    override fun serialize(src: String?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return if (src == null) JsonPrimitive("") else JsonPrimitive(src.toString())
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String {
        // Returns "" whenever Gson asks for a target type other than String.
        if (typeOfT != String::class.java) return ""
        var string = ""
        try {
            // asJsonPrimitive throws for objects and arrays; the exception is printed, and the
            // initial "" is returned instead of failing the parse.
            string = json.asJsonPrimitive.asString
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return string
    }
}
