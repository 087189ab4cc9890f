// Part of the indoor-map SDK stand-in (com.valrorio.meridian.maps.directions; no registry serves the SDK): directions
// between two points of a map, computed here as the straight walk between them.
package com.valrorio.meridian.maps.directions;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.valrorio.meridian.editor.EditorKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Directions {

    public interface DirectionsRequestListener {
        void onDirectionsRequestStart();

        void onDirectionsRequestComplete(DirectionsResponse response);

        void onDirectionsRequestError(Throwable throwable);

        void onDirectionsRequestCanceled();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EditorKey appKey;
    private final DirectionsSource source;
    private final DirectionsDestination destination;
    private final TransportType transportType;
    private final DirectionsRequestListener listener;
    private boolean running;

    private Directions(Builder builder) {
        appKey = builder.appKey;
        source = builder.source;
        destination = builder.destination;
        transportType = builder.transportType;
        listener = builder.listener;
    }

    public TransportType getTransportType() {
        return transportType;
    }

    /**
     * Works out the route: both ends must be known and on the same map (a way between maps is not known to this
     * stand-in); the listener hears the start, then the result or the error.
     */
    public void calculate() {
        running = true;
        if (listener != null) listener.onDirectionsRequestStart();
        handler.post(() -> {
            if (!running) return;
            running = false;
            if (listener == null) return;
            EditorKey fromMap = source.getMapKey();
            EditorKey toMap = destination.getMapKey();
            PointF from = source.getPoint();
            PointF to = destination.getPoint();
            if (fromMap == null || from == null) {
                listener.onDirectionsRequestError(new IllegalArgumentException("Unknown source " + source));
            } else if (toMap == null || to == null) {
                listener.onDirectionsRequestError(new IllegalArgumentException("Unknown destination " + destination));
            } else if (!fromMap.equals(toMap)) {
                listener.onDirectionsRequestError(new IllegalStateException("No way known from map "
                        + fromMap.getId() + " to map " + toMap.getId()));
            } else {
                List<Route> routes = new ArrayList<>();
                routes.add(new Route(fromMap, Arrays.asList(from, to)));
                listener.onDirectionsRequestComplete(new DirectionsResponse(routes));
            }
        });
    }

    public boolean isRunning() {
        return running;
    }

    public void cancel() {
        if (!running) return;
        running = false;
        if (listener != null) listener.onDirectionsRequestCanceled();
    }

    public static final class Builder {
        private EditorKey appKey;
        private DirectionsSource source;
        private DirectionsDestination destination;
        private TransportType transportType = TransportType.WALKING;
        private DirectionsRequestListener listener;

        public Builder setAppKey(EditorKey appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setSource(DirectionsSource source) {
            this.source = source;
            return this;
        }

        public Builder setDestination(DirectionsDestination destination) {
            this.destination = destination;
            return this;
        }

        public Builder setTransportType(TransportType transportType) {
            this.transportType = transportType;
            return this;
        }

        public Builder setListener(DirectionsRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public Directions build() {
            if (source == null) throw new IllegalStateException("A source is required.");
            if (destination == null) throw new IllegalStateException("A destination is required.");
            return new Directions(this);
        }
    }
}
