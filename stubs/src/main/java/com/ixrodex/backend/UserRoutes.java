/*
 * Part of the stand-in for the app's own server (see Backend): sign-in, registration, profile, push
 * tokens, config/version, and the meeting list with its selector and unread counts.
 */
package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.ixrodex.backend.Routes.api;
import static com.ixrodex.backend.Routes.failed;
import static com.ixrodex.backend.Routes.ok;
import static com.ixrodex.backend.Store.s;

final class UserRoutes {

    private UserRoutes() {
    }

    /** Fields a profile update may not change. */
    private static final String[] FIXED = {"userId", "email", "useremail", "password", "token", "result", "error", "id", "attendeeId", "isAppAdmin",
            "meetingId"};

    static void register(Routes r) {
        r.openPost("/m/authenticate/", UserRoutes::authenticate)
                .openPost("/m/register/", (q, d) -> register(q, d, q.body))
                .openPost("/m/registration/", (q, d) -> register(q, d, q.body))
                .openPost("/m/forgotPassword/", (q, d) -> byEmail(d, q.p("email")) != null ? ok()
                        : failed(404, "No account with this email"))
                .openPost("/m/check-email/", UserRoutes::checkEmail)
                .openGet("/m/promoCodeStatus/", UserRoutes::promoCode)
                .openGet("/m/config/", (q, d) -> {
                    // the older screens ask for the terms part with a "type" parameter
                    JsonObject cfg = d.single("config");
                    return q.query.containsKey("type") && cfg.has("terms") ? cfg.get("terms").deepCopy() : cfg.deepCopy();
                })
                .openGet("/m/version/", (q, d) -> d.single("version").deepCopy())
                .get("/m/profile/", (q, d) -> userView(q.user, q.token))
                .get("/m/logout", (q, d) -> {
                    d.closeSession(q.token);
                    return ok();
                })
                .post("/m/update-profile/", UserRoutes::updateProfile)
                .post("/m/update-invisible/", (q, d) -> {
                    JsonObject a = PeopleRoutes.attendeeOfUser(d, q.meetingId(), q.userId());
                    if (a == null) return failed(404, "Not an attendee of this meeting");
                    // newer screens send "invisibleInApp", older ones "invisible"
                    boolean hidden = q.has("invisibleInApp") ? q.bool("invisibleInApp") : q.bool("invisible");
                    a.addProperty("invisibleInApp", hidden);
                    return ok("invisibleInApp", hidden);
                })
                .get("/m/updateMarketingEmail/", (q, d) -> {
                    q.user.addProperty("receiveMarketingEmail", q.bool("receiveEmail"));
                    return ok();
                })
                .get("/m/deleteAccount/", (q, d) -> {
                    String uid = q.userId();
                    d.remove("users", u -> uid.equals(s(u, "userId")));
                    d.remove("sessions", x -> uid.equals(s(x, "userId")));
                    d.remove("attendees", a -> uid.equals(s(a, "userId")));
                    return ok();
                })
                .post("/m/concierge/send", (q, d) -> {
                    JsonObject m = q.body.deepCopy();
                    m.addProperty("id", d.newId("concierge"));
                    m.addProperty("userId", q.userId());
                    m.addProperty("sentAt", System.currentTimeMillis());
                    d.add("conciergeMessages", m);
                    return ok("id", s(m, "id"));
                })
                .post("/m/updatePushToken/", (q, d) -> {
                    d.set("pushTokens", false, "userId", q.userId(), "device_id", q.p("device_id"));
                    d.set("pushTokens", true, "userId", q.userId(), "device_id", q.p("device_id"),
                            "registration_id", q.p("registration_id"), "type", q.p("type"));
                    return ok();
                })
                .post("/m/removePushToken/", (q, d) -> {
                    d.set("pushTokens", false, "userId", q.userId(), "device_id", q.p("device_id"));
                    return ok();
                });

        // meetings and campuses
        r.get("/m/meetings/", (q, d) -> meetings(q, d))
                .get("/m/v2/meetings/", (q, d) -> {
                    // PagerMeeting: {result, data: {list, totalCount, pageIndex, totalPage, pageSize}}
                    List<JsonObject> all = new ArrayList<>();
                    for (JsonObject m : visibleMeetings(d, q.userId())) all.add(meetingView(d, m, q.userId()));
                    int size = q.i("pageSize", Math.max(all.size(), 1));
                    int page = Math.max(q.i("pageIndex", 1), 1);
                    JsonObject data = new JsonObject();
                    data.add("list", Store.array(Store.page(all, page, size, 1)));
                    data.addProperty("totalCount", all.size());
                    data.addProperty("pageIndex", page);
                    data.addProperty("totalPage", (all.size() + size - 1) / size);
                    data.addProperty("pageSize", size);
                    JsonObject o = new JsonObject();
                    o.addProperty("result", 1);
                    o.add("data", data);
                    return o;
                })
                .get("/m/mec/", (q, d) -> meetings(q, d))
                .get("/m/meeting/", (q, d) -> meeting(q, d, q.has("meetingId") ? q.meetingId() : q.need("id")))
                .get("/m/v2/meeting/", (q, d) -> meeting(q, d, q.has("meetingId") ? q.meetingId() : q.need("id")))
                .get("/m/meeting/{meetingId}", (q, d) -> meeting(q, d, q.p("meetingId")))
                .get("/m/meetingsSelector/", (q, d) -> api(Store.strings(selectedMeetings(d, q.userId()))))
                .post("/m/meetingsSelector/", (q, d) -> {
                    d.remove("meetingSelections", x -> q.userId().equals(s(x, "userId")));
                    JsonObject sel = new JsonObject();
                    sel.addProperty("userId", q.userId());
                    sel.add("meetingIds", Store.strings(Store.stringList(q.body.get("meetingIds"))));
                    d.add("meetingSelections", sel);
                    return ok();
                })
                .get("/m/userInfoCount/", (q, d) -> q.has("meetingId")
                        ? messageInfo(d, q.meetingId(), q.userId()) : infoCount(q, d));
    }

