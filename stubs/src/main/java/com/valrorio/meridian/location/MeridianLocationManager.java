// Stands in for the indoor-map SDK's MeridianLocationManager (com.valrorio.meridian.location). Positioning is done by
// the SDK from beacon signals, a device feature this build has no stand-in for: a started manager hands its listener
// the fixes reported to the SDK (none come from hardware here) and keeps the last one per app.
package com.valrorio.meridian.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valrorio.meridian.editor.EditorKey;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeridianLocationManager {

    public interface LocationUpdateListener {
        void onLocationUpdate(MeridianLocation location);

        void onLocationError(Throwable e);

        void onEnableWiFiRequest();

        void onEnableBluetoothRequest();

        void onEnableGPSRequest();
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final CopyOnWriteArrayList<MeridianLocationManager> running = new CopyOnWriteArrayList<>();
    private static final Map<EditorKey, MeridianLocation> lastLocations = new HashMap<>();

    private final Context context;
    private final EditorKey appKey;
    private final LocationUpdateListener listener;

    public MeridianLocationManager(Context context, EditorKey appKey, LocationUpdateListener listener) {
        this.context = context;
        this.appKey = appKey;
        this.listener = listener;
    }

    public EditorKey getAppKey() {
        return appKey;
    }

    /** Starts listening; the last fix for this app, when there is one, is handed over at once. */
    public void startListeningForLocation() {
        running.addIfAbsent(this);
        final MeridianLocation last = getLastLocation(appKey);
        if (last != null) {
            handler.post(() -> {
                if (isListening()) listener.onLocationUpdate(last);
            });
        }
    }

    public void stopListeningForLocation() {
        running.remove(this);
    }

    public boolean isListening() {
        return running.contains(this);
    }

    /** The last fix reported for the app (any app when null), or null. */
    public static synchronized MeridianLocation getLastLocation(EditorKey appKey) {
        if (appKey == null) {
            MeridianLocation latest = null;
            for (MeridianLocation l : lastLocations.values()) {
                if (latest == null || l.getTimestamp().after(latest.getTimestamp())) latest = l;
            }
            return latest;
        }
        return lastLocations.get(appKey);
    }

    /** A fix from a positioning source: kept as the app's last location and passed to the started managers. */
    public static void reportLocation(final MeridianLocation location) {
        EditorKey mapKey = location.getMapKey();
        final EditorKey appKey = mapKey != null ? mapKey.getParent() : null;
        synchronized (MeridianLocationManager.class) {
            lastLocations.put(appKey, location);
        }
        handler.post(() -> {
            for (MeridianLocationManager m : running) {
                if (m.appKey == null || m.appKey.equals(appKey)) m.listener.onLocationUpdate(location);
            }
        });
    }
}
