/*
 * Part of the stand-in for the app's own server (see Backend): attendees (lists with keyword, company, tag
 * and session filters and paging), follow and connect, location sharing, the org structure, the global
 * directory with favorites, and campus check-in.
 */
package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static com.ixrodex.backend.Routes.failed;
import static com.ixrodex.backend.Routes.ok;
import static com.ixrodex.backend.Store.s;

final class PeopleRoutes {

    private PeopleRoutes() {
    }

    static void register(Routes r) {
        r.get("/m/attendees/", PeopleRoutes::attendees)
                .get("/m/v2/attendees/", (q, d) -> list(q, d, a -> true))
                .get("/m/attendees/search/", (q, d) -> {
                    JsonObject page = list(q, d, a -> !q.userId().equals(s(a, "userId")));
                    JsonObject o = ok();
                    o.add("attendees", page.get("attendees"));
                    o.addProperty("total", page.get("total").getAsInt());
                    return o;
                })
                .get("/m/following/", (q, d) -> list(q, d,
                        a -> d.has("follows", "userId", q.userId(), "attendeeId", s(a, "id"))))
                .get("/m/followingMe/", (q, d) -> list(q, d, a -> {
                    JsonObject me = attendeeOfUser(d, q.meetingId(), q.userId());
                    return me != null && d.has("follows", "userId", s(a, "userId"), "attendeeId", s(me, "id"));
                }))
                .get("/m/connecting/", (q, d) -> list(q, d,
                        a -> connection(d, q, a, "pending", true) != null))
                .get("/m/connectingMe/", (q, d) -> list(q, d,
                        a -> connection(d, q, a, "pending", false) != null))
                .get("/m/attendee-companies/", (q, d) -> {
                    Set<String> names = new LinkedHashSet<>();
                    for (JsonObject a : visible(d, q)) if (!s(a, "company").isEmpty()) names.add(s(a, "company"));
                    List<String> sorted = new ArrayList<>(names);
                    sorted.sort(String.CASE_INSENSITIVE_ORDER);
                    return Store.strings(sorted);
                })
                .get("/m/attendee-tags/", (q, d) -> {
                    Set<String> tags = new LinkedHashSet<>();
                    for (JsonObject a : visible(d, q)) tags.addAll(Store.stringList(a.get("tags")));
                    JsonArray out = new JsonArray();
                    for (String t : tags) {
                        JsonObject o = new JsonObject();
                        o.addProperty("tag", t);
                        out.add(o);
                    }
                    return out;
                })
                .get("/m/attendees/orgStructure", PeopleRoutes::orgStructure)
                .post("/m/follow", (q, d) -> {
                    String id = q.need("attendeeId");
                    Routes.must(d, "attendees", id);
                    d.set("follows", !"unfollow".equals(q.p("action")), "userId", q.userId(), "attendeeId", id);
                    return ok();
                })
                .post("/m/connect/", PeopleRoutes::connect)
                .post("/m/connecting/", PeopleRoutes::connect)
                .post("/m/shareLocation/invite", (q, d) -> {
                    JsonObject target = Routes.must(d, "attendees", q.need("attendeeId"));
                    d.set("locationShares", false, "fromUserId", q.userId(), "attendeeId", s(target, "id"));
                    d.set("locationShares", true, "fromUserId", q.userId(), "attendeeId", s(target, "id"),
                            "meetingId", q.meetingId(), "status", "invited");
                    return ok("result", "200");
                })
                .post("/m/shareLocation/respond", (q, d) -> {
                    // the invite the other attendee sent to me
                    JsonObject me = attendeeOfUser(d, q.meetingId(), q.userId());
                    JsonObject from = Routes.must(d, "attendees", q.need("attendeeId"));
                    List<JsonObject> inv = me == null ? List.of() : d.where("locationShares",
                            x -> s(x, "fromUserId").equals(s(from, "userId")) && s(x, "attendeeId").equals(s(me, "id")));
                    if (inv.isEmpty()) return failed(404, "No invitation from this attendee", "result", "404");
                    inv.forEach(x -> x.addProperty("status", "accept".equals(q.p("type")) ? "accepted" : "declined"));
                    return ok("result", "200");
                })
                .post("/m/locationSharing/request", (q, d) -> {
                    JsonObject target = Routes.must(d, "attendees", q.need("attendeeId"));
                    JsonObject req = new JsonObject();
                    req.addProperty("requestId", d.newId("share"));
                    req.addProperty("fromUserId", q.userId());
                    req.addProperty("attendeeId", s(target, "id"));
                    req.addProperty("meetingId", q.meetingId());
                    req.addProperty("status", "requested");
                    d.add("locationRequests", req);
                    return ok("requestId", s(req, "requestId"), "status", "requested");
                })
                .post("/m/locationSharing/response", (q, d) -> {
                    String id = q.p("requestId");
                    List<JsonObject> found = d.where("locationRequests", x -> id.isEmpty()
                            ? s(x, "attendeeId").equals(s(attendeeOfUser(d, q.meetingId(), q.userId()), "id"))
                            && s(x, "status").equals("requested") : id.equals(s(x, "requestId")));
                    if (found.isEmpty()) return failed(404, "No such location request");
                    found.forEach(x -> x.addProperty("status", q.p("status")));
                    return ok("status", q.p("status"));
                });

        // global directory
        r.get("/m/directory/global", PeopleRoutes::directory)
                .get("/m/directory/global/campus", (q, d) -> {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject m : d.where("meetings", m -> "campus".equalsIgnoreCase(s(m, "type")))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", s(m, "id"));
                        o.addProperty("name", s(m, "name"));
                        out.add(o);
                    }
                    return Routes.apiList(out, 1, 0, 1);
                })
                .get("/m/directory/global/attributes", (q, d) -> {
                    JsonObject p = d.find("directory", "_id", q.need("attendeeId"));
                    if (p == null) throw new Req.Fail(404, "No such person");
                    List<JsonObject> none = new ArrayList<>();
                    JsonObject o = Routes.apiList(none, 1, 0, 1);
                    o.add("data", Store.strings(Store.stringList(p.get("attributes"))));
                    o.addProperty("total", o.getAsJsonArray("data").size());
                    return o;
                })
                .patch("/m/directory/global/favorite", (q, d) -> favorite(q, d, true))
                .delete("/m/directory/global/favorite", (q, d) -> favorite(q, d, false))
                .post("/m/campus/checkIn", (q, d) -> {
                    String mid = q.need("meetingId");
                    Routes.must(d, "meetings", mid);
                    d.remove("campusCheckIns", x -> q.userId().equals(s(x, "userId")));
                    d.set("campusCheckIns", true, "userId", q.userId(), "meetingId", mid);
                    return ok("meetingId", mid);
                });
    }

    // ---- attendees ----

    /** The attendee record of the user in the meeting (any meeting when meetingId is empty), or null. */
    static JsonObject attendeeOfUser(Store d, String meetingId, String userId) {
        if (userId == null || userId.isEmpty()) return null;
        List<JsonObject> l = d.where("attendees", a -> userId.equals(s(a, "userId"))
                && (meetingId.isEmpty() || meetingId.equals(s(a, "meetingId"))));
        return l.isEmpty() ? null : l.get(0);
    }

    /** Attendees of the request's meeting that are not invisible (the caller always sees himself). */
    private static List<JsonObject> visible(Store d, Req q) {
        String mid = q.meetingId();
        return d.where("attendees", a -> (mid.isEmpty() || mid.equals(s(a, "meetingId")))
                && (!Store.flag(a, "invisibleInApp") || q.userId().equals(s(a, "userId"))));
    }

    /** The attendee as AttendeeEntity reads it, seen by the signed-in user. */
    static JsonObject view(Store d, JsonObject a, String viewerId) {
        JsonObject v = Store.without(a, "password");
        String id = s(a, "id");
        v.addProperty("isFollow", d.has("follows", "userId", viewerId, "attendeeId", id));
        v.addProperty("isConnect", connection(d, viewerId, a, "accepted", true) != null
                || connection(d, viewerId, a, "accepted", false) != null);
        v.addProperty("isConnectPending", connection(d, viewerId, a, "pending", true) != null);
        if (v.has("firstName") && !v.has("name")) {
            v.addProperty("name", (s(a, "firstName") + " " + s(a, "lastName")).trim());
        }
        if (!v.has("useremail")) v.addProperty("useremail", s(a, "email"));
        JsonObject share = null;
        for (JsonObject x : d.where("locationShares", x -> viewerId.equals(s(x, "fromUserId")) && id.equals(s(x, "attendeeId")))) {
            share = x;
        }
        if (share != null) v.addProperty("locationShareStatus", s(share, "status"));
        return v;
    }

    private static JsonObject attendees(Req q, Store d) {
        if (q.has("attendeeId")) {
            String id = q.p("attendeeId");
            JsonObject a = d.byId("attendees", id);
            if (a == null) a = attendeeOfUser(d, q.meetingId(), id);
            if (a == null) a = attendeeOfUser(d, "", id);
            if (a == null) {
                // a signed-in user without an attendee record in the meeting: his own profile
                JsonObject u = d.find("users", "userId", id);
                if (u == null) throw new Req.Fail(404, "No attendee " + id);
                JsonObject v = Store.without(u, "password");
                v.addProperty("id", id);
                return v;
            }
            return view(d, a, q.userId());
        }
        return list(q, d, a -> true);
    }

    /** A page of the meeting's attendees that pass the test and the request's filters. */
    private static JsonObject list(Req q, Store d, Predicate<JsonObject> test) {
        String keyword = q.p("keyword");
        String company = q.p("company");
        String tag = q.p("tag");
        String agendaId = q.p("agendaId");
        List<String> sessionPeople = new ArrayList<>();
        if (!agendaId.isEmpty()) {
            JsonObject ag = Routes.must(d, "agendas", agendaId);
            sessionPeople.addAll(d.values("myAgenda", "userId", "agendaId", agendaId));
            sessionPeople.addAll(Store.stringList(ag.get("leaderIds")));
        }
        List<JsonObject> out = new ArrayList<>();
        boolean sharing = q.bool("sharing");
        boolean internal = q.bool("internal");
        JsonObject meeting = d.byId("meetings", q.meetingId());
        String host = meeting == null ? "" : s(meeting, "hostCompany");
        for (JsonObject a : visible(d, q)) {
            if (!test.test(a)) continue;
            if (sharing && !Store.flag(a, "shareMeridianLocation")) continue;
            if (internal && !host.equalsIgnoreCase(s(a, "company"))) continue;
            if (!company.isEmpty() && !company.equalsIgnoreCase(s(a, "company"))) continue;
            if (!tag.isEmpty() && !Store.stringList(a.get("tags")).contains(tag)) continue;
            if (!Store.mentions(a, keyword, "firstName", "lastName", "name", "company", "title", "email")) continue;
            if (!agendaId.isEmpty() && !sessionPeople.contains(s(a, "userId")) && !sessionPeople.contains(s(a, "id"))) {
                continue;
            }
            out.add(view(d, a, q.userId()));
        }
        out.sort(Store.by("lastName").thenComparing(Store.by("firstName")));
        return Routes.paged("attendees", out, q.i("index", 0), q.i("pageSize", 20), 0);
    }

    // ---- connections: {fromUserId, attendeeId, status pending|accepted|ignored} ----

    /** The connection between the user and the attendee in the direction asked (outgoing or incoming). */
    private static JsonObject connection(Store d, Req q, JsonObject a, String status, boolean outgoing) {
        return connection(d, q.userId(), a, status, outgoing);
    }

    private static JsonObject connection(Store d, String userId, JsonObject a, String status, boolean outgoing) {
        JsonObject me = attendeeOfUser(d, s(a, "meetingId"), userId);
        for (JsonObject c : d.all("connections")) {
            if (!status.equals(s(c, "status"))) continue;
            if (outgoing && userId.equals(s(c, "fromUserId")) && s(a, "id").equals(s(c, "attendeeId"))) return c;
            if (!outgoing && me != null && s(a, "userId").equals(s(c, "fromUserId")) && s(me, "id").equals(s(c, "attendeeId"))) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject connect(Req q, Store d) {
        JsonObject a = Routes.must(d, "attendees", q.need("attendeeId"));
        String action = q.p("action");
        switch (action) {
            case "connect": {
                if (connection(d, q, a, "accepted", true) != null || connection(d, q, a, "accepted", false) != null) {
                    return ok("status", "accepted");
                }
                JsonObject incoming = connection(d, q, a, "pending", false);
                if (incoming != null) {
                    incoming.addProperty("status", "accepted");
                    return ok("status", "accepted");
                }
                d.set("connections", true, "fromUserId", q.userId(), "attendeeId", s(a, "id"), "status", "pending");
                return ok("status", "pending");
            }
            case "disconnect": {
                JsonObject me = attendeeOfUser(d, s(a, "meetingId"), q.userId());
                d.remove("connections", c -> (q.userId().equals(s(c, "fromUserId")) && s(a, "id").equals(s(c, "attendeeId")))
                        || (me != null && s(a, "userId").equals(s(c, "fromUserId")) && s(me, "id").equals(s(c, "attendeeId"))));
                return ok("status", "none");
            }
            case "accept":
            case "ignore": {
                JsonObject incoming = connection(d, q, a, "pending", false);
                if (incoming == null) return failed(404, "No connection request from this attendee");
                incoming.addProperty("status", action.equals("accept") ? "accepted" : "ignored");
                return ok("status", s(incoming, "status"));
            }
            default:
                return failed(400, "Unknown action " + action);
        }
    }

    private static JsonObject orgStructure(Req q, Store d) {
        JsonObject a = Routes.must(d, "attendees", q.need("attendeeId"));
        String type = q.p("type");
        List<JsonObject> people = new ArrayList<>();
        if ("reportTo".equals(type)) {
            for (String id : Store.stringList(a.get("managerIds"))) {
                JsonObject m = d.byId("attendees", id);
                if (m != null) people.add(view(d, m, q.userId()));
            }
        } else {
            for (JsonObject x : d.where("attendees", x -> Store.stringList(x.get("managerIds")).contains(s(a, "id")))) {
                people.add(view(d, x, q.userId()));
            }
        }
        int page = q.i("page", 1);
        int size = q.i("size", 20);
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("page", String.valueOf(page));
        o.addProperty("size", String.valueOf(size));
        o.addProperty("total", String.valueOf(people.size()));
        o.add("list", Store.array(Store.page(people, page, size, 1)));
        return o;
    }

    // ---- global directory ----

    private static JsonObject directory(Req q, Store d) {
        String keyword = q.p("keyword");
        String keywordType = q.p("keywordType");
        String checkedIn = q.p("checkedIn");
        boolean favorites = q.bool("isFavorites");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : d.all("directory")) {
            String id = s(p, "_id");
            boolean fav = d.has("favorites", "userId", q.userId(), "personId", id);
            if (favorites && !fav) continue;
            String campus = campusOf(d, p);
            if (!checkedIn.isEmpty() && !checkedIn.equals(campus)) continue;
            boolean hit;
            if ("skills".equals(keywordType)) {
                hit = keyword.isEmpty() || Store.stringList(p.get("skills")).stream()
                        .anyMatch(x -> x.toLowerCase().contains(keyword.toLowerCase()));
            } else if (!keywordType.isEmpty()) {
                // the app names one or more fields ("name,email", "department", "attributes")
                hit = false;
                for (String f : keywordType.split(",")) {
                    String field = f.trim();
                    if (p.has(field) && p.get(field).isJsonArray()) {
                        hit |= keyword.isEmpty() || Store.stringList(p.get(field)).stream()
                                .anyMatch(x -> x.toLowerCase().contains(keyword.toLowerCase()));
                    } else {
                        hit |= Store.mentions(p, keyword, field);
                    }
                }
            } else {
                hit = Store.mentions(p, keyword, "name", "company", "title", "department")
                        || Store.stringList(p.get("skills")).stream().anyMatch(x -> x.toLowerCase().contains(keyword.toLowerCase()));
            }
            if (!hit) continue;
            JsonObject v = Store.without(p, "attributes", "userId");
            v.addProperty("isFavorite", fav);
            if (!campus.isEmpty()) v.addProperty("checkedInCampus", campus);
            out.add(v);
        }
        out.sort(Store.by("name"));
        return Routes.apiList(out, q.i("page", 1), q.i("pageSize", 20), 1);
    }

    /** The campus the person checked in to (through his user), else what the data file says. */
    private static String campusOf(Store d, JsonObject person) {
        String uid = s(person, "userId");
        if (!uid.isEmpty()) {
            JsonObject c = d.find("campusCheckIns", "userId", uid);
            if (c != null) return s(c, "meetingId");
        }
        return s(person, "checkedInCampus");
    }

    private static JsonObject favorite(Req q, Store d, boolean on) {
        String id = q.need("attendeeId");
        if (d.find("directory", "_id", id) == null) throw new Req.Fail(404, "No such person");
        d.set("favorites", on, "userId", q.userId(), "personId", id);
        JsonObject data = new JsonObject();
        data.addProperty("attendeeId", id);
        data.addProperty("isFavorite", on);
        return Routes.api(data);
    }
}