    // ---- sign-in ----

    static JsonObject byEmail(Store d, String email) {
        if (email == null || email.isBlank()) return null;
        String e = email.trim().toLowerCase(Locale.ROOT);
        for (JsonObject u : d.all("users")) {
            if (s(u, "email").toLowerCase(Locale.ROOT).equals(e)) return u;
        }
        return null;
    }

    private static JsonObject authenticate(Req q, Store d) {
        String email = q.has("email") ? q.p("email") : q.p("username");
        JsonObject u = byEmail(d, email);
        if (u == null || !s(u, "password").equals(q.p("password"))) {
            return failed(401, "Incorrect email or password.");
        }
        if (q.has("acceptTerms")) u.addProperty("acceptTerms", q.bool("acceptTerms"));
        if (q.has("deviceToken")) u.addProperty("deviceToken", q.p("deviceToken"));
        return userView(u, d.openSession(s(u, "userId")));
    }

    private static JsonObject register(Req q, Store d, JsonObject body) {
        String email = q.p("email");
        if (email.isBlank() || q.p("password").isEmpty()) return failed(400, "Email and password are required");
        if (byEmail(d, email) != null) return failed(409, "This email is already registered");
        if (q.has("promocode") && !promoValid(d, q.p("promocode"))) return failed(400, "Invalid promo code");
        JsonObject u = new JsonObject();
        u.addProperty("userId", d.newId("user"));
        u.addProperty("email", email.trim());
        u.addProperty("useremail", email.trim());
        u.addProperty("password", q.p("password"));
        u.addProperty("firstName", q.p("firstName"));
        u.addProperty("lastName", q.p("lastName"));
        u.addProperty("phoneNumber", q.p("phone"));
        u.addProperty("company", q.p("company"));
        u.addProperty("title", q.p("title"));
        if (q.has("imageData")) u.addProperty("imageData", q.p("imageData"));
        if (q.files.containsKey("resume")) u.addProperty("resume", q.files.get("resume"));
        u.addProperty("create_date", Store.now());
        d.add("users", u);
        return userView(u, d.openSession(s(u, "userId")));
    }

    private static JsonObject checkEmail(Req q, Store d) {
        JsonObject cfg = d.single("config");
        String link = s(cfg, "forgotPasswordLink");
        return byEmail(d, q.p("email")) != null ? ok("forgotPasswordLink", link)
                : failed(404, "No account with this email", "forgotPasswordLink", link);
    }

