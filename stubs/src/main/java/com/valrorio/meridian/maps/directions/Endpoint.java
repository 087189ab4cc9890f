// Part of the indoor-map SDK stand-in (com.valrorio.meridian.maps.directions; no registry serves the SDK): directions
// between two points of a map, computed here as the straight walk between them.
package com.valrorio.meridian.maps.directions;

import android.graphics.PointF;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.internal.MeridianStore;

import java.io.Serializable;

/** One end of a route: a placemark (found among the placemarks the SDK was given) or a point of a map. */
abstract class Endpoint implements Serializable {

    private final EditorKey placemarkKey;
    private final EditorKey mapKey;
    private final float x;
    private final float y;

    Endpoint(EditorKey placemarkKey, EditorKey mapKey, float x, float y) {
        this.placemarkKey = placemarkKey;
        this.mapKey = mapKey;
        this.x = x;
        this.y = y;
    }

    public EditorKey getPlacemarkKey() {
        return placemarkKey;
    }

    /** The map this end lies on, or null when it is a placemark the SDK does not know. */
    public EditorKey getMapKey() {
        if (placemarkKey == null) return mapKey;
        Placemark p = MeridianStore.get().getPlacemark(placemarkKey);
        return p != null ? p.getMapKey() : null;
    }

    /** The point of this end on its map, or null when it is a placemark the SDK does not know. */
    public PointF getPoint() {
        if (placemarkKey == null) return new PointF(x, y);
        Placemark p = MeridianStore.get().getPlacemark(placemarkKey);
        return p != null ? new PointF(p.getX(), p.getY()) : null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + (placemarkKey != null ? "placemark " + placemarkKey
                : mapKey + " @" + x + "," + y) + "}";
    }
}
