/*
 * A Gson adapter for String fields; write puts the value out as a JSON string, or as JSON null for
 * null.
 */
package com.ixrodex.legacy.utls

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a field the server sends as text or as a number (or boolean) as its text; null stays "".
 */
class StringAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    /**
     * JsonReader.nextString also reads a number token as its text, so 42 becomes "42"; booleans
     * need nextBoolean.
     */
    override fun read(reader: JsonReader): String = when (reader.peek()) {
        JsonToken.NULL -> {
            reader.nextNull()
            ""
        }
        JsonToken.BOOLEAN -> reader.nextBoolean().toString()
        else -> reader.nextString()
    }
}
