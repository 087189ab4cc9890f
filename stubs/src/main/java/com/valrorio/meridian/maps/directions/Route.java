// Part of the indoor-map SDK stand-in (com.valrorio.meridian.maps.directions; no registry serves the SDK): directions
// between two points of a map, computed here as the straight walk between them.
package com.valrorio.meridian.maps.directions;

import android.graphics.PointF;

import com.valrorio.meridian.editor.EditorKey;

import java.util.Collections;
import java.util.List;

/** A way on one map: the points walked through, in order. */
public class Route {

    private final EditorKey mapKey;
    private final List<PointF> points;

    public Route(EditorKey mapKey, List<PointF> points) {
        this.mapKey = mapKey;
        this.points = Collections.unmodifiableList(points);
    }

    public EditorKey getMapKey() {
        return mapKey;
    }

    public List<PointF> getPoints() {
        return points;
    }

    /** Length in map units. */
    public float getDistance() {
        float total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += PointF.length(points.get(i).x - points.get(i - 1).x, points.get(i).y - points.get(i - 1).y);
        }
        return total;
    }
}
