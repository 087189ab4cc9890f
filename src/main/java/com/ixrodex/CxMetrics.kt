/*
 * Loads metric event definitions from a raw JSON resource into an in-memory map keyed like
 * "event_117", then reports numbered tracking calls to Firebase Analytics and to the server
 * through GlobalApi. init must run before tracking; until then tracking logs an error and drops
 * the call. Each found event goes to track2FA and then cmsLogCxEvent, which both map the caller's
 * positional values onto the event's parameter names from index 3 onward and add meeting fields
 * from GlobalHelper.getMeeting(). All state lives in companion-object fields shared by every
 * caller.
 */
package com.ixrodex

import android.content.Context
import android.os.Bundle
import com.ixrodex.api.GlobalApi
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.utils.GlobalHelper
import com.esotericsoftware.minlog.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.melvetix.Infrastructure
import com.melvetix.common.ext.toast
import org.json.JSONArray
import org.json.JSONObject

class CxMetrics {
    companion object {
        /**
         * When true, init shows a toast with the number of loaded events.
         */
        var isDebug = false
        /**
         * Set in init's finally block even when parsing fails, so tracking then runs against
         * whatever the map holds and unknown ids are dropped.
         */
        private var isInit = false
        private val allEvent = hashMapOf<String, CxEvent>()
        val api = GlobalApi()
        /**
         * Obtained from Infrastructure.application when the companion object is first initialized.
         */
        private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(Infrastructure.application)

        fun init(ctx: Context) {
            try {
                val json = JSONObject(
                    ctx.resources.openRawResource(R.raw.cx_metric_event).bufferedReader().readText()
                )
                // Expects a top-level "cx_metric" object whose values hold event_desc, event_name
                // and a parameter array; a missing key or wrong type throws and is caught below.
                val cxMetrics = json.get("cx_metric") as JSONObject
                // Cleared first so a repeated init replaces the definitions instead of merging
                // them.
                allEvent.clear()
                cxMetrics.keys().forEach {
                    val event = cxMetrics.get(it) as JSONObject
                    val parameter = event.get("parameter") as JSONArray
                    val list = mutableListOf<String>()
                    (0 until parameter.length()).forEach { index ->
                        list.add(parameter.getString(index))
                    }
                    allEvent[it] = CxEvent(
                        event_desc = event.get("event_desc") as String,
                        event_name = (event.get("event_name") as String).replace(":", "_"),
                        parameter = list
                    )
                }
                // This toast reads "event_117" with !!, so when that key is absent the exception
                // lands in the catch after the map is filled.
                if (isDebug) ctx.toast(
                    "allEvent init completed!  " + allEvent.size + " " + allEvent["event_117"]!!.parameter.joinToString(
                        ","
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                CxMetrics.isInit = true
            }
        }

        /**
         * An eventId of 12 looks up "event_12"; ids with no definition are ignored without any
         * log.
         */
        fun tracking(eventId: Int, vararg params: String) {
            if (!isInit) {
                Log.error("tracking not init!")
                return
            }
            allEvent["event_$eventId"]?.run {
                track2FA("cx_event", this, params)
                cmsLogCxEvent("cx_event", this, params)
            }
        }

        fun track2FA(type: String, cxEvent: CxEvent, params: Array<out String>) {
            val formatted: Bundle = Bundle().apply {
                //event_name 放在第一参数，后续的其他参数依次生效，如果CxEvent中未设置的无效
                putString("event_name", cxEvent.event_name)
                val parameter = cxEvent.parameter

                // Values fill parameter names from index 3 on: with names [a,b,c,d,e] and values
                // ("x","y","z"), d=x, e=y, and z only logs "no other params". With three or fewer
                // names every value is ignored.
                if (params.isNotEmpty() && parameter.size > 3) {
                    params.forEachIndexed { index, param ->
                        // params 依次对应 parameter 中下标 3 之后的字段
                        if (parameter.size > index + 3) {
                            putString(parameter[index + 3], param)
                        } else {
                            Log.info("CxMetrics", "no other params")
                        }
                    }
                }
            }

            // With a meeting the bundle gets meeting_name and meeting_id; without one it gets
            // meeting_name and meeting_type set to "Public", so the key sets differ.
            val meeting: Meeting? = GlobalHelper.getMeeting()
            if (meeting != null) {
                formatted.putString("meeting_name", meeting.name)
                formatted.putString("meeting_id", meeting!!.id)
            } else {
                formatted.putString("meeting_name", "Public")
                formatted.putString("meeting_type", "Public")
            }

            firebaseAnalytics.logEvent(type, formatted)
        }

        /**
         * Sends the same payload as track2FA plus type and meeting fields to the server's metrics;
         * a failure is only logged.
         */
        fun cmsLogCxEvent(type: String, cxEvent: CxEvent, params: Array<out String>) {
            // Unlike track2FA, this payload always carries meeting_type and never meeting_id, and
            // names the event under "eventName".
            val meeting: Meeting? = GlobalHelper.getMeeting()
            var meetingName: String = "Public"
            var meetingType: String = "Public"
            if (meeting != null) {
                meetingName = meeting.name
                meetingType = meeting.type
            }

            val formatted: JsonObject = JsonObject().apply {
                addProperty("type", type)  // event
                addProperty("eventName", cxEvent.event_name)
                addProperty("meeting_name", meetingName)
                addProperty("meeting_type", meetingType)
                val parameter = cxEvent.parameter
                if (params.isNotEmpty() && parameter.size > 3) {
                    params.forEachIndexed { index, param ->
                        // params 依次对应 parameter 中下标 3 之后的字段
                        if (parameter.size > index + 3) {
                            addProperty(parameter[index + 3], param)
                        } else {
                            Log.info("CxMetrics", "no other params")
                        }
                    }
                }
            }
            // The request starts on subscribe; success is ignored and an error is only printed,
            // with no retry.
            api.trackEvent2CmsV2(formatted).subscribe({}, { it.printStackTrace() })
        }
    }
}
