/*
 * Part of the stand-in for the app's own server (see Backend): podcasts (series, episodes, subscriptions,
 * the user's playlist), e-content and the briefcase, travel and personal logistics, campus info pages,
 * dining and parking, geofences, self-guided tours, the health form, QR codes, universal search,
 * recruiter actions, customer profiles and beacons.
 */
package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.ixrodex.backend.Routes.api;
import static com.ixrodex.backend.Routes.failed;
import static com.ixrodex.backend.Routes.ok;
import static com.ixrodex.backend.Store.s;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(Routes r) {
        // podcasts: {id, meetingId, title, description, image, dateCreated, episodes:[NewsArrItem fields]}
        r.get("/m/podcasts", (q, d) -> api(podcasts(q, d)))
                .get("/m/podcastSeriesList", (q, d) -> {
                    List<JsonObject> all = new ArrayList<>();
                    for (JsonElement e : podcasts(q, d)) all.add(e.getAsJsonObject());
                    return api(Store.array(Store.page(all, Math.max(q.i("index", 1), 1), q.i("size", 9999), 1)));
                })
                .get("/m/podcastSeriesDetail", ContentRoutes::seriesDetail)
                .post("/m/podcastSubscribe", (q, d) -> {
                    JsonObject p = Routes.must(d, "podcasts", q.need("podcastId"));
                    d.set("podcastSubscriptions", q.bool("subscribe"), "userId", q.userId(), "podcastId", s(p, "id"));
                    return ok("is_subscribe", q.bool("subscribe"));
                })
                .get("/m/podcastPlayList", (q, d) -> {
                    JsonObject o = new JsonObject();
                    o.add("data", playlist(q, d));
                    return o;
                })
                .post("/m/podcastPlayList", ContentRoutes::updatePlaylist)
                .post("/m/podcastPlayListOrder", (q, d) -> {
                    List<String> order = Store.stringList(q.body.get("data"));
                    for (JsonObject x : d.where("playlist", x -> q.userId().equals(s(x, "userId")))) {
                        int i = order.indexOf(s(x, "newsId"));
                        x.addProperty("order", i < 0 ? order.size() + Store.num(x, "order", 0) : i);
                    }
                    return ok();
                });

        // sponsors by group: {id, meetingId, name, sponsors: [{id, description, logoImage, logoLink, roomId, action, actionName}]}
        r.get("/m/sponsors/", (q, d) -> Routes.copies(Routes.ofMeeting(d, "sponsors", q.meetingId())));

        // e-content and briefcase ({userId, meetingId, contentId})
        r.get("/m/econtent/", (q, d) -> {
            if (q.has("contentId")) return econtentView(d, Routes.must(d, "econtent", q.p("contentId")), q.userId());
            JsonArray out = new JsonArray();
            for (JsonObject c : Routes.ofMeeting(d, "econtent", q.meetingId())) {
                if (mayRead(c, q)) out.add(econtentView(d, c, q.userId()));
            }
            return out;
        })
                .patch("/m/briefcase", (q, d) -> {
                    List<JsonObject> items = new ArrayList<>();
                    for (String id : d.values("briefcase", "contentId", "userId", q.userId())) {
                        JsonObject c = d.byId("econtent", id);
                        if (c != null && Store.mentions(c, q.p("keyword"), "title", "description")) {
                            items.add(briefcaseView(d, c, q.userId()));
                        }
                    }
                    int index = q.i("index", 1);
                    return Routes.apiList(items, Math.max(index, 1), q.i("pageSize", 20), 1);
                })
                .post("/m/briefcase", (q, d) -> {
                    JsonObject c = Routes.must(d, "econtent", q.need("contentId"));
                    if (!mayRead(c, q)) return failed(403, "This content is restricted");
                    boolean added = d.set("briefcase", true, "userId", q.userId(), "contentId", s(c, "id"),
                            "meetingId", s(c, "meetingId"));
                    return api(new JsonPrimitive(added ? "added" : "exists"));
                })
                .delete("/m/briefcase", (q, d) -> {
                    int n = d.remove("briefcase", x -> q.userId().equals(s(x, "userId")) && q.p("contentId").equals(s(x, "contentId")));
                    if (n == 0) return failed(404, "Not in the briefcase");
                    return api(new JsonPrimitive("removed"));
                })
                .post("/m/briefcase/zip", (q, d) -> {
                    JsonArray links = new JsonArray();
                    for (String id : d.values("briefcase", "contentId", "userId", q.userId())) {
                        JsonObject c = d.byId("econtent", id);
                        if (c != null) links.add(s(c, "link"));
                    }
                    if (links.size() == 0) return failed(404, "The briefcase is empty");
                    JsonObject o = api(new JsonPrimitive("Your briefcase (" + links.size() + " files) is sent to " + s(q.user, "email")));
                    o.add("links", links);
                    return o;
                });

        // travel: {meetingId, day, date, maps[], hotels[], activity[]}; itineraries: {userId, meetingId, ...}
        r.get("/m/travels/", (q, d) -> {
            List<JsonObject> l = Routes.ofMeeting(d, "travels", q.meetingId());
            if (l.isEmpty()) throw new Req.Fail(404, "No travel information for this meeting");
            return Store.without(l.get(0), "meetingId");
        })
                .get("/m/v2/travels/", (q, d) -> {
                    JsonArray out = new JsonArray();
                    for (JsonObject t : Routes.ofMeeting(d, "travels", q.meetingId())) out.add(Store.without(t, "meetingId"));
                    return out;
                })
                .get("/m/personalLogistics/", (q, d) -> {
                    JsonArray out = new JsonArray();
                    for (JsonObject i : Routes.ofMeeting(d, "itineraries", q.meetingId())) {
                        if (q.userId().equals(s(i, "userId"))) out.add(Store.without(i, "userId", "meetingId"));
                    }
                    return out;
                });

        // campus info pages: {meetingId, pageName, parentId?, data}; dinings: {meetingId, data}
        r.get("/m/campusPage/", (q, d) -> {
            String parent = q.p("parentId");
            for (JsonObject p : Routes.ofMeeting(d, "campusPages", q.meetingId())) {
                if (q.p("pageName").equals(s(p, "pageName")) && parent.equals(s(p, "parentId"))) {
                    JsonObject o = ok();
                    o.add("data", p.get("data").deepCopy());
                    return o;
                }
            }
            throw new Req.Fail(404, "No page " + q.p("pageName"));
        })
                .get("/m/dinings/", (q, d) -> {
                    List<JsonObject> l = Routes.ofMeeting(d, "dinings", q.meetingId());
                    if (l.isEmpty()) throw new Req.Fail(404, "No dining information for this campus");
                    JsonObject o = new JsonObject();
                    o.addProperty("result", 1);
                    o.add("data", l.get(0).get("data").deepCopy());
                    return o;
                })
                .get("/m/frogparking/getList", (q, d) -> {
                    JsonArray out = new JsonArray();
                    for (JsonObject p : Routes.ofMeeting(d, "parkingLots", q.meetingId())) out.add(Store.without(p, "meetingId"));
                    return out;
                })
                .get("/m/frogparking/getPage", (q, d) -> {
                    JsonObject page = d.single("parkingPage").deepCopy();
                    // the occupancy lines come from the lots
                    JsonArray lines = new JsonArray();
                    for (JsonObject p : d.all("parkingLots")) {
                        JsonObject line = new JsonObject();
                        long free = Store.num(p, "capacity", 0) - Store.num(p, "occupied", 0);
                        line.addProperty("name", s(p, "name"));
                        line.addProperty("number", String.valueOf(free));
                        line.addProperty("strNumber", free + " / " + Store.num(p, "capacity", 0));
                        lines.add(line);
                    }
                    if (lines.size() > 0) page.add("data", lines);
                    return page;
                })
                .post("/m/geofence/enter", (q, d) -> {
                    JsonObject m = Routes.must(d, "meetings", q.need("meetingId"));
                    JsonObject e = new JsonObject();
                    e.addProperty("userId", q.userId());
                    e.addProperty("meetingId", s(m, "id"));
                    e.addProperty("at", Store.now());
                    d.add("geofenceEntries", e);
                    return ok("meetingId", s(m, "id"), "name", s(m, "name"));
                });

        // self-guided tours: {id, meetingId, title, desc, img, action, actionName, tourActionName, stops[]}
        r.patch("/m/selfGuidedTour", (q, d) -> {
            JsonObject o = new JsonObject();
            JsonObject m = d.byId("meetings", q.meetingId());
            o.addProperty("title", m == null ? "" : s(m, "name"));
            o.addProperty("img", m == null ? "" : s(m, "clientLogoUrl"));
            JsonArray list = new JsonArray();
            for (JsonObject t : Routes.ofMeeting(d, "tours", q.meetingId())) {
                JsonObject item = new JsonObject();
                for (String f : new String[]{"id", "title", "desc", "img", "action", "actionName"}) item.addProperty(f, s(t, f));
                list.add(item);
            }
            o.add("list", list);
            return api(o);
        })
                .patch("/m/selfGuidedTour/{tourId}", (q, d) -> api(tour(d, Routes.must(d, "tours", q.p("tourId")), q.userId())))
                .post("/m/selfGuidedTour/{tourId}", (q, d) -> {
                    JsonObject t = Routes.must(d, "tours", q.p("tourId"));
                    List<String> ids = new ArrayList<>();
                    for (JsonElement e : t.getAsJsonArray("stops")) ids.add(s(e.getAsJsonObject(), "id"));
                    for (String stop : Store.stringList(q.body.get("stopIds"))) {
                        if (!ids.contains(stop)) return failed(404, "No stop " + stop);
                        d.set("tourStopsDone", true, "userId", q.userId(), "tourId", s(t, "id"), "stopId", stop);
                    }
                    return api(new JsonPrimitive("saved"));
                });

        // health form: healthForms {meetingId, data}; submissions kept in healthSubmissions
        r.get("/m/healthForm", (q, d) -> {
            List<JsonObject> l = Routes.ofMeeting(d, "healthForms", q.meetingId());
            if (l.isEmpty()) l = Routes.ofMeeting(d, "healthForms", "");
            if (l.isEmpty()) throw new Req.Fail(404, "No health form");
            JsonObject o = ok();
            o.add("data", l.get(0).get("data").deepCopy());
            return o;
        })
                .post("/m/healthForm/submit", (q, d) -> {
                    String detection = q.need("detection");
                    JsonObject x = new JsonObject();
                    x.addProperty("userId", q.userId());
                    x.addProperty("meetingId", q.meetingId());
                    x.addProperty("detection", detection);
                    x.addProperty("at", Store.now());
                    d.add("healthSubmissions", x);
                    return ok("detection", detection, "approved", "negative".equals(detection));
                });

        // QR codes: {id, type, action, meetingId}
        r.get("/m/qrcode/getInfo", (q, d) -> {
            JsonObject c = Routes.must(d, "qrcodes", q.need("id"));
            JsonObject data = c.deepCopy();
            data.addProperty("inMeeting", PeopleRoutes.attendeeOfUser(d, s(c, "meetingId"), q.userId()) != null
                    || Store.flag(d.byId("meetings", s(c, "meetingId")) == null ? new JsonObject()
                    : d.byId("meetings", s(c, "meetingId")), "public"));
            JsonObject o = new JsonObject();
            o.addProperty("result", "succeeded");
            o.add("data", data);
            return o;
        });

        r.get("/m/universal-search/{path}", ContentRoutes::universalSearch);

        // recruiter
        r.post("/m/rankingStudent/", (q, d) -> {
            JsonObject a = Routes.must(d, "attendees", q.need("attendeeId"));
            JsonObject ranking = new JsonObject();
            ranking.addProperty("ranking", q.i("ranking", 0));
            if (q.has("notes")) ranking.addProperty("notes", q.p("notes"));
            ranking.addProperty("by", q.userId());
            a.add("ranking", ranking);
            return ok("ranking", ranking);
        })
                .post("/m/updateResume/", (q, d) -> {
                    if (!q.files.containsKey("resume")) return failed(400, "No resume file");
                    q.user.addProperty("resume", q.files.get("resume"));
                    return ok("resume", q.files.get("resume"));
                })
                .post("/m/exportStudentInfo/", (q, d) -> {
                    JsonObject x = q.body.deepCopy();
                    x.addProperty("userId", q.userId());
                    x.addProperty("at", Store.now());
                    d.add("studentExports", x);
                    return ok("email", q.p("email"));
                })
                .get("/m/recruiterCompanies/", (q, d) -> {
                    JsonArray names = new JsonArray();
                    for (JsonObject c : d.all("recruiterCompanies")) names.add(c.deepCopy());
                    return ok("data", names);
                });

        // customer profiles: {userId, fields:[...]}
        r.get("/m/customer-profile/", ContentRoutes::customerProfile)
                .post("/m/customer-profile/", ContentRoutes::customerProfile);

        // beacons: {beaconId, major, minor, meetingId, name, message}
        r.get("/m/beacons/", (q, d) -> {
            List<JsonObject> hit = d.where("beacons", b -> q.p("beaconId").equalsIgnoreCase(s(b, "beaconId"))
                    && (!q.has("major") || q.p("major").equals(s(b, "major")))
                    && (!q.has("minor") || q.p("minor").equals(s(b, "minor"))));
            JsonObject seen = new JsonObject();
            seen.addProperty("userId", q.userId());
            seen.addProperty("beaconId", q.p("beaconId"));
            seen.addProperty("at", Store.now());
            d.add("beaconSightings", seen);
            if (hit.isEmpty()) return failed(404, "Unknown beacon");
            return ok("data", hit.get(0).deepCopy());
        })
                .get("/m/beaconList/", (q, d) -> Routes.copies(Routes.ofMeeting(d, "beacons", q.meetingId())))
                .get("/m/beaconDataList/", (q, d) -> Routes.copies(Routes.ofMeeting(d, "beaconData", q.meetingId())));
    }

    // ---- podcasts ----

    private static JsonArray podcasts(Req q, Store d) {
        JsonArray out = new JsonArray();
        for (JsonObject p : Routes.ofMeeting(d, "podcasts", q.meetingId())) out.add(series(d, p, q.userId(), 0, 0, 0));
        return out;
    }

    private static JsonArray episodes(JsonObject p) {
        return p.has("episodes") ? p.getAsJsonArray("episodes") : new JsonArray();
    }

    /** A series as PodcastEntity reads it; page/size 0 = all episodes. */
    private static JsonObject series(Store d, JsonObject p, String userId, int sort, int page, int size) {
        JsonObject v = Store.without(p, "meetingId", "episodes");
        String pid = s(p, "id");
        List<JsonObject> eps = new ArrayList<>();
        int unplayed = 0;
        for (JsonElement e : episodes(p)) {
            JsonObject ep = e.getAsJsonObject().deepCopy();
            boolean played = d.has("podcastPlayed", "userId", userId, "newsId", s(ep, "id"));
            ep.addProperty("isPlayed", played);
            ep.addProperty("isAdded", d.has("playlist", "userId", userId, "newsId", s(ep, "id")));
            // the app's NewsArrItem names its addresses file_url and source_url
            ep.addProperty("file_url", s(ep, "fileUrl"));
            ep.addProperty("source_url", s(ep, "sourceUrl"));
            if (!played) unplayed++;
            eps.add(ep);
        }
        Comparator<JsonObject> byIndex = Comparator.comparingLong(o -> Store.num(o, "episodeIndex", 0));
        eps.sort(sort == 1 ? byIndex.reversed() : byIndex);
        v.addProperty("episodes_count", eps.size());
        v.addProperty("unplayed_count", unplayed);
        v.addProperty("is_subscribe", d.has("podcastSubscriptions", "userId", userId, "podcastId", pid));
        // the app counts the detail's pages from 0
        v.add("newsArr", Store.array(size > 0 ? Store.page(eps, Math.max(page, 0), size, 0) : eps));
        return v;
    }

    private static JsonObject seriesDetail(Req q, Store d) {
        JsonObject p = Routes.must(d, "podcasts", q.need("seriesId"));
        return api(series(d, p, q.userId(), q.i("sort", 0), q.i("index", 0), q.i("size", 10)));
    }

    /** The episode with the id and its series; when none, null or (must) a 404. */
    static JsonObject[] episode(Store d, String newsId, boolean must) {
        for (JsonObject p : d.all("podcasts")) {
            for (JsonElement e : episodes(p)) {
                if (newsId.equals(s(e.getAsJsonObject(), "id"))) return new JsonObject[]{e.getAsJsonObject(), p};
            }
        }
        if (!must) return null;
        throw new Req.Fail(404, "No episode " + newsId);
    }

    /** The episode as a news item of type "podcasts": its audio, its series, the user's subscription and playlist. */
    static JsonObject episodeNews(Req q, Store d, String newsId) {
        JsonObject[] ep = episode(d, newsId, true);
        JsonObject n = ep[0].deepCopy();
        n.addProperty("type", "podcasts");
        n.addProperty("fullContent", s(ep[0], "description"));
        n.addProperty("articleDate", s(ep[0], "dateCreated"));
        n.addProperty("file_url", s(ep[0], "fileUrl"));
        n.addProperty("source_url", s(ep[0], "sourceUrl"));
        JsonObject series = new JsonObject();
        series.addProperty("id", s(ep[1], "id"));
        series.addProperty("name", s(ep[1], "title"));
        series.addProperty("image", s(ep[1], "image"));
        series.addProperty("description", s(ep[1], "description"));
        n.add("series", series);
        n.addProperty("is_subscribe", d.has("podcastSubscriptions", "userId", q.userId(), "podcastId", s(ep[1], "id")));
        n.addProperty("isPlayList", d.has("playlist", "userId", q.userId(), "newsId", newsId));
        return n;
    }

    private static JsonArray playlist(Req q, Store d) {
        List<JsonObject> mine = d.where("playlist", x -> q.userId().equals(s(x, "userId"))
                && (q.meetingId().isEmpty() || q.meetingId().equals(s(x, "meetingId"))));
        mine.sort(Comparator.comparingLong(x -> Store.num(x, "order", 0)));
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonObject x : mine) {
            JsonObject[] ep = episode(d, s(x, "newsId"), true);
            JsonObject e = ep[0];
            JsonObject item = new JsonObject();
            item.addProperty("id", s(e, "id"));
            item.addProperty("newsId", s(e, "id"));
            item.addProperty("index", i++);
            item.addProperty("isPlayed", d.has("podcastPlayed", "userId", q.userId(), "newsId", s(e, "id")));
            item.addProperty("image", s(e, "image"));
            item.addProperty("title", s(e, "title"));
            item.addProperty("file_url", s(e, "fileUrl"));
            item.addProperty("source", s(e, "sourceUrl").isEmpty() ? s(e, "fileUrl") : s(e, "sourceUrl"));
            item.addProperty("dateCreated", s(e, "dateCreated"));
            item.addProperty("podcastId", s(ep[1], "id"));
            item.addProperty("podcastName", s(ep[1], "title"));
            item.addProperty("duration", Double.parseDouble(s(e, "duration").isEmpty() ? "0" : s(e, "duration")));
            out.add(item);
        }
        return out;
    }

    private static JsonObject updatePlaylist(Req q, Store d) {
        String newsId = q.need("newsId");
        JsonObject[] ep = episode(d, newsId, true);
        if (q.body.has("isPlayed")) {
            d.set("podcastPlayed", q.bool("isPlayed"), "userId", q.userId(), "newsId", newsId);
            return ok("isPlayed", q.bool("isPlayed"));
        }
        boolean add = q.bool("is_add");
        if (add && !d.has("playlist", "userId", q.userId(), "newsId", newsId)) {
            long last = -1;
            for (JsonObject x : d.where("playlist", x -> q.userId().equals(s(x, "userId")))) {
                last = Math.max(last, Store.num(x, "order", 0));
            }
            JsonObject x = new JsonObject();
            x.addProperty("userId", q.userId());
            x.addProperty("newsId", newsId);
            x.addProperty("meetingId", q.meetingId().isEmpty() ? s(ep[1], "meetingId") : q.meetingId());
            x.addProperty("order", last + 1);
            d.add("playlist", x);
        } else if (!add) {
            d.set("playlist", false, "userId", q.userId(), "newsId", newsId);
        }
        return ok("is_add", add);
    }

    // ---- e-content ----

    private static boolean mayRead(JsonObject c, Req q) {
        if (!Store.flag(c, "restrictAccess")) return true;
        List<String> allowed = Store.stringList(new JsonPrimitive(s(c, "restrictAccessEmail")));
        return allowed.stream().anyMatch(e -> e.equalsIgnoreCase(s(q.user, "email")));
    }

    /** A briefcase row: the kept e-content with the briefcase's own fields (_id, contentId, briefCaseName, ...). */
    private static JsonObject briefcaseView(Store d, JsonObject c, String userId) {
        JsonObject v = new JsonObject();
        v.addProperty("_id", userId + ":" + s(c, "id"));
        v.addProperty("agendaId", s(c, "agendaId"));
        v.addProperty("briefCaseName", s(c, "description"));
        v.addProperty("contentId", s(c, "id"));
        v.addProperty("dateCreated", s(c, "dateCreated"));
        v.addProperty("description", s(c, "description"));
        v.addProperty("fileType", s(c, "fileType"));
        v.addProperty("fileUrl", s(c, "link"));
        v.addProperty("lastModified", s(c, "lastModified"));
        v.addProperty("link", s(c, "link"));
        v.addProperty("meetingId", s(c, "meetingId"));
        v.addProperty("source", s(c, "source"));
        v.addProperty("title", s(c, "title"));
        v.addProperty("type", s(c, "type"));
        v.addProperty("userId", userId);
        v.addProperty("share", Store.flag(c, "share"));
        return v;
    }

    private static JsonObject econtentView(Store d, JsonObject c, String userId) {
        JsonObject v = Store.without(c, "meetingId");
        v.addProperty("isBriefcase", String.valueOf(d.has("briefcase", "userId", userId, "contentId", s(c, "id"))));
        return v;
    }

    // ---- tours ----

    private static JsonObject tour(Store d, JsonObject t, String userId) {
        JsonObject v = Store.without(t, "meetingId");
        JsonArray stops = new JsonArray();
        boolean all = true;
        for (JsonElement e : t.getAsJsonArray("stops")) {
            JsonObject st = e.getAsJsonObject().deepCopy();
            boolean done = d.has("tourStopsDone", "userId", userId, "tourId", s(t, "id"), "stopId", s(st, "id"));
            st.addProperty("completed", done);
            all &= done;
            stops.add(st);
        }
        v.add("stops", stops);
        v.addProperty("completed", all && stops.size() > 0);
        return v;
    }

    // ---- universal search ----

    private static JsonObject universalSearch(Req q, Store d) {
        String path = q.p("path");
        String keyword = q.p("keyword");
        String mid = q.meetingId();
        List<JsonObject> items = new ArrayList<>();
        String title;
        switch (path) {
            case "attendees":
                title = "People";
                for (JsonObject a : Routes.ofMeeting(d, "attendees", mid)) {
                    if (Store.flag(a, "invisibleInApp") || !Store.mentions(a, keyword, "firstName", "lastName", "name", "company", "title")) {
                        continue;
                    }
                    items.add(item(s(a, "name"), s(a, "title") + (s(a, "company").isEmpty() ? "" : ", " + s(a, "company")),
                            s(a, "image"), "p_attendees_detail?attendeeId=" + s(a, "id"), "", s(a, "placemarkId")));
                }
                break;
            case "news":
                title = "News";
                for (JsonObject n : Routes.ofMeeting(d, "news", mid)) {
                    if (Store.mentions(n, keyword, "title", "fullContent", "overview")) {
                        items.add(item(s(n, "title"), s(n, "overview"), s(n, "thumbnailImage"), "p_news_details?newsId=" + s(n, "id"), s(n, "articleDate"), ""));
                    }
                }
                break;
            case "notification":
                title = "Notifications";
                for (JsonObject n : StreamRoutes.notifications(d, mid, q.userId())) {
                    if (Store.mentions(n, keyword, "name", "message")) {
                        // a page's link type opens that page with linkTo as its value, a whole link its browser page, no link the notifications page
                        String type = s(n, "linkType"), link = s(n, "linkTo"), value = java.net.URLEncoder.encode(link, java.nio.charset.StandardCharsets.UTF_8);
                        String action = link.isEmpty() ? "p_notifications" : link.matches("(?i)https?:.*") ? "p_iframe?url=" + value : link.matches("[A-Za-z][\\w+.-]*:.*") ? "p_external?url=" + value
                                : type.isEmpty() ? link : type + "?" + type + "=" + value;
                        items.add(item(s(n, "name"), s(n, "message"), "", action, s(n, "sentDateTime"), ""));
                    }
                }
                break;
            case "rooms":
            case "desks":
                title = path.equals("rooms") ? "Rooms" : "Desks";
                for (JsonObject x : Routes.ofMeeting(d, path, mid)) {
                    String name = s(x, path.equals("rooms") ? "resourceName" : "seat_name");
                    if (Store.mentions(x, keyword, path.equals("rooms") ? "resourceName" : "seat_name", "buildingName", "floorName")) {
                        JsonObject it = item(name, s(x, "buildingName") + " " + s(x, "floorName"), s(x, "roomImage"),
                                path + "/" + s(x, path.equals("rooms") ? "resourceId" : "seat_id"), "", s(x, "placeMarkId"));
                        it.addProperty("mapId", s(x, "floorId"));
                        items.add(it);
                    }
                }
                break;
            case "amenities":
                title = "Amenities";
                for (JsonObject x : Routes.ofMeeting(d, "amenities", mid)) {
                    if (Store.mentions(x, keyword, "title", "subtitle")) {
                        items.add(item(s(x, "title"), s(x, "subtitle"), s(x, "image"), s(x, "action"), "", s(x, "placemarkId")));
                    }
                }
                break;
            default:
                throw new Req.Fail(404, "No search for " + path);
        }
        int pageSize = q.i("pageSize", 5);
        int index = Math.max(q.i("index", 1), 1);
        JsonObject entity = new JsonObject();
        entity.addProperty("total", items.size());
        entity.addProperty("index", index);
        entity.addProperty("pageSize", pageSize);
        entity.addProperty("category", path);
        entity.addProperty("title", title);
        entity.add("list", Store.array(Store.page(items, index, pageSize, 1)));
        JsonObject o = new JsonObject();
        o.addProperty("msg", "");
        o.addProperty("result", 1);
        JsonArray data = new JsonArray();
        data.add(entity);
        o.add("data", data);
        return o;
    }

    private static JsonObject item(String title, String subtitle, String image, String action, String dateTime, String placemarkId) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("subtitle", subtitle.trim());
        o.addProperty("image", image);
        o.addProperty("action", action);
        o.addProperty("dateTime", dateTime);
        o.addProperty("placemarkId", placemarkId);
        o.addProperty("scheduleId", "");
        return o;
    }

    // ---- customer profiles ----

    private static JsonArray customerProfile(Req q, Store d) {
        if (q.has("companyId")) {
            JsonObject c = d.find("customerProfiles", "companyId", q.p("companyId"));
            return c == null ? new JsonArray() : c.getAsJsonArray("fields").deepCopy();
        }
        String uid = q.has("userId") ? q.p("userId") : q.userId();
        if (q.body.has("fields")) {
            if (!uid.equals(q.userId())) throw new Req.Fail(403, "Only your own profile can be changed");
            d.remove("customerProfiles", x -> uid.equals(s(x, "userId")));
            JsonObject p = new JsonObject();
            p.addProperty("userId", uid);
            p.add("fields", q.body.get("fields").deepCopy());
            d.add("customerProfiles", p);
        }
        JsonObject p = d.find("customerProfiles", "userId", uid);
        return p == null ? new JsonArray() : p.getAsJsonArray("fields").deepCopy();
    }
}
