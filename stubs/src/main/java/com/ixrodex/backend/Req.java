/*
 * Part of the stand-in for the app's own server (see Backend): one request as the handlers see it. Query
 * parameters, path variables and the body (JSON, form fields or multipart parts) are read through one
 * lookup; the signed-in user comes from the token in the "cx-token" header (also "cx_token", or the
 * "token" query/body parameter that the older code sends).
 */
package com.ixrodex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class Req {

    /** Ends a handler with an HTTP status and a JSON body. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, String error) {
            super(error, null, false, false);
            this.status = status;
            this.body = failure(status, error);
        }
    }

    final String method;
    final String path;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> headers = new HashMap<>();
    /** The body as JSON: a JSON object body as sent, form and multipart fields as strings. */
    final JsonObject body;
    /** Multipart file parts: part name to file name. */
    final Map<String, String> files = new HashMap<>();
    Map<String, String> pathVars = new HashMap<>();
    /** Signed-in user record (from "users"), or null. */
    final JsonObject user;
    final String token;
    /** A JSON body that is not an object (e.g. an array), else null. */
    final JsonElement rawJson;

    Req(HttpExchange ex, byte[] bytes, Store data) {
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        ex.getRequestHeaders().forEach((k, v) -> {
            if (!v.isEmpty()) headers.put(k.toLowerCase(Locale.ROOT), v.get(0));
        });
        String type = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        JsonObject b = new JsonObject();
        JsonElement raw = null;
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            Multipart.parse(bytes, headers.get("content-type"), b, files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> f = new HashMap<>();
            parseForm(text, f);
            f.forEach(b::addProperty);
        } else if (!text.isBlank()) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) b = e.getAsJsonObject();
                else raw = e;
            } catch (RuntimeException notJson) {
                b.addProperty("text", text);
            }
        }
        body = b;
        rawJson = raw;
        String t = firstToken(data, headers.get("cx-token"), headers.get("cx_token"), query.get("token"),
                Store.str(body, "token"));
        token = t;
        user = t == null ? null : data.userByToken(t);
    }

    private static String firstToken(Store data, String... candidates) {
        for (String c : candidates) {
            if (c != null && !c.isEmpty() && data.userByToken(c) != null) return c;
        }
        return null;
    }

    /** A parameter from the path, the query or the body, in that order; "" when absent or JSON null. */
    String p(String name) {
        String v = pathVars.get(name);
        if (v == null) v = query.get(name);
        if (v == null) v = Store.str(body, name);
        return v == null ? "" : v;
    }

    boolean has(String name) {
        return !p(name).isEmpty();
    }

    int i(String name, int def) {
        try {
            String v = p(name);
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    long l(String name, long def) {
        try {
            String v = p(name);
            return v.isEmpty() ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** True for "1", "true", "yes" (any case). */
    boolean bool(String name) {
        String v = p(name).toLowerCase(Locale.ROOT);
        return v.equals("1") || v.equals("true") || v.equals("yes");
    }

    /** The meeting the request is about: the meetingId parameter, else the cx-meeting-id header. */
    String meetingId() {
        String m = p("meetingId");
        if (m.isEmpty()) m = headers.getOrDefault("meetingid", "");
        if (m.isEmpty()) m = headers.getOrDefault("cx-meeting-id", headers.getOrDefault("cx_meeting_id", ""));
        return m;
    }

    String userId() {
        return user == null ? "" : Store.str(user, "userId");
    }

    /** Value of a required parameter; a 400 reply when it is missing. */
    String need(String name) {
        String v = p(name);
        if (v.isEmpty()) throw new Fail(400, "Missing parameter " + name);
        return v;
    }

    static JsonObject failure(int code, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "failed");
        o.addProperty("code", code);
        o.addProperty("error", error);
        return o;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
