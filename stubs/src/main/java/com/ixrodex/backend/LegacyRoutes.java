/*
 * Part of the stand-in for the app's own server (see Backend): the endpoints only the older screens call
 * (com.v6.data.CxApiServices and the com.cyrozo RxHttp code): news details, types, regions, filters and
 * the user's preferences, saved and sticky news, ratings, internal shares, the inbox and chat, digital
 * transformation questions and scores, concierge options, single sign-on, remote logs and crash reports.
 */
package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixrodex.backend.Routes.api;
import static com.ixrodex.backend.Routes.failed;
import static com.ixrodex.backend.Routes.ok;
import static com.ixrodex.backend.Store.s;

/**
 * Registers, through register, the endpoints the older screens call on a Routes table. Each
 * handler receives the request q and the shared Store d, and returns a JSON object or array built
 * from Store collections such as preferences, savedNews, stickyViews, newsRatings, messages and
 * digitalAnswers. Writes that replace a user's record (preferences, ratings, digital answers)
 * remove the old record before adding the new one. Posting digital answers stores the summed score
 * and region, and sets the user's regionId. The result endpoint then uses that stored region
 * unless the request names one.
 */
final class LegacyRoutes {

    private LegacyRoutes() {
    }

    static void register(Routes r) {
        r.openPost("/m/sso/login/", (q, d) -> {
            JsonObject t = d.find("ssoTokens", "accessToken", q.need("access_token"));
            JsonObject u = t == null ? null : d.find("users", "userId", s(t, "userId"));
            if (u == null) return failed(401, "Invalid single sign-on token");
            return UserRoutes.userView(u, d.openSession(s(u, "userId")));
        })
                .openPost("/m/remoteLog/", (q, d) -> {
                    JsonObject x = q.body.deepCopy();
                    x.addProperty("at", Store.now());
                    d.add("remoteLogs", x);
                    return ok();
                })
                // the crash reports of CrashHander2 (a form: client, meeting, device, version, stack; sent with
                // the token only when someone is signed in), at the server address without "/m"
                .openPost("/crashLog", (q, d) -> {
                    JsonObject x = q.body.deepCopy();
                    x.addProperty("userId", q.userId());
                    x.addProperty("at", Store.now());
                    d.add("crashLogs", x);
                    return ok();
                })
                .get("/m/concierge/options", (q, d) -> Routes.copies(d.all("conciergeOptions")));

        // news
        r.get("/m/news/detail/", (q, d) -> {
            // a member post and a podcast episode open on the news detail too
            JsonObject n = StreamRoutes.news(d, q.need("newsId"), true);
            return StreamRoutes.newsView(d, ContentRoutes.episode(d, s(n, "id"), false) != null ? ContentRoutes.episodeNews(q, d, s(n, "id")) : n, q);
        })
                .get("/m/newsType/", (q, d) -> api(idNames(d.all("newsTypes"), q.meetingId())))
                .get("/m/newsRegions/", (q, d) -> api(idNames(d.all("regions"), "")))
                .get("/m/newsFilters/", (q, d) -> newsFilters(d, q.meetingId()))
                .get("/m/preference/", (q, d) -> api(preference(q, d)))
                .post("/m/preference/", (q, d) -> {
                    d.remove("preferences", x -> q.userId().equals(s(x, "userId")));
                    JsonObject p = new JsonObject();
                    p.addProperty("userId", q.userId());
                    p.add("contentTypes", Store.strings(Store.stringList(q.body.get("contentTypes"))));
                    p.add("regions", Store.strings(Store.stringList(q.body.get("region"))));
                    p.add("filters", Store.strings(Store.stringList(q.body.get("filters"))));
                    p.addProperty("sendPreferenceNotification", q.bool("sendPreferenceNotification"));
                    d.add("preferences", p);
                    return ok();
                })
                .post("/m/newsRate/", (q, d) -> {
                    JsonObject n = StreamRoutes.news(d, q.need("newsId"), true);
                    double rate = Double.parseDouble(q.need("rate"));
                    if (rate < 0 || rate > 5) return failed(400, "A rating is between 0 and 5");
                    d.remove("newsRatings", x -> q.userId().equals(s(x, "userId")) && s(n, "id").equals(s(x, "newsId")));
                    d.set("newsRatings", true, "userId", q.userId(), "newsId", s(n, "id"), "rate", String.valueOf(rate));
                    return ok("rate", StreamRoutes.averageRate(d, s(n, "id")));
                })
                .post("/m/savedNews/", (q, d) -> {
                    JsonObject n = StreamRoutes.news(d, q.need("newsId"), true);
                    d.set("savedNews", !"unsave".equals(q.p("action")), "userId", q.userId(), "newsId", s(n, "id"));
                    return ok();
                })
                .get("/m/savedNews/", (q, d) -> {
                    List<JsonObject> items = new ArrayList<>();
                    for (String id : d.values("savedNews", "newsId", "userId", q.userId())) {
                        JsonObject n = StreamRoutes.news(d, id, false);
                        if (n != null && (q.meetingId().isEmpty() || q.meetingId().equals(s(n, "meetingId")))) {
                            items.add(StreamRoutes.newsView(d, n, q));
                        }
                    }
                    return newsPage(items, 1, items.size());
                })
                .get("/m/stickyContents/", (q, d) -> {
                    JsonArray out = new JsonArray();
                    String type = q.p("contentType");
                    for (JsonObject n : Routes.ofMeeting(d, "news", q.meetingId())) {
                        if (!Store.flag(n, "sticky")) continue;
                        if (!type.isEmpty() && !type.equals(s(n, "contentType")) && !type.equals(s(n, "type"))) continue;
                        if (d.has("stickyViews", "userId", q.userId(), "newsId", s(n, "id"))) continue;
                        out.add(StreamRoutes.newsView(d, n, q));
                    }
                    return out;
                })
                .post("/m/stickyContents/", (q, d) -> {
                    JsonObject n = Routes.must(d, "news", q.need("newsId"));
                    d.set("stickyViews", true, "userId", q.userId(), "newsId", s(n, "id"));
                    return ok();
                })
                .post("/m/internalShare/", (q, d) -> {
                    String email = q.need("recipientEmail");
                    if (!email.contains("@")) return failed(400, "Not an e-mail address");
                    JsonObject x = q.body.deepCopy();
                    x.remove("token");
                    x.addProperty("fromUserId", q.userId());
                    x.addProperty("at", Store.now());
                    d.add("internalShares", x);
                    return ok();
                })
                // the signed-in attendee's Klik profile link in the meeting ("" when none)
                .get("/m/klikLink/", (q, d) -> {
                    JsonObject me = PeopleRoutes.attendeeOfUser(d, q.meetingId(), q.userId());
                    return ok("data", me == null ? "" : s(me, "klikLink"));
                });

        // inbox and chat over "messages": {id, meetingId, fromUserId, toUserId, text, sentAt, isRead}
        r.get("/m/inbox/", LegacyRoutes::inbox)
                .get("/m/chat/", LegacyRoutes::chat)
                .post("/m/chat/", (q, d) -> {
                    JsonObject to = Routes.must(d, "attendees", q.need("attendeeId"));
                    if (s(to, "userId").isEmpty()) return failed(400, "This attendee cannot receive messages");
                    String text = q.need("message");
                    JsonObject m = new JsonObject();
                    m.addProperty("id", d.newId("msg"));
                    m.addProperty("meetingId", q.meetingId().isEmpty() ? s(to, "meetingId") : q.meetingId());
                    m.addProperty("fromUserId", q.userId());
                    m.addProperty("toUserId", s(to, "userId"));
                    m.addProperty("text", text);
                    m.addProperty("sentAt", Store.now());
                    m.addProperty("isRead", false);
                    d.add("messages", m);
                    return ok("id", s(m, "id"));
                });

        // digital transformation
        r.get("/m/digital/questions/", (q, d) -> Routes.copies(d.all("digitalQuestions")))
                .get("/m/digital/regions/", (q, d) -> {
                    JsonObject o = new JsonObject();
                    o.add("data", idNames(d.all("regions"), ""));
                    return o;
                })
                .post("/m/digital/answers/", LegacyRoutes::digitalAnswers)
                .get("/m/digital/result/", LegacyRoutes::digitalResult);
    }

