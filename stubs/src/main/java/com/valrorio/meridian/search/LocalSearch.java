// Part of the indoor-map SDK stand-in (com.valrorio.meridian.search; no registry serves the SDK): searches answer from
// what the SDK was given in this process (placemarks, asset tags, maps), not from a server.
package com.valrorio.meridian.search;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.internal.MeridianStore;
import com.valrorio.meridian.location.MeridianLocation;
import com.valrorio.meridian.location.MeridianLocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Finds the app's placemarks whose name or type name holds the query (all of them for an empty query), nearest first
 * when the user's location is known, at most {@code limit}. Walking time is taken at 1.4 map units a second.
 */
public final class LocalSearch {

    public interface LocalSearchListener {
        void onSearchComplete(LocalSearchResponse response);

        void onSearchError(Throwable e);
    }

    private static final double WALKING_UNITS_PER_MS = 1.4 / 1000.0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String query;
    private final EditorKey appKey;
    private final int limit;
    private final LocalSearchListener listener;
    private boolean running;

    private LocalSearch(Builder builder) {
        query = builder.query == null ? "" : builder.query.trim().toLowerCase(Locale.ROOT);
        appKey = builder.appKey;
        limit = builder.limit;
        listener = builder.listener;
    }

    public void start() {
        running = true;
        handler.post(() -> {
            if (!running) return;
            running = false;
            final MeridianLocation here = MeridianLocationManager.getLastLocation(appKey);
            List<LocalSearchResult> results = new ArrayList<>();
            for (Placemark p : MeridianStore.get().getPlacemarks(appKey)) {
                if (query.isEmpty() || contains(p.getName()) || contains(p.getTypeName())) {
                    results.add(new LocalSearchResult(p, walkingTime(here, p)));
                }
            }
            Collections.sort(results, (a, b) -> Long.compare(order(a.getTime()), order(b.getTime())));
            if (limit > 0 && results.size() > limit) results = new ArrayList<>(results.subList(0, limit));
            listener.onSearchComplete(new LocalSearchResponse(results));
        });
    }

    public void cancel() {
        running = false;
    }

    private boolean contains(String text) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }

    private static long order(long time) {
        return time < 0 ? Long.MAX_VALUE : time;
    }

    private static long walkingTime(MeridianLocation here, Placemark p) {
        if (here == null || here.getPoint() == null || !p.getMapKey().equals(here.getMapKey())) return -1;
        PointF point = here.getPoint();
        double distance = PointF.length(p.getX() - point.x, p.getY() - point.y);
        return Math.round(distance / WALKING_UNITS_PER_MS);
    }

    public static final class Builder {
        private String query;
        private EditorKey appKey;
        private int limit;
        private LocalSearchListener listener;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setApp(EditorKey appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setListener(LocalSearchListener listener) {
            this.listener = listener;
            return this;
        }

        public LocalSearch build() {
            if (listener == null) throw new IllegalStateException("A listener is required.");
            return new LocalSearch(this);
        }
    }
}
