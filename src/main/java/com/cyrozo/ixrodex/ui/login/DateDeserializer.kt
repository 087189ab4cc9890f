package com.cyrozo.ixrodex.ui.login

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Gson adapter for Date fields whose JSON value is text in the pattern below.
 */
class DateDeserializer : JsonDeserializer<Date> {

    /**
     * Parses a date string in the form "M/d/yy hh:mm a" as UTC.
     * Falls back to the current date when the string can't be parsed.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        val dateString = element.asString
        val formatter = SimpleDateFormat("M/d/yy hh:mm a", Locale.US)
        // Without this the wall-clock time would be read in the device zone and shift the instant.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        var date: Date
        try {
            date = formatter.parse(dateString)
        } catch (e: ParseException) {
            // An unparsable string yields the current time instead of an exception, so bad input
            // never fails deserialization.
            date = Date()
        }

        return date
    }
}
