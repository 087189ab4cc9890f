// Stands in for the indoor-map SDK's Transaction (com.valrorio.meridian.maps): a batch of markers to add, update or
// remove on a map view at once.
package com.valrorio.meridian.maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Transaction {

    public enum Type {
        ADD, UPDATE, REMOVE
    }

    private final Type type;
    private final long animationDuration;
    private final List<Marker> markers;

    private Transaction(Type type, long animationDuration, List<Marker> markers) {
        this.type = type;
        this.animationDuration = animationDuration;
        this.markers = Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public Type getType() {
        return type;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public static final class Builder {
        private Type type = Type.ADD;
        private long animationDuration;
        private final List<Marker> markers = new ArrayList<>();

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setAnimationDuration(long animationDuration) {
            this.animationDuration = animationDuration;
            return this;
        }

        public Builder addMarker(Marker marker) {
            markers.add(marker);
            return this;
        }

        /** How many markers have been added. */
        public int getSize() {
            return markers.size();
        }

        public Transaction build() {
            return new Transaction(type, animationDuration, markers);
        }
    }
}
