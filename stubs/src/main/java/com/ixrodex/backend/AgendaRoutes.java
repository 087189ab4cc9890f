/*
 * Part of the stand-in for the app's own server (see Backend): agenda sessions (list with type and
 * entitlement filters, detail), my agenda with capacity and time-conflict rules, reminders, special
 * events.
 */
package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.ixrodex.backend.Routes.failed;
import static com.ixrodex.backend.Routes.ok;
import static com.ixrodex.backend.Store.s;

final class AgendaRoutes {

    private AgendaRoutes() {
    }

    /** Data-file fields that the app does not read; the replies leave them out. */
    private static final String[] INTERNAL = {"meetingId", "leaderIds", "contentIds", "capacity", "entitlements"};

    static void register(Routes r) {
        r.get("/m/agendasList/", AgendaRoutes::list)
                .get("/m/v2/agendasList/", AgendaRoutes::list)
                .get("/m/agendaDetail/", (q, d) -> detail(d, Routes.must(d, "agendas", q.need("id")), q.userId()))
                .post("/m/updateMyAgenda/", AgendaRoutes::updateMyAgenda)
                .post("/m/replaceMyAgenda/", AgendaRoutes::replaceMyAgenda)
                .post("/m/updateMyReminder/", (q, d) -> {
                    Routes.must(d, "agendas", q.need("agendaId"));
                    d.set("reminders", q.i("isAdd", 1) == 1, "userId", q.userId(), "agendaId", q.p("agendaId"));
                    return ok();
                })
                .get("/m/special-event/", (q, d) -> Routes.copies(Routes.ofMeeting(d, "specialEvents", q.meetingId())));
    }

    private static JsonArray list(Req q, Store d) {
        String type = q.p("type");
        String eventId = q.p("eventId");
        List<String> groups = Store.stringList(q.body.has("entitlements") ? q.body.get("entitlements")
                : new com.google.gson.JsonPrimitive(q.p("entitlements")));
        JsonArray out = new JsonArray();
        for (JsonObject a : Routes.ofMeeting(d, "agendas", q.meetingId())) {
            if (!type.isEmpty() && a.has("type") && !type.equals(s(a, "type"))) continue;
            if (!eventId.isEmpty() && !eventId.equals(s(a, "eventId"))) continue;
            if (!groups.isEmpty()) {
                List<String> own = Store.stringList(a.get("entitlements"));
                if (!own.isEmpty() && own.stream().noneMatch(groups::contains)) continue;
            }
            out.add(view(d, a, q.userId()));
        }
        return out;
    }

    /** A session as AgendaVo reads it, for the user: isMyAgenda, isFull, leaders; nested items too. */
    private static JsonObject view(Store d, JsonObject a, String userId) {
        JsonObject v = Store.without(a, INTERNAL);
        String id = s(a, "id");
        v.addProperty("isMyAgenda", d.has("myAgenda", "userId", userId, "agendaId", id));
        v.addProperty("isFull", isFull(d, a));
        v.add("leaders", leaders(d, a, userId));
        if (a.has("items") && a.get("items").isJsonArray()) {
            JsonArray items = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("items")) {
                if (e.isJsonObject()) items.add(view(d, e.getAsJsonObject(), userId));
            }
            v.add("items", items);
        }
        return v;
    }

    private static JsonObject detail(Store d, JsonObject a, String userId) {
        JsonObject v = view(d, a, userId);
        v.addProperty("isNotify", d.has("reminders", "userId", userId, "agendaId", s(a, "id")));
        JsonArray contents = new JsonArray();
        for (String cid : Store.stringList(a.get("contentIds"))) {
            JsonObject c = d.byId("econtent", cid);
            if (c != null) contents.add(Store.without(c, "meetingId"));
        }
        v.add("contents", contents);
        v.addProperty("result", "succeeded");
        return v;
    }

    private static JsonArray leaders(Store d, JsonObject a, String userId) {
        JsonArray out = new JsonArray();
        for (String id : Store.stringList(a.get("leaderIds"))) {
            JsonObject at = d.byId("attendees", id);
            if (at != null) out.add(PeopleRoutes.view(d, at, userId));
        }
        return out;
    }

    private static boolean isFull(Store d, JsonObject a) {
        long cap = Store.num(a, "capacity", 0);
        return cap > 0 && d.values("myAgenda", "userId", "agendaId", s(a, "id")).size() >= cap;
    }

    /** The user's sessions in the meeting whose time overlaps the session. */
    private static List<String> conflicts(Store d, JsonObject a, String userId) {
        List<String> out = new ArrayList<>();
        String start = s(a, "startDateTime");
        String end = s(a, "endDateTime");
        if (start.isEmpty() || end.isEmpty()) return out;
        for (String id : d.values("myAgenda", "agendaId", "userId", userId)) {
            JsonObject o = d.byId("agendas", id);
            if (o == null || id.equals(s(a, "id")) || !s(o, "meetingId").equals(s(a, "meetingId"))) continue;
            if (s(o, "startDateTime").compareTo(end) < 0 && start.compareTo(s(o, "endDateTime")) < 0) out.add(id);
        }
        return out;
    }

    private static String myIds(Store d, String userId, String meetingId) {
        JsonArray ids = new JsonArray();
        for (String id : d.values("myAgenda", "agendaId", "userId", userId)) {
            JsonObject o = d.byId("agendas", id);
            if (o != null && (meetingId.isEmpty() || meetingId.equals(s(o, "meetingId")))) ids.add(id);
        }
        return ids.toString();
    }

    private static JsonObject updateMyAgenda(Req q, Store d) {
        JsonObject a = Routes.must(d, "agendas", q.need("agendaId"));
        String uid = q.userId();
        String id = s(a, "id");
        if (q.i("isAdd", 1) != 1) {
            d.set("myAgenda", false, "userId", uid, "agendaId", id);
            return ok("agendaIds", myIds(d, uid, q.meetingId()));
        }
        if (d.has("myAgenda", "userId", uid, "agendaId", id)) return ok("agendaIds", myIds(d, uid, q.meetingId()));
        if (isFull(d, a)) return failed(403, "This session is full.", "agendaIds", myIds(d, uid, q.meetingId()));
        List<String> clash = conflicts(d, a, uid);
        if (!clash.isEmpty()) {
            return failed(409, "This session overlaps a session in your agenda.", "agendaIds", Store.strings(clash).toString());
        }
        d.set("myAgenda", true, "userId", uid, "agendaId", id);
        return ok("agendaIds", myIds(d, uid, q.meetingId()));
    }

    private static JsonObject replaceMyAgenda(Req q, Store d) {
        JsonObject a = Routes.must(d, "agendas", q.need("agendaId"));
        String uid = q.userId();
        if (isFull(d, a) && !d.has("myAgenda", "userId", uid, "agendaId", s(a, "id"))) {
            return failed(403, "This session is full.");
        }
        for (String old : Store.stringList(q.body.get("replaceIds") != null ? q.body.get("replaceIds")
                : new com.google.gson.JsonPrimitive(q.p("replaceIds")))) {
            d.set("myAgenda", false, "userId", uid, "agendaId", old);
        }
        d.set("myAgenda", true, "userId", uid, "agendaId", s(a, "id"));
        return ok("agendaIds", myIds(d, uid, q.meetingId()));
    }
}
