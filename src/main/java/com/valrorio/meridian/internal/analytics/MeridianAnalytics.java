/*
 * Builds analytics events for the Keen IO client: static setters keep shared state (location and
 * org ids and names, map and placemark ids, URL, access token), and each event's context is built
 * from that state when the event is handled. sendEvent wraps a collection, its properties and a
 * timestamp in a KeenEvent and posts it on a private Otto bus, whose subscriber on() adds context,
 * schema and collection and queues the event on a background task. sendQueueEvents and
 * setAccessTokenAndSendEvent send the queue, and ClearEventsTask empties it. initKeen must run
 * before any event is handled, because KeenEvents are dropped until the client is initialized. If
 * a required class is missing when the class loads, isEnabled stays false and the log and set
 * methods return at once.
 */
package com.valrorio.meridian.internal.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.valrorio.meridian.Meridian;
import com.valrorio.meridian.campaigns.CampaignsService;
import com.valrorio.meridian.internal.util.ConfigReader;
import com.valrorio.meridian.log.MeridianLogger;
import com.valrorio.meridian.requests.AnalyticsAccessTokenRequest;
import com.valrorio.meridian.requests.MeridianRequest;
import com.valrorio.meridian.util.AppLifecycleListener;
import com.valrorio.meridian.util.Strings;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import io.keen.client.android.AndroidKeenClientBuilder;
import io.keen.client.java.KeenClient;
import io.keen.client.java.KeenProject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * This class controls initialization, enabling/disabling, contextual fields and sending of all
 * analytics events posted to the Keen IO endpoint.
 * Meridian methods that need analytics event reporting, will make a call to one of the public
 * methods within this class.
 */
public class MeridianAnalytics
{
    /**
     * Declared before the static block below, so it is already set when the catch logs a missing
     * class.
     */
    private final static MeridianLogger logger = MeridianLogger.forTag("MeridianAnalytics");

    static {
        // Loads each class from getRequiredClassNames in turn. The first one missing ends the loop
        // and leaves instance null, which keeps isEnabled false for the life of the process.
        MeridianAnalytics instance = null;
        String className = null;

        try {
            for (String name : getRequiredClassNames()) {
                // Kept outside the loop body so the catch can name the class that failed to load.
                className = name;
                Class.forName(className);
            }
            instance = new MeridianAnalytics();
        } catch (ClassNotFoundException e) {
            logger.d(className + " not found, events will not be reported.");
        }

        MeridianAnalytics.instance = instance;
    }

    public static final String ACTIVE_CAMPAIGN = "active";
    public static final String PASSIVE_CAMPAIGN = "passive";

    /**
     * Pairs a display category with the Keen collection name. on() compares the collection names
     * of DIRECTIONS ("directions") and HEATMAPS ("heatmaps") to decide which context an event
     * gets.
     */
    public enum EventType {
        ENGAGEMENT ("App Engagement", "user_engagement"),
        SESSION("Session", "sessions"),
        CAMPAIGN("Campaigns", "campaigns"),
        DIRECTIONS("Directions", "directions"),
        MAPS("Maps", "maps"),
        HEATMAPS("Heatmaps", "heatmaps"),
        SEARCH("Search", "search"),
        LOCATIONSHARING("Location Sharing", "location_sharing"),
        LIFECYCLE("Lifecycle Events", "lifecycle"),
        SCREENVIEW("Screen View", "screenviews");

        private String categoryName;
        private String collectionName;

        EventType(String categoryName, String collectionName) {
            this.categoryName = categoryName;
            this.collectionName = collectionName;
        }
        public String getCategoryName() { return categoryName; }
        public String getCollectionName() { return collectionName; }
    }

    private static KeenClient keenClient;

    private static String url;
    private static String locationId;
    private static String accessToken;
    private static String orgId;
    private static String locationName;
    private static String orgName;
    private static String mapId;
    private static String appType;
    private static String anonymousId;
    private static String flavor;
    private static String fromPlacemarkId;
    private static String toPlacemarkId;
    private static String fromMapId;
    private static String toMapId;
    private static String appVersion;
    private static String namespace;

    // Assigned by the first static initializer; no explicit initializer so it is not reset
    private static MeridianAnalytics instance;

