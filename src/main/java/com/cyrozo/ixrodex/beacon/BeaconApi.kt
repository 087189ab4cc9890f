/*
 * A singleton that asks the server for the current meeting's beacons through the Retrofit service
 * held by remote, and turns the loose JSON replies into Kotlin values. Both calls read the meeting
 * id when called, not when subscribed. Both pass the reply through items, which accepts a bare
 * array or an object with a data array; any other reply becomes an empty list.
 */
package com.cyrozo.ixrodex.beacon

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixrodex.api.BasicApi
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The meeting's configured beacons, as the beacon scanner needs them. */
object BeaconApi {
    /**
     * A single Remote, created when BeaconApi is first used, serves both calls.
     */
    private val remote = Remote()

    private class Remote : BasicApi<Remote.Service>(Service::class.java) {
        interface Service {
            @GET("/m/beaconList/")
            fun beaconList(@Query("meetingId") meetingId: String): Observable<JsonElement>

            @GET("/m/beaconDataList/")
            fun beaconDataList(@Query("meetingId") meetingId: String): Observable<JsonElement>
        }
    }

    /** The beacons with their major, minor and signal ("/m/beaconDataList/"). */
    fun beaconDataList(): Observable<List<BeaconTo>> =
        remote.api.beaconDataList(remote.meeting().id).map { reply -> items(reply).map(::toBeacon) }

    /** The configured beacons' UUIDs ("/m/beaconList/"): plain strings or beacon records. */
    fun beaconList(): Observable<List<String>> =
        remote.api.beaconList(remote.meeting().id).map { reply ->
            items(reply).mapNotNull { item ->
                val id = if (item is JsonObject) item.get("beaconId")?.takeIf { !it.isJsonNull }?.asString else item.asString
                // Empty ids and records with a missing or null beaconId are dropped: ["A", "",
                // {"beaconId":"B"}] gives [A, B].
                id?.takeIf { it.isNotEmpty() }
            }
        }

    /** The reply's list: the reply itself when it is an array, else its "data" array. */
    private fun items(reply: JsonElement): List<JsonElement> {
        val array = when {
            reply.isJsonArray -> reply.asJsonArray
            // Comparing with true treats a missing data key the same as a non-array one.
            reply.isJsonObject && reply.asJsonObject.get("data")?.isJsonArray == true -> reply.asJsonObject.getAsJsonArray("data")
            else -> JsonArray()
        }
        return array.toList()
    }

    private fun toBeacon(item: JsonElement): BeaconTo = BeaconTo().apply {
        if (item is JsonObject) {
            beaconId = item.text("beaconId")
            major = item.text("major")
            minor = item.text("minor")
            // A missing or null beaconSignal becomes 0.
            beaconSignal = item.get("beaconSignal")?.takeIf { !it.isJsonNull }?.asInt ?: 0
        } else {
            // A bare value is taken as the UUID alone, leaving major and minor empty.
            beaconId = item.asString
        }
    }

    /**
     * A missing or JSON-null field reads as an empty string.
     */
    private fun JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
}
