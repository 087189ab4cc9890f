/*
 * Part of the stand-in for the app's own server (see Backend): the in-memory data, loaded from the data
 * file. Each top-level array of the file is a collection of JSON records; top-level objects (config,
 * version, ...) are single records. Relations that writes create (follows, my agenda, likes, bookings,
 * sessions, ...) are collections too, so the data file can seed them.
 */
package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {

    private final JsonObject root;
    private long seq;
    /** Uploaded files by name, served under Backend.FILES. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    Store(JsonObject root) {
        this.root = root;
    }

    /** The collection (created empty when the data file has none). */
    public synchronized JsonArray coll(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A single record (created empty when the data file has none). */
    public synchronized JsonObject single(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /** Records of a collection that pass the test (live objects, not copies). */
    public synchronized List<JsonObject> where(String coll, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(coll)) {
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public List<JsonObject> all(String coll) {
        return where(coll, o -> true);
    }

    /** First record whose field equals the value, or null. */
    public synchronized JsonObject find(String coll, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : coll(coll)) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject byId(String coll, String id) {
        return find(coll, "id", id);
    }

    public synchronized void add(String coll, JsonObject record) {
        coll(coll).add(record);
    }

    /** Removes the records that pass the test; returns how many. */
    public synchronized int remove(String coll, Predicate<JsonObject> test) {
        int n = 0;
        for (Iterator<JsonElement> it = coll(coll).iterator(); it.hasNext(); ) {
            JsonElement e = it.next();
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** A fresh id with the prefix. */
    public synchronized String newId(String prefix) {
        return prefix + "-" + (++seq) + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Keeps an upload sent as "data:image/jpeg;base64,..." as a file and returns the path it is served
     * under (e.g. /m/files/upload-3-1a2b3c4d.jpeg); any other value is returned as it is.
     */
    public synchronized String keepUpload(String value) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("data:\\w+/(\\w+);base64,(.*)", java.util.regex.Pattern.DOTALL).matcher(value);
        if (!m.matches()) return value;
        String name = newId("upload") + "." + m.group(1);
        uploads.put(name, Base64.getMimeDecoder().decode(m.group(2)));
        return Backend.FILES + name;
    }

    /** The bytes of a kept upload, or null. */
    public synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    // ---- relations: records in a collection matched on all given key/value pairs ----

    public boolean has(String coll, String... kv) {
        return !where(coll, o -> matches(o, kv)).isEmpty();
    }

    /** Adds (on) or removes (off) the relation record; returns whether anything changed. */
    public synchronized boolean set(String coll, boolean on, String... kv) {
        if (!on) return remove(coll, o -> matches(o, kv)) > 0;
        if (has(coll, kv)) return false;
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        o.addProperty("createdAt", System.currentTimeMillis());
        add(coll, o);
        return true;
    }

    /** Values of one field over the relation records that match the pairs. */
    public List<String> values(String coll, String field, String... kv) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : where(coll, r -> matches(r, kv))) out.add(str(o, field));
        return out;
    }

    static boolean matches(JsonObject o, String... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (!kv[i + 1].equals(str(o, kv[i]))) return false;
        }
        return true;
    }

    // ---- sessions ----

    /** The user record the token belongs to, or null. Sessions may be seeded in the data file. */
    public synchronized JsonObject userByToken(String token) {
        JsonObject s = find("sessions", "token", token);
        return s == null ? null : find("users", "userId", str(s, "userId"));
    }

    public synchronized String openSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject s = new JsonObject();
        s.addProperty("token", token);
        s.addProperty("userId", userId);
        s.addProperty("createdAt", System.currentTimeMillis());
        add("sessions", s);
        return token;
    }

    public synchronized void closeSession(String token) {
        remove("sessions", s -> token.equals(str(s, "token")));
    }

    // ---- JSON helpers ----

    /** The field as a string ("" for JSON null, arrays and objects give their JSON text), or null if absent. */
    static String str(JsonObject o, String field) {
        if (o == null) return null;
        JsonElement e = o.get(field);
        if (e == null) return null;
        if (e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    /** The field as a string, "" when absent. */
    static String s(JsonObject o, String field) {
        String v = str(o, field);
        return v == null ? "" : v;
    }

    static boolean flag(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        String v = p.getAsString();
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    static long num(JsonObject o, String field, long def) {
        try {
            String v = str(o, field);
            return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static final java.time.format.DateTimeFormatter TIME =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(java.time.ZoneOffset.UTC);

    /** The current time as the app's dates are written: "yyyy-MM-dd HH:mm:ss" in UTC. */
    static String now() {
        return TIME.format(java.time.Instant.now());
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** Copy without the listed fields. */
    static JsonObject without(JsonObject o, String... fields) {
        JsonObject c = o.deepCopy();
        for (String f : fields) c.remove(f);
        return c;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonArray strings(List<String> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<String> stringList(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(x.getAsString());
        } else if (e.isJsonPrimitive()) {
            String text = e.getAsString().trim();
            if (text.startsWith("[")) {
                return stringList(com.google.gson.JsonParser.parseString(text));
            }
            for (String p : text.split(",")) if (!p.isBlank()) out.add(p.trim());
        }
        return out;
    }

    /** True when the keyword is empty or found (any case) in one of the fields. */
    static boolean mentions(JsonObject o, String keyword, String... fields) {
        if (keyword == null || keyword.isBlank()) return true;
        String k = keyword.toLowerCase(Locale.ROOT).trim();
        for (String f : fields) {
            if (s(o, f).toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    /** One page of a list: page is 0-based when base is 0, 1-based when base is 1. */
    static <T> List<T> page(List<T> items, int page, int size, int base) {
        if (size <= 0) return items;
        int from = Math.max(0, (page - base)) * size;
        if (from >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    static Comparator<JsonObject> by(String field) {
        return Comparator.comparing(o -> s(o, field));
    }
}
