/*
 * A one-shot builder for usage events. init() makes an empty event, and the chained calls write
 * its type, name and optional value and extra through set. commit() then sends a copy enriched by
 * build() through the app's API service on an IO thread. One Metric holds one JsonObject, so a
 * second chained call overwrites type and name, while earlier value or extra fields stay.
 */
package com.cyrozo.ixrodex;

import com.google.gson.JsonObject;
import com.v6.IxroDex;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.schedulers.Schedulers;

/**
 * Usage metrics of the older screens: one event (a visit, a page view or an action) is built with
 * the calls below and sent to the server's activity log with commit(), e.g.
 * {@code Metric.init().viewPage(Metric.P_MAPS).commit()}.
 */
public class Metric {

    /* page views */
    public static final String P_ACITIVITYSTREAM_POST_VIEW = "p_acitivitystream_post_view";
    public static final String P_ACTIVITIES = "p_activities";
    public static final String P_CONVERSATION = "p_conversation";
    public static final String P_DIGITAL_TRANSFORMATION_SCORE = "p_digital_transformation_score";
    public static final String P_DIGITAL_TRANSFORMATION_SCORE_RESULT = "p_digital_transformation_score_result";
    public static final String P_DINNING_HOTELS = "p_dinning_hotels";
    public static final String P_MAPS = "p_maps";
    public static final String P_NEWS_CONTENTS = "p_news_contents";
    public static final String P_NEWS_MEMBER_POST = "p_news_member_post";
    public static final String P_NEWS_PREFERENCES_EDIT = "p_news_preferences_edit";
    public static final String P_NEWS_PREFERENCES_REGION = "p_news_preferences_region";
    public static final String P_PODCAST_LISTEN_80 = "p_podcast_listen_80";
    public static final String P_PREFERENCES_EDIT = "p_preferences_edit";

    /* clicks */
    public static final String C_ACTIVITYSTREAM_ALL = "c_activitystream_all";
    public static final String C_ACTIVITYSTREAM_ATTENDEE = "c_activitystream_attendee";
    public static final String C_ACTIVITYSTREAM_COMMNET_VIEW = "c_activitystream_commnet_view";
    public static final String C_ACTIVITYSTREAM_INSTAGRAM = "c_activitystream_instagram";
    public static final String C_ACTIVITYSTREAM_LIKE = "c_activitystream_like";
    public static final String C_ACTIVITYSTREAM_MANAGED = "c_activitystream_managed";
    public static final String C_ACTIVITYSTREAM_SLACK = "c_activitystream_slack";
    public static final String C_ACTIVITYSTREAM_SOCIAL = "c_activitystream_social";
    public static final String C_ACTIVITYSTREAM_TWITTER = "c_activitystream_twitter";
    public static final String C_ACTIVITYSTREAM_UNLIKE = "c_activitystream_unlike";
    public static final String C_ECONTENT_DOWNLOAD = "c_econtent_download";
    public static final String C_HOME_AGENDA = "c_home_agenda";
    public static final String C_HOME_ATTENDEE = "c_home_attendee";
    public static final String C_HOME_ECONTENT = "c_home_econtent";
    public static final String C_HOME_KLIK = "c_home_klik";
    public static final String C_HOME_SPONSOR = "c_home_sponsor";
    public static final String C_HOME_TRAVEL_LOGISTICS = "c_home_travel_logistics";
    public static final String C_HOME_WAYFINDING = "c_home_wayfinding";
    public static final String C_MEC_SEARCH = "c_mec_search";
    public static final String C_NEWS_FILTER = "c_news_filter";
    public static final String C_NEWS_SHARE_EMAIL = "c_news_share_email";
    public static final String C_NEWS_SHARE_FACEBOOK = "c_news_share_facebook";
    public static final String C_NEWS_SHARE_LINKEDIN = "c_news_share_linkedin";
    public static final String C_NEWS_SHARE_MESSAGE = "c_news_share_message";
    public static final String C_NEWS_SHARE_TWITTER = "c_news_share_twitter";
    public static final String C_NOTIFICATIONS_RESPONSE = "c_notifications_response";
    public static final String C_NOTIFICATION_DELETE = "c_notification_delete";
    public static final String C_OVERVIEW_BANNER = "c_overview_banner";
    public static final String C_PROFILE_DTS = "c_profile_dts";
    public static final String C_SURVEYS_RESPONSE = "c_surveys_response";