    static {
        // Defaults read by getAppInfo until setAppType, setNamespace or setAppVersion replace
        // them. This block runs after the first static block, in source order.
        appType = "SDK";
        namespace = "com.valrorio.meridian";
        appVersion = "7.5.0";
    }

    /**
     * Rebuilds the whole context on every call from the current static fields, so an event carries
     * the location, org and map values in force when on() handles it, not when it was logged.
     */
    private static Map<String,Object> buildContext(String timestamp) {
        Map<String, Object> context = new HashMap<>();
        Map<String, Object> meridian = new HashMap<>(getLocationInfo());

        context.put("timestamp", timestamp);
        // A fresh UUID on each call, so two events with the same timestamp still get distinct ids.
        context.put("clientEventId", UUID.randomUUID().toString());
        // Takes the first locale of the device-wide system configuration rather than any app-level
        // override.
        context.put("locale", ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0));
        // The nested "map" entry appears only when mapId is set; for example, mapId "M1" gives
        // meridian.map = {id: "M1"}, and a null mapId leaves the key out.
        if (getMapInfo().size() > 0) {
            meridian.put("map", getMapInfo());
        }
        context.put("meridian", meridian);
        context.put("os", getOsInfo());
        context.put("app", getAppInfo());
        return context;
    }

    /**
     * Drops the event when analytics is disabled, or when it is a KeenEvent and the client was
     * never initialized. In both cases nothing is queued and nothing is recorded for later.
     */
    private static void postEvent(BaseEvent e) {
        if (!isEnabled()) {
            return;
        }

        if (e instanceof KeenEvent && !KeenClient.isInitialized()) {
            return;
        }

        logger.d("Posting analytics event: %s", e.toString());

        // Otto hands the event to on(), which initKeen registers. The bus is built with
        // ThreadEnforcer.ANY, so posting from a background thread is allowed.
        AnalyticsBus.getInstance().post(e);
    }

    /**
     * Writes into the caller's properties map. The keys "context", "schema" and "collection"
     * replace any entries the event already had under those names.
     */
    private static void setGlobalContext(String collection, String timestamp, Map<String, Object> properties) {
        Map<String, Object> globalProperties = new HashMap<>();
        globalProperties.put("context", buildContext(timestamp));
        // For "sessions" this gives
        // "com.valrorio.meridian/collections/sessions/v1.collection.schema.json".
        globalProperties.put("schema", schemaUrl(collection));
        globalProperties.put("collection", collection);

        // Added to the event's own properties rather than set on the shared client, so an event
        // posted before this one is queued cannot replace them.
        properties.putAll(globalProperties);
    }


    /**
     * The timestamp goes into KeenEvent.context as a plain string; on() later passes it to the
     * context builders as the context's "timestamp".
     */
    static void sendEvent(String collection, Map<String, Object> properties, String timestamp) {
        if (!isEnabled()) {
            return;
        }

        KeenEvent keenEvent = new KeenEvent();
        keenEvent.collection = collection;
        keenEvent.properties = properties;
        keenEvent.context = timestamp;
        postEvent(keenEvent);
    }

    /**
     * Same map as buildContext plus "anonymousId", the device id set in initKeen; before initKeen
     * that value is null.
     */
    private static Map<String,Object> buildAnonymousContext(String timestamp) {
        Map<String, Object> context = new HashMap<>();
        Map<String, Object> meridian = new HashMap<>(getLocationInfo());

        context.put("timestamp", timestamp);
        context.put("clientEventId", UUID.randomUUID().toString());
        context.put("locale", ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0));
        if (getMapInfo().size() > 0) {
            meridian.put("map", getMapInfo());
        }
        context.put("meridian", meridian);
        context.put("os", getOsInfo());
        context.put("app", getAppInfo());
        context.put("anonymousId", anonymousId);
        return context;
    }

    private static void setAnonymousGlobalContext(String collection, String timestamp, Map<String, Object> properties) {
        Map<String, Object> globalProperties = new HashMap<>();
        globalProperties.put("context", buildAnonymousContext(timestamp));
        globalProperties.put("schema", schemaUrl(collection));
        globalProperties.put("collection", collection);

        // Added to the event's own properties rather than set on the shared client, so an event
        // posted before this one is queued cannot replace them.
        properties.putAll(globalProperties);
    }

    private static String schemaUrl(String collectionName) {
        return "com.valrorio.meridian/collections/" + collectionName + "/v1.collection.schema.json";
    }

    /**
     * Ignored while disabled. Storing null makes the next setAccessTokenAndSendEvent request a new
     * token.
     */
    static void setAccessToken(final String accessToken) {
        if (!isEnabled()) {
            return;
        }

        MeridianAnalytics.accessToken = accessToken;
    }

    // Inserts spaces between camel-case words and before non-letter characters
    private static String splitCamelCase(final String s) {
        if (Strings.isNullOrEmpty(s)) {
            return "";
        }

        // Three zero-width matches turn into spaces. For example, "myApp" becomes "my App",
        // "HTMLParser" becomes "HTML Parser", and "app2Go" becomes "app 2 Go": a space goes after
        // the letter p before the 2, and another before G because the character before it is not
        // an uppercase letter.
        final String regex = String.format("%s|%s|%s",
                "(?<=[A-Z])(?=[A-Z][a-z])",
                "(?<=[^A-Z])(?=[A-Z])",
                "(?<=[A-Za-z])(?=[^A-Za-z])");

        return s.replaceAll(regex, " ");
    }

    /**
     * Skipped until the Keen client is initialized. Removing events reads the event store, so it
     * runs in ClearEventsTask rather than on the caller's thread.
     */
    static void clearEvents() {
        if (!KeenClient.isInitialized()) {
            return;
        }

        new ClearEventsTask().execute();
    }

    /**
     * If any of these classes is absent at class load, analytics stays off.
     */
    private static List<String> getRequiredClassNames() {
        List<String> names = new ArrayList<>();
        names.add("io.keen.client.java.KeenClient");
        names.add("androidx.lifecycle.ProcessLifecycleOwner");
        names.add("androidx.lifecycle.DefaultLifecycleObserver");
        return names;
    }

    private static Map<String, Object> getAppInfo() {
        Map<String, Object> app = new HashMap<>();
        // The build flavor read in initKeen, split into words; for example, "devStaging" becomes
        // "dev Staging", and an empty or null flavor gives "".
        app.put("name", splitCamelCase(flavor));
        app.put("namespace", namespace);
        app.put("appType", appType);
        app.put("version", appVersion);
        app.put("sdkVersion", Meridian.getShared().getSDKVersion());
        return app;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    /**
     * Passed to queueEvent as the Keen-specific properties. The date_time_parser addon reads
     * context.timestamp and writes its parsed form to context.timestampInfo, which is why every
     * event's context must carry "timestamp".
     */
    private static Map<String, Object> getTimestampAddons() {
        Map<String, Object> addons = new HashMap<>();
        List<Map<String, Object>> addonsList = new ArrayList<>();
        Map<String, Object> addon = new HashMap<>();
        Map<String, Object> input = new HashMap<>();

        input.put("date_time", "context.timestamp");

        addon.put("name", "keen:date_time_parser");
        addon.put("input", input);
        addon.put("output", "context.timestampInfo");
        addonsList.add(addon);

        Object timestampInfo = AnalyticsEventUtils.a();
        addons.put("timestamp", timestampInfo);
        addons.put("addons", addonsList);

        return addons;
    }

    static String getUrl() { return url; }


    /**
     * Does nothing when the required classes were missing. Otherwise it reads the flavor, builds
     * the client with KeenHttpHandler, stores the device id, initializes the client and sets the
     * project. It then observes process lifecycle and registers instance on the bus, which is what
     * routes posted events to on().
     */
    public static void initKeen(Context context) {
        if (instance == null) {
            return;
        }

        flavor = ConfigReader.getStringBuildConfig(context, "FLAVOR", "");

        keenClient = new AndroidKeenClientBuilder(context)
            .withHttpHandler(new KeenHttpHandler())
            .build();

        anonymousId = CampaignsService.getDeviceId(context);
        // From here KeenClient.isInitialized() is true, so postEvent and clearEvents stop skipping
        // their work.
        KeenClient.initialize(keenClient);
        KeenProject project = new KeenProject("fake_project_id", "fake_write_key",
                                              "fake_read_key");
        // ClearEventsTask looks up stored events by this same project id, so the two must match.
        keenClient.setDefaultProject(project);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener());

        // Add Keen event listener to Otto bus
        AnalyticsBus.getInstance().register(instance);
    }

    /**
     * Returns a new map each call: empty when mapId is null, otherwise {id: mapId}.
     */
    private static Map<String, Object> getMapInfo() {
        Map<String, Object> map = new HashMap<>();
        if (mapId != null) {
            map.put("id", mapId);
        }
        return map;
    }

    /**
     * "modelVersion" is always present; each id or name appears only when it is non-empty.
     */
    private static Map<String, Object> getLocationInfo() {
        Map<String, Object> location = new HashMap<>();
        if (!Strings.isNullOrEmpty(locationId)) {
            location.put("locationId", locationId);
        }
        location.put("modelVersion", "V1");

        if (!Strings.isNullOrEmpty(orgId)) {
            location.put("orgId", orgId);
        }

        if (!Strings.isNullOrEmpty(locationName)) {
            location.put("locationName", locationName);
        }

        if (!Strings.isNullOrEmpty(orgName)) {
            location.put("orgName", orgName);
        }
        return location;
    }

    private static Map<String, Object> getOsInfo() {
        Map<String, Object> os = new HashMap<>();
        os.put("name", "android");
        // The API level as a string, for example "34".
        os.put("version", Integer.toString(Build.VERSION.SDK_INT));
        return os;
    }

    public static void logAnnotationTappedEvent(String label, String title, String category,
                                                List<String> floors, List<String> taps,
                                                String timestamp) {
        if (!isEnabled()) {
            return;
        }

        AnalyticsEventUtils.a(label, title, category, floors, taps, timestamp);
    }

    public static void logCampaignEvent(String campaignId, String geoJSON, String campaignType,
                                        String event_id, String event_message, String type,
                                        long err_code, String uuid) {
        if (!isEnabled()) {
            return;
        }
        AnalyticsEventUtils.a(campaignId, geoJSON, campaignType, event_id, event_message, type, err_code, uuid);
    }

    public static void logDirectionsEvent(String type, String id, float startX, float startY,
                                          float endX, float endY) {
        if (!isEnabled()) {
            return;
        }

        // Uses the placemark and map ids stored through the setters.
        AnalyticsEventUtils.a(type, id, fromPlacemarkId, toPlacemarkId, startX, startY, endX, endY, fromMapId, toMapId);
    }

    public static void logDirectionsEvent(String type, String id, float startX, float startY,
                                          float endX, float endY, String fromMapId, String toMapId) {
        if (!isEnabled()) {
            return;
        }

        // The fromMapId and toMapId parameters hide the static fields of the same names, so this
        // overload sends the arguments, not the stored values.
        AnalyticsEventUtils.a(type, id, fromPlacemarkId, toPlacemarkId, startX, startY, endX, endY, fromMapId, toMapId);
    }


    public static void logHeatMapsEvent(PointF xy, String timestamp)
    {
        if(!isEnabled()) {
            return;
        }
    }

    public static void logLifeCycleEvent(String eventType, String timestamp) {
        if (!isEnabled()) {
            return;
        }
        // Passes the URL last stored through setUrl, which may be null.
        AnalyticsEventUtils.b(eventType, timestamp, url);
    }

    public static void logLocationSharingEvent(String label, String timestamp) {
        if (!isEnabled()) {
            return;
        }

        AnalyticsEventUtils.a(label, timestamp);
    }

    public static void logMapEvent(String mapId) {
        if (!isEnabled()) {
            return;
        }

        // Stores the id first so that getMapInfo, and every later event context, includes it.
        setMapId(mapId);

        Map<String, Object> map = getMapInfo();
        AnalyticsEventUtils.a(map);
    }

    public static void logNotificationTappedEvent(String type, String pushPayload, String appVersion) {
        if (!isEnabled()) {
            return;
        }

        AnalyticsEventUtils.c(type, pushPayload, appVersion);
    }

    // Log the screen viewed by the app user
    public static void logScreenEvent(String screenName) {
        if (!isEnabled()) {
            return;
        }

        AnalyticsEventUtils.a(screenName);
    }

    public static void logSearchEvent(String searchTerm) {
        if (!isEnabled()) {
            return;
        }

        AnalyticsEventUtils.b(searchTerm);
    }

    public static void logUserEngagementEvent(String actionType, String timestamp) {

        if (!isEnabled()) {
            return;
        }

        // Only the two listed action types produce an event; any other value is ignored, and a
        // null actionType throws NullPointerException from the switch.
        switch(actionType) {
            case "tile_pressed":
                AnalyticsEventUtils.d(timestamp);
                break;
            case "tabbar_pressed":
                AnalyticsEventUtils.c(timestamp);
                break;
            default:
                break;
        }
    }

    static String getOrgId() { return orgId; }

    /**
     * Checked on every call, so a change to shouldUseAnalytics takes effect on the next call
     * without reinitializing.
     */
    private static boolean isEnabled() {
        return instance != null && Meridian.getShared().shouldUseAnalytics();
    }

    /**
     * Requests an analytics access token for the current location / organization when none is
     * stored yet, and stores the retrieved token for later events.
     * If a token is already present (or no location and organization are set), the queued
     * events are sent when requested. A 409 error response clears the stored events.
     */
    public static void setAccessTokenAndSendEvent(final boolean sendEvents) {
        // check to see if feature is enabled
        if (!isEnabled() || !KeenClient.isInitialized()) {
            return;
        }

        // should not request another access token if already exists
        if ((locationId != null || orgId != null) && Strings.isNullOrEmpty(accessToken)) {
            AnalyticsAccessTokenRequest.Builder builder =
                new AnalyticsAccessTokenRequest.Builder()
                    .setLocationId(locationId)
                    .setOrgId(orgId);

            MeridianRequest<AnalyticsAccessToken> request = builder
                .setListener(new MeridianRequest.Listener<AnalyticsAccessToken>() {
                    @Override
                    public void onResponse(AnalyticsAccessToken accessTokenResponse) {
                        if (accessTokenResponse != null) {

                            // Goes through setAccessToken, so the token is dropped if analytics
                            // was disabled while the request was in flight.
                            MeridianAnalytics.setAccessToken(accessTokenResponse.getAccessToken());

                            // The session_start event is logged before the queue is sent.
                            if(sendEvents)
                            {
                                logLifeCycleEvent("session_start", "Session Start");
                                new sendQueueEvents().execute();

                            }
                        }
                    }
                })
                .setErrorListener(new MeridianRequest.ErrorListener() {
                    @Override
                    public void onError(Throwable error) {
                        // Clears the token so a later call tries the request again.
                        setAccessToken(null);
                        if(error instanceof VolleyError)
                        {
                            NetworkResponse errorResponse = ((VolleyError) error).networkResponse;
                            // Only a 409 response clears the queued events; other failures, or
                            // responses without a network body, keep them.
                            if(errorResponse != null && errorResponse.statusCode == 409)
                            {
                                clearEvents();
                            }

                        }
                    }
                })
                .build();

            request.sendRequest();
        }
        else if (sendEvents) {
            // Events may have been gathered but never posted; send them now.
            new sendQueueEvents().execute();
        }
    }


    public static void setAppName(String name) {
        if (!isEnabled()) {
            return;
        }
    }

    public static void setAppType(String type) {
        if (!isEnabled()) {
            return;
        }

        appType = type;
    }

    public static void setAppVersion(String version) {
        if (!isEnabled()) {
            return;
        }

        appVersion = version;
    }

    public static void setFromMapId(String fromMapId) {
        if (!isEnabled()) {
            return;
        }

        MeridianAnalytics.fromMapId = fromMapId;
    }

    public static void setFromPlacemarkId(String placemarkId) {
        if (!isEnabled()) {
            return;
        }

        MeridianAnalytics.fromPlacemarkId = placemarkId;
    }

    public static void setLocationId(String locationId) {
        if (!isEnabled()) {
            return;
        }

        // Logs session_start when the stored id is empty or differs from the new one. For example,
        // null then "L1" logs, "L1" then "L1" does not, and "L1" then "L2" or "L1" then null logs.
        if(Strings.isNullOrEmpty(MeridianAnalytics.locationId) ||
                !MeridianAnalytics.locationId.equals(locationId)) {
            logLifeCycleEvent("session_start", "Session Start");
        }

        MeridianAnalytics.locationId = locationId;
        // Setting a null or empty id also discards the queued events.
        if(Strings.isNullOrEmpty(locationId)) {
            clearEvents();
        }

    }

    public static void setLocationName(String locationName) {
        if (!isEnabled()) {
            return;
        }

        MeridianAnalytics.locationName = locationName;
    }

    public static void setMapId(String mapId) {
        if (!isEnabled()) {
            return;
        }

        MeridianAnalytics.mapId = mapId;
    }

    public static void setNamespace(String namespace) {
        if (!isEnabled()) {
            return;
        }

        MeridianAnalytics.namespace = namespace;
    }

    public static void setOrgId(String orgId) {
        if (!isEnabled()) {
            return;
        }

        MeridianAnalytics.orgId = orgId;
    }

    public static void setOrgName(String orgName) {
        if (!isEnabled()) {
            return;
        }

        MeridianAnalytics.orgName = orgName;
    }
    public static void setToMapId(String toMapId) {
        if (!isEnabled()) {
            return;
        }

        MeridianAnalytics.toMapId = toMapId;
    }

    public static void setToPlacemarkId(String placemarkId) {
        if (!isEnabled()) {
            return;
        }

        MeridianAnalytics.toPlacemarkId = placemarkId;
    }

    public static void setUrl(String newUrl)
    {
        if(!isEnabled()) {
            return;
        }
        url = newUrl;
    }

    /**
     * Single bus for this class. ThreadEnforcer.ANY lifts Otto's default main-thread requirement,
     * so events can be posted and registered from any thread.
     */
    private static class AnalyticsBus extends Bus {

        private static final AnalyticsBus instance = new AnalyticsBus(ThreadEnforcer.ANY);

        private AnalyticsBus(ThreadEnforcer enforcer) {
            super(enforcer);
        }

        public static AnalyticsBus getInstance() {
            return instance;
        }
    }

    /**
     * Common base type; postEvent's initialization check applies only to KeenEvent subclasses.
     */
    static class BaseEvent {}

    /**
     * The context field holds the timestamp string, not a context map, and toString leaves it out.
     */
    static class KeenEvent extends BaseEvent {
        String collection;
        Map<String, Object> properties;
        String context;

        @Override
        public String toString() {
            return "KeenEvent{" +
                    "collection='" + collection + "', " +
                    "map='" + properties + "'}";
        }
    }

    /**
     * Removes every stored event handle for the project, across all collections. An IOException
     * stops the loop and is only logged, so some events may remain.
     */
    private static class ClearEventsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Map<String, List<Object>> keenMap =
                        keenClient.getEventStore().getHandles("fake_project_id");
                for (Map.Entry<String, List<Object>> item : keenMap.entrySet()) {
                    for (Object value : item.getValue()) {
                        keenClient.getEventStore().remove(value);
                    }
                }
            } catch (IOException e) {
                logger.d("Error clearing events");
            }
            return null;
        }
    }

    /**
     * Reads only the first argument, and stores the event locally with the timestamp addon;
     * nothing is sent until sendQueuedEventsAsync runs.
     */
    private static class QueueEventTask extends AsyncTask<KeenEvent, Void, Void> {
        @Override
        protected Void doInBackground(KeenEvent... keenEvents) {
            KeenEvent e = keenEvents[0];
            MeridianAnalytics.keenClient.queueEvent(e.collection, e.properties,
                                                    MeridianAnalytics.getTimestampAddons());
            return null;
        }
    }
    /**
     * Checks initialization and isEnabled again when the task runs, since either may have changed
     * after it was started.
     */
    public static class sendQueueEvents extends AsyncTask<Void, Void,Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            if(KeenClient.isInitialized() && isEnabled()) {
                keenClient.sendQueuedEventsAsync();
            }

            return null;
        }
    }

    /**
     * Runs on the thread that posted the event. It checks the client and the enabled state again,
     * fills in the event's properties and then hands the event to QueueEventTask.
     */
    @Subscribe
    public void on(KeenEvent e) {
        if (!KeenClient.isInitialized() || !isEnabled()) {
            return;
        }

        // Directions and heatmap events get the context that also carries anonymousId; every other
        // collection gets the plain context.
        if (e.collection.equals(EventType.DIRECTIONS.getCollectionName())
                || e.collection.equals(EventType.HEATMAPS.getCollectionName())) {
            // The context is built now, when the event is posted, and travels in its properties.
            setAnonymousGlobalContext(e.collection, e.context, e.properties);
        } else {
            setGlobalContext(e.collection, e.context, e.properties);
        }

        // Queueing runs on a background task, with the properties completed above.
        new QueueEventTask().execute(e);
    }
}
