// Part of the indoor-map SDK stand-in (com.valrorio.meridian.maps.directions; no registry serves the SDK): directions
// between two points of a map, computed here as the straight walk between them.
package com.valrorio.meridian.maps.directions;

import android.graphics.PointF;

import com.valrorio.meridian.editor.EditorKey;

public class DirectionsSource extends Endpoint {

    private static final long serialVersionUID = 1L;

    private DirectionsSource(EditorKey placemarkKey, EditorKey mapKey, float x, float y) {
        super(placemarkKey, mapKey, x, y);
    }

    public static DirectionsSource forMapPoint(EditorKey mapKey, PointF point) {
        return new DirectionsSource(null, mapKey, point.x, point.y);
    }

    public static DirectionsSource forPlacemarkKey(EditorKey placemarkKey) {
        return new DirectionsSource(placemarkKey, null, 0, 0);
    }
}