    // ---- news helpers ----

    private static JsonArray idNames(List<JsonObject> items, String meetingId) {
        JsonArray out = new JsonArray();
        for (JsonObject x : items) {
            if (!meetingId.isEmpty() && x.has("meetingId") && !meetingId.equals(s(x, "meetingId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s(x, "id"));
            o.addProperty("name", s(x, "name"));
            o.addProperty("logo", s(x, "logo"));
            out.add(o);
        }
        return out;
    }

    /** The NewsRes shape: {pageIndex, pageSize, total, data}. */
    static JsonObject newsPage(List<JsonObject> items, int page, int size) {
        JsonObject o = ok();
        o.addProperty("pageIndex", page);
        o.addProperty("pageSize", size);
        o.addProperty("total", items.size());
        o.add("data", Store.array(Store.page(items, page, size, 1)));
        return o;
    }

    /**
     * The meeting's filter groups as the news search reads them: {id, name, isActiveInApp, filters: [{id, name}]}
     * (the group's id is its category name in lower case).
     */
    private static JsonArray newsFilters(Store d, String meetingId) {
        JsonArray out = new JsonArray();
        for (JsonObject g : Routes.ofMeeting(d, "newsFilters", meetingId)) {
            JsonObject gv = new JsonObject();
            gv.addProperty("id", s(g, "categoryName").toLowerCase(java.util.Locale.ROOT));
            gv.addProperty("name", s(g, "categoryName"));
            gv.addProperty("isActiveInApp", true);
            JsonArray filters = new JsonArray();
            if (g.has("items")) {
                for (JsonElement e : g.getAsJsonArray("items")) {
                    JsonObject f = new JsonObject();
                    f.addProperty("id", s(e.getAsJsonObject(), "id"));
                    f.addProperty("name", s(e.getAsJsonObject(), "name"));
                    filters.add(f);
                }
            }
            gv.add("filters", filters);
            out.add(gv);
        }
        return out;
    }

    /** Content types, regions and filter groups, each item marked selected by the user's preferences. */
    private static JsonObject preference(Req q, Store d) {
        JsonObject p = d.find("preferences", "userId", q.userId());
        List<String> types = p == null ? null : Store.stringList(p.get("contentTypes"));
        List<String> regions = p == null ? null : Store.stringList(p.get("regions"));
        List<String> filters = p == null ? null : Store.stringList(p.get("filters"));
        JsonObject data = new JsonObject();
        data.add("contentTypes", marked(d.all("newsTypes"), types));
        data.add("regions", marked(d.all("regions"), regions));
        JsonArray groups = new JsonArray();
        for (JsonObject g : Routes.ofMeeting(d, "newsFilters", q.meetingId())) {
            JsonObject gv = new JsonObject();
            gv.addProperty("categoryName", s(g, "categoryName"));
            List<JsonObject> items = new ArrayList<>();
            if (g.has("items")) for (JsonElement e : g.getAsJsonArray("items")) items.add(e.getAsJsonObject());
            gv.add("items", marked(items, filters));
            groups.add(gv);
        }
        data.add("filters", groups);
        data.addProperty("sendPreferenceNotification", p != null && Store.flag(p, "sendPreferenceNotification"));
        return data;
    }

    /** Items with "selected": chosen ids when the user has preferences, else all selected. */
    private static JsonArray marked(List<JsonObject> items, List<String> chosen) {
        JsonArray out = new JsonArray();
        for (JsonObject x : items) {
            JsonObject v = Store.without(x, "meetingId");
            v.addProperty("selected", chosen == null || chosen.contains(s(x, "id")));
            out.add(v);
        }
        return out;
    }

    // ---- inbox and chat ----

    private static JsonObject inbox(Req q, Store d) {
        String me = q.userId();
        String mid = q.meetingId();
        Map<String, List<JsonObject>> byPeer = new LinkedHashMap<>();
        List<JsonObject> mine = d.where("messages", m -> (mid.isEmpty() || mid.equals(s(m, "meetingId")))
                && (me.equals(s(m, "fromUserId")) || me.equals(s(m, "toUserId"))));
        mine.sort(Comparator.comparing((JsonObject m) -> s(m, "sentAt")).reversed());
        for (JsonObject m : mine) {
            String peer = me.equals(s(m, "fromUserId")) ? s(m, "toUserId") : s(m, "fromUserId");
            byPeer.computeIfAbsent(peer, k -> new ArrayList<>()).add(m);
        }
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byPeer.entrySet()) {
            JsonObject a = PeopleRoutes.attendeeOfUser(d, mid, e.getKey());
            JsonObject u = d.find("users", "userId", e.getKey());
            JsonObject who = a != null ? a : u;
            if (who == null) continue;
            JsonObject last = e.getValue().get(0);
            JsonObject item = new JsonObject();
            item.addProperty("uuid", e.getKey());
            item.addProperty("attendeeId", a == null ? "" : s(a, "id"));
            for (String f : new String[]{"firstName", "lastName", "title", "image", "linkedInURL", "company"}) {
                item.addProperty(f, s(who, f));
            }
            item.addProperty("latestMessage", s(last, "text"));
            item.addProperty("latestMessageTime", s(last, "sentAt"));
            item.addProperty("messageUnreadNum", e.getValue().stream()
                    .filter(m -> me.equals(s(m, "toUserId")) && !Store.flag(m, "isRead")).count());
            items.add(item);
        }
        JsonObject o = ok();
        o.add("attendees", Store.array(Store.page(items, q.i("index", 0), q.i("pageSize", 50), 0)));
        o.addProperty("total", items.size());
        return o;
    }

    private static JsonObject chat(Req q, Store d) {
        JsonObject peer = Routes.must(d, "attendees", q.need("attendeeId"));
        String me = q.userId();
        String other = s(peer, "userId");
        List<JsonObject> msgs = d.where("messages", m -> (me.equals(s(m, "fromUserId")) && other.equals(s(m, "toUserId")))
                || (other.equals(s(m, "fromUserId")) && me.equals(s(m, "toUserId"))));
        msgs.sort(Comparator.comparing((JsonObject m) -> s(m, "sentAt")).reversed());
        List<JsonObject> page = Store.page(msgs, q.i("index", 0), q.i("pageSize", 50), 0);
        List<JsonObject> all = d.all("messages");
        JsonArray out = new JsonArray();
        for (JsonObject m : page) {
            if (me.equals(s(m, "toUserId"))) m.addProperty("isRead", true);
            JsonObject c = new JsonObject();
            // the numeric key the app stores a chat row under (greenDAO's ChatItem id)
            c.addProperty("id", all.indexOf(m) + 1);
            c.addProperty("strId", s(m, "id"));
            c.addProperty("userId", s(m, "fromUserId"));
            c.addProperty("message", s(m, "text"));
            c.addProperty("sentTime", s(m, "sentAt"));
            c.addProperty("isMe", me.equals(s(m, "fromUserId")));
            c.addProperty("isSent", true);
            out.add(c);
        }
        JsonObject o = ok();
        o.add("data", out);
        o.addProperty("total", msgs.size());
        return o;
    }

    // ---- digital transformation: digitalQuestions {id, title, answers:[{id, title, score}]} ----

    private static JsonObject digitalAnswers(Req q, Store d) {
        String region = q.need("region");
        if (d.byId("regions", region) == null) return failed(404, "No region " + region);
        JsonArray result = q.body.has("result") && q.body.get("result").isJsonArray() ? q.body.getAsJsonArray("result") : new JsonArray();
        double score = 0;
        for (JsonObject question : d.all("digitalQuestions")) {
            String answerId = null;
            for (JsonElement e : result) {
                if (s(e.getAsJsonObject(), "questionId").equals(s(question, "id"))) answerId = s(e.getAsJsonObject(), "answerId");
            }
            if (answerId == null) return failed(400, "Please answer every question");
            boolean known = false;
            for (JsonElement a : question.getAsJsonArray("answers")) {
                if (answerId.equals(s(a.getAsJsonObject(), "id"))) {
                    score += Store.num(a.getAsJsonObject(), "score", 0);
                    known = true;
                }
            }
            if (!known) return failed(400, "No answer " + answerId);
        }
        d.remove("digitalAnswers", x -> q.userId().equals(s(x, "userId")));
        JsonObject x = new JsonObject();
        x.addProperty("userId", q.userId());
        x.addProperty("region", region);
        x.addProperty("score", score);
        x.add("result", result.deepCopy());
        d.add("digitalAnswers", x);
        q.user.addProperty("regionId", region);
        return ok("score", score);
    }

    private static JsonArray digitalResult(Req q, Store d) {
        JsonObject mine = d.find("digitalAnswers", "userId", q.userId());
        String region = q.has("region") ? q.p("region") : (mine == null ? "" : s(mine, "region"));
        JsonArray out = new JsonArray();
        if (mine != null) out.add(score("Your score", Store.num(mine, "score", 0), "user"));
        List<JsonObject> inRegion = d.where("digitalAnswers", x -> region.equals(s(x, "region")));
        if (!inRegion.isEmpty()) {
            double avg = inRegion.stream().mapToDouble(x -> Store.num(x, "score", 0)).average().orElse(0);
            JsonObject reg = d.byId("regions", region);
            out.add(score((reg == null ? region : s(reg, "name")) + " average", Math.round(avg), "region"));
        }
        List<JsonObject> all = d.all("digitalAnswers");
        if (!all.isEmpty()) {
            double avg = all.stream().mapToDouble(x -> Store.num(x, "score", 0)).average().orElse(0);
            out.add(score("Global average", Math.round(avg), "global"));
        }
        return out;
    }

    private static JsonObject score(String name, long score, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("score", String.valueOf(score));
        o.addProperty("scoreType", type);
        return o;
    }
}