    private static boolean promoValid(Store d, String code) {
        JsonObject p = d.find("promoCodes", "code", code);
        return p != null && !Store.flag(p, "used");
    }

    private static JsonObject promoCode(Req q, Store d) {
        JsonObject p = d.find("promoCodes", "code", q.p("code"));
        if (p == null) return failed(404, "Unknown promo code");
        if (Store.flag(p, "used")) return failed(410, "Promo code already used");
        String forEmail = s(p, "email");
        if (!forEmail.isEmpty() && !forEmail.equalsIgnoreCase(q.p("email"))) {
            return failed(403, "Promo code is for another email");
        }
        return ok("status", "valid");
    }

    private static JsonObject updateProfile(Req q, Store d) {
        Routes.merge(q.user, q.body, FIXED);
        // the attendee records of this user show the same profile
        String uid = q.userId();
        for (JsonObject a : d.where("attendees", a -> uid.equals(s(a, "userId")))) {
            Routes.merge(a, q.body, FIXED);
        }
        return ok("user", userView(q.user, q.token));
    }

    /** The user as UserEntity reads it: every stored field but the password, with the session token. */
    static JsonObject userView(JsonObject u, String token) {
        JsonObject v = Store.without(u, "password");
        if (!v.has("useremail")) v.addProperty("useremail", s(u, "email"));
        v.addProperty("token", token == null ? "" : token);
        v.addProperty("result", "succeeded");
        return v;
    }

    // ---- meetings ----

    /** Meetings the user sees: public ones and those with an attendee record of the user. */
    static List<JsonObject> visibleMeetings(Store d, String userId) {
        return d.where("meetings", m -> Store.flag(m, "public")
                || PeopleRoutes.attendeeOfUser(d, s(m, "id"), userId) != null);
    }

    private static List<String> selectedMeetings(Store d, String userId) {
        JsonObject sel = d.find("meetingSelections", "userId", userId);
        return sel == null ? new ArrayList<>() : Store.stringList(sel.get("meetingIds"));
    }

    private static JsonArray meetings(Req q, Store d) {
        JsonArray out = new JsonArray();
        for (JsonObject m : visibleMeetings(d, q.userId())) out.add(meetingView(d, m, q.userId()));
        return out;
    }

    private static JsonObject meeting(Req q, Store d, String id) {
        JsonObject m = Routes.must(d, "meetings", id);
        return meetingView(d, m, q.userId());
    }

    /** The meeting with the user's unread counts and invisibility filled in. */
    private static JsonObject meetingView(Store d, JsonObject m, String userId) {
        JsonObject v = m.deepCopy();
        v.add("messageInfo", messageInfo(d, s(m, "id"), userId));
        JsonObject a = PeopleRoutes.attendeeOfUser(d, s(m, "id"), userId);
        if (a != null) v.addProperty("invisibleInApp", Store.flag(a, "invisibleInApp"));
        return v;
    }

    static JsonObject messageInfo(Store d, String meetingId, String userId) {
        JsonObject o = new JsonObject();
        int unread = StreamRoutes.unreadNotifications(d, meetingId, userId);
        int messages = d.where("messages", x -> meetingId.equals(s(x, "meetingId"))
                && userId.equals(s(x, "toUserId")) && !Store.flag(x, "isRead")).size();
        o.addProperty("unreadNotifications", unread);
        o.addProperty("unreadMessages", messages);
        o.addProperty("meetingId", meetingId);
        o.addProperty("unreadNum", unread + messages);
        // saved items: the briefcase (newer screens) and saved news (older screens) of the meeting
        int saved = d.where("briefcase", x -> userId.equals(s(x, "userId")) && meetingId.equals(s(x, "meetingId"))).size();
        for (String id : d.values("savedNews", "newsId", "userId", userId)) {
            JsonObject n = StreamRoutes.news(d, id, false);
            if (n != null && meetingId.equals(s(n, "meetingId"))) saved++;
        }
        o.addProperty("savedItems", saved);
        return o;
    }

    private static JsonArray infoCount(Req q, Store d) {
        JsonArray out = new JsonArray();
        for (JsonObject m : visibleMeetings(d, q.userId())) out.add(messageInfo(d, s(m, "id"), q.userId()));
        return out;
    }
}
