/*
 * Part of the stand-in for the app's own server (see Backend): the endpoint table and the reply shapes
 * shared by the areas (UserRoutes, AgendaRoutes, PeopleRoutes, StreamRoutes, SpacesRoutes, ContentRoutes).
 */
package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Routes {

    private final List<Route> table;

    private Routes(List<Route> table) {
        this.table = table;
    }

    static void register(List<Route> table) {
        Routes r = new Routes(table);
        UserRoutes.register(r);
        AgendaRoutes.register(r);
        PeopleRoutes.register(r);
        StreamRoutes.register(r);
        SpacesRoutes.register(r);
        ContentRoutes.register(r);
        WorkplaceRoutes.register(r);
        LegacyRoutes.register(r);
    }

    // ---- registration: signed-in endpoints need a valid token, open ones do not ----

    Routes get(String path, Route.Handler h) {
        return add("GET", path, false, h);
    }

    Routes post(String path, Route.Handler h) {
        return add("POST", path, false, h);
    }

    Routes patch(String path, Route.Handler h) {
        return add("PATCH", path, false, h);
    }

    Routes delete(String path, Route.Handler h) {
        return add("DELETE", path, false, h);
    }

    Routes openGet(String path, Route.Handler h) {
        return add("GET", path, true, h);
    }

    Routes openPost(String path, Route.Handler h) {
        return add("POST", path, true, h);
    }

    Routes add(String method, String path, boolean open, Route.Handler h) {
        table.add(new Route(method, path, open, h));
        return this;
    }

    // ---- reply shapes ----

    /** {"result":"succeeded","code":200} plus the given pairs (strings, numbers, booleans or JSON). */
    static JsonObject ok(Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "succeeded");
        o.addProperty("code", 200);
        put(o, kv);
        return o;
    }

    /** A failure reply answered with HTTP 200, as the app expects for refused actions. */
    static JsonObject failed(int code, String error, Object... kv) {
        JsonObject o = Req.failure(code, error);
        put(o, kv);
        return o;
    }

    /** The ApiResponse wrapper: code, result, data. */
    static JsonObject api(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /** The ApiListResponse wrapper: one page of the items plus total, index, page and pageSize. */
    static JsonObject apiList(List<? extends JsonElement> items, int page, int size, int base) {
        JsonObject o = ok();
        o.add("data", Store.array(Store.page(items, page, size, base)));
        o.addProperty("total", items.size());
        o.addProperty("index", page);
        o.addProperty("page", page);
        o.addProperty("pageSize", size);
        return o;
    }

    /** The paged list shape of attendees and feeds: {index, total, pageSize, <field>: [...]}. */
    static JsonObject paged(String field, List<? extends JsonElement> items, int page, int size, int base) {
        JsonObject o = new JsonObject();
        o.addProperty("index", page);
        o.addProperty("total", items.size());
        o.addProperty("pageSize", size);
        o.add(field, Store.array(Store.page(items, page, size, base)));
        return o;
    }

    static void put(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
    }

    /** Records of a collection for the meeting (all records when meetingId is empty). */
    static List<JsonObject> ofMeeting(Store data, String coll, String meetingId) {
        return data.where(coll, o -> meetingId.isEmpty() || meetingId.equals(Store.s(o, "meetingId")));
    }

    static JsonArray copies(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o.deepCopy());
        return a;
    }

    /** The record with the id in the collection, or a 404 reply. */
    static JsonObject must(Store data, String coll, String id) {
        JsonObject o = data.byId(coll, id);
        if (o == null) throw new Req.Fail(404, "No " + coll + " with id " + id);
        return o;
    }

    /** Copies the body's fields (except the listed ones) onto the record. */
    static void merge(JsonObject record, JsonObject body, String... except) {
        for (String k : body.keySet()) {
            boolean skip = false;
            for (String e : except) skip |= e.equals(k);
            if (!skip) record.add(k, body.get(k).deepCopy());
        }
    }
}
