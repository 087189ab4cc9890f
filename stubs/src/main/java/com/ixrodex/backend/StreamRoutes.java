/*
 * Part of the stand-in for the app's own server (see Backend): the activity stream (feeds with type
 * filter and paging, posts, likes, comments), news with likes and comments, notifications (per-user read
 * and delete, admin send), surveys, polls with votes, and activity tracking.
 */
package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.ixrodex.backend.Routes.failed;
import static com.ixrodex.backend.Routes.ok;
import static com.ixrodex.backend.Store.s;

final class StreamRoutes {

    private StreamRoutes() {
    }

    static void register(Routes r) {
        r.get("/m/feeds/", StreamRoutes::feeds)
                .post("/m/feeds/", StreamRoutes::post)
                .post("/m/like/", (q, d) -> {
                    JsonObject f = feed(d, q.need("feedId"));
                    boolean liked = toggle(f.getAsJsonArray("likers"), email(q));
                    f.addProperty("numLike", f.getAsJsonArray("likers").size());
                    return ok("type", liked ? 1 : 0, "numLike", f.getAsJsonArray("likers").size());
                })
                .get("/m/feedDetail", (q, d) -> feedView(feed(d, q.need("id")), email(q)))
                .post("/m/feeds/{feedId}", (q, d) -> {
                    JsonObject f = feed(d, q.p("feedId"));
                    comment(q, d, f, q.p("content"));
                    JsonObject o = ok("numComment", f.getAsJsonArray("comments").size());
                    o.addProperty("type", "succeeded");
                    return o;
                });

        // news (older screens)
        r.get("/m/news/", (q, d) -> {
            List<JsonObject> items = new ArrayList<>();
            List<String> filters = Store.stringList(q.body.has("filters") ? q.body.get("filters") : new com.google.gson.JsonPrimitive(q.p("filters")));
            List<String> regions = Store.stringList(q.body.has("regions") ? q.body.get("regions") : new com.google.gson.JsonPrimitive(q.has("regions") ? q.p("regions") : q.p("region")));
            if (filters.isEmpty()) filters = Store.stringList(new com.google.gson.JsonPrimitive(q.p("topic")));
            String type = q.p("type");
            // the meeting's member posts (made on the stream or the newsroom) are listed among its news
            List<JsonObject> all = new ArrayList<>(Routes.ofMeeting(d, "news", q.meetingId()));
            for (JsonObject f : d.where("feeds", f -> MEMBER_POSTS.contains(s(f, "type")) && (q.meetingId().isEmpty() || q.meetingId().equals(s(f, "meeting"))))) {
                all.add(memberPost(d, f));
            }
            for (JsonObject n : all) {
                if (!Store.mentions(n, q.p("keyword"), "title", "content", "summary")) continue;
                if (!type.isEmpty() && !type.equals(s(n, "type"))) continue;
                if (!filters.isEmpty() && Store.stringList(n.get("filters")).stream().noneMatch(filters::contains)) continue;
                if (!regions.isEmpty() && Store.stringList(n.get("regions")).stream().noneMatch(regions::contains)) continue;
                items.add(newsView(d, n, q));
            }
            Comparator<JsonObject> newest = Comparator.comparing((JsonObject o) -> s(o, "articleDate"));
            items.sort("rate".equals(q.p("sortType")) ? Comparator.comparingDouble((JsonObject o) -> o.get("rate").getAsDouble()).reversed()
                    : newest.reversed());
            JsonObject o = ok();
            o.add("data", Store.array(Store.page(items, q.i("index", 0), q.i("pageSize", 20), 0)));
            o.addProperty("total", items.size());
            o.addProperty("index", q.i("index", 0));
            o.addProperty("pageIndex", q.i("index", 0));
            o.addProperty("pageSize", q.i("pageSize", 20));
            return o;
        })
                .post("/m/newsLike/", (q, d) -> {
                    JsonObject n = news(d, q.need("newsId"), true);
                    d.set("newsLikes", !q.has("isAdd") || q.bool("isAdd"), "userId", q.userId(), "newsId", s(n, "id"));
                    return ok("numLike", d.values("newsLikes", "userId", "newsId", s(n, "id")).size());
                })
                .post("/m/newsComment/", (q, d) -> {
                    JsonObject n = news(d, q.need("newsId"), true);
                    // a member post keeps its comments on the feed, where the stream and the news lists read them
                    if (d.byId("news", s(n, "id")) == null) return ok("comment", comment(q, d, feed(d, s(n, "id")), q.p("comment")));
                    if (!n.has("comments")) n.add("comments", new JsonArray());
                    JsonObject c = comment(q, d, null, q.p("comment"));
                    n.getAsJsonArray("comments").add(c);
                    return ok("comment", c);
                });

        // notifications, surveys, polls
        r.get("/m/notifications/", (q, d) -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : notifications(d, q.meetingId(), q.userId())) {
                JsonObject v = n.deepCopy();
                v.remove("toUserIds");
                v.addProperty("isRead", d.has("notificationReads", "userId", q.userId(), "notificationId", s(n, "id")));
                out.add(v);
            }
            return out;
        })
                .post("/m/notifications/", (q, d) -> {
                    // the older code's form: the ids read on the device (none on a new install), answered as a string
                    if (!q.has("notificationId")) {
                        for (String read : Store.stringList(q.body == null ? null : q.body.get("notificationIds"))) d.set("notificationReads", true, "userId", q.userId(), "notificationId", read);
                        return new com.google.gson.JsonPrimitive("");
                    }
                    String id = q.need("notificationId");
                    Routes.must(d, "notifications", id);
                    d.set("notificationReads", true, "userId", q.userId(), "notificationId", id);
                    return ok();
                })
                .delete("/m/notifications/", (q, d) -> {
                    List<JsonObject> gone = q.has("notificationId")
                            ? List.of(Routes.must(d, "notifications", q.p("notificationId")))
                            : notifications(d, q.meetingId(), q.userId());
                    for (JsonObject n : gone) d.set("notificationDeletes", true, "userId", q.userId(), "notificationId", s(n, "id"));
                    // the older callers (token in the query) read a bare boolean, the newer ones {"result": ...}
                    if (q.query.containsKey("token")) return new com.google.gson.JsonPrimitive(true);
                    return ok("deleted", gone.size());
                })
                .get("/m/surveys/", (q, d) -> {
                    JsonArray out = new JsonArray();
                    for (JsonObject sv : Routes.ofMeeting(d, "surveys", q.meetingId())) {
                        if (q.has("enableNotification") && q.bool("enableNotification") && sv.has("enableNotification")
                                && !Store.flag(sv, "enableNotification")) continue;
                        JsonObject v = sv.deepCopy();
                        v.addProperty("completed", d.has("surveyDone", "userId", q.userId(), "surveyId", s(sv, "id")) ? "1" : "0");
                        out.add(v);
                    }
                    return out;
                })
                .post("/m/surveys/", (q, d) -> {
                    JsonObject sv = Routes.must(d, "surveys", q.need("surveyId"));
                    d.set("surveyDone", true, "userId", q.userId(), "surveyId", s(sv, "id"));
                    return ok();
                })
                .get("/m/poll/{pollId}", (q, d) -> poll(d, Routes.must(d, "polls", q.p("pollId")), q.userId()))
                .post("/m/poll/", (q, d) -> {
                    JsonObject p = Routes.must(d, "polls", q.need("id"));
                    String answer = q.need("answerId");
                    boolean known = false;
                    for (JsonElement e : p.getAsJsonArray("answers")) known |= answer.equals(s(e.getAsJsonObject(), "_id"));
                    if (!known) return failed(400, "No such answer");
                    d.set("pollVotes", false, "userId", q.userId(), "pollId", s(p, "id"));
                    d.set("pollVotes", true, "userId", q.userId(), "pollId", s(p, "id"), "answerId", answer);
                    return ok();
                })
                .post("/m/activity/", (q, d) -> {
                    JsonObject e = q.rawJson != null ? new JsonObject() : q.body.deepCopy();
                    if (q.rawJson != null) e.add("events", q.rawJson);
                    e.addProperty("userId", q.userId());
                    e.addProperty("at", System.currentTimeMillis());
                    d.add("activity", e);
                    return ok();
                });

        // usage metrics (a JSON array of events; the app sends its own "cxtoken" header here)
        r.add("POST", "/m/metrics", true, (q, d) -> {
            JsonObject e = new JsonObject();
            e.add("events", q.rawJson != null ? q.rawJson : q.body.deepCopy());
            e.addProperty("token", q.headers.getOrDefault("cxtoken", ""));
            e.addProperty("at", Store.now());
            d.add("metrics", e);
            return ok();
        });

        // admin: send notifications
        r.get("/m/notificationApp/Info", (q, d) -> admin(q, d).single("sendNotificationInfo").deepCopy())
                .get("/m/notificationApp/entitlementGroup/{meetingId}", (q, d) -> {
                    admin(q, d);
                    String type = q.p("type");
                    JsonArray out = new JsonArray();
                    for (JsonObject g : Routes.ofMeeting(d, "entitlementGroups", q.p("meetingId"))) {
                        if (type.isEmpty() || type.equals(s(g, "type"))) out.add(Store.without(g, "meetingId"));
                    }
                    return out;
                })
                .get("/m/venueNotificationtemplates", (q, d) -> {
                    JsonObject t = d.find("notificationTemplates", "venueId", q.p("venueId"));
                    return t == null ? new JsonObject() : Store.without(t, "venueId");
                })
                .get("/m/notificationApp/destinations/{type}", (q, d) -> {
                    // the items a notification can link to, as LinkTypeBean {id, name}
                    String type = q.p("type");
                    String coll = type.equals("agenda") ? "agendas" : type;
                    String nameField = type.equals("news") ? "title" : "name";
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject x : Routes.ofMeeting(d, coll, q.meetingId())) {
                        if (!Store.mentions(x, q.p("keyword"), nameField)) continue;
                        JsonObject o = new JsonObject();
                        o.addProperty("id", s(x, "id"));
                        o.addProperty("name", s(x, nameField));
                        o.addProperty("destinationType", type);
                        out.add(o);
                    }
                    return Store.array(q.has("index") ? Store.page(out, q.i("index", 0), 20, 0) : out);
                })
                // a news item shared with attendees (newsId) may come from anyone; other sends are the admins'
                .post("/m/notificationApp/send/", (q, d) -> ok("id", s(send(q, q.has("newsId") ? d : admin(q, d), false), "id")))
                .post("/m/notificationApp/me/", (q, d) -> ok("id", s(send(q, d, true), "id")));
    }

    // ---- feeds: {_id, meeting, type, content, timestamp, username, useremail, likers, comments} ----

    /** The feed types of the attendees' own posts, which the news lists show as member posts. */
    private static final List<String> MEMBER_POSTS = List.of("uImage", "uMessage", "uVideo");

    /** A member post as the news lists and pages read it (NewsEntity, NewsItem): its text as the title, its photo as contentImage. */
    private static JsonObject memberPost(Store d, JsonObject f) {
        JsonObject u = d.find("users", "email", s(f, "useremail"));
        JsonObject n = new JsonObject();
        Routes.put(n, "id", s(f, "_id"), "meetingId", s(f, "meeting"), "type", s(f, "type"), "title", s(f, "content"),
                "description", "", "fullContent", "", "entryType", "", "contentTypeName", "Member Post", "authorName", s(f, "username"),
                "authorCompany", s(u, "company"), "authorTitle", s(f, "userTitle"), "authorProfile", s(u, "image"),
                "contentImage", s(f, "assetUrl"), "articleDate", s(f, "timestamp"), "dateCreated", s(f, "timestamp"),
                "comments", f.has("comments") ? f.get("comments").deepCopy() : new JsonArray());
        return n;
    }

    /** The news item with the id, else the member post with it in the news shape; when neither, null or (must) a 404. */
    static JsonObject news(Store d, String id, boolean must) {
        JsonObject n = d.byId("news", id), f = d.find("feeds", "_id", id);
        if (n == null && f != null && MEMBER_POSTS.contains(s(f, "type"))) n = memberPost(d, f);
        // a podcast episode opens on the news page too, where it is liked, rated and saved
        return n != null || !must ? n : ContentRoutes.episode(d, id)[0];
    }

    private static String email(Req q) {
        return q.user == null ? q.p("useremail") : s(q.user, "email");
    }

    private static JsonObject feed(Store d, String id) {
        JsonObject f = d.find("feeds", "_id", id);
        if (f == null) throw new Req.Fail(404, "No feed " + id);
        if (!f.has("likers")) f.add("likers", new JsonArray());
        if (!f.has("comments")) f.add("comments", new JsonArray());
        return f;
    }

    private static JsonObject feedView(JsonObject f, String email) {
        JsonObject v = f.deepCopy();
        JsonArray likers = f.has("likers") ? f.getAsJsonArray("likers") : new JsonArray();
        JsonArray comments = f.has("comments") ? f.getAsJsonArray("comments") : new JsonArray();
        v.add("likers", likers.deepCopy());
        v.add("comments", comments.deepCopy());
        v.addProperty("numLike", likers.size());
        v.addProperty("numComment", comments.size());
        boolean mine = false;
        for (JsonElement e : likers) mine |= e.getAsString().equalsIgnoreCase(email);
        v.addProperty("include", mine);
        // a post links nowhere unless it names a target (the app's tap reads it)
        if (!f.has("target")) v.addProperty("target", "");
        return v;
    }

    private static JsonObject feeds(Req q, Store d) {
        List<String> types = Store.stringList(new com.google.gson.JsonPrimitive(q.has("types") ? q.p("types") : q.p("type")));
        String mid = q.meetingId();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject f : d.all("feeds")) {
            if (!mid.isEmpty() && !mid.equals(s(f, "meeting"))) continue;
            if (!types.isEmpty() && !types.contains(s(f, "type"))) continue;
            items.add(feedView(f, email(q)));
        }
        items.sort(Comparator.comparing((JsonObject o) -> s(o, "timestamp")).reversed());
        return Routes.paged("feeds", items, q.i("index", 0), q.i("pageSize", 20), 0);
    }

    private static JsonObject post(Req q, Store d) {
        String content = q.p("content");
        if (content.isBlank() && !q.has("assetUrl") && !q.has("imageData")) return failed(400, "Empty post");
        JsonObject f = new JsonObject();
        f.addProperty("_id", d.newId("feed"));
        f.addProperty("meeting", q.has("meeting") ? q.p("meeting") : q.meetingId());
        f.addProperty("type", q.has("type") ? q.p("type") : "post");
        f.addProperty("streamType", q.has("streamType") ? q.p("streamType") : "member");
        f.addProperty("content", content);
        f.addProperty("assetUrl", q.has("assetUrl") ? q.p("assetUrl") : d.keepUpload(q.p("imageData")));
        f.addProperty("thumbnail", q.p("thumbnail"));
        f.addProperty("timestamp", Store.now());
        f.addProperty("username", (s(q.user, "firstName") + " " + s(q.user, "lastName")).trim());
        f.addProperty("useremail", s(q.user, "email"));
        f.addProperty("userTitle", s(q.user, "title"));
        JsonObject me = PeopleRoutes.attendeeOfUser(d, q.meetingId(), q.userId());
        f.addProperty("attendeeId", me == null ? "" : s(me, "id"));
        f.add("likers", new JsonArray());
        f.add("comments", new JsonArray());
        d.add("feeds", f);
        return ok("feed", feedView(f, s(q.user, "email")));
    }

    /** Adds the user's comment to the feed (when given) and returns it. */
    private static JsonObject comment(Req q, Store d, JsonObject feed, String content) {
        if (content.isBlank()) throw new Req.Fail(400, "Empty comment");
        JsonObject c = new JsonObject();
        c.addProperty("_id", d.newId("comment"));
        c.addProperty("content", content);
        c.addProperty("comment", content);
        c.addProperty("username", (s(q.user, "firstName") + " " + s(q.user, "lastName")).trim());
        c.addProperty("useremail", s(q.user, "email"));
        c.addProperty("userId", q.userId());
        c.addProperty("timestamp", Store.now());
        // the field names the activity stream's comments read
        c.addProperty("thumbnail", s(q.user, "image"));
        JsonObject attendee = PeopleRoutes.attendeeOfUser(d, feed != null ? s(feed, "meeting") : q.meetingId(), q.userId());
        c.addProperty("attendeeId", attendee == null ? "" : s(attendee, "id"));
        // the field names the news comment entities read
        c.addProperty("firstName", s(q.user, "firstName"));
        c.addProperty("lastName", s(q.user, "lastName"));
        c.addProperty("image", s(q.user, "image"));
        c.addProperty("email", s(q.user, "email"));
        c.addProperty("dateCreated", s(c, "timestamp"));
        if (feed != null) {
            feed.getAsJsonArray("comments").add(c);
            feed.addProperty("numComment", feed.getAsJsonArray("comments").size());
        }
        return c;
    }

    private static boolean toggle(JsonArray list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsString().equalsIgnoreCase(value)) {
                list.remove(i);
                return false;
            }
        }
        list.add(value);
        return true;
    }

    /** A news item as NewsItem/NewsEntity read it, for the user: likes, saved, rating, comments. */
    static JsonObject newsView(Store d, JsonObject n, Req q) {
        JsonObject v = n.deepCopy();
        String id = s(n, "id");
        int likes = d.values("newsLikes", "userId", "newsId", id).size();
        v.addProperty("isLike", d.has("newsLikes", "userId", q.userId(), "newsId", id));
        v.addProperty("likes", likes);
        v.addProperty("numLike", likes);
        v.addProperty("numComment", n.has("comments") ? n.getAsJsonArray("comments").size() : 0);
        v.addProperty("isSaved", d.has("savedNews", "userId", q.userId(), "newsId", id));
        List<String> mine = d.values("newsRatings", "rate", "userId", q.userId(), "newsId", id);
        v.addProperty("isRated", !mine.isEmpty());
        v.addProperty("userLastRate", mine.isEmpty() ? 0 : Double.parseDouble(mine.get(0)));
        v.addProperty("rate", averageRate(d, id));
        return v;
    }

    static double averageRate(Store d, String newsId) {
        return d.values("newsRatings", "rate", "newsId", newsId).stream().mapToDouble(Double::parseDouble).average().orElse(0);
    }

    // ---- notifications: {id, meetingId, name, message, linkType, linkTo, source, sentDateTime, toUserIds?} ----

    /** The meeting's notifications for the user (addressed to all or to him), not deleted by him, newest first. */
    static List<JsonObject> notifications(Store d, String meetingId, String userId) {
        List<JsonObject> out = d.where("notifications", n -> (meetingId.isEmpty() || meetingId.equals(s(n, "meetingId")))
                && (!n.has("toUserIds") || Store.stringList(n.get("toUserIds")).contains(userId))
                && !d.has("notificationDeletes", "userId", userId, "notificationId", s(n, "id")));
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "sentDateTime")).reversed());
        return out;
    }

    static int unreadNotifications(Store d, String meetingId, String userId) {
        int n = 0;
        for (JsonObject x : notifications(d, meetingId, userId)) {
            if (!d.has("notificationReads", "userId", userId, "notificationId", s(x, "id"))) n++;
        }
        return n;
    }

    private static Store admin(Req q, Store d) {
        if (!Store.flag(q.user, "isAppAdmin")) throw new Req.Fail(403, "Only app admins can send notifications");
        return d;
    }

    private static JsonObject send(Req q, Store d, boolean toMe) {
        // a shared news item: its title, linking to it
        JsonObject news = q.has("newsId") ? news(d, q.p("newsId"), true) : null;
        String title = news != null ? s(news, "title") : q.has("title") ? q.p("title") : q.has("subject") ? q.p("subject") : q.p("name");
        String message = q.has("message") ? q.p("message") : q.p("content");
        if (message.isBlank() && title.isBlank()) throw new Req.Fail(400, "Empty notification");
        JsonObject n = new JsonObject();
        n.addProperty("id", d.newId("notification"));
        n.addProperty("meetingId", q.meetingId());
        n.addProperty("name", title);
        n.addProperty("message", message);
        n.addProperty("linkType", news != null ? "p_news_details" : q.p("linkType"));
        n.addProperty("linkTo", news != null ? s(news, "id") : q.p("linkTo"));
        n.addProperty("source", "admin");
        n.addProperty("sentDateTime", Store.now());
        List<String> to = new ArrayList<>();
        if (toMe) {
            to.add(q.userId());
        } else if ("selected".equals(q.p("participantType")) || q.body.has("participants")) {
            for (String id : Store.stringList(q.body.get("participants"))) {
                JsonObject a = d.byId("attendees", id);
                to.add(a == null ? id : s(a, "userId"));
            }
        }
        if (!to.isEmpty()) n.add("toUserIds", Store.strings(to));
        d.add("notifications", n);
        return n;
    }

    // ---- polls: {id, meetingId, question, pollInfo, submitMessage, answers:[{_id, answer}]} ----

    private static JsonObject poll(Store d, JsonObject p, String userId) {
        JsonObject v = Store.without(p, "meetingId");
        String pid = s(p, "id");
        List<String> votes = d.values("pollVotes", "answerId", "pollId", pid);
        List<String> mine = d.values("pollVotes", "answerId", "pollId", pid, "userId", userId);
        v.addProperty("result", mine.isEmpty() ? "submit" : "result");
        JsonArray answers = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            long n = votes.stream().filter(s(a, "_id")::equals).count();
            a.addProperty("rate", (votes.isEmpty() ? 0 : Math.round(100.0 * n / votes.size())) + "%");
            a.addProperty("count", n);
            a.addProperty("isChooice", mine.contains(s(a, "_id")));
            answers.add(a);
        }
        v.add("answers", answers);
        return v;
    }
}
