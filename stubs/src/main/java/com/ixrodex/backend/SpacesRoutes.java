/*
 * Part of the stand-in for the app's own server (see Backend): spaces. Rooms and desks of a campus with
 * their free/busy status, room events (book, update, list, get, delete), desk reservations (reserve,
 * list, get, cancel), check-in, and delegates who book for others.
 */
package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.ixrodex.backend.Routes.api;
import static com.ixrodex.backend.Routes.failed;
import static com.ixrodex.backend.Routes.ok;
import static com.ixrodex.backend.Store.s;

final class SpacesRoutes {

    private SpacesRoutes() {
    }

    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT)
            .withZone(ZoneOffset.UTC);

    static void register(Routes r) {
        r.get("/m/spaces/resourceStatus", SpacesRoutes::status)
                .post("/m/v2/spaces/resourceStatus", SpacesRoutes::status)
                .post("/m/spaces/insertEvent/", (q, d) -> saveEvent(q, d, null))
                .post("/m/spaces/updateEvent/", (q, d) -> saveEvent(q, d, event(d, q.need("eventId"))))
                .get("/m/spaces/listEvent/", SpacesRoutes::listEvents)
                .post("/m/v2/spaces/listEvent/", SpacesRoutes::listEvents)
                .get("/m/spaces/getEvent/", (q, d) -> api(eventView(d, event(d, q.need("eventId")), q.userId())))
                .post("/m/v2/spaces/getEvent/", (q, d) -> api(eventView(d, event(d, q.need("eventId")), q.userId())))
                .get("/m/spaces/deleteEvent/", SpacesRoutes::deleteEvent)
                .post("/m/v2/spaces/deleteEvent/", SpacesRoutes::deleteEvent)
                .get("/m/desk/reserveSeat", SpacesRoutes::reserve)
                .post("/m/v2/desk/reserveSeat", SpacesRoutes::reserve)
                .get("/m/desk/getUserSeats", SpacesRoutes::userSeats)
                .post("/m/desk/getUserSeats", SpacesRoutes::userSeats)
                .post("/m/v2/desk/getUserSeats", SpacesRoutes::userSeats)
                .post("/m/desk/getUserSeat", SpacesRoutes::userSeat)
                .post("/m/v2/desk/getUserSeat", SpacesRoutes::userSeat)
                .get("/m/desk/cancelSeat/", (q, d) -> {
                    JsonObject res = reservation(d, q.need("reservationId"));
                    if (!mayChange(q, res)) return failed(403, "Only the booker can cancel this reservation");
                    d.remove("deskReservations", x -> s(x, "reservation_id").equals(s(res, "reservation_id")));
                    return api(new com.google.gson.JsonPrimitive(s(res, "reservation_id")));
                })
                .post("/m/spaces/checkIn", SpacesRoutes::checkIn)
                .get("/m/spaces/delegateUsers", (q, d) -> {
                    // as the campus' attendees where they are one, as the picker lists and posts them
                    JsonArray out = people(d, d.values("delegates", "toUserId", "userId", q.userId()));
                    for (com.google.gson.JsonElement p : out) {
                        JsonObject a = PeopleRoutes.attendeeOfUser(d, q.meetingId(), s(p.getAsJsonObject(), "id"));
                        if (a != null) p.getAsJsonObject().addProperty("id", s(a, "id"));
                    }
                    return api(out);
                })
                .post("/m/spaces/delegateUsers", (q, d) -> {
                    // the picked attendees' ids, as the app posts them (a user id is taken as it is)
                    List<String> ids = new ArrayList<>();
                    for (String id : Store.stringList(q.body.get("users"))) {
                        JsonObject a = d.byId("attendees", id);
                        String userId = a != null ? s(a, "userId") : id;
                        if (d.find("users", "userId", userId) == null) return failed(404, "No user " + id);
                        if (!ids.contains(userId)) ids.add(userId);
                    }
                    d.remove("delegates", x -> q.userId().equals(s(x, "userId")));
                    for (String id : ids) d.set("delegates", true, "userId", q.userId(), "toUserId", id);
                    return ok("result", "200");
                })
                .get("/m/spaces/delegateForUsers", (q, d) -> api(people(d, d.values("delegates", "userId", "toUserId", q.userId()))))
                .get("/m/spaces/delegateBooking", SpacesRoutes::delegateBookings)
                .get("/m/spaces/maps", (q, d) -> api(Routes.copies(Routes.ofMeeting(d, "buildings", q.meetingId()))))
                .get("/m/spaces/mapResources", SpacesRoutes::mapResources)
                .post("/m/spaces/userDefaultLocation", (q, d) -> {
                    JsonObject b = d.byId("buildings", q.need("buildingId"));
                    if (b == null) return failed(404, "No building " + q.p("buildingId"));
                    boolean floorKnown = false;
                    for (com.google.gson.JsonElement f : b.getAsJsonArray("floors")) {
                        floorKnown |= q.p("floorId").equals(s(f.getAsJsonObject(), "id"));
                    }
                    if (!floorKnown) return failed(404, "No floor " + q.p("floorId") + " in this building");
                    d.remove("userLocations", x -> q.userId().equals(s(x, "userId")) && q.meetingId().equals(s(x, "meetingId")));
                    d.set("userLocations", true, "userId", q.userId(), "meetingId", q.meetingId(),
                            "buildingId", s(b, "id"), "floorId", q.p("floorId"));
                    JsonObject data = new JsonObject();
                    data.addProperty("buildingId", s(b, "id"));
                    data.addProperty("floorId", q.p("floorId"));
                    return api(data);
                })
                .get("/m/spaces/amenities", (q, d) -> {
                    JsonObject o = new JsonObject();
                    o.add("roomAmenities", features(Routes.ofMeeting(d, "rooms", q.meetingId())));
                    o.add("deskAmenities", features(Routes.ofMeeting(d, "desks", q.meetingId())));
                    return api(o);
                });
    }

    // ---- time ----

    /** Seconds or milliseconds since the epoch, or a date text, as epoch seconds; def when empty. */
    static long seconds(String v, long def) {
        if (v == null || v.isBlank()) return def;
        try {
            long n = (long) Double.parseDouble(v);
            return n > 100_000_000_000L ? n / 1000 : n;
        } catch (NumberFormatException notNumber) {
            String t = v.trim().replace(' ', 'T');
            try {
                return Instant.parse(t.endsWith("Z") ? t : t + "Z").getEpochSecond();
            } catch (RuntimeException e) {
                try {
                    return LocalDateTime.parse(t).toEpochSecond(ZoneOffset.UTC);
                } catch (RuntimeException e2) {
                    return def;
                }
            }
        }
    }

    private static String text(long epochSeconds) {
        return OUT.format(Instant.ofEpochSecond(epochSeconds));
    }

    // ---- maps: buildings {id, meetingId, buildingName, externalId, floors:[{id, name, url, ...}]} ----

    private static JsonArray features(List<JsonObject> resources) {
        java.util.Set<String> names = new java.util.TreeSet<>();
        for (JsonObject x : resources) names.addAll(Store.stringList(x.get("featureInstances")));
        return Store.strings(new ArrayList<>(names));
    }

    /** One floor map with the rooms, desks and amenities placed on it (ResourceEntity shape). */
    private static JsonObject mapResources(Req q, Store d) {
        String mapId = q.has("mapId") ? q.p("mapId") : q.need("floorId");
        JsonObject floor = null;
        JsonObject building = null;
        for (JsonObject b : d.all("buildings")) {
            if (!b.has("floors")) continue;
            for (com.google.gson.JsonElement f : b.getAsJsonArray("floors")) {
                if (mapId.equals(s(f.getAsJsonObject(), "id"))) {
                    floor = f.getAsJsonObject();
                    building = b;
                }
            }
        }
        if (floor == null) throw new Req.Fail(404, "No map " + mapId);
        JsonArray resources = new JsonArray();
        for (String kind : new String[]{"rooms", "desks", "amenities"}) {
            for (JsonObject x : d.where(kind, x -> mapId.equals(s(x, "floorId")))) {
                JsonObject v = new JsonObject();
                String id = kind.equals("desks") ? s(x, "seat_id") : s(x, "resourceId");
                if (kind.equals("amenities")) id = s(x, "placemarkId");
                v.addProperty("id", s(x, "placeMarkId").isEmpty() ? id : s(x, "placeMarkId"));
                v.addProperty("resourceId", id);
                v.addProperty("name", kind.equals("desks") ? s(x, "seat_name") : kind.equals("rooms") ? s(x, "resourceName") : s(x, "title"));
                v.addProperty("type", kind.equals("rooms") ? "room" : kind.equals("desks") ? "desk" : "amenity");
                v.addProperty("capacity", s(x, "capacity"));
                v.addProperty("image", s(x, kind.equals("amenities") ? "image" : "roomImage"));
                v.addProperty("active", "true");
                v.addProperty("campusName", s(x, "campusName"));
                v.addProperty("buildingName", s(building, "buildingName"));
                v.addProperty("buildingId", s(building, "id"));
                v.addProperty("buildingExternalId", s(building, "externalId"));
                v.addProperty("floorName", s(floor, "name"));
                v.addProperty("floorId", mapId);
                v.addProperty("floorExternalId", s(floor, "externalId"));
                v.addProperty("externalId", s(x, "externalId"));
                v.add("points", Store.strings(Store.stringList(x.get("points"))));
                v.add("featureInstances", Store.strings(Store.stringList(x.get("featureInstances"))));
                resources.add(v);
            }
        }
        JsonObject o = new JsonObject();
        JsonObject info = floor.deepCopy();
        info.addProperty("buildingId", s(building, "id"));
        info.addProperty("buildingName", s(building, "buildingName"));
        o.add("mapInfo", info);
        o.add("resources", resources);
        return api(o);
    }

    // ---- free/busy ----

    /** Busy spans ([start, end] in epoch seconds) of a room or desk. */
    private static List<long[]> busy(Store d, String resourceId, String except) {
        List<long[]> out = new ArrayList<>();
        for (JsonObject e : d.all("roomEvents")) {
            if (Store.stringList(e.get("rooms")).contains(resourceId) && !s(e, "eventId").equals(except)) {
                out.add(new long[]{Store.num(e, "start", 0), Store.num(e, "end", 0)});
            }
        }
        for (JsonObject x : d.all("deskReservations")) {
            if (resourceId.equals(s(x, "seatId")) && !s(x, "reservation_id").equals(except)) {
                out.add(new long[]{Store.num(x, "start", 0), Store.num(x, "end", 0)});
            }
        }
        return out;
    }

    private static boolean overlaps(long[] span, long from, long to) {
        return span[0] < to && from < span[1];
    }

    private static JsonObject status(Req q, Store d) {
        boolean desks = "desk".equals(q.p("type"));
        String mid = q.meetingId();
        long now = Instant.now().getEpochSecond();
        long from = seconds(desks ? q.p("after") : q.p("timeMin"), now);
        long to = seconds(desks ? q.p("before") : q.p("timeMax"), from + 86400);
        if (to < from) {
            long t = from;
            from = to;
            to = t;
        }
        List<String> ids = Store.stringList(new com.google.gson.JsonPrimitive(desks ? q.p("seatIds") : q.p("resourceIds")));
        JsonArray out = new JsonArray();
        for (JsonObject res : Routes.ofMeeting(d, desks ? "desks" : "rooms", mid)) {
            String id = s(res, desks ? "seat_id" : "resourceId");
            if (!ids.isEmpty() && !ids.contains(id)) continue;
            JsonObject v = Store.without(res, "meetingId");
            JsonArray spans = new JsonArray();
            for (long[] b : busy(d, id, "")) {
                if (!overlaps(b, from, to)) continue;
                JsonObject span = new JsonObject();
                span.addProperty("start", b[0] * 1000);
                span.addProperty("end", b[1] * 1000);
                spans.add(span);
            }
            if (desks && !v.has("resourceId")) v.addProperty("resourceId", id);
            v.add("busy_time", spans);
            v.addProperty("isBusy", spans.size() > 0);
            out.add(v);
        }
        return api(out);
    }

    // ---- room events: {eventId, meetingId, rooms[], start, end (epoch s), summary, description,
    //      organizerUserId, attendees[emails], isOnlineMeeting, checkIn, delegateFor} ----

    private static JsonObject event(Store d, String id) {
        JsonObject e = d.find("roomEvents", "eventId", id);
        if (e == null) throw new Req.Fail(404, "No event " + id);
        return e;
    }

    /** The user the booking is for: the delegator when booking for someone, else the user. */
    private static String owner(JsonObject booking) {
        String f = s(booking, "delegateFor");
        return f.isEmpty() ? s(booking, "userId") : f;
    }

    private static boolean mayChange(Req q, JsonObject booking) {
        return q.userId().equals(s(booking, "userId")) || q.userId().equals(s(booking, "delegateFor"));
    }

    private static JsonObject saveEvent(Req q, Store d, JsonObject existing) {
        List<String> rooms = Store.stringList(q.body.get("rooms"));
        if (rooms.isEmpty()) return failed(400, "No room");
        long start = seconds(q.p("start"), 0);
        long end = seconds(q.p("end"), 0);
        if (start <= 0 || end <= start) return failed(400, "Bad start or end time");
        String delegateFor = q.p("delegateFor");
        if (!delegateFor.isEmpty() && !d.has("delegates", "userId", delegateFor, "toUserId", q.userId())) {
            return failed(403, "You may not book for this user");
        }
        if (existing != null && !mayChange(q, existing)) return failed(403, "Only the organizer can change this event");
        String timeError = timeRule(d, start, end, "advanceRoomBookingLimit");
        if (timeError != null) return failed(400, timeError);
        for (String room : rooms) {
            if (d.find("rooms", "resourceId", room) == null) return failed(404, "No room " + room);
            for (long[] b : busy(d, room, existing == null ? "" : s(existing, "eventId"))) {
                if (overlaps(b, start, end)) return failed(409, "The room is already booked at this time.");
            }
        }
        JsonObject e = existing != null ? existing : new JsonObject();
        if (existing == null) {
            e.addProperty("eventId", d.newId("event"));
            e.addProperty("userId", q.userId());
            if (!delegateFor.isEmpty()) e.addProperty("delegateFor", delegateFor);
            e.addProperty("checkIn", false);
            d.add("roomEvents", e);
        }
        e.addProperty("meetingId", q.meetingId());
        e.add("rooms", Store.strings(rooms));
        e.addProperty("start", start);
        e.addProperty("end", end);
        e.addProperty("summary", q.p("summary"));
        e.addProperty("description", q.p("description"));
        e.add("attendees", Store.strings(Store.stringList(q.body.get("attendees"))));
        e.addProperty("isOnlineMeeting", q.bool("isOnlineMeeting") ? "true" : "false");
        JsonObject data = new JsonObject();
        data.addProperty("eventId", s(e, "eventId"));
        data.addProperty("reservationId", s(e, "eventId"));
        return api(data);
    }

    private static JsonObject person(Store d, String userId, String email, String viewerId) {
        JsonObject u = userId.isEmpty() ? UserRoutes.byEmail(d, email) : d.find("users", "userId", userId);
        JsonObject p = new JsonObject();
        String uid = u == null ? "" : s(u, "userId");
        JsonObject a = u == null ? null : PeopleRoutes.attendeeOfUser(d, "", uid);
        p.addProperty("photo", u == null ? "" : s(u, "image"));
        p.addProperty("attendeeId", a == null ? "" : s(a, "id"));
        p.addProperty("email", u == null ? email : s(u, "email"));
        p.addProperty("name", u == null ? email : (s(u, "firstName") + " " + s(u, "lastName")).trim());
        p.addProperty("isSelf", !uid.isEmpty() && uid.equals(viewerId));
        return p;
    }

    private static JsonObject eventView(Store d, JsonObject e, String viewerId) {
        JsonObject v = new JsonObject();
        v.addProperty("eventId", s(e, "eventId"));
        v.addProperty("summary", s(e, "summary"));
        v.addProperty("description", s(e, "description"));
        v.addProperty("startTime", text(Store.num(e, "start", 0)));
        v.addProperty("endTime", text(Store.num(e, "end", 0)));
        v.add("organizer", person(d, owner(e), "", viewerId));
        JsonArray people = new JsonArray();
        for (String email : Store.stringList(e.get("attendees"))) {
            JsonObject p = person(d, "", email, viewerId);
            p.addProperty("status", "accepted");
            people.add(p);
        }
        v.add("attendees", people);
        JsonArray rooms = new JsonArray();
        for (String id : Store.stringList(e.get("rooms"))) {
            JsonObject room = d.find("rooms", "resourceId", id);
            if (room == null) continue;
            JsonObject rv = Store.without(room, "meetingId");
            rv.addProperty("capacity", s(room, "capacity"));
            rooms.add(rv);
        }
        v.add("rooms", rooms);
        v.addProperty("checkIn", Store.flag(e, "checkIn"));
        v.addProperty("isOnlineMeeting", s(e, "isOnlineMeeting").isEmpty() ? "false" : s(e, "isOnlineMeeting"));
        return v;
    }

    private static JsonObject listEvents(Req q, Store d) {
        String uid = q.userId();
        String email = s(q.user, "email");
        String mid = q.meetingId();
        long until = seconds(q.p("end"), Long.MAX_VALUE);
        List<JsonObject> mine = d.where("roomEvents", e -> (mid.isEmpty() || mid.equals(s(e, "meetingId")))
                && (uid.equals(owner(e)) || Store.stringList(e.get("attendees")).stream().anyMatch(email::equalsIgnoreCase))
                && Store.num(e, "start", 0) <= until);
        mine.sort((a, b) -> Long.compare(Store.num(a, "start", 0), Store.num(b, "start", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject e : mine) out.add(eventView(d, e, uid));
        return api(out);
    }

    private static JsonObject deleteEvent(Req q, Store d) {
        JsonObject e = event(d, q.need("eventId"));
        if (!mayChange(q, e)) return failed(403, "Only the organizer can delete this event");
        d.remove("roomEvents", x -> s(x, "eventId").equals(s(e, "eventId")));
        return api(new com.google.gson.JsonPrimitive(s(e, "eventId")));
    }

    // ---- desk reservations: {reservation_id, meetingId, seatId, userId, start, end (epoch s), checkIn, delegateFor} ----

    private static JsonObject reservation(Store d, String id) {
        JsonObject x = d.find("deskReservations", "reservation_id", id);
        if (x == null) throw new Req.Fail(404, "No reservation " + id);
        return x;
    }

    private static JsonObject reserve(Req q, Store d) {
        JsonObject seat = d.find("desks", "seat_id", q.need("seatId"));
        if (seat == null) return failed(404, "No desk " + q.p("seatId"));
        long start = seconds(q.p("start"), 0);
        long end = seconds(q.p("end"), 0);
        if (start <= 0 || end <= start) return failed(400, "Bad start or end time");
        String timeError = timeRule(d, start, end, "advanceBookingLimit");
        if (timeError != null) return failed(400, timeError);
        String delegateFor = q.p("delegateFor");
        if (!delegateFor.isEmpty() && !d.has("delegates", "userId", delegateFor, "toUserId", q.userId())) {
            return failed(403, "You may not book for this user");
        }
        for (long[] b : busy(d, s(seat, "seat_id"), "")) {
            if (overlaps(b, start, end)) return failed(409, "The desk is already booked at this time.");
        }
        String forUser = delegateFor.isEmpty() ? q.userId() : delegateFor;
        for (JsonObject x : d.all("deskReservations")) {
            if (forUser.equals(owner(x)) && overlaps(new long[]{Store.num(x, "start", 0), Store.num(x, "end", 0)}, start, end)) {
                return failed(409, "There is already a desk booked for this time.");
            }
        }
        JsonObject x = new JsonObject();
        x.addProperty("reservation_id", d.newId("reservation"));
        x.addProperty("meetingId", q.meetingId().isEmpty() ? s(seat, "meetingId") : q.meetingId());
        x.addProperty("seatId", s(seat, "seat_id"));
        x.addProperty("userId", q.userId());
        if (!delegateFor.isEmpty()) x.addProperty("delegateFor", delegateFor);
        x.addProperty("start", start);
        x.addProperty("end", end);
        x.addProperty("checkIn", false);
        d.add("deskReservations", x);
        JsonObject data = new JsonObject();
        data.addProperty("reservation_id", s(x, "reservation_id"));
        data.addProperty("reservationId", s(x, "reservation_id"));
        return api(data);
    }

    private static JsonObject seatView(Store d, JsonObject x) {
        JsonObject seat = d.find("desks", "seat_id", s(x, "seatId"));
        JsonObject v = seat == null ? new JsonObject() : Store.without(seat, "meetingId");
        if (!v.has("resourceId")) v.addProperty("resourceId", s(x, "seatId"));
        v.addProperty("seat_id", s(x, "seatId"));
        v.addProperty("reservation_id", s(x, "reservation_id"));
        v.addProperty("start", text(Store.num(x, "start", 0)));
        v.addProperty("end", text(Store.num(x, "end", 0)));
        v.addProperty("checkIn", Store.flag(x, "checkIn"));
        if (d.single("config").has("checkInReminderMinutes")) {
            v.add("checkInReminderMinutes", d.single("config").get("checkInReminderMinutes").deepCopy());
        }
        return v;
    }

    private static JsonObject userSeats(Req q, Store d) {
        String forUser = q.userId();
        if (q.has("attendeeId")) {
            JsonObject a = Routes.must(d, "attendees", q.p("attendeeId"));
            forUser = s(a, "userId");
        } else if (q.has("email") && !q.p("email").equalsIgnoreCase(s(q.user, "email"))) {
            JsonObject u = UserRoutes.byEmail(d, q.p("email"));
            forUser = u == null ? "" : s(u, "userId");
        }
        String who = forUser;
        String mid = q.meetingId();
        long from = seconds(q.p("start"), Long.MIN_VALUE);
        long to = seconds(q.p("end"), Long.MAX_VALUE);
        List<JsonObject> mine = d.where("deskReservations", x -> !who.isEmpty() && who.equals(owner(x))
                && (mid.isEmpty() || mid.equals(s(x, "meetingId")))
                && Store.num(x, "end", 0) > from && Store.num(x, "start", 0) < to);
        mine.sort((a, b) -> Long.compare(Store.num(a, "start", 0), Store.num(b, "start", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject x : mine) out.add(seatView(d, x));
        return api(out);
    }

    private static JsonObject userSeat(Req q, Store d) {
        JsonArray out = new JsonArray();
        out.add(seatView(d, reservation(d, q.need("reservationId"))));
        return api(out);
    }

    static final long CHECK_IN_EARLY_MINUTES = 15;

    /**
     * Why a booking from start to end (epoch s) may not be made, or null: it has already ended,
     * or it starts later than the campus' advance limit (config field limitField, in days) allows.
     */
    static String timeRule(Store d, long start, long end, String limitField) {
        long now = Instant.now().getEpochSecond();
        if (end <= now) return "This time has already passed.";
        JsonObject config = d.single("config");
        long days = config == null ? 0 : (long) Double.parseDouble(s(config, limitField).isEmpty() ? "0" : s(config, limitField));
        if (days > 0 && start > now + days * 86400) return "You can book up to " + days + " days ahead.";
        return null;
    }

    private static JsonObject checkIn(Req q, Store d) {
        String id = q.need("reservationId");
        JsonObject booking = "room".equals(q.p("type")) ? d.find("roomEvents", "eventId", id)
                : d.find("deskReservations", "reservation_id", id);
        if (booking == null) booking = d.find("roomEvents", "eventId", id);
        if (booking == null) return failed(404, "No reservation " + id);
        if (!mayChange(q, booking)) return failed(403, "Only the booker can check in");
        if (Store.flag(booking, "checkIn")) return failed(409, "You have already checked in.");
        // Check-in is open from CHECK_IN_EARLY_MINUTES before the start until the end.
        long now = Instant.now().getEpochSecond();
        if (now < Store.num(booking, "start", 0) - CHECK_IN_EARLY_MINUTES * 60) {
            return failed(400, "Check-in opens " + CHECK_IN_EARLY_MINUTES + " minutes before the booking starts.");
        }
        if (now >= Store.num(booking, "end", 0)) return failed(400, "This booking has already ended.");
        booking.addProperty("checkIn", true);
        return ok("reservationId", id, "checkIn", true);
    }

    // ---- delegates: {userId, toUserId} = userId lets toUserId book for him ----

    private static JsonArray people(Store d, List<String> userIds) {
        JsonArray out = new JsonArray();
        for (String id : userIds) {
            JsonObject u = d.find("users", "userId", id);
            if (u == null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            p.addProperty("name", (s(u, "firstName") + " " + s(u, "lastName")).trim());
            p.addProperty("company", s(u, "company"));
            p.addProperty("title", s(u, "title"));
            p.addProperty("photo", s(u, "image"));
            out.add(p);
        }
        return out;
    }

    private static JsonObject delegateBookings(Req q, Store d) {
        boolean desks = "desk".equals(q.p("type"));
        JsonArray out = new JsonArray();
        for (JsonObject b : d.where(desks ? "deskReservations" : "roomEvents",
                x -> q.userId().equals(s(x, "userId")) && !s(x, "delegateFor").isEmpty())) {
            JsonObject o = new JsonObject();
            JsonObject u = d.find("users", "userId", s(b, "delegateFor"));
            o.addProperty("actualUserId", s(b, "delegateFor"));
            o.addProperty("actualUserName", u == null ? "" : (s(u, "firstName") + " " + s(u, "lastName")).trim());
            o.addProperty("bookingType", desks ? "desk" : "room");
            o.add(desks ? "desk" : "room", desks ? seatView(d, b) : eventView(d, b, q.userId()));
            out.add(o);
        }
        return api(out);
    }
}
