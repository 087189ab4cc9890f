/*
 * Part of the stand-in for the app's own server (see Backend): the campus' smart lockers (reserve,
 * unlock and lock through the server, end the reservation), the special health pass worked out from
 * the user's health form submissions, and a stand-in for the visitor service (Envoy) that the app
 * reaches at its own address setting: its OAuth token (password or sign-in code) and its invites.
 */
package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static com.ixrodex.backend.Routes.api;
import static com.ixrodex.backend.Routes.failed;
import static com.ixrodex.backend.Routes.ok;
import static com.ixrodex.backend.Store.s;

final class WorkplaceRoutes {

    private WorkplaceRoutes() {
    }

    /** Locker times as the locker service gives them: UTC, no zone suffix. */
    private static final DateTimeFormatter LOCKER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");
    private static final long PASS_HOURS = 24;

    static void register(Routes r) {
        // lockers: {id, meetingId, lockerNumber, size, location, buildingId, state, lastClosedTime,
        // lastOpenedTime, ...}; lockerReservations: {lockerId, userId, meetingId, validFrom}
        r.get("/m/locker/list", (q, d) -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : Routes.ofMeeting(d, "lockers", q.meetingId())) {
                if (!"available".equalsIgnoreCase(s(l, "state"))) continue;
                if (q.has("buildingId") && !q.p("buildingId").equals(s(l, "buildingId"))) continue;
                if (d.find("lockerReservations", "lockerId", s(l, "id")) != null) continue;
                out.add(Store.without(l, "meetingId"));
            }
            return api(out);
        })
                .get("/m/locker/reservation", (q, d) -> {
                    JsonObject x = reservationOf(d, q);
                    return api(x == null ? JsonNull.INSTANCE : lockerView(d, x));
                })
                .post("/m/locker/book", (q, d) -> {
                    JsonObject locker = Routes.must(d, "lockers", q.need("lockerId"));
                    if (reservationOf(d, q) != null) return failed(409, "You already have a locker.");
                    if (!"available".equalsIgnoreCase(s(locker, "state"))
                            || d.find("lockerReservations", "lockerId", s(locker, "id")) != null) {
                        return failed(409, "This locker is taken.");
                    }
                    JsonObject x = new JsonObject();
                    x.addProperty("lockerId", s(locker, "id"));
                    x.addProperty("userId", q.userId());
                    x.addProperty("meetingId", s(locker, "meetingId"));
                    x.addProperty("lockerRecordId", d.newId("locker-record"));
                    x.addProperty("validFrom", lockerNow());
                    d.add("lockerReservations", x);
                    // A reserved locker starts locked.
                    locker.addProperty("lastClosedTime", lockerNow());
                    return ok("data", lockerView(d, x));
                })
                .post("/m/locker/open", (q, d) -> lockerAction(q, d, "lastOpenedTime"))
                .post("/m/locker/close", (q, d) -> lockerAction(q, d, "lastClosedTime"))
                .post("/m/locker/end", (q, d) -> {
                    JsonObject x = reservationOf(d, q);
                    if (x == null || !s(x, "lockerId").equals(q.need("lockerId"))) return failed(404, "You have no reservation of this locker.");
                    JsonObject locker = d.byId("lockers", s(x, "lockerId"));
                    if (locker != null) locker.addProperty("lastClosedTime", lockerNow());
                    d.remove("lockerReservations", y -> y == x);
                    return ok("lockerId", s(x, "lockerId"));
                });

        // the special health pass: the user's last health form submission for the campus
        r.get("/m/specialHealthForm", (q, d) -> api(healthPass(d, q.userId(), q.meetingId())));

        // colleagues' bookings: bookingShares {userId, viewerId} lets viewerId see userId's desks
        r.get("/m/spaces/sharingAttendees", (q, d) -> {
            JsonArray out = new JsonArray();
            for (String viewer : d.values("bookingShares", "viewerId", "userId", q.userId())) {
                JsonObject u = d.find("users", "userId", viewer);
                if (u != null) out.add(sharePerson(d, u));
            }
            return api(out);
        })
                .post("/m/spaces/updateShare", (q, d) -> {
                    List<String> viewers = new ArrayList<>();
                    for (String id : Store.stringList(q.body.get("attendeeIds"))) {
                        JsonObject a = d.byId("attendees", id);
                        String userId = a != null ? s(a, "userId") : id;
                        if (d.find("users", "userId", userId) == null) return failed(404, "No colleague " + id);
                        if (!userId.equals(q.userId()) && !viewers.contains(userId)) viewers.add(userId);
                    }
                    d.remove("bookingShares", x -> q.userId().equals(s(x, "userId")));
                    for (String v : viewers) d.set("bookingShares", true, "userId", q.userId(), "viewerId", v);
                    return ok();
                })
                .get("/m/spaces/shareUserSeats", (q, d) -> {
                    long from = SpacesRoutes.seconds(q.p("start"), Long.MIN_VALUE);
                    long to = SpacesRoutes.seconds(q.p("end"), Long.MAX_VALUE);
                    List<String> sharing = d.values("bookingShares", "userId", "viewerId", q.userId());
                    JsonArray out = new JsonArray();
                    for (JsonObject x : d.where("deskReservations", x -> sharing.contains(s(x, "userId"))
                            && Store.num(x, "end", 0) > from && Store.num(x, "start", 0) < to)) {
                        JsonObject u = d.find("users", "userId", s(x, "userId"));
                        JsonObject desk = d.find("desks", "seat_id", s(x, "seatId"));
                        JsonObject o = new JsonObject();
                        o.addProperty("reservationId", s(x, "reservation_id"));
                        o.addProperty("userId", s(x, "userId"));
                        o.addProperty("userFirstName", s(u, "firstName"));
                        o.addProperty("userLastName", s(u, "lastName"));
                        o.addProperty("userName", (s(u, "firstName") + " " + s(u, "lastName")).trim());
                        o.addProperty("userTitle", s(u, "title"));
                        o.addProperty("userEmail", s(u, "email"));
                        o.addProperty("userImage", s(u, "image"));
                        o.addProperty("seat_id", s(x, "seatId"));
                        o.addProperty("start", String.valueOf(Store.num(x, "start", 0) * 1000));
                        o.addProperty("checkIn", Store.flag(x, "checkIn"));
                        for (String f : new String[]{"seat_name", "resourceId", "campusName", "buildingName", "buildingId",
                                "buildingExternalId", "externalId", "floorId", "roomImage"}) {
                            o.addProperty(f, s(desk, f));
                        }
                        out.add(o);
                    }
                    return api(out);
                });

        // space feedback: buildings with their floors, issue categories, and reports (spaceFeedback)
        r.get("/m/spaces/feedback/buildings", (q, d) -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : Routes.ofMeeting(d, "buildings", q.meetingId())) {
                JsonObject o = new JsonObject();
                o.addProperty("buildingName", s(b, "buildingName"));
                o.addProperty("fullName", s(b, "id"));
                JsonArray floors = new JsonArray();
                if (b.has("floors")) {
                    for (com.google.gson.JsonElement f : b.getAsJsonArray("floors")) floors.add(s(f.getAsJsonObject(), "name"));
                }
                o.add("floorNameList", floors);
                out.add(o);
            }
            return api(out);
        })
                .get("/m/spaces/feedback/categories", (q, d) -> api(Store.array(d.all("feedbackCategories"))))
                .post("/m/spaces/feedback/submit", (q, d) -> {
                    JsonObject b = d.byId("buildings", q.need("building"));
                    if (b == null) return failed(404, "No building " + q.p("building"));
                    if (q.need("category").isEmpty() || q.p("description").isBlank()) return failed(400, "Tell us what the issue is.");
                    JsonObject x = new JsonObject();
                    x.addProperty("id", d.newId("feedback"));
                    x.addProperty("userId", q.userId());
                    x.addProperty("meetingId", q.meetingId());
                    for (String f : new String[]{"category", "requestClass", "building", "floor", "description", "image"}) {
                        x.addProperty(f, q.p(f));
                    }
                    d.add("spaceFeedback", x);
                    return ok("message", "Your request has been successfully submitted", "id", s(x, "id"));
                });

        // the visitor service stand-in: envoyAccounts {email, password, host}, envoyAuthCodes {code, email},
        // envoyTokens {token, email}, envoyInvites {id, host, attributes}
        r.openPost("/envoy/oauth2/token", (q, d) -> {
            String email;
            switch (q.p("grant_type")) {
                case "password":
                    JsonObject a = d.find("envoyAccounts", "email", q.p("username"));
                    if (a == null || !s(a, "password").equals(q.p("password"))) throw new Req.Fail(401, "invalid_grant");
                    email = s(a, "email");
                    break;
                case "authorization_code":
                    JsonObject c = d.find("envoyAuthCodes", "code", q.p("code"));
                    if (c == null) throw new Req.Fail(401, "invalid_grant");
                    email = s(c, "email");
                    break;
                default:
                    throw new Req.Fail(400, "unsupported_grant_type");
            }
            JsonObject t = new JsonObject();
            t.addProperty("token", d.newId("envoy-token"));
            t.addProperty("email", email);
            d.add("envoyTokens", t);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", s(t, "token"));
            o.addProperty("token_type", "Bearer");
            o.addProperty("expires_in", 7200);
            return o;
        })
                .openGet("/envoy/api/v3/invites", (q, d) -> {
                    JsonObject account = envoyAccount(d, q);
                    LocalDate from = date(q.p("filter[expected-arrival-date-from]"), LocalDate.MIN);
                    LocalDate to = date(q.p("filter[expected-arrival-date-to]"), LocalDate.MAX);
                    List<JsonObject> invites = new ArrayList<>();
                    for (JsonObject i : d.all("envoyInvites")) {
                        if (!s(i, "host").equalsIgnoreCase(s(account, "email"))) continue;
                        LocalDate day = OffsetDateTime.parse(s(i.getAsJsonObject("attributes"), "expected-arrival-time")).toLocalDate();
                        if (!day.isBefore(from) && !day.isAfter(to)) invites.add(i);
                    }
                    invites.sort((x, y) -> s(x.getAsJsonObject("attributes"), "expected-arrival-time")
                            .compareTo(s(y.getAsJsonObject("attributes"), "expected-arrival-time")));
                    JsonArray data = new JsonArray();
                    for (JsonObject i : invites) data.add(inviteView(i));
                    JsonObject o = new JsonObject();
                    o.add("data", data);
                    return o;
                })
                .openPost("/envoy/api/v3/invites", (q, d) -> {
                    JsonObject account = envoyAccount(d, q);
                    JsonObject in = q.body.has("data") ? q.body.getAsJsonObject("data").getAsJsonObject("attributes") : new JsonObject();
                    if (s(in, "full-name").isBlank() || !s(in, "email").contains("@")) throw new Req.Fail(422, "A full name and an email are required");
                    OffsetDateTime arrival;
                    try {
                        arrival = OffsetDateTime.parse(s(in, "expected-arrival-time"));
                    } catch (RuntimeException e) {
                        throw new Req.Fail(422, "expected-arrival-time is not a time");
                    }
                    JsonObject attributes = in.deepCopy();
                    // in UTC with its seconds, as the seeded invites ("2026-12-14T09:30:00Z"): the app parses it as an Instant
                    attributes.addProperty("expected-arrival-time", arrival.toInstant().toString());
                    if (!attributes.has("flow-name")) attributes.addProperty("flow-name", "Visitor");
                    attributes.add("location-info", account.has("locationInfo") ? account.getAsJsonObject("locationInfo").deepCopy() : new JsonObject());
                    JsonObject userData = new JsonObject();
                    userData.addProperty("Host", s(account, "name"));
                    attributes.add("user-data", userData);
                    JsonObject i = new JsonObject();
                    i.addProperty("id", d.newId("invite"));
                    i.addProperty("host", s(account, "email"));
                    i.add("attributes", attributes);
                    d.add("envoyInvites", i);
                    JsonObject o = new JsonObject();
                    o.add("data", inviteView(i));
                    return o;
                });
    }

    // ---- lockers ----

    private static String lockerNow() {
        return LOCKER_TIME.format(LocalDateTime.now(ZoneOffset.UTC));
    }

    private static JsonObject reservationOf(Store d, Req q) {
        for (JsonObject x : d.all("lockerReservations")) {
            if (q.userId().equals(s(x, "userId")) && (q.meetingId().isEmpty() || q.meetingId().equals(s(x, "meetingId")))) return x;
        }
        return null;
    }

    private static JsonObject lockerView(Store d, JsonObject reservation) {
        JsonObject locker = d.byId("lockers", s(reservation, "lockerId"));
        JsonObject v = locker == null ? new JsonObject() : Store.without(locker, "meetingId");
        v.addProperty("lockerRecordId", s(reservation, "lockerRecordId"));
        v.addProperty("validFrom", s(reservation, "validFrom"));
        return v;
    }

    /** Unlocks (lastOpenedTime) or locks (lastClosedTime) the user's reserved locker. */
    private static JsonObject lockerAction(Req q, Store d, String timeField) {
        JsonObject x = reservationOf(d, q);
        if (x == null || !s(x, "lockerId").equals(q.need("lockerId"))) return failed(404, "You have no reservation of this locker.");
        JsonObject locker = Routes.must(d, "lockers", s(x, "lockerId"));
        locker.addProperty(timeField, lockerNow());
        return ok("data", lockerView(d, x));
    }

    // ---- health pass ----

    private static JsonObject healthPass(Store d, String userId, String meetingId) {
        JsonObject last = null;
        for (JsonObject x : d.all("healthSubmissions")) {
            if (userId.equals(s(x, "userId")) && (meetingId.isEmpty() || meetingId.equals(s(x, "meetingId")))) last = x;
        }
        JsonObject v = new JsonObject();
        String status;
        String color;
        String qrcode = "";
        String issued = "";
        String expires = "";
        if (last == null) {
            status = "No health pass";
            color = "#9E9E9E";
        } else {
            Instant at = LocalDateTime.parse(s(last, "at").replace(' ', 'T')).toInstant(ZoneOffset.UTC);
            Instant end = at.plusSeconds(PASS_HOURS * 3600);
            issued = "Issued " + at;
            expires = "Expires " + end;
            if (!"negative".equals(s(last, "detection"))) {
                status = "Not approved";
                color = "#D52B1E";
            } else if (Instant.now().isAfter(end)) {
                status = "Expired";
                color = "#FF8300";
            } else {
                status = "Approved";
                color = "#01A982";
                qrcode = "/m/specialHealthForm/qr/" + userId + "-" + at.getEpochSecond() + ".png";
            }
        }
        v.addProperty("status", status);
        v.addProperty("status_color", color);
        v.addProperty("issued_desc", issued);
        v.addProperty("expires_desc", expires);
        v.addProperty("qrcode", qrcode);
        v.addProperty("qrcode_desc", qrcode.isEmpty() ? "" : "Show this code at the entrance");
        return v;
    }

    // ---- visitor service ----

    private static JsonObject envoyAccount(Store d, Req q) {
        String auth = q.headers.getOrDefault("authorization", "");
        String token = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
        JsonObject t = token.isEmpty() ? null : d.find("envoyTokens", "token", token);
        if (t == null) throw new Req.Fail(401, "Unauthorized");
        JsonObject a = d.find("envoyAccounts", "email", s(t, "email"));
        if (a == null) throw new Req.Fail(401, "Unauthorized");
        return a;
    }

    private static JsonObject inviteView(JsonObject invite) {
        JsonObject v = new JsonObject();
        v.addProperty("id", s(invite, "id"));
        v.addProperty("type", "invites");
        v.add("attributes", invite.getAsJsonObject("attributes").deepCopy());
        return v;
    }

    private static LocalDate date(String text, LocalDate def) {
        try {
            return text.isBlank() ? def : LocalDate.parse(text);
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A colleague as the sharing lists show them (the app reads it as an attendee). */
    private static JsonObject sharePerson(Store d, JsonObject u) {
        JsonObject p = new JsonObject();
        p.addProperty("id", s(u, "userId"));
        p.addProperty("userId", s(u, "userId"));
        p.addProperty("name", (s(u, "firstName") + " " + s(u, "lastName")).trim());
        p.addProperty("firstName", s(u, "firstName"));
        p.addProperty("lastName", s(u, "lastName"));
        p.addProperty("company", s(u, "company"));
        p.addProperty("title", s(u, "title"));
        p.addProperty("image", s(u, "image"));
        return p;
    }
}