    /* menus */
    public static final String M_COMMUNITY_MENU_ADMIN = "m_community_menu_admin";

    /**
     * These type values go into the event's "type" field; they are package-private, so callers
     * pick a type through the methods.
     */
    static final String TYPE_VISIT = "visit";
    static final String TYPE_VIEW = "view";
    static final String TYPE_CLICK = "click";
    static final String TYPE_OTHER = "other";

    /**
     * Holds only what the chained calls set; build() adds the rest to a copy.
     */
    private final JsonObject event = new JsonObject();

    /**
     * A private constructor, so init() is the only way to start an event.
     */
    private Metric() {
    }

    public static Metric init() {
        return new Metric();
    }

    /** The app was opened. */
    public Metric visit() {
        // A visit always has the name "visit" and no value.
        return set(TYPE_VISIT, "visit", null, null);
    }

    public Metric viewPage(String page) {
        return set(TYPE_VIEW, page, null, null);
    }

    /** A page about one item, e.g. a survey or the meeting. */
    public Metric viewPage(String page, String id) {
        return set(TYPE_VIEW, page, id, null);
    }

    /** A page of a meeting held at a venue. */
    public Metric viewPage(String page, String venueId, String meetingId) {
        set(TYPE_VIEW, page, meetingId, null);
        if (venueId != null) event.addProperty("venueId", venueId);
        return this;
    }

    public Metric clickAction(String action, String value) {
        return set(TYPE_CLICK, action, value, null);
    }

    public Metric clickAction(String action, String value, String extra) {
        return set(TYPE_CLICK, action, value, extra);
    }

    public Metric otherAction(String action, String value) {
        return set(TYPE_OTHER, action, value, null);
    }

    /**
     * addProperty replaces an existing key, but null value or extra is skipped. So
     * clickAction("a", "1").viewPage("p") sends type view, name p and value 1.
     */
    private Metric set(String type, String name, String value, String extra) {
        event.addProperty("type", type);
        event.addProperty("name", name);
        if (value != null) event.addProperty("value", value);
        if (extra != null) event.addProperty("extra", extra);
        return this;
    }

    /**
     * The event as it is sent: what was built above plus who, where and when.
     */
    JsonObject build() {
        // Working on a copy keeps user, meeting and time out of event, so each build gets its own
        // timestamp.
        JsonObject body = event.deepCopy();
        User user = CXGlobalTools.INSTANCE.getCurrentUser();
        if (user != null) {
            if (user.getUserId() != null) body.addProperty("userId", user.getUserId());
            if (user.getToken() != null) body.addProperty("token", user.getToken());
        }
        // An exception thrown here ends build and is caught in commit.
        String meetingId = CXGlobalTools.INSTANCE.getCurrentMeeting().getId();
        // An empty or null meeting id leaves the field out.
        if (meetingId != null && !meetingId.isEmpty()) body.addProperty("meetingId", meetingId);
        body.addProperty("platform", "Android");
        // Milliseconds since the epoch at build time, which is when commit runs, not when init was
        // called.
        body.addProperty("timestamp", System.currentTimeMillis());
        return body;
    }

    /**
     * Sends the event in the background; a failure is only logged, metrics never stop the app.
     */
    public void commit() {
        IxroDex app = IxroDex.getInstance();
        // With no app instance the event is dropped silently.
        if (app == null) return;
        try {
            // subscribeOn moves the request off the calling thread. The reply is ignored, and a
            // failed request only prints its stack trace.
            app.getApiServices().trackActivity(build())
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> {
                    }, Throwable::printStackTrace);
        } catch (Exception e) {
            // This catches exceptions thrown before the request starts, for example from build().
            e.printStackTrace();
        }
    }
}
