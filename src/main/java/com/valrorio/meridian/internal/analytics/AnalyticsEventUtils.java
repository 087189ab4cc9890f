// Stands in for the indoor-map SDK's analytics event builders (com.valrorio.meridian.internal.analytics, whose method
// names the SDK ships shortened to a, b, c, d), which no registry serves. It lives beside MeridianAnalytics (the
// project's own file) because it hands each event to its package-level sendEvent: every builder puts the values it
// is given into the properties of one event of the matching collection, stamped with the given time or now.
package com.valrorio.meridian.internal.analytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Turns each kind of user or app action into one analytics event. Every static builder copies its
 * arguments into a fresh HashMap under fixed keys, adding a constant action or actionType where
 * the kind needs one, and hands the map to send. send names the collection through the matching
 * MeridianAnalytics.EventType and stamps the event with the caller's timestamp, or with a() when
 * that is null. Builders without a timestamp parameter are always stamped with the current time.
 * No state is kept between calls, so the builders can be called in any order.
 */
final class AnalyticsEventUtils {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private AnalyticsEventUtils() {
    }

    /** Now, as an ISO-8601 UTC timestamp (the form the date-time add-on reads). */
    static Object a() {
        // A new format is built on each call because SimpleDateFormat keeps mutable state and is
        // not safe to share between threads. The pattern gives millisecond precision and a literal
        // Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Required because the pattern writes Z as a fixed letter rather than an offset; without
        // UTC the device's local time would be labelled as UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * The cast always holds because a() returns the String that format produces.
     */
    private static String now() {
        return (String) a();
    }

    private static void send(MeridianAnalytics.EventType type, Map<String, Object> properties, String timestamp) {
        // A null timestamp means stamp with the current time; any non-null value is passed through
        // as given.
        MeridianAnalytics.sendEvent(type.getCollectionName(), properties, timestamp != null ? timestamp : now());
    }

    /** A map annotation was tapped. */
    static void a(String label, String title, String category, List<String> floors, List<String> taps,
                  String timestamp) {
        // HashMap accepts null values, so null arguments become keys with null values rather than
        // being dropped.
        Map<String, Object> p = new HashMap<>();
        p.put("action", "annotation_tapped");
        p.put("label", label);
        p.put("title", title);
        p.put("category", category);
        p.put("floors", floors);
        p.put("taps", taps);
        send(MeridianAnalytics.EventType.MAPS, p, timestamp);
    }

    /** A campaign fired, was shown or failed. */
    static void a(String campaignId, String geoJSON, String campaignType, String eventId, String eventMessage,
                  String type, long errCode, String uuid) {
        Map<String, Object> p = new HashMap<>();
        p.put("campaignId", campaignId);
        p.put("geoJSON", geoJSON);
        p.put("campaignType", campaignType);
        p.put("eventId", eventId);
        p.put("eventMessage", eventMessage);
        p.put("type", type);
        // errCode is boxed to a Long and stored under errorCode, not under the parameter's name.
        p.put("errorCode", errCode);
        p.put("deviceId", uuid);
        send(MeridianAnalytics.EventType.CAMPAIGN, p, null);
    }

    /** Directions were asked for, between two placemarks or points of maps. */
    static void a(String type, String id, String fromPlacemarkId, String toPlacemarkId, float startX, float startY,
                  float endX, float endY, String fromMapId, String toMapId) {
        Map<String, Object> p = new HashMap<>();
        p.put("type", type);
        p.put("id", id);
        p.put("fromPlacemarkId", fromPlacemarkId);
        p.put("toPlacemarkId", toPlacemarkId);
        // The coordinates are stored as boxed Float values.
        p.put("startX", startX);
        p.put("startY", startY);
        p.put("endX", endX);
        p.put("endY", endY);
        p.put("fromMapId", fromMapId);
        p.put("toMapId", toMapId);
        send(MeridianAnalytics.EventType.DIRECTIONS, p, null);
    }

    /** A lifecycle event of the app (session start ...), with the url it concerns. */
    static void b(String eventType, String timestamp, String url) {
        Map<String, Object> p = new HashMap<>();
        p.put("eventType", eventType);
        p.put("label", timestamp);
        p.put("url", url);
        send(MeridianAnalytics.EventType.LIFECYCLE, p, null);
    }

    /** A location-sharing action. */
    static void a(String label, String timestamp) {
        Map<String, Object> p = new HashMap<>();
        p.put("label", label);
        send(MeridianAnalytics.EventType.LOCATIONSHARING, p, timestamp);
    }

    /** A map was shown; the map values are the event's properties. */
    static void a(Map<String, Object> map) {
        // Copies the entries into a new map, so later changes to the caller's map don't alter the
        // event; only the top-level map is copied, not the values it holds.
        send(MeridianAnalytics.EventType.MAPS, new HashMap<>(map), null);
    }

    /** A notification was tapped. */
    static void c(String type, String pushPayload, String appVersion) {
        Map<String, Object> p = new HashMap<>();
        p.put("type", type);
        p.put("pushPayload", pushPayload);
        p.put("appVersion", appVersion);
        send(MeridianAnalytics.EventType.ENGAGEMENT, p, null);
    }

    /** A screen was shown. */
    static void a(String screenName) {
        Map<String, Object> p = new HashMap<>();
        p.put("screenName", screenName);
        send(MeridianAnalytics.EventType.SCREENVIEW, p, null);
    }

    /** Something was searched for. */
    static void b(String searchTerm) {
        Map<String, Object> p = new HashMap<>();
        p.put("searchTerm", searchTerm);
        send(MeridianAnalytics.EventType.SEARCH, p, null);
    }

    /** The tab bar was pressed. */
    static void c(String timestamp) {
        Map<String, Object> p = new HashMap<>();
        // c and d build the same ENGAGEMENT event and differ only in this actionType value.
        p.put("actionType", "tabbar_pressed");
        send(MeridianAnalytics.EventType.ENGAGEMENT, p, timestamp);
    }

    /** A tile was pressed. */
    static void d(String timestamp) {
        Map<String, Object> p = new HashMap<>();
        p.put("actionType", "tile_pressed");
        send(MeridianAnalytics.EventType.ENGAGEMENT, p, timestamp);
    }
}
